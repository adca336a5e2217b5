/*
 * Shows an art-lesson jigsaw question with its answer: initData parses the answer JSON, the grid
 * size, the fixed piece and the piece order to show, then initView loads the full picture with
 * Glide. The picture is scaled to fit the screen width, split into one piece per cell and passed
 * to ArtPuzzleLayout with the sizes, the fixed index and the order. initData must run before
 * initView, because getIntactBitMap reads mColumn, mRow, mWidth, lineWidth and indexList. The
 * bitmap and pieces are kept in fields, so a later call made while the pieces exist lays them out
 * again without loading.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.views.ArtPuzzleLayout;
import com.lorlaro.healtht.modules.practice.beans.ImagePiece;
import com.lorlaro.healtht.modules.practice.beans.PaintPuzzleAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ImageSpliterUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美术课练习的拼图题
 */

public class PaintPuzzleFragment extends BaseTestingFragment<PaintPuzzleAnswer> {
    @Bind(R.id.iv_puzzle_right_anwer)
    ImageView iv_puzzle_right_anwer;
    @Bind(R.id.tv_answer)
    TextView tv_answer;

    @Bind(R.id.puzzleLayout)
    ArtPuzzleLayout puzzleLayout; // 拼图布局
    // 完整的原图
    private Bitmap mIntactBitMap;
    // 用来暂时存储图片块的
    private List<ImagePiece> mPiecesList;
    //行列
    private int mColumn, mRow;
    //边界线
    private int lineWidth;

    //默认给出的正确块序号
    private int mDefulatIndex;
    //用户选择答案
    private List<Integer> indexList;
    @Bind(R.id.image_load)
    ImageView image_load;
    //原图比例
    private int bitWidth;
    private int bitHeight;
    private int mWidth;
    private int mHight;
    private float puzzleWidth;
    private float puzzleHight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_puzzle;
    }

    @Override
    public void initData() {
        super.initData();
        // Activity type 5 takes the answer from question_answer; any other type takes it from
        // answer.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintPuzzleAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintPuzzleAnswer.class);
        }
        mColumn = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_x());
        mRow = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_y());
        mDefulatIndex = StringUtils.parseInt(mAnswer.getDefault_no());
        // The display width is the screen width in pixels less a 30dp margin; getIntactBitMap may
        // shrink it further for tall pictures.
        mWidth = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 30);
        lineWidth = DisplayUtil.dp2px(getContext(), 1f);
        // A submitted order such as "3,1,2" becomes indexList [3,1,2], meaning cell 1 holds piece
        // 3. An empty value or "-1" leaves indexList null.
        if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
            String[] indexStr = practiceBean.upload_answer.split(",");
            if (indexStr != null && indexStr.length > 0) {
                indexList = new ArrayList<>();
                for (int i = 0; i < indexStr.length; i++) {
                    indexList.add(StringUtils.parseInt(indexStr[i]));
                }
            }
        }
        // For entry types 1, 3 and 5 the correct order from the answer is shown instead of the
        // user's order.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            indexList = mAnswer.getCorrect();
        }
        // 默认块始终放在它自己的位置上
        if (indexList != null && indexList.size() > 0 && mDefulatIndex >= 1) {
            // The fixed piece number is 1-based, so fixed piece 2 writes 2 into list slot 1. The
            // list must have at least mDefulatIndex entries, or set throws.
            indexList.set(mDefulatIndex - 1, mDefulatIndex);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The answer view stays disabled until a picture is available; both branches of
        // getIntactBitMap enable it.
        tv_answer.setEnabled(false);
        getIntactBitMap();
    }

    private void getIntactBitMap() {
        // This path reuses pieces that are already split and skips the network load.
        if (mPiecesList != null && mPiecesList.size() != 0) {
            image_load.setVisibility(View.GONE);
            puzzleLayout.setVisibility(View.VISIBLE);
            // The full picture is shown as the correct answer only outside entry types 1, 3 and 5,
            // and only in activity type 5.
            if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5
                    && mActivity.getType() == 5) {
                iv_puzzle_right_anwer.setImageBitmap(mIntactBitMap);
            }
            bitWidth = mIntactBitMap.getWidth();
            bitHeight = mIntactBitMap.getHeight();
            //在已知显示宽度的情况下按原图比例计算出显示高度
            mHight = mWidth * bitHeight / bitWidth;
            // Tall pictures are capped to a square box. For a width of 1000 and a 600x900 picture,
            // the height 1500 becomes 1000 and the width becomes 1000*600/900 = 666.
            if (mHight > mWidth) {
                mHight = mWidth;
                mWidth = mHight * bitWidth / bitHeight;
            }
            // Each cell gets the width left after the column+1 border lines, split evenly. For a
            // width of 1000, lineWidth 3 and 4 columns, this gives (1000-15)/4 = 246.25.
            puzzleWidth = (float) (mWidth - lineWidth * (mColumn + 1)) / mColumn;
            puzzleHight = (float) (mHight - lineWidth * (mRow + 1)) / mRow;
            tv_answer.setEnabled(true);
            puzzleLayout.setAnalysis(true);
            puzzleLayout.setPuzzleWidth(mColumn, mRow, mWidth, mHight, puzzleWidth, puzzleHight);
            puzzleLayout.setOneRightIndex(mDefulatIndex);
            puzzleLayout.setSelectIndex(indexList);
            puzzleLayout.setBitMap(mPiecesList);
            return;
        }
        // Glide delivers the bitmap or the failure through this target on the main thread, so the
        // views are updated directly.
        Glide.with(getActivity()).load(mAnswer.getPt_art_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                image_load.setVisibility(View.GONE);
                puzzleLayout.setVisibility(View.VISIBLE);
                tv_answer.setEnabled(true);
                mIntactBitMap = bitmap;
                bitWidth = mIntactBitMap.getWidth();
                bitHeight = mIntactBitMap.getHeight();
                //在已知显示宽度的情况下按原图比例计算出显示高度
                mHight = mWidth * bitHeight / bitWidth;
                if (mHight > mWidth) {
                    mHight = mWidth;
                    mWidth = mHight * bitWidth / bitHeight;
                }
                puzzleWidth = (float) (mWidth - lineWidth * (mColumn + 1)) / mColumn;
                puzzleHight = (float) (mHight - lineWidth * (mRow + 1)) / mRow;
                // The pieces are cut to the computed cell size and kept in mPiecesList, so later
                // calls take the cached branch.
                mPiecesList = ImageSpliterUtils.splitImage(mIntactBitMap, mColumn, mRow, puzzleWidth, puzzleHight);
                puzzleLayout.setAnalysis(true);
                puzzleLayout.setPuzzleWidth(mColumn, mRow, mWidth, mHight, puzzleWidth, puzzleHight);
                puzzleLayout.setOneRightIndex(mDefulatIndex);
                puzzleLayout.setSelectIndex(indexList);
                if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5
                        && mActivity.getType() == 5) {
                    iv_puzzle_right_anwer.setImageBitmap(mIntactBitMap);
                }
                puzzleLayout.setBitMap(mPiecesList);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                image_load.setVisibility(View.VISIBLE);
                image_load.setImageResource(R.mipmap.image_practice_reload);
                puzzleLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initEvent() {
        super.initEvent();
        // A tap shows the loading image and retries getIntactBitMap, which goes to Glide again
        // while no pieces exist.
        image_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_load.setImageResource(R.mipmap.image_loading_new);
                getIntactBitMap();
            }
        });
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    /**
     * Outside entry types 1, 3 and 5, this shows the score or accuracy and the correct-answer
     * picture. Otherwise only the correct-answer view is hidden.
     */
    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5) {
            tv_result.setVisibility(View.VISIBLE);
            iv_puzzle_right_anwer.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                // Non-empty real_score must parse as a float, or parseFloat throws. For example,
                // "87.6" is shown as "88分".
                float f = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(f) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // This check runs after the score text is set, so an answer of "0" replaces that text
            // with the "not answered" text in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }
            tv_result.setText("正确答案:");
        } else {
            iv_puzzle_right_anwer.setVisibility(View.GONE);
        }
    }

    /**
     * This question type needs no backing track, background file or download. These overrides
     * return 0 or null, or do nothing.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }


    @Override
    public void checkIfBackGroundFileExist() {
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {
    }

}
