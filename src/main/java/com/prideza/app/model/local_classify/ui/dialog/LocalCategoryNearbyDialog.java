/*
 * Pops up a single-column list of distance options taken from StringUtils.getDistance(), and hands
 * the caller's nearbyposition to the adapter along with that list. A tap on an option forwards its
 * index and text to the listener set by setOnListener and then closes the popup.
 */
package com.prideza.app.model.local_classify.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.model.local_classify.ui.adapter.LocalCategoryNearbyDialogAdapter;
import com.prideza.app.util.StringUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class LocalCategoryNearbyDialog extends PartShadowPopupView {
    private onDialogListener mOnListener;
    private int nearbyposition;

    public void setOnListener(onDialogListener mOnListener) {
        this.mOnListener = mOnListener;
    }

    public LocalCategoryNearbyDialog(Context context, int nearbyposition) {
        super(context);
        this.nearbyposition = nearbyposition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_localcategory_nearby;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView view = findViewById(R.id.recyclerview);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The caller supplies only the position, while the options always come from
        // StringUtils.getDistance(), so the two must agree.
        LocalCategoryNearbyDialogAdapter adapter = new LocalCategoryNearbyDialogAdapter(R.layout.item_nearbydialog_layout, StringUtils.getDistance(), nearbyposition);
        view.setAdapter(adapter);
        adapter.setOnListener(new LocalCategoryNearbyDialogAdapter.onListener() {
            @Override
            public void onItemListener(int position, String item) {
                // Without a listener the tap is ignored and the popup stays open, so setOnListener
                // should be called before the popup is shown.
                if (mOnListener != null) {
                    mOnListener.onDialogListener(position, item);
                    dismiss();
                }
            }
        });
    }

    public interface onDialogListener {
        void onDialogListener(int position, String bean);
    }
}
