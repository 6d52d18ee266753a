/*
 * Runs the server calls of the after-sale application screen: reason choices for an after-sale
 * type, the details for an order item, submitting an application, cancelling one and adding return
 * logistics. Every method follows one pattern. It shows the loading indicator, starts a request
 * through NetLoader, and in each callback returns early if the view is detached, otherwise hides
 * the indicator and reports to the view. Each disposable is added to the inherited
 * mRxDisposeManager under this class's name. showCancelApply and showAddLogistics use
 * showRequestWithoutBody and report through success(1) rather than through a data callback.
 */
package com.prideza.app.model.order.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.ApplyOrderAftersaleBean;
import com.prideza.app.entity.CancelApplyBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.ApplyForRefundContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ApplyForRefundPresenter extends BasePresenter implements ApplyForRefundContract.ApplyForRefundPresenter {

    private ApplyForRefundContract.ApplyForRefundView mView;

    public ApplyForRefundPresenter(ApplyForRefundContract.ApplyForRefundView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showAftersaleReason(int aftersaleType) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showAftersaleReason(aftersaleType - 1)
                , new NetLoaderCallBack<List<String>>() {
                    @Override
                    public void onError(String msg) {
                        // The detach check comes first, so a reply that arrives after isDetach
                        // turns true makes no view calls at all, not even hideLoadingProgress.
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(List<String> response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        // A null or empty reason list is shown as an error with fixed text instead
                        // of being passed on, so getAftersaleReason only ever receives at least
                        // one reason.
                        if (response == null || response.size() == 0)
                            mView.showError("数据异常");
                        else
                            mView.getAftersaleReason(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Fetches the data for one order item and hands the reply to getApplyOrderAftersaleDesc as it
     * arrives, with no check for null or empty content.
     */
    @Override
    public void showApplyOrderAftersaleDesc(int orderItemId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showApplyOrderAftersaleDesc(orderItemId)
                , new NetLoaderCallBack<ApplyOrderAftersaleBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(ApplyOrderAftersaleBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getApplyOrderAftersaleDesc(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * All seven values go out in one request, with files passed as a single string. The reply,
     * typed as CancelApplyBean, goes to getApplyOrderAftersale, and errors go to showError.
     */
    @Override
    public void showApplyOrderAftersale(int orderItemId, int aftersaleType, int reasonId, int applyCount, String customerName, String applyIssue, String files) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showApplyOrderAftersale(orderItemId, aftersaleType, reasonId, applyCount, customerName, applyIssue, files)
                , new NetLoaderCallBack<CancelApplyBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(CancelApplyBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getApplyOrderAftersale(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showCancelApply(int orderItemId) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(
                APIClient.getInstance().showCancelApply(orderItemId)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.success(1);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    /**
     * Sends the logistics company name and tracking number for the order item. Like
     * showCancelApply it reports success(1), so on a shared view the two outcomes cannot be told
     * apart by the code alone.
     */
    @Override
    public void showAddLogistics(int orderItemId, String logisticsCompanyName, String logisticsNo) {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequestWithoutBody(
                APIClient.getInstance().showAddLogistics(orderItemId, logisticsCompanyName, logisticsNo)
                , new NetLoaderCallBack<String>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.success(1);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
