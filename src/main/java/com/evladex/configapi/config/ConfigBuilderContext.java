/*
 * Holds what has been declared for the next category or value: comment lines, an optional
 * translation key and two restart flags. ConfigBuilder fills it and replaces it with a new
 * instance once a push or a definition consumes it.
 */
package com.evladex.configapi.config;

import java.util.LinkedList;
import java.util.List;

public class ConfigBuilderContext {
    private final List<String> comments = new LinkedList<>();

    private String translationKey;

    private boolean requiresWorldRestart = false;
    private boolean requiresClientRestart = false;

    public boolean hasComments() {
        return !this.comments.isEmpty();
    }

    public boolean hasTranslationKey() {
        return this.translationKey != null;
    }

    public List<String> getComments() {
        // Hands out the live list. ConfigBuilder.push stores it as-is, which works only because a
        // new context takes this one's place right after.
        return this.comments;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public boolean getRequiresWorldRestart() {
        return this.requiresWorldRestart;
    }

    public boolean getRequiresClientRestart() {
        return this.requiresClientRestart;
    }

    public void addComment(String comment) {
        this.comments.add(comment);
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public void setRequiresWorldRestart(boolean requiresWorldRestart) {
        this.requiresWorldRestart = requiresWorldRestart;
    }

    public void setRequiresClientRestart(boolean requiresClientRestart) {
        this.requiresClientRestart = requiresClientRestart;
    }
}
