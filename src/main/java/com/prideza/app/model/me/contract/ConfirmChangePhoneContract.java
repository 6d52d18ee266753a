/*
 * Defines the confirm step for changing a phone number: sending a code to the new number, and
 * submitting that number with the code.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

public interface ConfirmChangePhoneContract {
  interface ConfirmChangePhonePresenter extends Presenter {

    /**
     * 发送短信验证码
     * @param phoneNumber
     */
    void showCode(String phoneNumber);

    /**
     * 更换手机号
     * @param phoneNumber
     * @param securityCode
     */
    void showUpdatePhone(String phoneNumber, String securityCode);
  }

  /**
   * This view declares nothing of its own; results arrive through the NetAccessView callbacks.
   */
  interface ConfirmChangePhoneView extends NetAccessView {

  }
}
