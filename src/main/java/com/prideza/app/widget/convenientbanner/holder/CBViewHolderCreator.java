package com.prideza.app.widget.convenientbanner.holder;

import android.view.View;

/**
 * Tells the banner which layout each page inflates and which Holder binds it.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
