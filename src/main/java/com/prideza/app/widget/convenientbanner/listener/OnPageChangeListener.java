package com.prideza.app.widget.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll events of the banner's pages, plus the page now shown.
 */
public interface OnPageChangeListener {

    /** position is the page shown when the scroll state changed. */
    void onScrollStateChanged(RecyclerView recyclerView, int newState, int position);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int position);
}
