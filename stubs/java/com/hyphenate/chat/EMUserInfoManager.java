/* Stand-in for the Hyphenate chat SDK (it needs its native device library and the vendor's chat
 * servers): users' profiles, kept in memory by user name. Calls need a signed-in user. */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMUserInfoManager {
    private static final Map<String, EMUserInfo> infos = new HashMap<>();

    /** Sets the signed-in user's fields that userInfo has (non-null); answers the profile as JSON. */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        // Here the callback runs on the calling thread before this method returns. The SDK reports
        // the result asynchronously, once the chat server answers.
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        JSONObject json = new JSONObject();
        synchronized (infos) {
            EMUserInfo own = infos.get(user);
            if (own == null) {
                own = new EMUserInfo();
                infos.put(user, own);
            }
            if (userInfo.getNickName() != null) own.setNickName(userInfo.getNickName());
            if (userInfo.getAvatarUrl() != null) own.setAvatarUrl(userInfo.getAvatarUrl());
            if (userInfo.getExt() != null) own.setExt(userInfo.getExt());
            try {
                json.put("userId", user).put("nickname", own.getNickName())
                        .put("avatarurl", own.getAvatarUrl()).put("ext", own.getExt());
            } catch (JSONException e) {
                callback.onError(1, e.getMessage());
                return;
            }
        }
        callback.onSuccess(json.toString());
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        fetch(userIds, Arrays.asList(EMUserInfo.EMUserInfoType.values()), true, callback);
    }

    public void fetchUserInfoByAttribute(String[] userIds, EMUserInfo.EMUserInfoType[] attributes,
                                         EMValueCallBack<Map<String, EMUserInfo>> callback) {
        // The attribute types here have no ext entry, so this path never fills ext. The SDK's
        // EMUserInfoType also lists ext, email, phone and other attributes.
        fetch(userIds, Arrays.asList(attributes), false, callback);
    }

    /** One entry per id; a user with no profile yet gets an empty one. */
    private void fetch(String[] userIds, List<EMUserInfo.EMUserInfoType> types, boolean withExt,
                       EMValueCallBack<Map<String, EMUserInfo>> callback) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (infos) {
            for (String id : userIds) {
                EMUserInfo stored = infos.get(id);
                EMUserInfo info = new EMUserInfo();
                if (stored != null) {
                    if (types.contains(EMUserInfo.EMUserInfoType.NICKNAME)) info.setNickName(stored.getNickName());
                    if (types.contains(EMUserInfo.EMUserInfoType.AVATAR_URL)) info.setAvatarUrl(stored.getAvatarUrl());
                    if (withExt) info.setExt(stored.getExt());
                }
                result.put(id, info);
            }
        }
        callback.onSuccess(result);
    }
}
