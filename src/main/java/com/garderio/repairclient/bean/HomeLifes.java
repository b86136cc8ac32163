package com.garderio.repairclient.bean;

/**
 * One life tip in a list: title, source, clicks, pictures and the page it links to.
 */
public class HomeLifes {

    private int id;
    private String title;
    private String pname;
    private int click_num;
    private String source_icon;
    private String pic_path;
    private String url;
    private String share_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPname() {
        return pname;
    }

    public int getClick_num() {
        return click_num;
    }

    public String getSource_icon() {
        return source_icon;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getUrl() {
        return url;
    }

    public String getShare_url() {
        return share_url;
    }
}
