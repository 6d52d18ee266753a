/*
 * Shows one banner page of top-level categories as a five-column grid and opens the local category
 * screen for a tapped entry. initView finds the RecyclerView, and each updateUI call builds a new
 * layout manager, adapter and listener from the given list. The Activity passed in serves as the
 * grid's context, the permission host and the launcher of the next screen.
 */
package com.prideza.app.widget.convenientbanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.entity.OneLeaveClassifyListBean;
import com.prideza.app.model.home.ui.adapter.ClassifyHolderAdapter;
import com.prideza.app.model.local_classify.ui.activity.LocalCategoryActivity;
import com.prideza.app.util.PermissionUtils;
import com.prideza.app.widget.convenientbanner.holder.Holder;

import java.util.List;

public class ClassifyHolderView extends Holder<List<OneLeaveClassifyListBean>> {

    private RecyclerView   mRecyclerview;
    private Activity       activity;
    public ClassifyHolderView(View itemView, Activity activity) {
        super(itemView);
        this.activity=activity;
    }

    @Override
    protected void initView(View itemView) {
        mRecyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    }

    @Override
    public void updateUI(List<OneLeaveClassifyListBean> rtnList) {
        // Five columns, each item taking one column, so a list of 7 gives a row of 5 and a row of
        // 2. Vertical scrolling is turned off, so the grid does not scroll its own rows inside the
        // page.
        GridLayoutManager manager=new GridLayoutManager(activity,5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        ClassifyHolderAdapter adapter=new ClassifyHolderAdapter(R.layout.item_classifyholder_layout,rtnList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnListener(new ClassifyHolderAdapter.onListener() {
            @Override
            public void onItemListener(int position, OneLeaveClassifyListBean bean) {
                // Starting the screen is handed as a callback to PermissionUtils.checkPermission
                // for fine location. The intent carries the tapped bean's id under the key
                // ClassifyId.
                PermissionUtils.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION,()->
                {
                    activity.startActivity(new Intent(activity, LocalCategoryActivity.class)
                    .putExtra("ClassifyId",bean.getId()));

                });
            }
        });
    }
}
