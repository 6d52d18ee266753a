/*
 * Lists points of interest near the map's camera target, page by page, for a refreshable list.
 * showMapData looks up the target's city with LocationUtil. doSearchQuery then runs an
 * asynchronous AMap PoiSearch bounded to 2000 metres around the point. Its listener passes the
 * result to the view and ends the refresh or load-more on mRefreshLayout. page is shared state:
 * savePage sets or advances it before each query, and resetPage steps it back when a load-more
 * fails.
 */
package com.prideza.app.model.address.presenter;

import android.app.Activity;
import android.location.Address;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.model.address.contract.SearchAddressMapContract;
import com.prideza.app.util.LocationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchAddressMapPresenter extends BasePresenter implements SearchAddressMapContract.SearchAddressMapPresenter {
    private SearchAddressMapContract.SearchAddressMapView mView;
    private boolean mIsMoved;
    private LatLonPoint latLonPoint;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Locality of the first geocoded address, reused as the city of every query.
     */
    private String city="";

    /**
     * Page number sent with each query. A refresh sets it to 1 and each load-more adds 1.
     */
    private int page = 0;
    private int pageSize = 20;

    public SearchAddressMapPresenter(SearchAddressMapContract.SearchAddressMapView mView) {
        super(mView);
        this.mView = mView;
    }


    @Override
    public void showMapData(boolean isRefresh, Activity activity, SmartRefreshLayout mRefreshLayout, CameraPosition cameraPosition) {
       // Kept so the asynchronous listener can end the matching refresh or load-more animation.
       this.mRefreshLayout = mRefreshLayout;
       latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        List<Address> lstAddress = LocationUtil.getAddress(activity,cameraPosition.target);
       if(lstAddress!=null && !lstAddress.isEmpty()){
            city = lstAddress.get(0).getLocality();
            doSearchQuery(activity,isRefresh);
       }else{
           // With no geocoding result, the view gets a null result and no search runs. page stays
           // unchanged and mRefreshLayout is not finished here.
           mView.getMapData(null,isRefresh);
       }
    }

    /**
     * 开始进行Poi查询
     */
    private void doSearchQuery(Activity activity, boolean isRefresh) {
        savePage(isRefresh);
        // No keyword or type is given; the city and the bound set below narrow the search.
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);// 设置查询页码

        if (latLonPoint != null) {
            PoiSearch poiSearch = new PoiSearch(activity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // Example: a load-more raises page from 2 to 3. If that search fails,
                    // resetPage puts it back to 2, so the next load-more asks for page 3 again. A
                    // failed refresh keeps page at 1.
                    if (i != AMapException.CODE_AMAP_SUCCESS && !isRefresh) {
                        resetPage();
                    }
                    mView.getMapData(poiResult,isRefresh);
                    refreshComplete(isRefresh);
                    // success(1) is called whatever the result code, after the view has received
                    // poiResult.
                    mView.success(1);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Radius of 2000 metres around the camera target.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint,  2000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    /**
     * 加载刷新的状态
     * @param isRefresh
     */
    private void refreshComplete(boolean isRefresh) {
        if(isRefresh){
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 判断当前是刷新还是加载更多
     * @param isRefresh
     */
    private void savePage(boolean isRefresh) {
        if(isRefresh){
            page =1;
        }else{
            page = page+1 ;
        }
    }
    /**
     * 重置当前页
     */
    private void resetPage() {
        page = page-1 ;
    }
}
