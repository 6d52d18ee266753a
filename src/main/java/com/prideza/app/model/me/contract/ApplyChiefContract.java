/*
 * One eligibility request; the view adds nothing to NetAccessView, so the answer comes only
 * through its success callback.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * 申请成为团长：查询是否可以申请，可以时 success(1)
 */
public interface ApplyChiefContract {
    interface ApplyChiefPresenter extends Presenter {
        void showIsApplyment();
    }

    interface ApplyChiefView extends NetAccessView {
    }
}
