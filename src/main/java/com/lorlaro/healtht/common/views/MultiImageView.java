/*
 * Shows a list of image URLs as a grid of square, centre-cropped ImageViews loaded with Glide.
 * setList builds one child per URL, and onMeasure and onLayout both get the cell size from the
 * width and columns(), so they agree. A single image becomes one larger square at two-thirds of
 * the width, exactly four images use two columns, and any other count uses three. Each child's
 * click reports its index to whatever listener is set when the click happens.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片：一张图时显示为宽度 2/3 的方图，四张图时每行两张，其余每行三张；
 * 点击图片回调 OnItemClickListener，传入被点的 ImageView 和序号
 */
public class MultiImageView extends ViewGroup {
    private List<String> imagesList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 4dp of spacing between cells in both directions, converted once to whole pixels.
     */
    private final int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Each call discards the old children and builds new ones; null leaves the grid empty.
     * imagesList is kept for columns().
     */
    public void setList(List<String> lists) {
        imagesList = lists;
        removeAllViews();
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A per-item copy of the index for the click listener; the listener field is read at
            // click time, so setOnItemClickListener works whether it is called before or after
            // setList.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(lists.get(i)).centerCrop().into(imageView);
        }
    }

    private int columns() {
        // Only exactly four images get two columns, giving a 2x2 grid instead of three plus one.
        return imagesList != null && imagesList.size() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (getChildCount() == 1) {
            // A single image takes two-thirds of the inner width, e.g. 300px gives 200px.
            return available * 2 / 3;
        }
        // Example: 300px inner width, a 12px gap at density 3 and three columns give (300 - 24) /
        // 3 = 92px; integer division can leave a few pixels unused at the right.
        return (available - gap * (columns() - 1)) / columns();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            // With no images only the padding gives height.
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Ceiling division: 5 images in 3 columns make 2 rows, so the height is 2*92 + 12 = 196px
        // plus padding.
        int rows = count == 1 ? 1 : (count + columns() - 1) / columns();
        setMeasuredDimension(width, rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(r - l);
        // A single image sits alone in one column at the top left.
        int columns = count == 1 ? 1 : columns();
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
