package com.brivevex.app.ui.feature.tabhome.tour_guide.object;

import ef.a_2;
import ef.c_2;

/**
 * One entry in a tour guide list. id is an Integer, so it can be null; sticky_post is a primitive
 * and defaults to false.
 */
public class TourGuideObj {
    @c_2("excerpt")
    @a_2
    private String excerpt;

    @c_2("id")
    @a_2
    private Integer id;

    /**
     * published and tags are kept as raw strings, with no parsing here.
     */
    @c_2("published")
    @a_2
    private String published;

    @c_2("sticky_post")
    @a_2
    private boolean sticky_post;

    @c_2("tags")
    @a_2
    private String tags;

    @c_2("thumb")
    @a_2
    private String thumb;

    @c_2("title")
    @a_2
    private String title;

    public String getExcerpt() {
        return excerpt;
    }

    public Integer getId() {
        return id;
    }

    public String getPublished() {
        return published;
    }

    public String getTags() {
        return tags;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSticky_post() {
        return sticky_post;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSticky_post(boolean sticky_post) {
        this.sticky_post = sticky_post;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
