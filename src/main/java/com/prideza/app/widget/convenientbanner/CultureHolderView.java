/*
 * Shows one banner page of course categories as a five-column grid, using the same item layout as
 * the category holder, and answers a tap with a centered dialog. initView finds the RecyclerView,
 * and each updateUI call replaces its layout manager, adapter and listener with new ones built
 * from the given list.
 */
package com.prideza.app.widget.convenientbanner;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.entity.CourseClassifyListBean;
import com.prideza.app.model.culture.ui.adapter.CultureHolderAdapter;
import com.prideza.app.widget.convenientbanner.holder.Holder;
import com.prideza.app.widget.dialogutils.DialogUtils;

import java.util.List;

public class CultureHolderView extends Holder<List<CourseClassifyListBean>> {

    private RecyclerView   mRecyclerview;
    private Activity       activity;
    public CultureHolderView(View itemView, Activity activity) {
        super(itemView);
        this.activity=activity;
    }

    @Override
    protected void initView(View itemView) {
        mRecyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    }

    @Override
    public void updateUI(List<CourseClassifyListBean> rtnList) {
        // Five columns with vertical scrolling turned off, so items are laid out in rows of five
        // and the grid does not scroll them itself.
        GridLayoutManager manager=new GridLayoutManager(activity,5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        CultureHolderAdapter adapter=new CultureHolderAdapter(R.layout.item_classifyholder_layout,rtnList);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnListener(new CultureHolderAdapter.onListener() {
            @Override
            public void onItemListener(int position, CourseClassifyListBean bean) {
                // The dialog text is the name with the position appended directly, so an item
                // named Tea at position 2 shows Tea2.
                DialogUtils.showCenterDialogPositive(activity,bean.getName()+position);
            }
        });
    }
}
