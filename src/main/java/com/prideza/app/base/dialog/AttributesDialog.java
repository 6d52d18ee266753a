/*
 * Shows a list of AttributesBean items in a bottom-anchored popup that closes from a single
 * button. The popup base inflates the layout returned by getImplLayoutId. onCreate then finds the
 * RecyclerView and the commit button, binds the list through AttributesAdapter in a vertical
 * layout, and wires the button to dismiss.
 */
package com.prideza.app.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.R;
import com.prideza.app.base.adapter.AttributesAdapter;
import com.prideza.app.entity.AttributesBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class AttributesDialog extends BottomPopupView {

    private List<AttributesBean> beans;

    public AttributesDialog(@NonNull Context context,List<AttributesBean> beans) {
        super(context);
        this.beans = beans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AttributesAdapter(R.layout.item_attributes_layout,beans));
        // Commit only dismisses the popup; nothing is reported back to the caller.
        findViewById(R.id.commit_btn).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attributesdialog;
    }
}
