/*
 * Lets a fragment holding a list turn a downward pull, begun while the list is scrolled to its
 * top, into drag callbacks on a DragPopListener. A scroll listener keeps isTop current, and the
 * touch listener reports the live pull distance through dragPop. On release it calls
 * dragFlingClose when the vertical speed passes a threshold, otherwise dragStopPop with the final
 * distance. One velocity tracker, obtained with the fragment and recycled in onDestroy, serves all
 * gestures.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.vo.DragPopListener;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * @Description : 拖拽弹框的fragment
 */
public abstract class BaseDragPopFragment extends BaseFragment {

    /**
     * Optional; every callback is skipped while it is null.
     */
    DragPopListener dragPopListener;
    public void setDragPopListener(DragPopListener dragPopListener){
        this.dragPopListener=dragPopListener;
    }


    /**
     * 是否是最顶部
     */
    boolean isTop=true;
    /**
     * Raw screen y of the press, reset to 0 when a gesture ends.
     */
    float downY;
    boolean isDraging=false,isClose=false;
    int dp_200;
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    /**
     * 拖拽的rv
     * @param rv
     */
    public void setDragRecycleView(EasyRecyclerView rv){
        // The pixel value of 150dp, compared against the release speed in px per second.
        dp_200=DisplayUtil.dp2px(getContext(),150);//关闭弹框的滑动速度阈值
        //设置rv的监听
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the tracker, so the release speed reflects the whole
                // gesture.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY= event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(isTop){
                            float moveY = event.getRawY();
                            // downY is 0 after a gesture ends; if a move arrives without a press
                            // having set it, this move becomes the start so the distance begins at
                            // zero.
                            if(downY<=0){
                                downY=moveY;
                            }

                            float discation=moveY - downY;//向下滑动为正值
                            // Once the pull goes below the start, dragging stays on until release,
                            // so later moves above the start report negative distances.
                            if(discation>0){
                                isDraging=true;
                            }

                            if(dragPopListener!=null&&isDraging){
                                dragPopListener.dragPop(discation);
                                Log.e("dragPopListener","downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);
                            }
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging=false;
                        isClose=false;
                        float moveY = event.getRawY();
                        float discation=moveY - downY;//向下滑动为正值
                        downY=0;
                        // Only a downward release while at the top can close; the speed compared
                        // is the absolute vertical one at the end of the gesture.
                        if(discation>0&&isTop){
                            // 1000 指一秒将移动多少个像素
                            mVelocityTracker.computeCurrentVelocity(1000);
                            //如果滑动速度大于阈值，则[关闭]弹框
                            if(Math.abs(mVelocityTracker.getYVelocity())>dp_200){
                                isClose=true;
                                if(dragPopListener!=null){
                                    dragPopListener.dragFlingClose();
                                }
                            }

                            Log.e("dragPopListener_v","YVelocity:"+mVelocityTracker.getYVelocity());
                        }

                        // Runs on every release that did not close by fling, including taps and
                        // releases with no drag, so the listener also receives zero or negative
                        // distances.
                        if(dragPopListener!=null&&!isClose){
                            dragPopListener.dragStopPop(discation);
                            Log.e("dragPopListener_up","downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);
                        }
                        break;
                }
                // Consuming events while dragging keeps the list from scrolling under the finger;
                // otherwise the list handles them as usual.
                if(isDraging){
                    return true;
                }
                return false;
            }
        });

        rv.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx水平滚动距离；dy垂直滚动距离，这两个只有在滚动时有效
                // 手指向屏幕上方滑动为正,表示增长
                // 手指向屏幕下方滑动为负,表示减少

                // 屏幕向下，不能滑动，已经到达顶端了
                if (!recyclerView.canScrollVertically(-1)) {
                    // canScrollVertically(-1) is false only when the list cannot move further up,
                    // so its top is shown; isTop changes only after a scroll, so it keeps its
                    // start value true until the list first scrolls.
                    isTop=true;
                } else {
                    isTop=false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVelocityTracker.recycle();
    }

}
