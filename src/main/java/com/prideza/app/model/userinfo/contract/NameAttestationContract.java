/*
 * Pairs a presenter with a view that receives the card info. The presenter loads the user's
 * ID-card info and submits a real-name check built from a name, a number and two further strings.
 */
package com.prideza.app.model.userinfo.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.UserCardInfoBean;

public interface NameAttestationContract {
    interface NameAttestationPresenter extends Presenter {

        void showUserCardInfo();

        void showRealAuthentication(String username, String number, String zpic1, String zpic2);
    }

    interface NameAttestationView extends NetAccessView {

        void getUserCardInfo(UserCardInfoBean userCardInfoBean);
    }
}
