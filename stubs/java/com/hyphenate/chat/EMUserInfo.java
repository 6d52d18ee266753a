/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): a user's public profile (nickname, avatar and an ext string). */
package com.hyphenate.chat;

public class EMUserInfo {
    public enum EMUserInfoType {NICKNAME, AVATAR_URL}

    private String nickName;
    private String avatarUrl;
    private String ext;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getExt() {
        return ext;
    }

    /** Set by the other party's own app (merchants put their shop there); nothing in this app sets it. */
    public void setExt(String ext) {
        this.ext = ext;
    }
}
