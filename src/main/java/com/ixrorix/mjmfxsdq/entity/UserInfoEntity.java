/*
 * Holder for the logged-in user. MainActivity builds one, fills result from UserSharePreference
 * and keeps it in Constants.UserInfo, where any screen can read it or change it through the
 * setters.
 */
package com.ixrorix.mjmfxsdq.entity;

public class UserInfoEntity {
    /**
     * Null in a new entity until setResult runs; Constants.isLogin checks only the entity, not
     * this field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The user as the server and UserSharePreference hold it. */
    public static class ResultBean {
        /**
         * When Gson reads this class, field names serve as the JSON keys, so a rename silently
         * leaves that field unset; id is kept as text while most counters are ints.
         */
        private String id;
        /**
         * Number fields stay 0 and strings stay null when a value is missing, since nothing here
         * sets defaults.
         */
        private int utype;
        private String redpack;
        private int bi;
        private int vouchers;
        private int votes;
        private String name;
        private int qq;
        private int wx;
        private int wb;
        private String contact;
        private String pic;
        private String phone;
        private String login;
        private String ltime;
        private String token;
        private int mon;
        /**
         * The only long field, so it can hold values beyond the int limit of about 2.1 billion.
         */
        private long mon_et;
        private int v;

        /**
         * Plain accessors with no checks; a setter changes the shared user in place for every
         * screen that reads Constants.UserInfo.
         */
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getUtype() { return utype; }
        public void setUtype(int utype) { this.utype = utype; }
        public String getRedpack() { return redpack; }
        public void setRedpack(String redpack) { this.redpack = redpack; }
        public int getBi() { return bi; }
        public void setBi(int bi) { this.bi = bi; }
        public int getVouchers() { return vouchers; }
        public void setVouchers(int vouchers) { this.vouchers = vouchers; }
        public int getVotes() { return votes; }
        public void setVotes(int votes) { this.votes = votes; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getQq() { return qq; }
        public void setQq(int qq) { this.qq = qq; }
        public int getWx() { return wx; }
        public void setWx(int wx) { this.wx = wx; }
        public int getWb() { return wb; }
        public void setWb(int wb) { this.wb = wb; }
        public String getContact() { return contact; }
        public void setContact(String contact) { this.contact = contact; }
        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getLogin() { return login; }
        public void setLogin(String login) { this.login = login; }
        public String getLtime() { return ltime; }
        public void setLtime(String ltime) { this.ltime = ltime; }
        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public int getMon() { return mon; }
        public void setMon(int mon) { this.mon = mon; }
        public long getMon_et() { return mon_et; }
        public void setMon_et(long mon_et) { this.mon_et = mon_et; }
        public int getV() { return v; }
        public void setV(int v) { this.v = v; }
    }
}
