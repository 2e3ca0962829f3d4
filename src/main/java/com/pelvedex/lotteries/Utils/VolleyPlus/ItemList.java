/*
 * Plain mutable holder for one feed item's seven text fields, each with a getter and a setter that
 * store and return the value with no checks.
 */
package com.pelvedex.lotteries.Utils.VolleyPlus;

/**
 * One item that XMLHandler collects from an XML feed.
 */
public class ItemList {
    /**
     * Every field stays null until its setter is called, so a getter returns null for any field
     * that was never set.
     */
    private String title;
    private String link;
    private String guid;
    private String category;
    private String description;
    private String pubDate;
    private String enclosure;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }
}
