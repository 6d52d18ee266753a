/*
 * Contract for the personal page: the presenter fires four independent requests, and each result
 * lands in its own view callback, typed by its bean.
 */
package com.prideza.app.model.me.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ApplyStoreStatusBean;
import com.prideza.app.entity.PracticeMerchantApplyStatusBean;
import com.prideza.app.entity.UserIncomeInfoBean;
import com.prideza.app.entity.UserInfoBean;

/**
 * 我的：用户信息、收益信息、开店与商户申请状态
 */
public interface MeContract {
    interface MePresenter extends Presenter {
        /**
         * Takes the user id explicitly; none of the other three requests has an id parameter.
         */
        void showUserInfo(int userId);

        void showApplyStoreStatus();

        void showUserIncomeInfo();

        void showPracticeMerchantApplyStatus();
    }

    interface MeView extends NetAccessView {
        void getUserInfo(UserInfoBean bean);

        void getUserIncomeInfo(UserIncomeInfoBean bean);

        void getApplyStoreStatus(ApplyStoreStatusBean bean);

        void getPracticeMerchantApplyStatus(PracticeMerchantApplyStatusBean bean);
    }
}
