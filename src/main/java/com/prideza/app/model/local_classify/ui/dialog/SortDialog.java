/*
 * Pops up a single-column list of sort options supplied by the caller, and hands the current sort
 * index to the adapter with it. A tap forwards the option's index and text to the listener
 * registered through setOnDialogListener and then closes the popup. Both values are read in
 * onCreate, so they come only from the constructor.
 */
package com.prideza.app.model.local_classify.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.model.local_classify.ui.adapter.LocalCategorySortAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class SortDialog extends PartShadowPopupView {
    private onDialogListener mOnListener;
    private int sortPosition;
    private List<String>list;

    public void setOnDialogListener(onDialogListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public SortDialog(Context context, int position,List<String>list) {
        super(context);
        sortPosition=position;
        this.list=list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_localcategory_sort;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView=findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // list and sortPosition go to the adapter exactly as given, with no range or null check
        // here.
        LocalCategorySortAdapter adapter=new LocalCategorySortAdapter(R.layout.item_localcategorysort_layout,
                list,sortPosition);
        recyclerView.setAdapter(adapter);
        adapter.setOnListener(new LocalCategorySortAdapter.onListener() {
            @Override
            public void onItemListener(int position, String s) {
                // A tap with no listener registered reports nothing and leaves the popup open.
                if (mOnListener!=null){
                    mOnListener.onDialogListener(position,s);
                    dismiss();
                }
            }
        });
    }

    public interface onDialogListener{
        void onDialogListener(int position,String  item);
    }
}
