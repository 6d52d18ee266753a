/*
 * Butter Knife binder for CultureFragment. The constructor finds the curriculum list and the
 * return-to-top image in the source view and writes them into the fragment's fields. unbind clears
 * those fields again. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.prideza.app.model.culture.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prideza.app.R;

/**
 * 文化
 */
public class CultureFragment_ViewBinding implements Unbinder {
    private CultureFragment target;

    public CultureFragment_ViewBinding(CultureFragment target, View source) {
        this.target = target;

        target.mCurriculumRecyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_recyclerView, "field 'mCurriculumRecyclerView'", RecyclerView.class);
        target.mReturnTop = Utils.findRequiredViewAsType(source, R.id.return_top, "field 'mReturnTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        CultureFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurriculumRecyclerView = null;
        target.mReturnTop = null;
    }
}
