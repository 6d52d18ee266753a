/*
 * Shows a swipeable pager of full-screen images loaded from a list of URLs passed as an extra,
 * starting at a given index. The toolbar title shows the current page as an "n/total" counter. The
 * counter is updated on each page change and once after the initial jump.
 */
package com.prideza.app.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.prideza.app.R;

import java.util.ArrayList;

/**
 * 查看大图：extras "ImagEventBean" 图片地址列表，"Position" 初始位置
 */
public class PhotoViewActivity extends BaseActivity {

    private ArrayList<String> mUrls;

    @Override
    protected int getChildContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView(Bundle bundle) {
        mUrls = getIntent().getStringArrayListExtra("ImagEventBean");
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("Position", 0);
        mToolbar.setNavigationOnClickListener(view -> finish());

        ViewPager viewPager = findViewById(R.id.photo_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so matching a view to its object
                // is an identity check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoViewActivity.this).load(mUrls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages that scroll out of range; instantiateItem builds a fresh ImageView
                // when they come back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Jumps without animation. The title is then read back from getCurrentItem rather than
        // from the extra, because ViewPager clamps the index; for example, 9 with three pages
        // lands on the last page.
        viewPager.setCurrentItem(position, false);
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // With three URLs and the first page showing, the title reads 1/3. An empty list clears
        // the title.
        mTitleText.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }
}
