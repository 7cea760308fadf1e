/*
 * Reply of the ranking request, filled by Gson from JSON by field name: a status, equal to
 * SUCCESS_CODE on success, and a list of books with id, title and author.
 */
package com.ixrorix.mjmfxsdq.entity;

import java.util.List;

public class SelectBookEntity {
    private String status;
    private List<SelectBookBean> result;

    public String getStatus() {
        return status;
    }

    public List<SelectBookBean> getResult() {
        return result;
    }

    public static class SelectBookBean {
        private String bid;
        private String title;
        private String author;

        public String getBid() {
            return bid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }
    }
}
