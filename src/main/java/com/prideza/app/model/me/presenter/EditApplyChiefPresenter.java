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
     * @param userName      姓名
     * @param sex           性别，1男 2女
     * @param birthday      出生年月日
     * @param educa         学历
     * @param major         专业
     * @param hometown      籍贯所在地
     * @param nation        民族
     * @param politics      政治面貌
     * @param city          现住城市
     * @param phone         联系人电话
     * @param height        身高，为空时传""
     * @param weight        体重，为空时传""
     * @param healthy       健康状况，为空时传""
     * @param hobbies       个人特长及爱好
     * @param isLeadTeam    是否带过团队，1是 2否
     * @param teamNum       团队人数
     * @param isLeadOldTeam 能否带原团队一起创业，1能 2不能
     * @param experience    个人经历
     * @param workPlan      工作计划
     */
    @Override
    public void showApplyment(String userName, int sex, String birthday, String educa, String major, String hometown, String nation, String politics, String city, String phone, String height, String weight, String healthy, String hobbies, int isLeadTeam, String teamNum, int isLeadOldTeam, String experience, String workPlan) {
         mView.showLoadingProgress();
        // Height, weight and healthy become "" when StringUtils.isEmptys flags them, as the
        // javadoc asks. Every other argument is passed unchanged. The order must match
        // APIClient.showApplyment, because many neighbouring parameters are Strings and a swap
        // would still compile.
        Disposable disposable = NetLoader.showRequestWithoutBody(APIClient.getInstance().showApplyment(userName, sex, birthday, educa, major, hometown, nation, politics, city, phone, StringUtils.isEmptys(height) ? "" : height, StringUtils.isEmptys(weight) ? "" : weight, StringUtils.isEmptys(healthy) ? "" : healthy, hobbies, isLeadTeam, teamNum, isLeadOldTeam, experience, workPlan)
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
