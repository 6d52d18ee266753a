/*
 * Pairs a view and a presenter for the store entry flow. The presenter's show* methods issue
 * requests, and the view's get* methods receive the loaded data. Progress, errors, attachment and
 * the numeric success codes come through NetAccessView, which StoreEntryView extends. Both
 * application forms are passed as long positional parameter lists rather than as one object.
 */
package com.prideza.app.model.applyshop.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BusinessBusinessApplymentInfoBean;
import com.prideza.app.entity.MerchantApplymentInfoBean;
import com.prideza.app.entity.OneLeaveClassifyListBean;

import java.util.List;

/**
 * Store entry: SMS code, the online (business) and local (merchant) applications, their saved
 * drafts and the local category list. success(1) code sent, (2) business saved, (3) merchant saved.
 */
public interface StoreEntryContract {

    interface StoreEntryView extends NetAccessView {

        void getLocalOneLeaveClassifyList(List<OneLeaveClassifyListBean> data);

        void getMerchantApplymentInfo(MerchantApplymentInfoBean data);

        void getBusinessBusinessApplymentInfo(BusinessBusinessApplymentInfoBean data);
    }

    interface StoreEntryPresenter extends Presenter {

        void showCode(String phone);

        /**
         * Takes all 12 fields of the online application as Strings in a fixed order. Swapping two
         * arguments still compiles but sends the wrong data.
         */
        void showSaveBusinessApplyment(String phone, String validateCode, String password,
                                       String businessName, String contactsName, String contactsPhone,
                                       String province, String city, String area, String township,
                                       String address, String license);

        void showLocalOneLeaveClassifyList();

        /**
         * Takes 19 parameters. Unlike the business form, the three category levels are ints, while
         * latitude, longitude and the start and end times are Strings. The level after city is
         * named district here but area in showSaveBusinessApplyment.
         */
        void showsaveMerchantApplyment(String loginAccount, String validateCode, String password,
                                       String merchantName, String contactsName, String contactsPhone,
                                       int oneClassifyId, int twoClassifyId, int threeClassifyId,
                                       String province, String city, String district, String township,
                                       String address, String latitude, String longitude,
                                       String merchantStartTime, String merchantEndTime, String license);

        /**
         * Both saved drafts are looked up by the same businessAuditNo string.
         */
        void showMerchantApplymentInfo(String businessAuditNo);

        void showBusinessBusinessApplymentInfo(String businessAuditNo);
    }
}
