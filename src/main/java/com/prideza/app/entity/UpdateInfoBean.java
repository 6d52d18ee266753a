/*
 * Read-only holder of a version string, a description and a url, with getters only.
 */
package com.prideza.app.entity;

public class UpdateInfoBean {

    private String version;
    private String description;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
