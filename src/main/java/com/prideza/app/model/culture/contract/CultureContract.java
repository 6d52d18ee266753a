/*
 * Pairs the view and presenter sides of a screen that shows banners, course lists, course
 * categories and a free-course list. Each presenter show method starts one load, and the matching
 * view get method is the callback that receives its result. The view also inherits loading and
 * error handling from NetAccessView.
 */
package com.prideza.app.model.culture.contract;

import com.prideza.app.base.presenter.Presenter;
import com.prideza.app.base.view.NetAccessView;
import com.prideza.app.entity.BannerListBean;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.entity.CourseFreeList;
import com.prideza.app.entity.CourseListBean;

import java.util.List;

public interface CultureContract {

    /**
     * CulturePresenter calls each of these only with a non-null result, and only after it has
     * hidden the loading progress.
     */
    interface CultureView extends NetAccessView {

        /**
         * 轮播图列表
         */
        void getBannerList(List<BannerListBean> list);

        /**
         * 获取课程列表
         * @param bean
         */
        void getCourseList(CourseListBean bean);

        /**
         * 课程分类列表
         * @param bean
         */
        void getCourseClassifyList(List<CourseClassifyListBean> bean);

        /**
         * 免费专区列表
         */
        void getCourseFreeList(CourseFreeList bean);


        /**
         * 课程列表
         */
        void getGodCourseList(CourseListBean bean);
    }

    interface CulturePresenter extends Presenter {

        /**
         * 轮播图列表
         */
        void showBannerList();

        /**
         * 获取课程列表
         * @param pageNum
         * @param pageSize
         */
        void showCourseList(int pageNum, int pageSize);

        /**
         * 课程分类列表
         */
        void showCourseClassifyList();

        /**
         * 免费专区列表
         */
        void showCourseFreeList();

        /**
         * 课程列表
         */
        void showGodCourseList(int pageNum,int pageSize,int type);
    }

}
