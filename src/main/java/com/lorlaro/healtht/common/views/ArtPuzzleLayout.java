package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorlaro.healtht.modules.practice.beans.ImagePiece;

import java.util.List;

/**
 * 拼图显示：mColumn × mRow 个格子，格子之间留出分隔线。
 * 分析模式下第 i 个格子显示 selectIndex.get(i) 号图块（图块号从 1 开始，0 或空表示未放图块），
 * 默认给出的正确块 oneRightIndex 总在自己的格子里；非分析模式下每个格子显示自己的图块
 */
public class ArtPuzzleLayout extends FrameLayout {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint emptyPaint = new Paint();
    private final RectF rect = new RectF();
    private boolean analysis;
    private int mColumn;
    private int mRow;
    private int mWidth;
    private int mHeight;
    private float pieceWidth;
    private float pieceHeight;
    private int oneRightIndex;
    private List<Integer> selectIndex;
    private List<ImagePiece> pieces;

    public ArtPuzzleLayout(Context context) {
        this(context, null);
    }

    public ArtPuzzleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArtPuzzleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        emptyPaint.setColor(Color.WHITE);
    }

    public void setAnalysis(boolean analysis) {
        this.analysis = analysis;
    }

    /**
     * column × row 格，整体 width × height 像素，每块 puzzleWidth × puzzleHeight，剩下的是分隔线
     */
    public void setPuzzleWidth(int column, int row, int width, int height, float puzzleWidth, float puzzleHeight) {
        mColumn = column;
        mRow = row;
        mWidth = width;
        mHeight = height;
        pieceWidth = puzzleWidth;
        pieceHeight = puzzleHeight;
        requestLayout();
    }

    // 默认给出的正确块序号（从 1 开始）
    public void setOneRightIndex(int oneRightIndex) {
        this.oneRightIndex = oneRightIndex;
    }

    // 每个格子放的图块序号（从 1 开始）
    public void setSelectIndex(List<Integer> selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setBitMap(List<ImagePiece> pieces) {
        this.pieces = pieces;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0 && mHeight > 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 1-based piece number shown in the given slot, or 0 for an empty slot.
     */
    private int pieceNumberAt(int slot) {
        if (!analysis) {
            return slot + 1;
        }
        if (oneRightIndex == slot + 1) {
            return oneRightIndex;
        }
        if (selectIndex != null && slot < selectIndex.size() && selectIndex.get(slot) != null) {
            return selectIndex.get(slot);
        }
        return 0;
    }

    private ImagePiece findPiece(int number) {
        for (ImagePiece piece : pieces) {
            if (piece.index == number - 1) {
                return piece;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mColumn <= 0 || mRow <= 0) {
            return;
        }
        float lineX = (mWidth - pieceWidth * mColumn) / (mColumn + 1);
        float lineY = (mHeight - pieceHeight * mRow) / (mRow + 1);
        for (int row = 0; row < mRow; row++) {
            for (int column = 0; column < mColumn; column++) {
                float left = lineX + column * (pieceWidth + lineX);
                float top = lineY + row * (pieceHeight + lineY);
                rect.set(left, top, left + pieceWidth, top + pieceHeight);
                int number = pieceNumberAt(row * mColumn + column);
                ImagePiece piece = number > 0 && pieces != null ? findPiece(number) : null;
                if (piece != null && piece.bitmap != null) {
                    canvas.drawBitmap(piece.bitmap, null, rect, bitmapPaint);
                } else {
                    canvas.drawRect(rect, emptyPaint);
                }
            }
        }
    }
}
