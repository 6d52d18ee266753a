/*
 * Defines the store-management screen: one view callback delivers the merchant's info, and the
 * presenter offers that fetch plus updates and deletions for name, phone, images, albums, banners
 * and qualifications. None of the update or delete methods has a result callback on the view.
 */
package com.prideza.app.model.business_services.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.MerchantInfoBean;

import java.util.ArrayList;

public interface StoreManageContract {
    interface  StoreManageView extends NetAccessView{
        //商家信息
        void getMerchantInfo(MerchantInfoBean merchantInfoBean);

    }
    /**
     * Uploads and image deletion take lists of path strings, while album, banner and qualification
     * deletion take one int id per call, so removing several of those means several calls.
     */
    interface  StoreManagePresenter extends Presenter{
        //商家信息
        void  showMerchantInfo();
        //修改商家名称
        void  showUpdateMerchantName(String merchanName);
        //修改商家联系方式
        void  showUpdateMerchantPhone(String merchanPhone);
        //修改商家图片
        void  showUpdateMerchantImage(ArrayList<String> picImageList);
        //删除商家图片
        void  showDelMerchantImage(ArrayList<String> pathList);
        //上传商家相册(数组)
        void  showUpdateMerchantAlbums(ArrayList<String> pathList);
        //删除商家相册(int 相册id)
        void  showDelMerchantAlbum(int albumId);
        //上传商家Banner(数组)
        void  showUpdateMerchantBanner(ArrayList<String> pathList);
        //删除商家Banner(int Banner id)
        void  showDelMerchantBanner(int bannerId);
        //新增商家资质
        void  showUpdateMerchantQualificates(ArrayList<String> pathList);
        //删除商家资质(int 资质id)
        void  showDelMerchantQualificate(int qualificationId);

    }
}
