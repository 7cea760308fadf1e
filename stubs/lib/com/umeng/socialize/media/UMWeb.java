// Stand-in for Umeng's UMWeb: a web link to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String mUrl;
    private String mTitle;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /** Only the link and the title are logged by this stand-in. */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
