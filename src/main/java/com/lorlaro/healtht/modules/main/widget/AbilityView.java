/*
 * Draws a radar chart: onDraw sizes the plot from the view's square size and hands off to
 * drawBackground. drawBackground paints four shaded concentric discs with ring outlines, one spoke
 * and one title per data item, and a closed outline through the items' values. setData supplies
 * the item list and asks for a redraw. onSizeChanged stores the size that onDraw reads, so all
 * geometry fields are recomputed on every draw. points_small carries the value points from the
 * point pass to the outline pass, and nothing is drawn while the list is null or empty.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AbilityView extends View {
    private int width;//当前控件的宽.
    private int mwidth;//最大范围
    private int height;//当前控件的高.
    private Context mcontext;
    private int layer_count;//层数
    private int line_count;//射线数
    private int center_x;//中心x
    private int center_y;//中心y
    private boolean noline =false;//不连线
    private double radius = 0;//半径
    private double angle = 0; //角度

    private int dp_2;
    private int dp_3;
    private int dp_4;
    private int dp_5;
    private int dp_10;
    private int dp_15;
    private int dp_30;
    private int dp_50;
    private int redColor;
    private int blueColor;
    /**
     * Disc fill colours, outermost first; drawBackground indexes this by layer, so it needs at
     * least layer_count entries.
     */
    private String[] colors={"#F2F7FF","#EBF1FF","#E2F0FF","#DCEDFF"};
    private int[] backColors1={0xfffcfcfc,0xfff1f2f3};
    private int[] backColors2={0xfff0f0f0,0xfffffdfc};
    private int[] backColors3={0xfff0f0f0,0xffeaeaea};
    private int[][] backColors={backColors1,backColors2,backColors3};
    private List<AbilityModel> data;
    /**
     * Screen positions of the value points, one per data item in list order; rebuilt by every
     * drawBackground call and emptied by setData.
     */
    List<PointF> points_small =new ArrayList<>();
    public AbilityView(Context context) {
        super(context);
        redColor= 0xffaabbcc;
        blueColor=0xffccbbaa;
        initDate(context);
    }

    public AbilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        redColor= 0xffaabbcc;
        blueColor=0xffccbbaa;
        initDate(context);
    }

    public AbilityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        redColor= 0xffaabbcc;
        blueColor=0xffccbbaa;
        initDate(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored and the view is made square using the width's size, so width
        // and height normally match in onDraw.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These are read by onDraw on each pass; before the first size change both are 0 and the
        // chart collapses to a point.
        width=w;//获取宽
        height=h;//获取高
    }
    public void setLayer_count(int layer_count) {
        this.layer_count = layer_count;
    }

    public boolean isNoline() {
        return noline;
    }

    public void setNoline(boolean noline) {
        this.noline = noline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data==null||data.size()==0){
            return;
        }
        // Forced to 4 on every draw, which matches the four entries in colors used by
        // drawBackground.
        layer_count=4;
        int diameter=width>height?height:width;
        // For example, a 1000 by 1000 view gives mwidth 600 and radius 300, centred at (500, 500).
        mwidth=diameter*3/5;//五分之三
        //按照控件的宽高
        radius =mwidth/2 ;
        center_x = width/2;
        center_y = height/2 ;
        // One spoke per item; the empty-list return above keeps this from being 0 in the division
        // below.
        line_count=data.size();
        // Degrees between spokes. For example, 5 items give 72 and 6 items
        // give 60.
        angle = 360.0/line_count ;
        drawBackground(canvas);

    }
    private void initDate(Context context) {
        // Software rendering is used because setShadowLayer on a path, as in the outline below,
        // only draws its shadow in software mode on many Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Each field holds the pixel size of the dp amount passed here, rounded by dip2px;
        // drawBackground uses them for stroke widths and for how far spokes and labels reach past
        // the radius.
        dp_2 = dip2px(context,1);
        dp_3 = dip2px(context,1.5f);
        dp_4 = dip2px(context,2);
        dp_5 = dip2px(context,2.5f);
        dp_10 =dip2px(context,3);
        dp_15 =dip2px(context,15);
        dp_30= dip2px(context,15);
        dp_50 =dip2px(context,25);

    }
    /**
     * px转dip
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest whole dp for positive input.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 2.5 dp at density 3 gives 7.5 + 0.5, cast to 8.
        return (int) (dpValue * scale + 0.5f);
    }

    private void drawBackground(Canvas canvas) {
        Paint paint=new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        // The starting coordinates do not matter; every arc call below first resets the rectangle
        // around the centre.
        RectF rectf1 = new RectF(150, 200, 500, 550);
        paint.setStrokeWidth(dp_2);
        int i = layer_count;
        // Filled discs go from the largest (i = 4, colors[0]) to the smallest (i = 1, colors[3]),
        // so each smaller disc paints over the middle of the one before it.
        while(i>=1){
            paint.setColor(Color.parseColor(colors[layer_count-i]));
            // The integer division happens first: mwidth 600 gives 600 / 8 = 75, so the radii are
            // 75, 150, 225 and 300, and the outermost equals radius.
            int r=mwidth/(layer_count*2)*i;
            rectf1.set(center_x-r, center_y-r, center_x+r, center_y+r);
            canvas.drawArc(rectf1, 0, 360, false, paint);
            i--;
        }
        paint.setColor(Color.parseColor("#CEE6FD"));
        // Same radii as the discs, but only their outlines are drawn, in a single colour over the
        // fills.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp_3);
        int j = 1;
        while(j<=layer_count){
            int r=mwidth/(layer_count*2)*j;
            rectf1.set(center_x-r, center_y-r, center_x+r, center_y+r);
            canvas.drawArc(rectf1, 0, 360, false, paint);
            j++;
        }
        paint.setColor(0xff00ff00);
        paint.setStrokeWidth(dp_5);

        /**********************计算数据点**********************/
        points_small.clear();
        for(int i1=0;i1<line_count;i1++){
            int per_4 =0;
            // A value of 1 or more is pulled 4 px inward and a value of 0 or less is pushed 8 px
            // outward, so the extremes stay off the outer ring and the centre. With radius 300, a
            // value of 0.5 gives 150, 1 gives 296 and 0 gives 8.
            if(data.get(i1).getValue()>=1){
                per_4 =(int) (data.get(i1).getValue()*radius-4);
            }else if(data.get(i1).getValue()<=0){
                per_4 =(int) (data.get(i1).getValue()*radius+8);
            }else{
                per_4 =(int) (data.get(i1).getValue()*radius);
            }
            /**********计算空间坐标**********/
            double  a = Math.PI*2/360;
            int sin_x = (int)(center_x+per_4*Math.cos(a*(360-i1*angle)));
            int sin_y = (int)(center_y+per_4*Math.sin(a*(360-i1*angle)) );
            PointF pointf_per =new PointF(sin_x, sin_y);
            points_small.add(pointf_per);
        }

        /*********************************划线********************************/
        Paint paint_Line=new Paint();
        paint_Line.setColor(Color.parseColor("#CEE6FD"));
        paint_Line.setStrokeWidth(dp_3);
        paint_Line.setAntiAlias(true);
        /************************数字/文本/线***********************/
        PointF[] points =new PointF[line_count];
        PointF pointf = new PointF(center_x, center_y);
        for(int i2=0;i2<line_count;i2++){
            /***************划线**********************/
            points[i2] =new PointF(0, 0);
            double  a = Math.PI*2/360;
            double sin_x;
            // Each spoke runs from its outer end, dp_30 beyond the outer ring, back to the centre.
            sin_x = (center_x+(dp_30+radius)*Math.cos(a*(360-i2*angle)));
            double sin_y =(center_y+(dp_30+radius)*Math.sin(a*(360-i2*angle)));
            points[i2].x=(float) sin_x;
            points[i2].y=(float) sin_y;
            canvas.drawLine(points[i2].x,points[i2].y,pointf.x,pointf.y ,paint_Line);

            /*******************写文本***********************/
            sin_x = (center_x+(dp_50+radius)*Math.cos(a*(360-i2*angle)));
            sin_y =(center_y+(dp_50+radius)*Math.sin(a*(360-i2*angle)));
            points[i2].x=(float) sin_x;
            points[i2].y=(float) sin_y;

            Paint titlePaint= new Paint();
            titlePaint.setColor(Color.BLACK);
            titlePaint.setTextSize(dip2px(getContext(),13));
            titlePaint.setStrokeWidth(dp_2);
            titlePaint.setAntiAlias(true);
            // 获得文字的宽度
            float text_width = titlePaint.measureText(data.get(i2).getTitle());
            //获得文字的高度
            Paint.FontMetrics fm = titlePaint.getFontMetrics();
            float fontHeight = fm.descent - fm.ascent;
            // x_per runs from 0 on the right side to -1 on the left, so right-hand titles start at
            // the anchor and left-hand titles end at it. y_per runs from 0 at the top to 1 at the
            // bottom, moving the baseline down by up to one font height so bottom titles sit below
            // their anchor.
            double x_per = (Math.cos(a*(360-i2*angle))-1) / 2;
            double y_per = (Math.sin(a*(360-i2*angle))+1) / 2;
            float real_x = (float) (text_width * x_per);
            float real_y = (float) (fontHeight * y_per);
            String title = data.get(i2).getTitle();
            /***************************换行*******************************/
            if(points[i2].x+real_x<=0) {//当文字在圆左侧显示的x坐标小于0，判定为已经紧靠着左侧，则开始换行
                if(!StringUtils.isEmpty(title)) {
                    char[] chars = data.get(i2).getTitle().toCharArray();//转换成char
                    //字体宽度
                    float textWidth = titlePaint.measureText("国");
                    int textNum = chars.length;
                    int line = textNum % 2;
                    int every = textNum / 2;
                    //首字开始位置
                    float baseY = points[i2].y + real_y - fontHeight;
                    int index = 0,k=0,k2=0;
                    for (int i3 = 0; i3 < textNum; i3++) {
                        //如果下一个字符的位置没有超出圆左边最左侧的限定x位置，在同一行
                        if (textWidth * (k) < points[i2].x) {
                            canvas.drawText(String.valueOf(chars[index]), textWidth * (k), fontHeight*k2 + baseY, titlePaint);
                            //在k位置多加一个字符
                            k++;
                        } else {//如果下一个字符的位置超出了圆左边最左侧的限定x位置，则换到下一行开始写字
                            //行数+1
                            k2++;
                            canvas.drawText(String.valueOf(chars[index]), textWidth *(0), fontHeight * k2 + baseY, titlePaint);
                            //下一个字符从第二个位置开始
                            k = 1;
                        }
                        index++;
                    }
                }
            } else if(points[i2].x + real_x + text_width>=width){//当文字在圆右侧显示的x坐标加上文字长度大于最大宽度时，判定为超出了最右侧，则开始换行
                if(!StringUtils.isEmpty(title)) {
                    char[] chars = data.get(i2).getTitle().toCharArray();//转换成char
                    //字体宽度
                    float textWidth = titlePaint.measureText("国");
                    int textNum = chars.length;
                    int line = textNum % 2;
                    int every = textNum / 2;
                    //首字开始位置
                    float baseY = points[i2].y + real_y - fontHeight;
                    int index = 0,k=0,k2=0;
                    for (int i3 = 0; i3 < textNum; i3++) {
                        //如果下一个字符的位置没有超出控件的宽度，在同一行
                        if (points[i2].x + real_x+textWidth * (k) - 5+textWidth < width) {
                            canvas.drawText(String.valueOf(chars[index]), points[i2].x + real_x+textWidth * (k) - 5, fontHeight*k2 + baseY, titlePaint);
                            //在k位置多加一个字符
                            k++;
                        } else {//如果下一个字符的位置超出了控件的宽度，则换到下一行开始写字
                            //行数+1
                            k2++;
                            canvas.drawText(String.valueOf(chars[index]), points[i2].x + real_x+textWidth *(0) - 5, fontHeight * k2 + baseY, titlePaint);
                            //下一个字符从第二个位置开始
                            k = 1;
                        }
                        index++;
                    }
                }
            }else{
               // Fits on one line, so it is drawn whole at the offset start computed above.
               canvas.drawText(title, points[i2].x + real_x, points[i2].y + real_y, titlePaint);
            }
        }

        /*******************画连线************************/

        if(!noline){
            Paint outlinePaint =new Paint();
            outlinePaint.setAntiAlias(true);
            outlinePaint.setColor(Color.parseColor("#446BEC"));
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(dp_4);
            outlinePaint.setShadowLayer(dp_2, -dip2px(getContext(),3), dip2px(getContext(),3), Color.parseColor("#301c54b1"));
            Path path=new Path();//绘制空心多边形
            // Joins the value points in item order and closes back to the first; the empty-list
            // guard in onDraw ensures there is at least one point.
            path.moveTo(points_small.get(0).x, points_small.get(0).y);
            for(int i2=1;i2<line_count;i2++){
                path.lineTo(points_small.get(i2).x, points_small.get(i2).y);
            }
            path.lineTo(points_small.get(0).x, points_small.get(0).y);//当画完最后一个点后，将起点和终点连接的效果
            //关闭闭合，把形状合上。
            path.close();
            canvas.drawPath(path, outlinePaint);
        }

    }
    /**
     * Stores the list and requests a redraw with postInvalidate, which may be called from any
     * thread; the geometry is worked out again in onDraw.
     */
    public void setData( List<AbilityModel> data, Context mcontext){
        this.data=data;
        this.mcontext=mcontext;
        points_small.clear();
        postInvalidate();
    }
}
