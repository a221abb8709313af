package com.netease.nim.uikit.pneumoniatemplate;

/**
 * Carries the content of the consult template the user picked.
 */
public class PneumoniaEvent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
