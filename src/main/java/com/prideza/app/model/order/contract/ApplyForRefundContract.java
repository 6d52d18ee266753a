/*
 * Pairs the refund application screen with its presenter, which loads the after-sale reasons,
 * submits an application, loads an existing application, cancels one and adds return logistics.
 * The view receives the reason list, the submit result as a CancelApplyBean, and the application
 * details.
 */
package com.prideza.app.model.order.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.ApplyOrderAftersaleBean;
import com.prideza.app.entity.CancelApplyBean;

import java.util.List;

public interface ApplyForRefundContract {
    interface ApplyForRefundView extends NetAccessView {
        void getAftersaleReason(List<String> list);

        void getApplyOrderAftersale(CancelApplyBean cancelApplyBean);

        void getApplyOrderAftersaleDesc(ApplyOrderAftersaleBean applyOrderAftersaleBean);
    }

    interface ApplyForRefundPresenter extends Presenter {
        void showAftersaleReason(int id);

        void showAddLogistics(int orderId, String expressCompany, String expressNo);

        /**
         * numbers and imags are passed as single strings, so any list of quantities or images must
         * already be joined by the caller.
         */
        void showApplyOrderAftersale(int id, int orderId, int orderGoodsId, int type, String reason, String numbers, String imags);

        void showApplyOrderAftersaleDesc(int id);

        void showCancelApply(int id);
    }
}
