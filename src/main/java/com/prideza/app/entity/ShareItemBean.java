/*
 * Pairs an int image reference with a text label, both set by the constructor.
 */
package com.prideza.app.entity;

public class ShareItemBean {

    public int Image;
    public String Text;

    public ShareItemBean(int image, String text) {
        Image = image;
        Text = text;
    }
}
