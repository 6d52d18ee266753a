package com.prideza.app.model.civilization.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * 功能：实践文化商家入驻
 */
public interface PracticeMerchantApplyContract {

    /**
     * SMS code request and merchant application. The code from showCode is sent with the
     * application.
     */
    interface PracticeMerchantApplyPresenter extends Presenter {

        /**
         * 获取验证码
         *
         * @param phone 手机号
         */
        void showCode(String phone);

        /**
         * 实践文化商家申请
         *
         * @param name 文化实践商家名称
         * @param contact 联系人
         * @param phone 联系电话
         * @param code 验证码
         * @param address 地址
         */
        void showPracticeMerchantApply(String name, String contact, String phone, String code, String address);

    }

    /**
     * Has no methods of its own. Results come through NetAccessView, with success(1) for a sent
     * code and success(2) for a submitted application.
     */
    interface PracticeMerchantApplyView extends NetAccessView {

    }

}
