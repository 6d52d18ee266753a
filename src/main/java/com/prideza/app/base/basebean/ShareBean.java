/*
 * Holds the content of one share action: title, body text, image address, link, price and product
 * id. It exposes them through plain getters and setters with no checks or defaults, so unset
 * fields stay null.
 */
package com.prideza.app.base.basebean;

public class ShareBean {
    //标题
    private String Title;
    //内文
    private String Text;
    //图片地址
    private String ImgUrl;
    private String shareUrl;
    /**
     * Price and product id are kept as strings, so no number parsing or formatting happens in this
     * class.
     */
    private String price;
    private String productId;

    public String getTitle() {
        return Title;
    }

    /**
     * The fields Title, Text and ImgUrl start with a capital, so they differ from these parameters
     * by case and need no this prefix.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
