/*
 * Draws a horizontally scrollable line chart of heart-rate entries: a y-axis label column on the
 * left, dashed grid rows, a date under each dp_40-wide slot and, when showBar is set, a smoothed
 * curve with a gradient fill, dots and a tooltip for the selected entry. setData stores the list
 * and rounds the y-axis top up to a multiple of rowNum*30, and onDraw maps each value to a height
 * of value*plotHeight*percent/maxValue. Touch handling shares leftMoving, the scroll offset in px,
 * with onDraw and computeScroll: drags change it directly, flings feed it through the Scroller,
 * and each draw clamps it to the scrollable range. A tap is resolved during the next draw, which
 * sets click_position to the slot under the touch. startAnimation grows percent from 0 to 1 so the
 * curve rises from the baseline.
 */
package com.lorlaro.healtht.modules.health.weight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HeartRateChart extends View {
	/**
	 * Pixel sizes converted once from dp in init; dp_40 is the width of one entry's slot and dp_20
	 * is half of it.
	 */
	int dp_1,dp_4,dp_5,dp_8,dp_10,dp_12,dp_40,dp_50,dp_140,dp_2,dp_30,dp_3,dp_20;
	/**
	 * Width of "100" in the 12dp gray label text; it sizes the left label column.
	 */
	float text_100_w;
	/**
	 * Full line height (descent minus ascent), reserved under the baseline for the date labels.
	 */
	float text_100_h;
	float text_50_w;
	float text_0_w;

	Paint grayText;
	Paint whitePaint;
	Paint roundRectPaint;
	RectF leftWhiteRect;
	Paint bgPaint;
	Path linePath;
	Paint dashPathPaint;
	private Context mContext;
	Paint rellinePaint;
	Paint bitmapPaint;//位图的画笔
	Paint xLine;
	Paint bluePointPaint;
	Paint whitePointPaint;
	Paint selectJianbianPaint;
	Paint chartJianbianPaint;
	/**
	 * Entries being drawn; null until setData, in which case only the grid and axis labels are
	 * drawn.
	 */
	List<HeartRateBean> gradeEyeSightBeans;

	/**
	 * setData only raises this, starting from its current value, and then rounds it to
	 * rowValue*rowNum.
	 */
	int maxValue = 180;//表中最大的值
	int rowValue = 30;//每行的值
	int rowNum = 6;//行数
	int colors[] = new int[]{Color.parseColor("#00E8F5FF"),Color.parseColor("#00E8F5FF"),Color.parseColor("#0387FF")};
	float position[] = new float[]{0,0.3f,1};
	private PorterDuffXfermode mXfermode;
	/**
	 * Index of the highlighted entry; starts at 0, so the first entry is selected before any
	 * touch, and ACTION_DOWN sets it to -1 (none) until a tap hits a slot.
	 */
	int click_position = 0;
	/**
	 * Position of the last ACTION_DOWN, kept for the tap hit test in onDraw.
	 */
	float downX,downY;
	/**
	 * Previous x used to compute scroll deltas: the finger's x during a drag, then the Scroller's
	 * x during a fling.
	 */
	private float lastPointX;
	/**
	 * Horizontal scroll offset in px, subtracted from every x in the plot; positive values move
	 * the content left.
	 */
	private float leftMoving;
	private Scroller scroller;

	private VelocityTracker velocityTracker;
	private int maxVelocity;
	private float movingThisTime = 0;
	/**
	 * Set on a tap release and cleared on the next ACTION_DOWN; while it is set, every draw
	 * re-runs the hit test against downX/downY.
	 */
	boolean isClick = false;
	private int mTotalWidth;
	private int mTotalHeight;
	/**
	 * Height scale from 0 to 1 applied to every value; it stays at 1 unless startAnimation is
	 * running.
	 */
	private float percent = 1f;
	private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

	public HeartRateChart(Context context) {
		super(context);
		init(context);
	}

	public HeartRateChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HeartRateChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	/**
	 * When false, onDraw skips the curve, fill, dots and tooltip and draws only the grid, labels
	 * and dates.
	 */
	boolean showBar = false;
	// 初始化
	private void init(Context context) {
		setWillNotDraw(false);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.mContext = context;
		scroller = new Scroller(context);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
		dp_1 = DisplayUtil.dp2px(mContext,1);
		dp_2 = DisplayUtil.dp2px(mContext,2);
		dp_3 = DisplayUtil.dp2px(mContext,3);
		dp_4 = DisplayUtil.dp2px(mContext,4);
		dp_5 = DisplayUtil.dp2px(mContext,5);
		dp_8 = DisplayUtil.dp2px(mContext,8);
		dp_10 = DisplayUtil.dp2px(mContext,10);
		dp_12 = DisplayUtil.dp2px(mContext,12);
		dp_20 = DisplayUtil.dp2px(mContext,20);
		dp_30 = DisplayUtil.dp2px(mContext,30);
		dp_40 = DisplayUtil.dp2px(mContext,40);
		dp_50 = DisplayUtil.dp2px(mContext,50);
		dp_140 = DisplayUtil.dp2px(mContext,140);
		xLine = new Paint();
		xLine.setAntiAlias(true);// 去锯齿
		xLine.setColor(Color.parseColor("#30416180"));//设置得变暗点  
		xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
		xLine.setStyle(Paint.Style.STROKE);


		rellinePaint = new Paint();
		rellinePaint.setAntiAlias(true);// 去锯齿
		rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
		rellinePaint.setColor(Color.parseColor("#408CFF"));

		roundRectPaint = new Paint();
		roundRectPaint.setAntiAlias(true);// 去锯齿
		roundRectPaint.setColor(Color.parseColor("#80000000"));
		roundRectPaint.setStyle(Paint.Style.FILL);

		whitePaint = new Paint();
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(Color.parseColor("#ffffff"));
		whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));

		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setColor(Color.parseColor("#ffffffff"));

		rellinePaint.setStyle(Paint.Style.STROKE);

		chartJianbianPaint = new Paint();
		chartJianbianPaint.setStyle(Paint.Style.FILL);
		chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
		chartJianbianPaint.setAntiAlias(true);

		selectJianbianPaint = new Paint();
		selectJianbianPaint.setStyle(Paint.Style.FILL);
		selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
		selectJianbianPaint.setAntiAlias(true);


		bluePointPaint = new Paint();
		bluePointPaint.setAntiAlias(true);// 去锯齿
		bluePointPaint.setColor(Color.parseColor("#408CFF"));
		bluePointPaint.setStyle(Paint.Style.FILL);

		whitePointPaint = new Paint();
		whitePointPaint.setAntiAlias(true);
		whitePointPaint.setColor(Color.parseColor("#ffffff"));
		whitePointPaint.setStyle(Paint.Style.FILL);

		grayText = new Paint();
		grayText.setAntiAlias(true);
		grayText.setColor(Color.parseColor("#A0A4AA"));
		grayText.setTextSize(DisplayUtil.dp2px(context, 12));
		text_100_w = grayText.measureText("100");
		Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
		text_100_h = fontMetrics.descent - fontMetrics.ascent;
		text_50_w = grayText.measureText("50");
		text_0_w = grayText.measureText("0");


		mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
		leftWhiteRect = new RectF();
		leftWhiteRect.left = 0;
		leftWhiteRect.top = 0;
		// The label column spans the width of "100" plus dp_5; its bottom is set to the view
		// height in each draw, and the plot starts at its right edge.
		leftWhiteRect.right = text_100_w + dp_5;

		bgPaint = new Paint();
		bgPaint.setColor(0xffffffff);

		linePath = new Path();
		dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashPathPaint.setColor(Color.parseColor("#20416180"));
		dashPathPaint.setStrokeWidth(dp_1);
		// Dashes are 5 px on and 5 px off, in raw pixels rather than dp.
		PathEffect effects = new DashPathEffect(new float[]{5,5},0);
		dashPathPaint.setPathEffect(effects);

	}
	public void setShowBar(boolean showBar){
		this.showBar = showBar;
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Drawing extent used by onDraw, excluding padding.
		mTotalWidth = w - getPaddingLeft() - getPaddingRight();
		mTotalHeight = h - getPaddingTop() - getPaddingBottom();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content fills
		// the available space.
		int defw = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int defh = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(defw, defh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = 0;
		if(gradeEyeSightBeans!=null)
			size = gradeEyeSightBeans.size();
		//底部横线的y轴坐标
		float baseH = mTotalHeight - dp_5 - text_100_h - dp_5;
		//刻度区域的高度
		float hang_total = baseH - dp_30;
		// Right edge of the last slot: the plot start plus size*dp_40, minus the scroll offset.
		float lastPointX = text_100_w + dp_5 + size*dp_40-leftMoving;

		//底部横线
		canvas.drawLine(text_100_w+dp_5,baseH,mTotalWidth,baseH, xLine);
		// The plot height is split into rowNum equal rows. Example: a 600 px view at 3x density
		// with 40 px label text has baseH = 600-15-40-15 = 530, a plot height of 440 and rows of
		// about 73.3 px.
		float hangH = hang_total/rowNum;
		int lineCount = rowNum;
		//画左边刻度表划得横线
		for(int i=1;i<=lineCount;i++) {
			// i starts at 1, so the solid baseline is not redrawn dashed.
			canvas.drawLine(text_100_w + dp_5, baseH - hangH * i, mTotalWidth, baseH - hangH * i, dashPathPaint);
		}


		//折线图
		if (gradeEyeSightBeans != null && gradeEyeSightBeans.size() > 0 ) {
			linePath.reset();
			linePath.incReserve(size);
			// Clamps the shared scroll offset before any x is computed, so drags and flings past
			// either end stop at the edge.
			checkTheLeftMoving();
			// Recomputed here because the offset may have changed during clamping.
			lastPointX = text_100_w + dp_5 + size*dp_40-leftMoving;
			// Follows the same curve as linePath but starts and ends on the baseline, so it can be
			// filled.
			Path jianbianPath = new Path();
			float lastJianbianPointY = 0;

			for (int i = 0; i < size; i++) {
				// Center x of slot i is the plot start plus half a slot plus i slots, minus the
				// scroll. Example: a 40 px label column plus 15, dp_20 = 60, dp_40 = 120 and no
				// scroll put slot 2 at 55+60+240 = 355.
				float num = text_100_w + dp_5 + dp_20+dp_40*i-leftMoving;
				HeartRateBean model = gradeEyeSightBeans.get(i);
				// Height above the baseline. Example: value 90 with maxValue 180, plot height 440
				// and percent 1 gives 220 px.
				float tempY = StringUtils.parseFloat(model.value) * hang_total * percent / maxValue;
				if(i==0){
					// The curve starts with a flat segment from the left edge of the plot to the
					// first point, at the first point's height.
					linePath.moveTo(text_100_w+dp_5-leftMoving, baseH-tempY);
					linePath.lineTo(num,baseH-tempY);

					jianbianPath.moveTo(text_100_w+dp_5-leftMoving, baseH);
					jianbianPath.lineTo(text_100_w+dp_5-leftMoving, baseH-tempY);
					jianbianPath.lineTo(num,baseH-tempY);
					// With a single entry no curve segment runs, so the closing edge uses this
					// point's height.
					if(size==1){//只有一个点
						lastJianbianPointY = baseH - tempY;
					}


				}
				//画线
				if(i!=size-1) {//最后一点不用画线
					PointF lineUpPoint = new PointF();
					lineUpPoint.x = num;
					lineUpPoint.y = baseH - tempY;
					PointF lineDownPoint = new PointF();
					float num2 = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
					float tempY2 = StringUtils.parseFloat(gradeEyeSightBeans.get(i + 1).value) * hang_total * percent / maxValue;
					lineDownPoint.x = num2;
					lineDownPoint.y = baseH - tempY2;
					PointF guidePointUp = new PointF();
					PointF guidePointDown = new PointF();

					// Both control points sit halfway between the two points, each at its own
					// endpoint's height. This gives a horizontal tangent at every point and keeps
					// the segment between the two y values.
					float guidePointXJuli = (lineUpPoint.x + lineDownPoint.x) / 2;
					guidePointUp.y = lineUpPoint.y;
					guidePointUp.x = guidePointXJuli;
					guidePointDown.y = lineDownPoint.y;
					guidePointDown.x = guidePointXJuli;
					linePath.cubicTo(guidePointUp.x, guidePointUp.y, guidePointDown.x, guidePointDown.y, lineDownPoint.x, lineDownPoint.y);
					jianbianPath.cubicTo(guidePointUp.x, guidePointUp.y, guidePointDown.x, guidePointDown.y, lineDownPoint.x, lineDownPoint.y);
					lastJianbianPointY = lineDownPoint.y;
				}


				// Tap hit test: the touch must fall within half a slot of the center and lie
				// between a level dp_40 above the point and the bottom of the view.
				if(isClick&&downX>num-dp_20&&downX<num+dp_20&&downY<mTotalHeight&&downY>baseH-dp_40-tempY){
					click_position = i;
				}

				// Dates use 11dp centered text; the size, color and alignment of the shared
				// grayText are reset to 12dp, gray and right-aligned before the axis labels are
				// drawn.
				grayText.setTextSize(DisplayUtil.dp2px(mContext,11));
				grayText.setTextAlign(Paint.Align.CENTER);
				if(click_position == i) {//被点击
					grayText.setColor(Color.parseColor("#333333"));
					canvas.drawText(model.date, num, mTotalHeight-dp_5,grayText);
				}else {
					grayText.setColor(Color.parseColor("#A0A4AA"));
					canvas.drawText(model.date, num, mTotalHeight-dp_5,grayText);
				}
			}
			if(showBar) {
				// Extends the line flat to the right edge of the last slot, then drops the fill
				// path to the baseline to close it.
				linePath.lineTo(lastPointX, lastJianbianPointY);
				jianbianPath.lineTo(lastPointX, lastJianbianPointY);
				jianbianPath.lineTo(lastPointX,baseH);
				canvas.drawPath(linePath, rellinePaint);

				// The vertical gradient runs from the top of the plot to the baseline and fades
				// from translucent blue to transparent.
				LinearGradient mLinearGradient = new LinearGradient(0, baseH - hang_total, 0, baseH,
						Color.parseColor("#50408CFF"), Color.parseColor("#000387FF"), Shader.TileMode.REPEAT);
				chartJianbianPaint.setShader(mLinearGradient);
				canvas.drawPath(jianbianPath, chartJianbianPaint);
			}

			//画点和背景
			if(showBar) {
				for (int i = 0; i < size; i++) {
					float num = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
					HeartRateBean model = gradeEyeSightBeans.get(i);
					float tempY = StringUtils.parseFloat(model.value) * hang_total * percent / maxValue;
					// A selected entry with a value above zero gets a slot-wide bar. Its gradient
					// begins a quarter of the bar height below the top, and above that start CLAMP
					// keeps the first color, which is fully transparent.
					if(click_position == i&&showBar&&StringUtils.parseFloat(model.value)>0) {
						Path archPath = new Path();
						archPath.moveTo(num-dp_20, baseH);
						archPath.lineTo(num-dp_20, baseH-tempY);
						archPath.lineTo(num+dp_20, baseH-tempY);
						archPath.lineTo(num+dp_20, baseH);
						LinearGradient mLinearGradient = new LinearGradient(0, baseH - tempY+tempY/4, 0, baseH,
								Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF"), Shader.TileMode.CLAMP);
						selectJianbianPaint.setShader(mLinearGradient);
						canvas.drawPath(archPath, selectJianbianPaint);
					}
					if(click_position == i){
						// The selected dot is a dp_4 blue ring around a dp_2 white center; other
						// dots use dp_3 for the ring.
						canvas.drawCircle(num, baseH - tempY, dp_4, bluePointPaint);
						canvas.drawCircle(num, baseH - tempY, dp_2, whitePointPaint);
					}else{
						canvas.drawCircle(num, baseH - tempY, dp_3, bluePointPaint);
						canvas.drawCircle(num, baseH - tempY, dp_2, whitePointPaint);
					}
				}

				// The tooltip is drawn only for a valid index, so -1 after a touch-down with no
				// matching tap skips it.
				if(click_position>=0&&click_position<size) {//画提示框
					float num = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
					HeartRateBean model = gradeEyeSightBeans.get(click_position);
					float tempY = StringUtils.parseFloat(model.value) * hang_total * percent / maxValue;

					String valueDanwei = "心率："+model.value+"次/分钟";
					// The box width comes from the value line alone, measured with whitePaint at
					// 12dp, the size restored after each draw.
					float value_w = whitePaint.measureText(valueDanwei);
					// Width of the label prefix, used to indent the status line so it lines up
					// after the prefix of the value line.
					float explain_w = whitePaint.measureText("心率：");//状态文字的x偏移
					Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
					float whiteText_h = fontMetrics.descent - fontMetrics.ascent;

					String advice = model.status;
					whitePaint.measureText(advice);
					RectF rectF = new RectF();
					// The box is value_w + 3*dp_5 wide and centered on the point.
					float halfWidth = (value_w + dp_5) / 2 + dp_5;
					rectF.left = num - halfWidth;
					rectF.right = num + halfWidth;
					// The box sits dp_10 above the point and is three text lines plus dp_10 tall.
					rectF.top = baseH - dp_10 - tempY - whiteText_h * 3 - dp_10;
					rectF.bottom = baseH - dp_10 - tempY;
					// Clamped against the label column first and then against the right edge, so a
					// box wider than the plot ends up right-aligned.
					if(rectF.left<text_100_w+dp_5){
						rectF.left =text_100_w+dp_5;
						rectF.right= text_100_w+dp_5+halfWidth*2;
					}
					if(rectF.right>mTotalWidth){
						rectF.left =mTotalWidth-halfWidth*2;
						rectF.right= mTotalWidth;
					}
					// If the box would leave the top of the view, it flips to dp_10 below the
					// point and the arrow then points up from its top edge.
					boolean isUp = false;//提示框是否在点的下方
					if(rectF.top<0){
						rectF.top = baseH - tempY +dp_10;
						rectF.bottom = baseH - tempY +whiteText_h * 3 + dp_20;
						isUp = true;
					}

					canvas.drawRoundRect(rectF,dp_4,dp_4, roundRectPaint);
					whitePaint.setTextSize(dp_10);
					whitePaint.setColor(Color.parseColor("#ffffff"));
					// Each of the three lines (detailed date at 10dp, value line at 12dp, status
					// in its own color) sits one text height lower than the one before.
					canvas.drawText(model.date_detail,rectF.left + dp_5, rectF.top +dp_2+ whiteText_h,whitePaint);
					whitePaint.setTextSize(dp_12);
					canvas.drawText(valueDanwei,rectF.left + dp_5, rectF.top +dp_3+ whiteText_h+whiteText_h,whitePaint);
					whitePaint.setColor(model.status_color);
					canvas.drawText(model.status,rectF.left+explain_w+ dp_5, rectF.top +dp_3+ whiteText_h+whiteText_h+whiteText_h,whitePaint);

					Path arrowLine = new Path();
					// Keeps the arrow's base at least dp_5 inside the plot edges, since the box
					// may have been clamped away from the point.
					if(num-dp_5<text_100_w+dp_5+dp_5){//当点在左边时
						num = text_100_w+dp_5+dp_5+dp_5;
					}
					if(num+dp_5>mTotalWidth-dp_5){//当点在右边时
						num = mTotalWidth-dp_5-dp_5;
					}
					if(isUp) {
						// The base overlaps the box edge by 0.3 px, so no seam shows between the
						// arrow and the box.
						arrowLine.moveTo(num - dp_5, rectF.top - (float) 0.3);
						arrowLine.lineTo(num, rectF.top - dp_5);
						arrowLine.lineTo(num + dp_5, rectF.top - (float) 0.3);
					}else{
						arrowLine.moveTo(num - dp_5, rectF.bottom - (float) 0.3);
						arrowLine.lineTo(num, rectF.bottom + dp_5);
						arrowLine.lineTo(num + dp_5, rectF.bottom - (float) 0.3);
					}
					arrowLine.close();
					canvas.drawPath(arrowLine, roundRectPaint);



				}
			}
		}

		// Covers the label column after the chart, so the scrolled curve, fill and dots don't show
		// behind the axis labels.
		leftWhiteRect.bottom = mTotalHeight;
		canvas.drawRect(leftWhiteRect, bgPaint);
		grayText.setTextSize(DisplayUtil.dp2px(mContext,12));
		grayText.setColor(Color.parseColor("#A0A4AA"));
		grayText.setTextAlign(Paint.Align.RIGHT);
		//左边刻度表的数值
		for(int i=0;i<=lineCount;i++) {
			// Labels run from 0 to rowValue*rowNum, right-aligned to the column and roughly
			// centered on each grid line.
			canvas.drawText(String.valueOf(rowValue*i), text_100_w, baseH-hangH*i+ text_100_h / 2- dp_2, grayText);
		}
	}
	/**
	 * Clamps leftMoving to the range from 0 to content width minus visible plot width, or to 0
	 * when all slots fit. Example: 10 entries at 120 px (1200 px) in a 900 px plot allow offsets
	 * from 0 to 300.
	 */
	private void checkTheLeftMoving() {
		if (leftMoving < 0) {
			leftMoving = 0;
		}
		float totalPointWidth = gradeEyeSightBeans.size() * dp_40;
		float sightW = mTotalWidth - text_100_w - dp_5;
		if (sightW >= totalPointWidth) {
			leftMoving = 0;
		} else {
			if(leftMoving > totalPointWidth - sightW) {
				leftMoving = totalPointWidth - sightW;
			}
			if(leftMoving<0){
				leftMoving = -dp_40;
			}
		}
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// A new touch clears the selection and the pending tap, and stops any running
				// fling.
				click_position = -1;
				isClick = false;
				lastPointX = event.getX();
				downX = event.getX();
				downY = event.getY();
				scroller.abortAnimation();
				initOrResetVelocityTracker();
				velocityTracker.addMovement(event);
			}
			break;
			case MotionEvent.ACTION_MOVE: {
				float thisPointX = event.getX();
				// Dragging left gives a positive delta, which raises the offset and moves the
				// content left; clamping waits for the next draw.
				movingThisTime = lastPointX - thisPointX;
				leftMoving = leftMoving + movingThisTime;
				lastPointX = thisPointX;
				invalidate();
				velocityTracker.addMovement(event);
			}
			break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				velocityTracker.addMovement(event);
				// Velocity in px per second, capped at the system maximum.
				velocityTracker.computeCurrentVelocity(1000, maxVelocity);
				int intX = (int) velocityTracker.getXVelocity();
				velocityTracker.clear();

				// Flings at half the release speed with the sign inverted, so the Scroller's x
				// moves the way leftMoving did during the drag. The bounds are open and onDraw
				// clamps the offset.
				scroller.fling((int) event.getX(), (int) event.getY(), -intX / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
				invalidate();
				// Resets the reference x to the fling's start, so the deltas in computeScroll
				// begin at zero.
				lastPointX = event.getX();
				recycleVelocityTracker();
				// Only horizontal travel under 3dp on a release (not a cancel) counts as a tap.
				if(event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX)<dp_3){
					isClick = true;
					invalidate();
				}
			}
			break;
			default:
				return super.onTouchEvent(event);
		}
		return true;
	}

	private void initOrResetVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}


	@Override
	public void computeScroll() {
		// While a fling runs, adds the Scroller's x change since the last frame to the offset and
		// schedules another frame.
		if (scroller.computeScrollOffset()) {
			movingThisTime = (scroller.getCurrX() - lastPointX);
			leftMoving = leftMoving + movingThisTime;
			lastPointX = scroller.getCurrX();
			postInvalidate();
		}
	}


	/**
	 * 设置心率数据，并根据最大值计算每行刻度
	 */
	public void setData(List<HeartRateBean> dataSourceLists) {
		// The list is kept by reference and must be non-null, since it is iterated right away.
		gradeEyeSightBeans = dataSourceLists;
		for(HeartRateBean model:dataSourceLists){
			if(StringUtils.parseFloat(model.value)>maxValue){
				maxValue = (int)StringUtils.parseFloat(model.value);
			}
		}
		int num = rowNum;//画表的行数
		// Rounds each row to a multiple of 30 so the axis top covers the largest value. A max of
		// 180 gives rowValue 30 and maxValue 180; a max of 200 gives 200/6/30+1 = 2, rowValue 60
		// and maxValue 360.
		if(maxValue%(num*30)>0){
			rowValue = (maxValue/num/30+1)*30;
		}else{
			rowValue = maxValue/num/30*30;
		}
		maxValue = rowValue*num;

		invalidate();
	}
	/**
	 * Animates percent from 0 to 1 over time ms with deceleration, redrawing on each frame so
	 * every point rises from the baseline.
	 */
	public void startAnimation(int time){
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);
		valueAnimator.setDuration(time);
		valueAnimator.setInterpolator(pointInterpolator);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				percent = (Float)valueAnimator.getAnimatedValue();
				invalidate();
			}
		});
		valueAnimator.start();
	}

}
