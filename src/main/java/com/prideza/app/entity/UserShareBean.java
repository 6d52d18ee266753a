/*
 * Share data: a title, text, image url, link url, QR code url and invite code, plus the list of
 * invited users. Each invitee row holds a phone string, an int state and an add time as a long.
 */
package com.prideza.app.entity;

import java.util.List;

public class UserShareBean {

    private String title;
    private String text;
    private String imgUrl;
    private String url;
    private String qrCodeUrl;
    private String inviteesCode;
    /**
     * Null when no list was set; getInviteeList returns this list itself, not a copy.
     */
    private List<InviteeListBean> inviteeList;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getInviteesCode() {
        return inviteesCode;
    }

    public List<InviteeListBean> getInviteeList() {
        return inviteeList;
    }

    public static class InviteeListBean {

        private String phone;
        private int state;//1 间接邀请
        private long addTime;

        public String getPhone() {
            return phone;
        }

        public int getState() {
            return state;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
