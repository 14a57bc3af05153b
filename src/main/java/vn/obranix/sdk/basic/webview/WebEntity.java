package vn.obranix.sdk.basic.webview;

public class WebEntity {
    private String url;
    private String page;

    public WebEntity(String url) {
        setUrl(url);
    }

    private String getPage() {
        return page;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns url followed by page; if setPage was never called, only url is returned.
     */
    public String getUrl() {
        return getPage() == null ? url : url + getPage();
    }

    public void setPage(String page) {
        this.page = page;
    }
}
