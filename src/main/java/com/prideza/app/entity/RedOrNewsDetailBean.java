/*
 * Holds one detail entry: content, an image URL, a name, a publish time, a share URL, a view count
 * and an int top flag.
 */
package com.prideza.app.entity;

/**
 * 红牛转，新闻中心
 */
public class RedOrNewsDetailBean {

    public String content;
    public int id;
    public String imgUrl;
    public int isTop;
    public String name;
    public long publishTime;
    public String shareUrl;
    public int viewNum;
}
