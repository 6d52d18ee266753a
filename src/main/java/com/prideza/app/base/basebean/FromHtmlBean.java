/*
 * Serializable holder of public fields for one content item, with text, cover image, titles, share
 * link, id and is_top.
 */
package com.prideza.app.base.basebean;

import java.io.Serializable;

public class FromHtmlBean implements Serializable {
    public String content;
    public String coverImg;
    public String name;
    public String title;
    public String tips;
    public int id;
    public int is_top;
    public String shareUrl;
}
