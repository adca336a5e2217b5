/*
 * A matching-question view: a RelativeLayout splits its width between a left and a right
 * RecyclerView of options and draws straight lines between the connection dots of paired options.
 * Tapping a dot on one side and then a dot on the other records the pair in a map (left number to
 * a list of right numbers) and in two parallel key lists, draws an animated PathView line and
 * reports the map to OnLineDrawListener. After the first global layout, dot coordinates are
 * captured as ConnectionPoints and any pairs already supplied are drawn without animation. In
 * analysis mode the saved pairs are coloured by correctness. Audio items show download or playback
 * state that the host pushes in through the update methods.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.eftimoff.androipathview.PathView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnItemClickListener;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.LigatureAnswer;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 连线题控制类
 */

public class LigatureRelativeLayout extends RelativeLayout implements OnItemClickListener {
    public static final String TAG = "LigatureRelativeLayout";
    /**
     * Left and right option wrappers; each wrapper's index plus one is the number used as a key in
     * map, keyList, rightkeyList and the answer strings.
     */
    private List<ItemWrapper<LigatureAnswer.OptionsBean>> mListLeft;
    private List<ItemWrapper<LigatureAnswer.OptionsBean>> mListRight;
    private Adapter mLeftAdapter;
    private Adapter mRightAdapter;
    /**
     * Both lists use NoScroolLinearManager and are public so callers can reach them directly.
     */
    public MyRecycleView mRecyclerViewLeft, mRecyclerViewRight;

    /**
     * Zero-size anchor centred horizontally; the two lists are laid out against its edges so each
     * takes one half of the width.
     */
    private View centerView;
    private Context mContext;
    /**
     * Stroke width in pixels for every line; setLineWidth converts a dp value into it.
     */
    private float mLineWidth;

    /**
     * Every line view added so far, in drawing order. Each one is inserted at child index 0, so
     * these views always occupy the first pathViews.size() children.
     */
    private List<PathView> pathViews;
    /**
     * Built once in the first global layout, one per option in adapter order, so
     * mLeftPoints.get(p) matches adapter position p on the left.
     */
    private List<ConnectionPoint> mLeftPoints;
    private List<ConnectionPoint> mRightPoints;

    /**
     * mPathColor colours lines drawn by taps; green and orange colour lines drawn from saved data.
     */
    private int mPathColor;
    private int mGreenPathColor;
    private int mOrangePathColor;

    /**
     * Adapter position of the audio item currently shown as playing on each side, or -1 when none
     * is playing.
     */
    private int mLeftPlayCheckPosition = -1;
    private int mRightPlayCheckPosition = -1;
    /**
     * Parallel lists of left and right numbers, one entry per drawn line in the order the lines
     * were made; revokeLine pops the last entry of both.
     */
    public List<Integer> keyList;
    public List<Integer> rightkeyList;
    /**
     * Left number to the right numbers it is joined to; one left option can hold several right
     * options, and the same right number is never added twice under one key.
     */
    private Map<Integer, List<Integer>> map;
    /**
     * Correct pairs as "left-right" strings, e.g. "2-3" joins left option 2 to right option 3;
     * read only in analysis mode when hasAnswer is neither 1 nor 2.
     */
    private List<String> answer;

    /**
     * Analysis mode: drawLines paints pairs from map with result colours instead of pairs from
     * keyList.
     */
    private boolean isJieXi = false;
    /**
     * Read by each ViewHolder when it is built, so it must be set before the items are created for
     * dot taps to be wired up.
     */
    private boolean canDrawLine;

    {
        // Default line width of 3 dp and the three colours are resolved from resources.
        mLineWidth = DisplayUtil.dp2px(mContext, 3);
        mPathColor = getResources().getColor(R.color.ligature_line);
        mGreenPathColor = getResources().getColor(R.color.test_item_option_bg);
        mOrangePathColor = getResources().getColor(R.color.orange);
    }

    private OnTextViewClickListener mOnTextViewClickListener;
    public OnMusicClickListener mOnMusicClickListener;
    public OnImageClickListener mOnImageClickListener;
    public OnLineDrawListener mOnLineDrawListener;
    public OnInitMusicItemListener mOnInitMusicItemListener;

    /**
     * In analysis mode, 1 paints all saved lines orange, 2 paints them green, and any other value
     * colours each line by comparing it with answer.
     */
    private int hasAnswer;

    public int getHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(int hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    /**
     * answer must be non-null when analysis mode runs with hasAnswer other than 1 or 2, because
     * drawLines iterates it.
     */
    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setJieXi(boolean jieXi) {
        isJieXi = jieXi;
    }

    public LigatureRelativeLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LigatureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LigatureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LigatureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Creates both adapters and lists, lays them out on either side of the centre anchor, and
     * registers a one-shot layout listener that captures dot positions.
     */
    private void init() {
        mListLeft = new ArrayList<>();
        mListRight = new ArrayList<>();
        mLeftAdapter = new Adapter(0);
        mRightAdapter = new Adapter(1);
        mRecyclerViewLeft = new MyRecycleView(mContext);
        mRecyclerViewRight = new MyRecycleView(mContext);
        centerView = new View(mContext);
        centerView.setId(R.id.centerId);

        mRecyclerViewLeft.setLayoutManager(new NoScroolLinearManager(mContext));
        mRecyclerViewRight.setLayoutManager(new NoScroolLinearManager(mContext));

        // A 0×0 view with CENTER_HORIZONTAL acts as the dividing line; the -1 argument is the
        // "true" value for verb rules.
        LayoutParams lpCenter = new LayoutParams(0, 0);
        lpCenter.addRule(CENTER_HORIZONTAL, -1);
        addView(centerView, lpCenter);

        // Width 0 plus ALIGN_PARENT_LEFT and ALIGN_RIGHT of the anchor stretches the left list
        // from the parent's left edge to the centre.
        LayoutParams lpLeft = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpLeft.addRule(ALIGN_PARENT_LEFT, -1);
        lpLeft.addRule(ALIGN_RIGHT, R.id.centerId);
        lpLeft.addRule(CENTER_VERTICAL, -1);

        // Mirror of the left rules: the right list spans from the anchor's left edge to the
        // parent's right edge.
        LayoutParams lpRight = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT, -1);
        lpRight.addRule(ALIGN_LEFT, R.id.centerId);
        lpRight.addRule(CENTER_VERTICAL, -1);

        addView(mRecyclerViewLeft, lpLeft);
        addView(mRecyclerViewRight, lpRight);


        // Runs once after the first layout pass, when item views have positions, turning each
        // option's dot into a ConnectionPoint. Lists and saved pairs must already be set by then,
        // because the listener removes itself at once and points are not rebuilt later.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; older systems use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (mLeftPoints == null) {
                    mLeftPoints = new ArrayList<>();
                }
                if (mRightPoints == null) {
                    mRightPoints = new ArrayList<>();
                }

                // Child i is assumed to be adapter position i; with NoScroolLinearManager every
                // item is expected to be laid out as a child.
                int count = mListLeft.size();
                for (int i = 0; i < count; i++) {
                    View itemView = mRecyclerViewLeft.getChildAt(i);
                    // If fewer children exist than options, capture stops here and drawLines is
                    // not reached, so no saved lines are painted.
                    if (itemView == null) {
                        return;
                    }
                    ViewHolder viewHolder = (ViewHolder) mRecyclerViewLeft.getChildViewHolder(itemView);
                    ConnectionPoint connectionPoint = new ConnectionPoint();
                    // x is the right edge of the dot and y its vertical centre, both in this
                    // layout's coordinates: list offset plus item offset plus dot offset. For
                    // example, list x 0, dot x 300 and width 20 give x 320.
                    connectionPoint.x = mRecyclerViewLeft.getX() + viewHolder.iv_point.getX() + viewHolder.iv_point.getMeasuredWidth();
                    connectionPoint.y = mRecyclerViewLeft.getY() + itemView.getY() + viewHolder.iv_point.getY() + viewHolder.iv_point.getMeasuredHeight() / 2;
                    connectionPoint.mImageView = viewHolder.iv_point;
                    // Stored as one-based numbers so a point can be matched against map keys and
                    // values.
                    connectionPoint.index = mListLeft.get(i).index + 1;
                    mLeftPoints.add(connectionPoint);
                }

                int rightCount = mListRight.size();
                for (int i = 0; i < rightCount; i++) {
                    View itemView = mRecyclerViewRight.getChildAt(i);
                    if (itemView == null) {
                        return;
                    }
                    ViewHolder viewHolder = (ViewHolder) mRecyclerViewRight.getChildViewHolder(itemView);
                    ConnectionPoint connectionPoint = new ConnectionPoint();
                    // The right side also uses the dot's right edge, the same formula as the left.
                    connectionPoint.x = mRecyclerViewRight.getX() + viewHolder.iv_point.getX() + viewHolder.iv_point.getMeasuredWidth();
                    connectionPoint.y = mRecyclerViewRight.getY() + itemView.getY() + viewHolder.iv_point.getY() + viewHolder.iv_point.getMeasuredHeight() / 2;
                    connectionPoint.mImageView = viewHolder.iv_point;
                    connectionPoint.index = mListRight.get(i).index + 1;
                    mRightPoints.add(connectionPoint);
                }

                // Paints lines for any pairs supplied before layout.
                drawLines();
            }
        });
    }

    /**
     * Draws lines for saved pairs without animation. Analysis mode reads map; otherwise keyList
     * and rightkeyList are read pairwise and drawn green.
     */
    private void drawLines() {
        if (isJieXi) {
            // Nothing is drawn unless points were captured and map holds at least one key.
            if (map != null && map.size() > 0 && mLeftPoints.size() > 0 && mRightPoints.size() > 0) {
                Set<Integer> set = map.keySet();
                Integer[] keys = set.toArray(new Integer[0]);
                for (int i = 0, count = keys.length; i < count; i++) {
                    List<Integer> rightPoints = map.get(keys[i]);

                    // Map keys are one-based, item indexes zero-based, hence the minus one before
                    // looking up the adapter position.
                    ConnectionPoint leftPoint = mLeftPoints.get(findLeftIndexPoint(keys[i] - 1));
                    for (Integer r : rightPoints) {
                        ConnectionPoint rightPoint = mRightPoints.get(findRightIndexPoint(r - 1));
                        leftPoint.isSelected = true;
                        rightPoint.isSelected = true;
                        if (hasAnswer == 1) {
                            drawPathWithNoAnimation(leftPoint, rightPoint, mOrangePathColor);
                        } else if (hasAnswer == 2) {
                            drawPathWithNoAnimation(leftPoint, rightPoint, mGreenPathColor);
                        } else {
                            boolean isRightAnswer = false;
                            for (String s : answer) {
                                String mLine = keys[i] + "-" + r;
                                if (s.equals(mLine)) {
                                    isRightAnswer = true;
                                    break;
                                }
                            }
                            if (isRightAnswer) {
                                drawPathWithNoAnimation(leftPoint, rightPoint, mGreenPathColor);
                            } else {
                                drawPathWithNoAnimation(leftPoint, rightPoint, mOrangePathColor);
                            }
                        }
                    }
                }
            }
        } else {
            // Both key lists are read by the same position i, so rightkeyList must be at least as
            // long as keyList.
            if (keyList != null && keyList.size() > 0) {
                for (int i = 0; i < keyList.size(); i++) {
                    ConnectionPoint leftPoint = mLeftPoints.get(findLeftIndexPoint(keyList.get(i) - 1));
                    ConnectionPoint rightPoint = mRightPoints.get(findRightIndexPoint(rightkeyList.get(i) - 1));
                    leftPoint.isSelected = true;
                    rightPoint.isSelected = true;
                    drawPathWithNoAnimation(leftPoint, rightPoint, mGreenPathColor);
                }
            }
        }
    }

    /**
     * Returns the adapter position of the left item whose zero-based index equals the argument, by
     * linear search.
     */
    private int findLeftIndexPoint(int index) {
        for (int i = 0, count = mListLeft.size(); i < count; i++) {
            if (mListLeft.get(i).index == index) {
                return i;
            }
        }
        // An unknown index falls back to position 0, so its line is drawn from the first option.
        return 0;
    }

    private int findRightIndexPoint(int index) {
        for (int i = 0, count = mListRight.size(); i < count; i++) {
            if (mListRight.get(i).index == index) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Installs the list and attaches the shared left adapter. The adapter is put into audio mode
     * only when the first item carries audio, so a list is expected to be all audio or no audio.
     */
    public void setListLeft(List<ItemWrapper<LigatureAnswer.OptionsBean>> listLeft) {
        this.mListLeft = listLeft;
        mRecyclerViewLeft.setAdapter(mLeftAdapter);
        if (listLeft != null && listLeft.size() > 0) {
            if (!StringUtils.isEmpty(listLeft.get(0).item.audio)) {
                mLeftAdapter.isMusicAdpater = true;
            }
        }
    }

    public void setListRight(List<ItemWrapper<LigatureAnswer.OptionsBean>> listRight) {
        this.mListRight = listRight;
        mRecyclerViewRight.setAdapter(mRightAdapter);
        if (listRight != null && listRight.size() > 0) {
            if (!StringUtils.isEmpty(listRight.get(0).item.audio)) {
                mRightAdapter.isMusicAdpater = true;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }


    @Override
    public void onConnectionPointClick(View itemView, ImageView imageView, int position, int type) {
        drawLine(itemView, imageView, position, type);
    }

    /**
     * Marks which audio item shows as playing. Position -1 clears both sides; otherwise the given
     * side is set and the other side cleared, since only one item plays at a time. type 0 is left,
     * 1 is right.
     */
    public void setmPlayCheckPosition(int position, int type) {
        if (position == -1) {
            this.mLeftPlayCheckPosition = position;
            this.mRightPlayCheckPosition = position;
            updateListStatus();
        } else {
            switch (type) {
                case 0:
                    this.mRightPlayCheckPosition = -1;
                    this.mLeftPlayCheckPosition = position;
                    updateListStatus();
                    break;
                case 1:
                    this.mLeftPlayCheckPosition = -1;
                    this.mRightPlayCheckPosition = position;
                    updateListStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only adapters in audio mode are rebound, since only audio items show the play state.
     */
    private void updateListStatus() {
        if (mLeftAdapter.isMusicAdpater) {
            mLeftAdapter.notifyDataSetChanged();
        }
        if (mRightAdapter.isMusicAdpater) {
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks an audio item as usable with status downType. 1 shows the play control, 2 shows the
     * reload state. Views update in place if the holder is on screen; the wrapper fields make
     * later binds show the same state.
     */
    public void updateRecycleViewItemEnable(int position, int leftOrRight, int downType) {
        ViewHolder viewHolder = null;
        switch (leftOrRight) {
            case 0:
                mListLeft.get(position).enalbe = true;
                mListLeft.get(position).status = downType;
                // findViewHolderForAdapterPosition gives null when the item has no current view,
                // in which case only the data is changed.
                viewHolder = (ViewHolder) mRecyclerViewLeft.findViewHolderForAdapterPosition(position);
                break;
            case 1:
                mListRight.get(position).enalbe = true;
                mListRight.get(position).status = downType;
                viewHolder = (ViewHolder) mRecyclerViewRight.findViewHolderForAdapterPosition(position);
                break;
            default:
                break;
        }
        if (viewHolder != null) {
            viewHolder.rb_music.setChecked(false);
            viewHolder.rl_music.setEnabled(true);

            if (downType == 1) {
                viewHolder.text_down.setText("播放音频");
                viewHolder.image_reload.setVisibility(GONE);
                viewHolder.rb_music.setVisibility(VISIBLE);
                viewHolder.progress_music.setVisibility(GONE);
            } else if (downType == 2) {
                viewHolder.text_down.setText("重新加载");
                viewHolder.text_down.setVisibility(VISIBLE);
                viewHolder.image_reload.setVisibility(VISIBLE);
                viewHolder.rb_music.setVisibility(GONE);
                viewHolder.progress_music.setVisibility(GONE);
            }
        }
    }

    /**
     * Puts an audio item into the disabled loading state with status downType, updating the
     * visible holder directly.
     */
    public void updateRecycleViewItemNotEnable(int position, int leftOrRight, int downType) {
        ViewHolder viewHolder = null;
        switch (leftOrRight) {
            case 0:
                mListLeft.get(position).enalbe = false;
                mListLeft.get(position).status = downType;
                viewHolder = (ViewHolder) mRecyclerViewLeft.findViewHolderForAdapterPosition(position);
                break;
            case 1:
                mListRight.get(position).enalbe = false;
                mListRight.get(position).status = downType;
                viewHolder = (ViewHolder) mRecyclerViewRight.findViewHolderForAdapterPosition(position);
                break;
            default:
                break;
        }
        if (viewHolder != null) {
            viewHolder.rb_music.setChecked(false);
            viewHolder.text_down.setText("正在加载");
            viewHolder.text_down.setVisibility(VISIBLE);
            viewHolder.image_reload.setVisibility(VISIBLE);
            viewHolder.rb_music.setVisibility(GONE);
            viewHolder.progress_music.setVisibility(GONE);
            viewHolder.rl_music.setEnabled(false);
        } else {
            // With no holder found the whole side is rebound so the new status is picked up from
            // the wrapper.
            if (leftOrRight == 0) {
                mLeftAdapter.notifyDataSetChanged();
            } else if (leftOrRight == 1) {
                mRightAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Before a new dot is highlighted, returns every dot on that side that is not part of a line
     * to the normal drawable, so at most one pending highlight shows per side.
     */
    private void resetLeftOrRightImageSrc(int type) {
        switch (type) {
            case 0:
                for (ConnectionPoint c : mLeftPoints) {
                    if (!c.isSelected) {
                        c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
                    }
                }
                break;
            case 1:
                for (ConnectionPoint c : mRightPoints) {
                    if (!c.isSelected) {
                        c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes every line and pairing: deselects all dots, empties map and both key lists, reports
     * the empty map and removes all line views. drawLines then finds nothing to draw.
     * setOnLineDrawListener must have been called beforehand.
     */
    public void resetImageSrc() {
        mLastClickView = null;
        for (ConnectionPoint c : mLeftPoints) {
            c.isSelected = false;
            c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
        }
        for (ConnectionPoint c : mRightPoints) {
            c.isSelected = false;
            c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
        }
        if (map != null) {
            map.clear();
        }
        if (keyList != null) {
            keyList.clear();
            rightkeyList.clear();
        }
        mOnLineDrawListener.onLineDraw(map);
        // Line views sit at child indexes 0 to size-1 because each is inserted at index 0, so this
        // removes exactly them and leaves the anchor and lists.
        if (pathViews != null && pathViews.size() > 0) {
            removeViews(0, pathViews.size());
            pathViews.clear();
        }
        drawLines();
    }

    /**
     * Undoes the most recent line: drops the last key-list pair and its right number from the map
     * entry, refreshes dot highlights from the map, reports the map and removes the newest line
     * view.
     */
    public void revokeLine() {
        mLastClickView = null;
        // This first refresh also clears a dot left highlighted by an unfinished tap.
        revokeConnectPoint();
        if (map != null && keyList != null && keyList.size() > 0) {
            // The last left key is read before the lists shrink, since it locates the map entry to
            // trim.
            List<Integer> rightPoint = map.get(keyList.get(keyList.size() - 1));

            keyList.remove(keyList.size() - 1);
            rightkeyList.remove(rightkeyList.size() - 1);
            if (rightPoint != null) {
                rightPoint.remove(rightPoint.size() - 1);
            }
            // A left key whose list became empty stays in the map; revokeConnectPoint treats an
            // empty list as unselected.
            revokeConnectPoint();
        }
        mOnLineDrawListener.onLineDraw(map);
        // The newest line was inserted at index 0, so removing child 0 and the last list entry
        // drops the same view.
        if (pathViews != null && pathViews.size() > 0) {
            removeViews(0, 1);
            pathViews.remove(pathViews.size() - 1);
        }
    }

    /**
     * Rebuilds isSelected and the dot image of every point from map. A left dot is selected when
     * its key maps to a non-empty list; a right dot when any list contains its number. Nothing
     * changes if map is null.
     */
    private void revokeConnectPoint() {

        for (ConnectionPoint c : mLeftPoints) {
            if (map != null) {
                if (!map.containsKey(c.index)) {
                    c.isSelected = false;
                    c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
                } else {
                    List<Integer> rightConnectionPoint = map.get(c.index);
                    if (rightConnectionPoint != null && rightConnectionPoint.size() > 0) {
                        c.isSelected = true;
                        c.mImageView.setImageResource(R.drawable.practice_option_item_pressed);
                    } else {
                        c.isSelected = false;
                        c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
                    }
                }
            }
        }
        for (ConnectionPoint c : mRightPoints) {
            if (map != null) {
                // Each right dot starts unselected and is switched on if any key's list holds its
                // number, so stale selections are cleared.
                c.isSelected = false;
                c.mImageView.setImageResource(R.drawable.practice_option_item_normal);
                Set<Integer> keys = map.keySet();
                for (Integer key : keys) {
                    List<Integer> rights = map.get(key);
                    if (rights.contains(c.index)) {
                        c.isSelected = true;
                        c.mImageView.setImageResource(R.drawable.practice_option_item_pressed);
                    }
                }
            }
        }
    }

    public void setKeyList(List<Integer> keyList) {
        this.keyList = keyList;
    }

    public void setRightkeyList(List<Integer> rightkeyList) {
        this.rightkeyList = rightkeyList;
    }

    public void setMap(Map<Integer, List<Integer>> map) {
        this.map = map;
    }

    /**
     * Adds a full-size line view from the left point to the right point in the given colour and
     * marks both dots pressed; duration 0 shows the line at once.
     */
    private void drawPathWithNoAnimation(ConnectionPoint leftPoint, ConnectionPoint rightPoint, int color) {
        if (pathViews == null) {
            pathViews = new ArrayList<>();
        }
        leftPoint.mImageView.setImageResource(R.drawable.practice_option_item_pressed);
        rightPoint.mImageView.setImageResource(R.drawable.practice_option_item_pressed);

        PathView pathView = new PathView(mContext);

        pathViews.add(pathView);

        // The line view covers the whole layout, so point coordinates, which are relative to this
        // layout, can be used directly as path coordinates.
        LayoutParams layoutParams = new LayoutParams(getMeasuredWidth(), getMeasuredHeight());
        pathView.setLayoutParams(layoutParams);
        // Index 0 places lines beneath the lists so dots and items stay on top and can still be
        // tapped.
        addView(pathView, 0);

        Path path = new Path();
        path.moveTo(leftPoint.x, leftPoint.y);
        path.lineTo(rightPoint.x, rightPoint.y);

        pathView.setPath(path);
        pathView.setPathColor(color);
        pathView.setFillAfter(false);
        pathView.setPathWidth(this.mLineWidth);

        pathView.getSequentialPathAnimator().duration(0).start();
    }

    /**
     * Takes dp and stores pixels; affects only lines drawn afterwards.
     */
    public void setLineWidth(float lineWidth) {
        this.mLineWidth = DisplayUtil.dp2px(mContext, lineWidth);
    }

    /**
     * Takes a colour resource id; used by lines drawn from taps.
     */
    public void setPathColor(int colorResId) {
        this.mPathColor = getResources().getColor(colorResId);
    }

    /**
     * The dot tapped first, waiting for a dot on the other side; null when no tap is pending.
     */
    private LastClickView mLastClickView;

    /**
     * Handles a dot tap. The first tap, or a tap on the same side as the pending one, becomes the
     * pending tap and stores its coordinates. A tap on the opposite side pairs the two, records
     * the pair unless it already exists, draws the line, notifies the listener and clears the
     * pending tap.
     */
    private void drawLine(View itemView, View clickedView, int position, int type) {

        if (map == null) {
            map = new HashMap<>();
        }
        if (keyList == null) {
            keyList = new ArrayList<>();
        }
        if (rightkeyList == null) {
            rightkeyList = new ArrayList<>();
        }

        // The containers are created on demand so taps work even when no saved pairs were
        // supplied.
        if (mLastClickView == null) {
            mLastClickView = new LastClickView();
            mLastClickView.mView = clickedView;
            mLastClickView.position = position;
            mLastClickView.type = type;

            generatorCoordination(itemView, clickedView, type, false);
        } else {
            // A second tap on the same side replaces the pending tap, so the last dot tapped on
            // that side is the one paired.
            if (mLastClickView.type == type) {
                mLastClickView = new LastClickView();
                mLastClickView.type = type;
                mLastClickView.position = position;
                mLastClickView.mView = clickedView;

                generatorCoordination(itemView, clickedView, type, false);
            } else {
                // The current tap is on the left, so the pending tap holds the right position;
                // numbers are stored as index plus one.
                if (type == 0) {//点击的是左侧的点
                    // E.g. left index 1 with pending right index 2 stores map {2:[3]}, appends 2
                    // to keyList and 3 to rightkeyList.
                    List<Integer> lines = map.get(mListLeft.get(position).index + 1);
                    if (lines == null) {
                        lines = new ArrayList<>();

                        lines.add(mListRight.get(mLastClickView.position).index + 1);
                        map.put(mListLeft.get(position).index + 1, lines);
                        keyList.add(mListLeft.get(position).index + 1);
                        rightkeyList.add(mListRight.get(mLastClickView.position).index + 1);
                    } else {
                        if (!lines.contains(mListRight.get(mLastClickView.position).index + 1)) {
                            lines.add(mListRight.get(mLastClickView.position).index + 1);
                            keyList.add(mListLeft.get(position).index + 1);
                            rightkeyList.add(mListRight.get(mLastClickView.position).index + 1);
                        } else {
                            // A pair already in the map returns here, so no line, callback or
                            // reset of the pending tap happens.
                            return;
                        }
                    }
                    // Points are looked up by adapter position, not by stored number.
                    mLeftPoints.get(position).isSelected = true;
                    mRightPoints.get(mLastClickView.position).isSelected = true;
                } else if (type == 1) {//点击的是右侧的点
                    // The current tap is on the right and the pending tap holds the left position;
                    // the map key still comes from the left item.
                    List<Integer> lines = map.get(mListLeft.get(mLastClickView.position).index + 1);
                    if (lines == null) {
                        lines = new ArrayList<>();

                        lines.add(mListRight.get(position).index + 1);
                        map.put(mListLeft.get(mLastClickView.position).index + 1, lines);
                        keyList.add(mListLeft.get(mLastClickView.position).index + 1);
                        rightkeyList.add(mListRight.get(position).index + 1);
                    } else {
                        if (!lines.contains(mListRight.get(position).index + 1)) {
                            lines.add(mListRight.get(position).index + 1);
                            keyList.add(mListLeft.get(mLastClickView.position).index + 1);
                            rightkeyList.add(mListRight.get(position).index + 1);
                        } else {
                            return;
                        }
                    }

                    mRightPoints.get(position).isSelected = true;
                    mLeftPoints.get(mLastClickView.position).isSelected = true;
                }
                // Stores the current side's coordinates and draws; the other side's coordinates
                // were stored when the pending tap happened.
                generatorCoordination(itemView, clickedView, type, true);
                mOnLineDrawListener.onLineDraw(map);
                mLastClickView = null;
            }
        }
    }

    /**
     * Converts a tapped dot into layout coordinates for its side (right edge and vertical centre)
     * and stores them in leftX/leftY or rightX/rightY; when the flag is true it then draws the
     * line.
     */
    private void generatorCoordination(View itemView, View clickedView, int type, boolean canDrawLine) {
        switch (type) {
            case 0:
                leftX = mRecyclerViewLeft.getX() + clickedView.getX() + clickedView.getMeasuredWidth();
                leftY = mRecyclerViewLeft.getY() + itemView.getY() + clickedView.getY() + clickedView.getMeasuredHeight() / 2;
                if (canDrawLine) {
                    drawPath();
                }
                break;
            case 1:
                rightX = mRecyclerViewRight.getX() + clickedView.getX() + clickedView.getMeasuredWidth();
                rightY = mRecyclerViewRight.getY() + itemView.getY() + clickedView.getY() + clickedView.getMeasuredHeight() / 2;
                if (canDrawLine) {
                    drawPath();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Coordinates of the current tap pair; -1 means not yet set and they are reset after each line
     * is drawn.
     */
    float leftX = -1, leftY = -1, rightX = -1, rightY = -1;

    /**
     * Draws an animated line between the stored left and right coordinates in mPathColor, then
     * clears them for the next pair.
     */
    private void drawPath() {
        if (pathViews == null) {
            pathViews = new ArrayList<>();
        }
        PathView pathView = new PathView(mContext);

        pathViews.add(pathView);

        LayoutParams layoutParams = new LayoutParams(getMeasuredWidth(), getMeasuredHeight());
        pathView.setLayoutParams(layoutParams);
        addView(pathView, 0);

        Path path = new Path();
        path.moveTo(leftX, leftY);
        path.lineTo(rightX, rightY);

        pathView.setPath(path);
        pathView.setPathColor(mPathColor);
        pathView.setFillAfter(false);
        pathView.setPathWidth(mLineWidth);

        // The line is drawn along its path over 200 ms.
        pathView.getSequentialPathAnimator().duration(200).start();

        leftX = -1;
        leftY = -1;
        rightX = -1;
        rightY = -1;
    }


    private class LastClickView {
        public View mView;
        public int position;
        public int type;
    }

    public void setOnLineDrawListener(OnLineDrawListener onLineDrawListener) {
        this.mOnLineDrawListener = onLineDrawListener;
    }

    public void setOnMusicClickListener(OnMusicClickListener onMusicClickListener) {
        this.mOnMusicClickListener = onMusicClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
    }

    public void setOnInitMusicItemListener(OnInitMusicItemListener onInitMusicItemListener) {
        this.mOnInitMusicItemListener = onInitMusicItemListener;
    }


    public void setOnTextViewClickListener(OnTextViewClickListener onTextViewClickListener) {
        this.mOnTextViewClickListener = onTextViewClickListener;
    }

    /**
     * Cancels a pending tap: if its dot is not part of a line its image returns to normal, then
     * the pending tap is dropped.
     */
    public void clearLastViewStatus() {
        ImageView imageView = null;
        if (mLastClickView != null) {
            switch (mLastClickView.type) {
                case 0:
                    ConnectionPoint connectionPoint = mLeftPoints.get(mLastClickView.position);
                    if (!connectionPoint.isSelected) {
                        imageView = connectionPoint.mImageView;
                    }
                    break;
                case 1:
                    ConnectionPoint rightConnectionPoint = mRightPoints.get(mLastClickView.position);
                    if (!rightConnectionPoint.isSelected) {
                        imageView = rightConnectionPoint.mImageView;
                    }
                    break;
                default:
                    break;
            }
            if (imageView != null) {
                imageView.setImageResource(R.drawable.practice_option_item_normal);
            }
        }
        mLastClickView = null;
    }

    /**
     * One adapter per side; type 0 binds mListLeft with item_left, type 1 binds mListRight with
     * item_right.
     */
    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        public int type;
        /**
         * Set by setListLeft/setListRight when the first item has audio; only adapters with this
         * flag are rebound by play-state changes.
         */
        public boolean isMusicAdpater;

        public Adapter(int type) {
            this.type = type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = 0;
            switch (type) {
                case 0:
                    layoutId = R.layout.item_left;
                    break;
                case 1:
                    layoutId = R.layout.item_right;
                    break;
                default:
            }
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder(view, LigatureRelativeLayout.this, type);
            // Holders are never recycled, so each item keeps its own view and dot image, which
            // ConnectionPoints keep references to.
            viewHolder.setIsRecyclable(false);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            displayItemView(holder, position, type);
        }

        private void displayItemView(final ViewHolder holder, final int position, int type) {
            switch (type) {
                case 0:
                    final ItemWrapper<LigatureAnswer.OptionsBean> bean = mListLeft.get(position);
                    displayOptionItem(holder, bean, position);
                    break;
                case 1:
                    final ItemWrapper<LigatureAnswer.OptionsBean> rightBean = mListRight.get(position);
                    displayOptionItem(holder, rightBean, position);
                    break;
                default:
                    break;
            }
        }

        /**
         * Binds one option. It first reattaches the side's ConnectionPoint to this holder's dot
         * and paints it by isSelected, then shows exactly one kind of content, checked in order
         * text, image, audio, video.
         */
        private void displayOptionItem(final ViewHolder holder, final ItemWrapper<LigatureAnswer.OptionsBean> bean, final int position) {
            // Before the first layout the point lists are still null, so dot state is skipped on
            // the first bind.
            if (type == 0 && mLeftPoints != null) {
                mLeftPoints.get(position).mImageView = holder.iv_point;
                if (mLeftPoints.get(position).isSelected) {
                    holder.iv_point.setImageResource(R.drawable.gj_lig_option_item_check);
                } else {
                    holder.iv_point.setImageResource(R.drawable.gj_lig_option_item_normal);
                }
            }
            if (type == 1 && mRightPoints != null) {
                mRightPoints.get(position).mImageView = holder.iv_point;
                if (mRightPoints.get(position).isSelected) {
                    holder.iv_point.setImageResource(R.drawable.gj_lig_option_item_check);
                } else {
                    holder.iv_point.setImageResource(R.drawable.gj_lig_option_item_normal);
                }
            }
            // Text wins over every other field; the transition name and tag carry the adapter
            // position for shared-element use by the host.
            if (!StringUtils.isEmpty(bean.item.text)) {
                holder.rl_music.setVisibility(GONE);
                holder.ll_text_image.setVisibility(VISIBLE);
                holder.mImageView.setVisibility(GONE);
                holder.mTextView.setVisibility(VISIBLE);
                holder.rl_video.setVisibility(GONE);
                holder.mTextView.setText(bean.item.text);
                ViewCompat.setTransitionName(holder.mTextView, "text" + holder.getAdapterPosition());
                holder.mTextView.setTag(R.id.tag_tv, "tag" + holder.getAdapterPosition());
            } else if (!StringUtils.isEmpty(bean.item.image)) {
                holder.rl_music.setVisibility(GONE);
                holder.ll_text_image.setVisibility(VISIBLE);
                holder.mTextView.setVisibility(GONE);
                holder.mImageView.setVisibility(VISIBLE);
                holder.rl_video.setVisibility(GONE);
                // Tag "0" is set before each load; a click forwards the image only when the tag
                // reads "1" and otherwise starts the load again.
                holder.mImageView.setTag("0");
                ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(getContext(), bean.item.image,
                        holder.mImageView, R.mipmap.image_loading_new, R.mipmap.image_practice_reload_nokuang);
                holder.mImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnImageClickListener != null) {
                            if (holder.mImageView.getTag() != null && holder.mImageView.getTag().toString().equals("1")) {
                                mOnImageClickListener.onImageClick(position, holder.mImageView, type, bean.item.image);
                            } else {
                                holder.mImageView.setTag("0");
                                ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(getContext(), bean.item.image,
                                        holder.mImageView, R.mipmap.image_loading_new, R.mipmap.image_practice_reload_nokuang);
                            }
                        }
                    }
                });
                ViewCompat.setTransitionName(holder.mImageView, "image" + holder.getAdapterPosition());
            } else if (!StringUtils.isEmpty(bean.item.audio)) {
                holder.mTextView.setVisibility(GONE);
                holder.ll_text_image.setVisibility(GONE);
                holder.mImageView.setVisibility(GONE);
                holder.rl_music.setVisibility(VISIBLE);
                holder.rl_video.setVisibility(GONE);
                holder.rb_music.setEnabled(false);
                holder.rb_music.setVisibility(View.INVISIBLE);
                holder.text_down.setVisibility(VISIBLE);
                // status 0 shows download progress as a percentage, 1 shows the play control, 2
                // shows the reload state.
                if (bean.status == 0) {
                    holder.text_down.setText(bean.item.progerss + "%");
                    holder.image_reload.setVisibility(VISIBLE);
                    holder.rb_music.setVisibility(GONE);
                    holder.progress_music.setVisibility(GONE);
                } else if (bean.status == 1) {
                    holder.text_down.setText("播放音频");
                    holder.rb_music.setVisibility(VISIBLE);
                    holder.image_reload.setVisibility(GONE);
                    holder.progress_music.setVisibility(GONE);
                } else if (bean.status == 2) {
                    holder.text_down.setText("重新加载");
                    holder.image_reload.setVisibility(VISIBLE);
                    holder.rb_music.setVisibility(GONE);
                    holder.progress_music.setVisibility(GONE);
                }
                if (bean.enalbe) {
                    holder.rl_music.setEnabled(true);
                } else {
                    holder.rl_music.setEnabled(false);
                }
                // The radio button shows checked only for the item matching this side's play
                // position.
                switch (type) {
                    case 0:
                        holder.rb_music.setChecked(holder.getAdapterPosition() == mLeftPlayCheckPosition);
                        break;
                    case 1:
                        holder.rb_music.setChecked(holder.getAdapterPosition() == mRightPlayCheckPosition);
                        break;
                }
            } else if (!StringUtils.isEmpty(bean.item.video)) {
                // Tapping a video item opens VideoActivity with the item's video address and an
                // empty image address.
                holder.mTextView.setVisibility(GONE);
                holder.mImageView.setVisibility(GONE);
                holder.ll_text_image.setVisibility(GONE);
                holder.rl_music.setVisibility(GONE);
                holder.rl_video.setVisibility(VISIBLE);
                holder.rl_video.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        intent.putExtra("image_url", "");
                        intent.putExtra("video_url", bean.item.video);
                        getContext().startActivity(intent);
                    }
                });
            }
        }

        /**
         * Item count comes from the side's current list, so replacing the list needs the adapter
         * notified to take effect.
         */
        @Override
        public int getItemCount() {
            int size = 0;
            if (type == 0) {
                size = mListLeft.size();
            } else if (type == 1) {
                size = mListRight.size();
            }
            return size;
        }
    }

    /**
     * Receives the whole pairing map after each added line, each revoke and each reset.
     */
    public interface OnLineDrawListener {
        void onLineDraw(Map<Integer, List<Integer>> map);
    }

    /**
     * A dot's captured layout coordinates (right edge, vertical centre), the image view currently
     * showing it, whether it belongs to a line, and its one-based option number.
     */
    public class ConnectionPoint {
        public float x;
        public float y;
        public ImageView mImageView;
        public boolean isSelected;
        public int index;
    }

    public interface OnMusicClickListener {
        /**
         * @param position
         * @param checked  是否播放
         * @param type     类型
         */
        void onMusicClick(int position, boolean checked, int type);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ImageView view, int type, String url);
    }

    public interface OnTextViewClickListener {
        void onTextViewClick(int position, TextView view, int type);
    }

    /**
     * Declared and settable, but the shown code never calls it.
     */
    public interface OnInitMusicItemListener {
        void onInitMusicItem(int position, RelativeLayout view, int isLeftList);
    }

    /**
     * 是否可以画线
     */
    public void setCanDrawLine(boolean canDrawLine) {
        // Only holders created after this call see the new value.
        this.canDrawLine = canDrawLine;
    }

    /**
     * Holds an item's views and routes taps on the text, the audio box and the dot; the item view
     * also gets this listener but its taps fall to the default case.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        public LinearLayout ll_text_image;
        public TextView mTextView;
        public ImageView mImageView;
        public ImageView image_reload;
        public ImageView iv_point;
        public RadioButton rb_music;
        public FrameLayout rl_music, rl_video;
        public TextView text_down;
        public OnItemClickListener mOnItemClickListener;
        public int type;
        public ProgressBar progress_music;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener, int type) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            this.type = type;
            // The text and audio box always get click handling; the dot only when lines may be
            // drawn.
            itemView.setOnClickListener(this);

            mTextView = (TextView) itemView.findViewById(R.id.tv);
            text_down = (TextView) itemView.findViewById(R.id.text_down);
            iv_point = (ImageView) itemView.findViewById(R.id.iv_point);
            image_reload = (ImageView) itemView.findViewById(R.id.image_reload);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            rl_music = (FrameLayout) itemView.findViewById(R.id.rl_music);
            rb_music = (RadioButton) itemView.findViewById(R.id.rb);
            ll_text_image = (LinearLayout) itemView.findViewById(R.id.ll_text_image);
            rl_video = (FrameLayout) itemView.findViewById(R.id.rl_video);
            progress_music = (ProgressBar) itemView.findViewById(R.id.progress_music);
            if (canDrawLine) {
                iv_point.setOnClickListener(this);
            }
            rl_music.setOnClickListener(this);
            mTextView.setOnClickListener(this);

            // The radio button only shows state; taps reach it through the audio box.
            rb_music.setClickable(false);
            rb_music.setEnabled(false);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A negative position means the holder has no current adapter position, so the tap is
            // dropped.
            if (position < 0 || mOnItemClickListener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv:
                    if (mOnTextViewClickListener != null) {
                        mOnTextViewClickListener.onTextViewClick(position, (TextView) view, type);
                    }
                    break;
                // Toggles the radio button and reports the new play request with this item's
                // position and side.
                case R.id.rl_music:
                    if (mOnItemClickListener != null) {
                        RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb);
                        if (radioButton.isChecked()) {
                            radioButton.setChecked(false);
                            mOnMusicClickListener.onMusicClick(position, false, type);
                        } else {
                            radioButton.setChecked(true);
                            mOnMusicClickListener.onMusicClick(position, true, type);
                        }
                    }
                    break;
                // Clears other unselected dots on this side, highlights the tapped dot and
                // forwards it to onConnectionPointClick, which pairs it in drawLine.
                case R.id.iv_point:
                    resetLeftOrRightImageSrc(type);
                    ((ImageView) view).setImageResource(R.drawable.gj_lig_option_item_check);
                    mOnItemClickListener.onConnectionPointClick(itemView, (ImageView) view, position, type);
                    break;
                default:
                    break;
            }
        }
    }
}
