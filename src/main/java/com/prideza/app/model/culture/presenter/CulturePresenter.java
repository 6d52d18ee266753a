/*
 * Loads the culture screen's data from the network and hands each result to the view. Every show
 * method builds a request from APIClient, runs it through NetLoader with a callback, and registers
 * the returned Disposable with mRxDisposeManager. Each callback first checks isDetach so that a
 * view that has gone away is not touched. It then hides the loading progress and either reports
 * the error or passes a non-null result to the matching view get method.
 */
package com.prideza.app.model.culture.presenter;

import com.prideza.app.base.presenter.BasePresenter;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.entity.CourseFreeList;
import com.prideza.app.entity.CourseListBean;
import com.prideza.app.http.APIClient;
import com.prideza.app.http.rxjava.NetLoader;
import com.prideza.app.http.rxjava.NetLoaderCallBack;
import com.prideza.app.model.culture.contract.CultureContract;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CulturePresenter extends BasePresenter implements CultureContract.CulturePresenter {
    /**
     * Same object that is passed to super, kept with the CultureView type so the data callbacks
     * can be called without a cast.
     */
    private CultureContract.CultureView mView;

    public CulturePresenter(CultureContract.CultureView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void showBannerList() {
        // The argument 4 is fixed, so callers cannot change the banner request.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showBannerList(4), new NetLoaderCallBack<List<BannerListBean>>() {
            @Override
            public void onError(String resultCode) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(resultCode);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<BannerListBean> bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // A null list is dropped silently, so the view keeps whatever banners it
                    // showed before.
                    if (bean != null) {

                        mView.getBannerList(bean);
                    }

                }
            }
        });
        // Every request of this presenter is stored under the same key, this class's name.
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showCourseList(int pageNum, int pageSize) {
        // Uses the same course request as showGodCourseList, but with the third argument fixed at
        // 1 instead of a caller-chosen type; pageNum and pageSize are passed through untouched.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCourseList(pageNum, pageSize, 1, 3), new NetLoaderCallBack<CourseListBean>() {
            @Override
            public void onError(String resultCode) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(resultCode);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    // Only this request reports success(1) to the view on completion; the other
                    // four only hide the progress.
                    mView.success(1);
                }
            }

            @Override
            public void onSuccess(CourseListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (bean != null) {
                        mView.getCourseList(bean);

                    }

                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showCourseClassifyList() {
        // The classify request is always sent with 0 as its single argument.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCourseClassifyList(0), new NetLoaderCallBack<List<CourseClassifyListBean>>() {
            @Override
            public void onError(String resultCode) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(resultCode);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(List<CourseClassifyListBean> bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (bean != null) {

                        mView.getCourseClassifyList(bean);
                    }

                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showCourseFreeList() {
        // All three arguments of the free list request are fixed, so every call sends the
        // identical request.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCourseFreeList(1,1, 3), new NetLoaderCallBack<CourseFreeList>() {
            @Override
            public void onError(String resultCode) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(resultCode);
                }
            }

            @Override
            public void onComplete() {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(CourseFreeList bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (bean != null) {

                        mView.getCourseFreeList(bean);
                    }

                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }

    @Override
    public void showGodCourseList(int pageNum, int pageSize,int type) {
        // Example: showGodCourseList(2, 10, 5) sends showCourseList(2, 10, 5, 3), while
        // showCourseList(2, 10) sends showCourseList(2, 10, 1, 3); the results go to
        // getGodCourseList and getCourseList respectively.
        Disposable disposable = NetLoader.showRequest(APIClient.getInstance().showCourseList(pageNum, pageSize, type, 3), new NetLoaderCallBack<CourseListBean>() {
            @Override
            public void onError(String resultCode) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    mView.showError(resultCode);
                }
            }

            @Override
            public void onComplete() {
                // Unlike showCourseList, completion here does not call success.
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                }
            }

            @Override
            public void onSuccess(CourseListBean bean) {
                if (!mView.isDetach()) {
                    mView.hideLoadingProgress();
                    if (bean != null) {
                        mView.getGodCourseList(bean);

                    }

                }
            }
        });
        mRxDisposeManager.add(getClass().getName(), disposable);
    }
}
