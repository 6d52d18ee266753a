/*
 * Contract for submitting the chief application form in a single call; the view declares nothing
 * of its own, so the outcome reaches it only through NetAccessView's success and error callbacks.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * 填写团长申请，提交成功时 success(1)；参数顺序与 API.showApplyment 相同
 */
public interface EditApplyChiefContract {
    interface EditApplyChiefPresenter extends Presenter {
        void showApplyment(String userName, int sex, String birthday, String educa, String major, String hometown, String nation, String politics, String city, String phone, String height, String weight, String healthy, String hobbies, int isLeadTeam, String teamNum, int isLeadOldTeam, String experience, String workPlan);
    }

    interface EditApplyChiefView extends NetAccessView {
    }
}
