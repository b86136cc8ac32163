/*
 * Serializable data holder for one content entry: id, title, intro, full content, publish time,
 * click count, picture path, push and city-level flags, a deletion flag and several loosely typed
 * fields. Accessors store and return values unchanged with no parsing or checks.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class LifeCommonInfoBean implements Serializable {

    private int id;
    /**
     * author, sort, source and source_icon are typed as Object, so their getters return whatever
     * was set and a reader must check the runtime type before casting.
     */
    private Object author;
    private String title;
    private Object sort;
    private Object source;
    /**
     * Publish time is stored as text and is not parsed here.
     */
    private String publish_time;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real count of zero.
     */
    private int click_num;
    private String pic_path;
    /**
     * strong_push, publish_city_level and del_flag are raw strings, so compare them with equals,
     * not ==.
     */
    private String strong_push;
    private String publish_city_level;
    private String del_flag;
    /**
     * content and intro are separate strings; neither is derived from the other in this class.
     */
    private String content;
    private String intro;
    private Object source_icon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getStrong_push() {
        return strong_push;
    }

    public void setStrong_push(String strong_push) {
        this.strong_push = strong_push;
    }

    public String getPublish_city_level() {
        return publish_city_level;
    }

    public void setPublish_city_level(String publish_city_level) {
        this.publish_city_level = publish_city_level;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Object getSource_icon() {
        return source_icon;
    }

    public void setSource_icon(Object source_icon) {
        this.source_icon = source_icon;
    }
}
