/*
 * Backs the order confirmation screen. It asks the server to build a draft order, either from cart
 * entries or from a single product, loads the user's default address, and submits the final order.
 * showSubmitProductOrder takes a CreateOroductOrderBean, the same type the create calls deliver to
 * getCreateOroductOrder, and combines it with the coupon list into the submit request. Coupon
 * choices arrive as RedPacketJsonBean lists. They are serialized with Gson for the create calls
 * and folded into per-business groups for the fastjson-serialized submit. Each request's
 * disposable is added to the inherited mRxDisposeManager under the class name.
 */
package com.prideza.app.model.order.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.CreateOroductOrderBean;
import com.prideza.app.entity.DefUserAddressBean;
import com.prideza.app.entity.RedPacketJsonBean;
import com.prideza.app.entity.SubmitOrderBean;
import com.prideza.app.entity.requestbean.SubmitProductOrderRequestBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.order.contract.CommitOrderContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommitOrderPresenter extends BasePresenter implements CommitOrderContract.CommitOrderPresenter {

    private CommitOrderContract.CommitOrderView mView;

    public CommitOrderPresenter(CommitOrderContract.CommitOrderView mView) {
        super(mView);
        this.mView = mView;
    }

    @Override
    public void showCreateOrodrctOrder(int businessId, List<Integer> cardIds, int userAddressId, List<RedPacketJsonBean> list) {
        mView.showLoadingProgress();

        // redPacketJson stays empty when list is null or has no entries, so Gson only runs when
        // there is at least one coupon.
        String redPacketJson = "";
        if (list != null && list.size() != 0)
            redPacketJson = new Gson().toJson(list);

        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showCreateOroductOrder(businessId, cardIds, userAddressId, redPacketJson)
                , new NetLoaderCallBack<CreateOroductOrderBean>() {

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
                        // Completion is reported as success(1), in addition to the data that
                        // onSuccess sends through getCreateOroductOrder.
                        mView.success(1);
                    }

                    @Override
                    public void onSuccess(CreateOroductOrderBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getCreateOroductOrder(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showDefUserAddress() {
        mView.showLoadingProgress();
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showDefUserAddress()
                , new NetLoaderCallBack<DefUserAddressBean>() {
                    @Override
                    public void onError(String msg) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.showError(msg);
                    }

                    // This onComplete does nothing, so the indicator is hidden only by onError or
                    // onSuccess.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSuccess(DefUserAddressBean response) {
                        if (mView.isDetach()) return;
                        mView.hideLoadingProgress();
                        mView.getDefUserAddress(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }


    @Override
    public void showCreateOrodrctOrder(int businessId, int productSpecsId, int buyQuantity, int productId, int selectAddress, List<RedPacketJsonBean> list) {
        mView.showLoadingProgress();

        String redPacketJson = "";
        if (list != null && list.size() != 0)
            redPacketJson = new Gson().toJson(list);

        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showCreateOroductOrder(businessId, productSpecsId, buyQuantity, productId, selectAddress, redPacketJson)
                , new NetLoaderCallBack<CreateOroductOrderBean>() {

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
                        mView.success(1);
                    }

                    @Override
                    public void onSuccess(CreateOroductOrderBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getCreateOroductOrder(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showSubmitProductOrder(CreateOroductOrderBean bean, List<Integer> cardIds, int selectAddress, List<RedPacketJsonBean> list) {
        mView.showLoadingProgress();

        SubmitProductOrderRequestBean request = new SubmitProductOrderRequestBean();
        //组装用的临时集合
        List<SubmitProductOrderRequestBean.ItemGroupsBean> itemGroups = new ArrayList<>();

        //外层的每组信息循环
        for (CreateOroductOrderBean.ItemGroupsBean itemGroupsBeanTemp : bean.getItemGroups()) {

            SubmitProductOrderRequestBean.ItemGroupsBean itemGroupsBean = new SubmitProductOrderRequestBean.ItemGroupsBean();
            // From each draft group only businessId and remark carry over, and from its items only
            // buyQuantity, id and productSpecsId.
            itemGroupsBean.businessId = itemGroupsBeanTemp.getBusinessId();;
            itemGroupsBean.remark = itemGroupsBeanTemp.getRemark();

            //组内item循环
            List<SubmitProductOrderRequestBean.ItemGroupsBean.ItemsBean> items = new ArrayList<>();
            for (CreateOroductOrderBean.ItemGroupsBean.ItemsBean itemTemp : itemGroupsBeanTemp.getItems()) {
                SubmitProductOrderRequestBean.ItemGroupsBean.ItemsBean item = new SubmitProductOrderRequestBean.ItemGroupsBean.ItemsBean();

                item.buyQuantity = itemTemp.getBuyQuantity();
                item.id = itemTemp.getId();
                item.productSpecsId = itemTemp.getProductSpecsId();
                items.add(item);
            }
            itemGroupsBean.items = items;
            //内层其他
            itemGroupsBean.isInvoice = 1;

            //从外部集合中得到相应的优惠卷信息
            for (RedPacketJsonBean redPacketJsonBean : list) {
                if (redPacketJsonBean.businessId == itemGroupsBeanTemp.getBusinessId()) {
                    itemGroupsBean.businessId = redPacketJsonBean.businessId;
                    itemGroupsBean.isUse = redPacketJsonBean.isUse;
                    itemGroupsBean.redPacketAmount = redPacketJsonBean.redPacketAmount;
                }
            }

            itemGroups.add(itemGroupsBean);
        }

        //封装主对象
        request.cardIds = cardIds;
        request.userAddressId = selectAddress;
        request.itemGroups = itemGroups;

        //转换json
        String requestJson = JSON.toJSONString(request);

        // The whole request travels as one JSON string built by fastjson rather than Gson. The
        // reply goes to getSubmitProductOrder, and completion only hides the indicator.
        Disposable disposable = NetLoader.showRequest(
                APIClient.getInstance().showSubmitProductOrder(requestJson)
                , new NetLoaderCallBack<SubmitOrderBean>() {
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
                    public void onSuccess(SubmitOrderBean response) {
                        if (mView.isDetach()) return;

                        mView.hideLoadingProgress();
                        mView.getSubmitProductOrder(response);
                    }
                });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
