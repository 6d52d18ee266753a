/*
 * Declares both sides of the assistance application. The view needs only the shared network-access
 * callbacks, and the presenter takes the whole form in one call.
 */
package com.prideza.app.model.home.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;

/**
 * Submits an assistance application; success(1) tells the view it was accepted.
 */
public interface ApplyAssistanceContract {

    interface ApplyAssistanceView extends NetAccessView {
    }

    interface ApplyAssistancePresenter extends Presenter {

        /**
         * Besides the user id, this takes 21 String fields in a fixed order. Swapping two of them
         * still compiles, so callers must match this order exactly.
         */
        void showAddHelpApplyment(int userId, String userName, String birthday, String sex,
                                  String educa, String major, String hometown, String nation,
                                  String politics, String hometownProvince, String hometownCity,
                                  String hometownArea, String hometownAddress, String phoneOne,
                                  String nhomeProvince, String nhomeCity, String nhomeArea,
                                  String nhomeAddress, String phoneTwo, String specialty,
                                  String helpDesc, String familyDesc);
    }
}
