/*
 * Serializable holder of public fields for one media item, with names, a long time value, url, two
 * cover fields, share link and id.
 */
package com.prideza.app.base.basebean;

import java.io.Serializable;

public class MediaPlayerBean implements Serializable {
    public String name;
    public String title;
    public long time;
    public String url;
    public String coverUrl;
    public String coverImg;
    public String shareUrl;
    public int id;
}
