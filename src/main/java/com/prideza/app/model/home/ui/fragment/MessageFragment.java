/*
 * Supplies BaseFragment with the message screen layout and adds no behavior of its own.
 */
package com.prideza.app.model.home.ui.fragment;

import com.prideza.app.R;
import com.prideza.app.base.fragment.BaseFragment;

public class MessageFragment extends BaseFragment {
    @Override
    protected int childLayoutId() {
        return R.layout.fragment_message;
    }
}
