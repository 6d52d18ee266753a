// Stand-in for BGAPhotoPicker 2.x's BGASortableNinePhotoLayout: a 3-column grid of photos (paths or
// URLs, loaded with Glide) with a delete mark on each and an add tile while below the maximum,
// when editable; a long press drags a photo to a new place. Taps and moves go to its Delegate.
// The maximum is 9, or the layout attribute bga_snpl_maxItemCount; bga_snpl_editable="false" shows the photos only.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        default void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
    }

    private final ArrayList<String> mData = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private Delegate mDelegate;
    private boolean mEditable = true;
    private int mMaxItemCount = 9;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("bga_snpl_maxItemCount".equals(attrs.getAttributeName(i))) mMaxItemCount = attrs.getAttributeIntValue(i, 9);
            if ("bga_snpl_editable".equals(attrs.getAttributeName(i))) mEditable = attrs.getAttributeBooleanValue(i, true);
        }
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                // Here, dragging follows only the editable flag, and the add tile (positions past
                // the photos) never drags; the library's own class has a separate sortable
                // setting, which this stub does not have.
                return mEditable && holder.getAdapterPosition() < mData.size() ? super.getDragDirs(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (toPosition >= mData.size()) return false;
                mData.add(toPosition, mData.remove(fromPosition));
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                if (mDelegate != null) mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, mData);
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) mData.addAll(photos);
        mAdapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos == null) return;
        mData.addAll(photos);
        mAdapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /** Editable: delete marks, add tile and dragging. */
    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    /** The number of photos. */
    public int getItemCount() {
        return mData.size();
    }

    /** A cell as tall as it is wide. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // The add tile shows whenever the layout is editable and holds fewer photos than the
            // maximum; the library's own class can also hide it with a separate plus setting,
            // which this stub lacks.
            return mData.size() + (mEditable && mData.size() < mMaxItemCount ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < mData.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareCell cell = new SquareCell(context);
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cell.setPadding(pad, pad, pad, pad);
            if (viewType == 0) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setBackgroundColor(Color.argb(140, 0, 0, 0));
                delete.setGravity(Gravity.CENTER);
                int size = pad * 5;
                cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            } else {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(32f);
                add.setTextColor(Color.GRAY);
                add.setBackgroundColor(Color.rgb(238, 238, 238));
                add.setGravity(Gravity.CENTER);
                cell.addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SquareCell cell = (SquareCell) holder.itemView;
            BGASortableNinePhotoLayout layout = BGASortableNinePhotoLayout.this;
            if (getItemViewType(position) == 1) {
                cell.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onClickAddNinePhotoItem(layout, v, holder.getAdapterPosition(), mData);
                });
                return;
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            Glide.with(image).load(mData.get(position)).into(image);
            cell.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(layout, v, p, mData.get(p), mData);
            });
            View delete = cell.getChildAt(1);
            delete.setVisibility(mEditable ? VISIBLE : GONE);
            delete.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mDelegate != null) mDelegate.onClickDeleteNinePhotoItem(layout, v, p, mData.get(p), mData);
            });
        }
    }
}
