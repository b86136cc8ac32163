/*
 * Gson fills it from a reply's JSON by field name, so each field must keep the server key's
 * spelling, such as nick_name or cpicsAdditional. Only getters are shown, so after parsing the
 * object is only read. The class itself is not Serializable, but its two picture classes are, so
 * their objects can be passed on as extras by themselves.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One review of an order: the reviewer, text, stars, tags, pictures, the platform's reply and a
 * follow-up review with its own reply and pictures.
 */
public class CommentListBean {

    private String phone;
    private String nick_name;
    private String head;
    /**
     * Times stay as the strings the server sent; nothing here parses them.
     */
    private String add_time;
    private String addr;
    private String comment_desc;
    private String gname;
    private String pname;
    private String type_name;
    /**
     * A double, so a fractional score keeps its fraction.
     */
    private double comment_score;
    private String reply;
    private String additional_time;
    private String additional;
    private String reply_additional;
    /**
     * Gson leaves a list null when its key is missing from the JSON, so check it before iterating.
     */
    private List<TagsCommentBean> tags_comment;
    private List<CpicsBean> cpics;
    private List<CpicsAdditional> cpicsAdditional;

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead() {
        return head;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAddr() {
        return addr;
    }

    public String getComment_desc() {
        return comment_desc;
    }

    public String getGname() {
        return gname;
    }

    public String getPname() {
        return pname;
    }

    public String getType_name() {
        return type_name;
    }

    public double getComment_score() {
        return comment_score;
    }

    public String getReply() {
        return reply;
    }

    public String getAdditional_time() {
        return additional_time;
    }

    public String getAdditional() {
        return additional;
    }

    public String getReply_additional() {
        return reply_additional;
    }

    public List<TagsCommentBean> getTags_comment() {
        return tags_comment;
    }

    public List<CpicsBean> getCpics() {
        return cpics;
    }

    public List<CpicsAdditional> getCpicsAdditional() {
        return cpicsAdditional;
    }

    public static class TagsCommentBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Each picture holds two paths, reduce_path and pic_path; CpicsBean and CpicsAdditional have
     * the same shape but are separate types, filled from cpics and cpicsAdditional.
     */
    public static class CpicsBean implements Serializable {
        private String reduce_path;
        private String pic_path;

        public String getReduce_path() {
            return reduce_path;
        }

        public String getPic_path() {
            return pic_path;
        }
    }

    public static class CpicsAdditional implements Serializable {
        private String reduce_path;
        private String pic_path;

        public String getReduce_path() {
            return reduce_path;
        }

        public String getPic_path() {
            return pic_path;
        }
    }
}
