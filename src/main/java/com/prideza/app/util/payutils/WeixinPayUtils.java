package com.prideza.app.util.payutils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a server-signed WeChat Pay order to the WeChat app through the WeChat SDK. The answer
 * would come back to a WXPayEntryActivity, which the app does not have; without the WeChat app
 * sendReq returns false and nothing is paid.
 */
public class WeixinPayUtils {
    private final Activity mActivity;

    public WeixinPayUtils(Activity activity) {
        mActivity = activity;
    }

    /** Whether WeChat accepted the request. */
    public boolean pay(PayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, req.appId);
        api.registerApp(req.appId);
        return api.sendReq(req);
    }
}
