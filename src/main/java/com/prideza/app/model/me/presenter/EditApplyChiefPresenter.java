package com.prideza.app.model.me.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.me.contract.EditApplyChiefContract;
import com.prideza.app.util.StringUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描述：申请成为首领Presenter
 */
public class EditApplyChiefPresenter extends BasePresenter implements EditApplyChiefContract.EditApplyChiefPresenter {

    private EditApplyChiefContract.EditApplyChiefView mView;

    public EditApplyChiefPresenter(EditApplyChiefContract.EditApplyChiefView view) {
        super(view);
        mView = view;
    }

    /**
     * 提交认证入驻资料
     *
     * @param realNameStr     姓名
     * @param documentTypeInt 证件类型
     * @param documentNumStr  证件号
     * @param sfBackPicStr    身份证正面照或证件照id
     * @param sfFacePicStr    身份证反面照或证件照id
     * @param yyzzPicStr      营业执照Id
     * @param townStr         镇/区
     * @param provinceStr     省
     * @param cityStr         市
     * @param regionStr       区
     * @param addressStr      地址，为空时传""
     * @param remarkStr       备注信息，为空时传""
     * @param companyNameStr  公司信息，为空时传""
     * @param bankDetailStr   银行信息
     * @param cardTypeInt     银行账户类型
     * @param cardNumStr      银行账户号
     * @param settledTypeInt  入驻类型
     * @param mobileStr       手机号
     * @param codeStr         手机验证码
     */
    @Override
    public void showApplyment(String realNameStr, int documentTypeInt, String documentNumStr, String sfBackPicStr, String sfFacePicStr, String yyzzPicStr, String townStr, String provinceStr, String cityStr, String regionStr, String addressStr, String remarkStr, String companyNameStr, String bankDetailStr, int cardTypeInt, String cardNumStr, int settledTypeInt, String mobileStr, String codeStr) {
         mView.showLoadingProgress();
        // Address, remark and company name become "" when StringUtils.isEmptys flags them, as the
        // javadoc asks. Every other argument, including the bank and verification-code fields, is
        // passed unchanged. The order must match APIClient.showApplyment, because many
        // neighbouring parameters are Strings and a swap would still compile.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showApplyment(realNameStr, documentTypeInt, documentNumStr, sfBackPicStr, sfFacePicStr, yyzzPicStr, townStr, provinceStr, cityStr, regionStr, StringUtils.isEmptys(addressStr) ? "" : addressStr, StringUtils.isEmptys(remarkStr) ? "" : remarkStr, StringUtils.isEmptys(companyNameStr) ? "" : companyNameStr, bankDetailStr, cardTypeInt, cardNumStr, settledTypeInt, mobileStr, codeStr)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String error) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            mView.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!mView.isDetach()) { //判断view是否销毁
                            mView.hideLoadingProgress();
                            // Code 1 marks a submitted application. It is sent only from
                            // onSuccess, so a failed submission reaches the view only through
                            // showError.
                            mView.success(1);
                        }
                    }
                });

        // Registered under the class name, like the presenter's other requests.
        mRxDisposeManager.add(this.getClass().getName(), disposable);
    }
}
