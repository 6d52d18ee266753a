/*
 * Serializable holder of public video fields with no accessors, so callers read and write them
 * directly; coverUrl and coverImg are separate fields.
 */
package com.prideza.app.base.basebean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    /**
     * 视频名字
     */
    public String name;
    /**
     * 视频标题
     */
    public String title;
    /**
     * 视频时长
     */
    public long time;
    /**
     * 视频地址
     */
    public String url;
    /**
     * 视频封面
     */
    public String coverUrl;

    public String coverImg;
    /**
     * 分享视频页面地址
     */
    public String shareUrl;
    public int id;
}
