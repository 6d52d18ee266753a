package com.prideza.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager paired with a SlidingTabLayout on the tabbed screens.
 */
public class ApstsViewPager extends ViewPager {

    public ApstsViewPager(Context context) {
        super(context);
    }

    public ApstsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
