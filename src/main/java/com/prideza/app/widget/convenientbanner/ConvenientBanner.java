/*
 * Shows data items as full-width pages in a horizontal RecyclerView that a PagerSnapHelper settles
 * one page at a time, with a dot row tracking the page. mCurrent is the shown page: the scroll
 * listener sets it when scrolling goes idle, the turning task sets it on the jump back to page 0,
 * and setCurrent keeps the dots and onPageSelected in step. The turning task reposts itself on the
 * main-thread handler while mTurning is set; touches, detaching and reattaching cancel or repost
 * it without clearing mTurning.
 */
package com.prideza.app.widget.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prideza.app.widget.convenientbanner.holder.CBViewHolderCreator;
import com.prideza.app.widget.convenientbanner.holder.Holder;
import com.prideza.app.widget.convenientbanner.listener.OnItemClickListener;
import com.prideza.app.widget.convenientbanner.listener.OnPageChangeListener;

import java.util.List;

/**
 * A paged banner: a horizontal RecyclerView that snaps page by page, with indicator dots at the
 * bottom. setPages gives the page layout/holder and the data list (kept, not copied: refill the
 * list and call notifyDataSetChanged). startTurning moves to the next page every few seconds,
 * going back to the first after the last; touching the banner pauses it.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Milliseconds between turns, also the wait before the first turn and after a finger lifts.
     */
    private static final long TURNING_DELAY = 3000;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        private final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PageAdapter mAdapter = new PageAdapter();

    private CBViewHolderCreator mCreator;
    private List<T> mDatas;
    private int[] mIndicatorRes;
    /**
     * Index of the page taken as shown; the dot at this index gets the selected drawable.
     */
    private int mCurrent;
    /**
     * Stays set across detaching, so onAttachedToWindow can resume turning.
     */
    private boolean mTurning;
    private OnItemClickListener mOnItemClickListener;
    private OnPageChangeListener mOnPageChangeListener;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getItemCount();
            // A run that gets here after stopTurning ends without posting itself again.
            if (!mTurning) {
                return;
            }
            if (count < 2) {
                // Keeps checking, so pages that arrive later still turn.
                mHandler.postDelayed(this, TURNING_DELAY);
                return;
            }
            // Wraps after the last page: with 3 pages and mCurrent 2, next is (2 + 1) % 3 = 0, so
            // the banner jumps back instead of scrolling on.
            int next = (mCurrent + 1) % count;
            if (next == 0) {
                // The jump is instant, so mCurrent and the dots are set here rather than left to
                // the scroll listener's idle check.
                mPager.scrollToPosition(0);
                setCurrent(0);
            } else {
                // This only starts the move; mCurrent changes when the scroll listener sees the
                // state go idle.
                mPager.smoothScrollToPosition(next);
            }
            mHandler.postDelayed(this, TURNING_DELAY);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setAdapter(mAdapter);
        new PagerSnapHelper().attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After a settle the fully visible page is the shown one; NO_POSITION leaves
                    // mCurrent unchanged.
                    int shown = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (shown != RecyclerView.NO_POSITION && shown != mCurrent) {
                        setCurrent(shown);
                    }
                }
                // Sent for every state change; on idle, mCurrent is already updated.
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrollStateChanged(recyclerView, newState, mCurrent);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        addView(mIndicator, params);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, 4 dp is 10.5 + 0.5 = 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Resets to the first page and rebuilds one dot per item; the list is kept by reference, so
     * later changes need notifyDataSetChanged.
     */
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        mCreator = creator;
        mDatas = datas;
        mCurrent = 0;
        mAdapter.notifyDataSetChanged();
        mPager.scrollToPosition(0);
        buildIndicator();
        return this;
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        // If the list shrank past the shown page, e.g. mCurrent 4 with 3 items left, go back to
        // page 0.
        if (mCurrent >= mAdapter.getItemCount()) {
            mCurrent = 0;
            mPager.scrollToPosition(0);
        }
        buildIndicator();
    }

    /** {unselected dot drawable, selected dot drawable}. */
    public ConvenientBanner setPageIndicator(int[] indicatorRes) {
        // Until this is set the dot row stays empty; updateIndicator uses index 1 for the current
        // dot and 0 for the rest.
        mIndicatorRes = indicatorRes;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        // Adds to the existing params, so the bottom alignment and margin from the constructor
        // stay.
        params.addRule(align.rule);
        mIndicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
        return this;
    }

    public void startTurning() {
        // Removing first keeps repeated calls from running two chains of turns.
        mHandler.removeCallbacks(mTurningTask);
        mTurning = true;
        mHandler.postDelayed(mTurningTask, TURNING_DELAY);
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurningTask);
    }

    private void setCurrent(int position) {
        mCurrent = position;
        updateIndicator();
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    private void buildIndicator() {
        // Rebuilt from scratch to match the adapter's count, which is 0 until both creator and
        // list are set.
        mIndicator.removeAllViews();
        if (mIndicatorRes == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            mIndicator.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorRes == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorRes[i == mCurrent ? 1 : 0]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses the turning until it is lifted.
        if (mTurning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mTurningTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mTurningTask);
                // The next turn comes a full delay after the finger lifts.
                mHandler.postDelayed(mTurningTask, TURNING_DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the task from running while detached; mTurning stays as it was.
        mHandler.removeCallbacks(mTurningTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            startTurning();
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // mCreator is non-null here, since getItemCount returns 0 until it is set.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            // Each page fills the banner so the snapping moves one page at a time.
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            Holder holder = mCreator.createHolder(itemView);
            itemView.setOnClickListener(v -> {
                // Read at click time so the reported position follows later changes; NO_POSITION
                // is ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.updateUI(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            // Zero until both setPages arguments are non-null, so holders are never created or
            // bound without them.
            return mCreator == null || mDatas == null ? 0 : mDatas.size();
        }
    }
}
