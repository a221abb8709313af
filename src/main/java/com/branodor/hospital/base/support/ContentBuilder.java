/*
 * Mutable holder for display content (title, subtitle, image URL, label and a time in
 * milliseconds), filled through chainable setters that each return this. Title and subtitle start
 * as empty strings; imageUrl and label start as null, and timeMillis starts at zero until set.
 */
package com.branodor.hospital.base.support;

public class ContentBuilder {
    public String title = "";
    public String subtitle = "";
    public String imageUrl;
    public String label;
    public long timeMillis;

    public ContentBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ContentBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ContentBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ContentBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public ContentBuilder setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        return this;
    }
}
