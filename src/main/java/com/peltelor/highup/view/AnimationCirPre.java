/*
 * Draws four values as coloured segments of a ring, starting at the top and going clockwise.
 * Nothing is drawn until setNum stores the values and turns them into angles. With isAnimation
 * set, each frame grows the segments one after another by AnimationSpeed degrees, each starting
 * where the full angles before it end, and calls updata to paint the centre and ask for the next
 * frame. Without it, all four segments are drawn at full size in one pass and no centre circle is
 * painted. Colours, speed and flags come from the MyPre style attributes.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

import java.text.DecimalFormat;

/**
 * Description :圆环比例动画<br>
 */
public class AnimationCirPre extends View {
    private RectF mRectf;
    private Paint mPaint;
    private Rect mBound;//文字边界
    private int circleCenterColor = Color.parseColor("#ffffff");// 中心圆的颜色
    private float oBArc;// 扇形角度的大小
    private float oMArc;// 扇形角度的大小
    private float oSArc;// 扇形角度的大小
    private float iSArc;// 扇形角度的大小

    float[] point;
    private float mOBArc;// 当前已绘制的角度
    private float mOMArc;// 当前已绘制的角度
    private float mOSArc;// 当前已绘制的角度
    private float mISArc;// 当前已绘制的角度
    private float defalut;// 无数据时已绘制的角度
    /**
     * Zero until setNum; also zero when all four values are zero, which switches onDraw to the
     * grey default ring.
     */
    private float sum;// 总的数值
    /**
     * The fifth entry is the grey used for the empty-data ring.
     */
    int[] color = new int[]{0xFFF15D4C, 0xFFF59901, 0xFF00A6E5, 0xFF3375C4, 0xFFBBC0D1,};
    private float oBNum = 660;// 数值
    private int oBColor = color[0];// 颜色
    private float oMNum = 210;// 数值
    private int oMColor = color[1];// 颜色
    private float oSNum = 195;// 数值
    private int oSColor = color[2];// 颜色
    private float isNum = 150;// 数值
    private int iSColor = color[3];// 颜色
    /**
     * Set by setNum; until then onDraw draws nothing.
     */
    boolean isCav = false;
    private String txtNumPre;
    /**
     * Pixels, not dp; the centre circle's radius is the half height minus this.
     */
    private int StrokeWidth = 150;// 宽度
    private int TextSize = 50;// 字体大小
    private boolean isAnimation = false;// 是否开启动画
    private int AnimationSpeed = 5;// 动画速度
    private int adjustDist = 20;// 字体与图片的间距
    private float txtBeginX = 0;// 文字起始X
    private float txtBeginY = 0;// 文字起始Y
    private float txtEndX = 0;// 文字结束X

    public AnimationCirPre(Context context) {
        this(context, null);
    }

    public AnimationCirPre(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationCirPre(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.MyPre, defStyle, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            // getIndex gives the attribute's position in the MyPre array, and the cases compare
            // that position with literal numbers, so they depend on the order of the declared
            // attributes.
            int attr = a.getIndex(i);

            switch (attr) {
                case 0:
                    AnimationSpeed = a.getInt(attr, 2);
                    break;
                case 1:
                    // Sets 40dp whatever the attribute's value is; without the attribute the width
                    // stays 150 pixels.
                    StrokeWidth = UIUtil.dip2px(40);
                    break;
                case 2:
                    circleCenterColor = a.getColor(attr,
                            Color.parseColor("#ffffff"));
                    break;
                case 9:
                    isAnimation = a.getBoolean(attr, false);
                    break;
                case 10:
                    oBColor = a.getColor(attr, Color.parseColor("#25D98E"));
                    break;
                case 11:
                    oBNum = a.getFloat(attr, 0);
                    break;
                case 12:
                    oMColor = a.getColor(attr, Color.parseColor("#2EBA80"));
                    break;
                case 13:
                    oMNum = a.getFloat(attr, 0);
                    break;
                case 14:
                    oSColor = a.getColor(attr, Color.parseColor("#1D8057"));
                    break;
                case 15:
                    oSNum = a.getFloat(attr, 0);
                    break;
                case 16:
                    TextSize = a.getDimensionPixelSize(
                            attr,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP, 12, getResources()
                                            .getDisplayMetrics()));
                    break;
            }
        }
        a.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(5);
        mPaint.setStyle(Paint.Style.FILL);
        mRectf = new RectF();
        mBound = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY)// wrap_content
        {
            widthSize = getWidth() + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY)// wrap_content
        {
            heightSize = getHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (isCav) {
            float a = getHeight() / 2;
            float left = getWidth() / 2 - a;
            float top = getHeight() / 2 - a;
            float right = getWidth() / 2 + a;
            float bottom = getHeight() / 2 + a;
            mRectf.set(left, top, right, bottom);

            /**
             * Description :动画开启
             */
            if (isAnimation) {
                mPaint.setColor(oBColor);
                // A segment with angle 0 is skipped; with all values zero each angle is 0/0, which
                // is NaN, so these tests fail too.
                if (oBArc > 0) {
                    canvas.drawArc(mRectf, 270, mOBArc, true, mPaint);
                    // Grows while the drawn sweep is at most the target, so it ends up to
                    // AnimationSpeed degrees past it before the next segment starts.
                    if (mOBArc <= oBArc) {
                        mOBArc += AnimationSpeed;
                        updata(canvas, a);
                        return;
                    }
                }
                if (oMArc > 0) {
                    // The next segment starts only once the one before it has reached its angle,
                    // and always from the full angle sum of the earlier ones.
                    if (mOBArc >= oBArc) {
                        mPaint.setColor(oMColor);
                        canvas.drawArc(mRectf, 270 + oBArc, mOMArc, true, mPaint);
                        if (mOMArc <= oMArc) {
                            mOMArc += AnimationSpeed;
                            updata(canvas, a);
                            return;
                        }
                    }
                }
                if (oSArc > 0) {
                    if (mOMArc >= oMArc) {
                        mPaint.setColor(oSColor);
                        canvas.drawArc(mRectf, 270 + oBArc + oMArc, mOSArc, true, mPaint);
                        if (mOSArc <= oSArc) {
                            mOSArc += AnimationSpeed;
                            updata(canvas, a);
                            return;
                        }

                    }
                }
                if (iSArc > 0) {
                    if (mOSArc >= oSArc) {
                        mPaint.setColor(iSColor);
                        canvas.drawArc(mRectf, 270 + oBArc + oMArc + oSArc, mISArc, true, mPaint);
                        if (mISArc <= iSArc) {
                            mISArc += AnimationSpeed;
                            updata(canvas, a);
                        } else if (mISArc - AnimationSpeed < iSArc) {
                            mISArc = iSArc + 0.1f;
                            updata(canvas, a);
                        }
                    }
                }
                if (sum == 0) {
                    mPaint.setColor(color[4]);
                    // Grey full-ring sweep, grown each frame, for when setNum was given four
                    // zeros.
                    canvas.drawArc(mRectf, 270, defalut, true, mPaint);
                    defalut += AnimationSpeed;
                    // Stops requesting frames once the sweep passes 360.
                    if (defalut <= 360) {
                        updata(canvas, a);
                    }
                }

                // Drawn after the segments so that only a band StrokeWidth wide remains visible.
                mPaint.setColor(circleCenterColor);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, a - StrokeWidth,
                        mPaint);
            } else {
                mPaint.setColor(oBColor);
                canvas.drawArc(mRectf, 270, oBArc, true, mPaint);
                mPaint.setColor(oMColor);
                canvas.drawArc(mRectf, 270 + oBArc, oMArc, true, mPaint);
                mPaint.setColor(oSColor);
                canvas.drawArc(mRectf, 270 + oBArc + oMArc, oSArc, true, mPaint);
                mPaint.setColor(iSColor);
                canvas.drawArc(mRectf, 270 + oBArc + oMArc + oSArc, iSArc, true, mPaint);
            }
        }

    }

    /**
     * Paints the centre over what is drawn so far and schedules another onDraw; the callers return
     * right after, so later segments wait for the next frame.
     */
    public void updata(Canvas canvas, float a) {
        mPaint.setColor(circleCenterColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, a - StrokeWidth,
                mPaint);
        postInvalidate();
    }

    /**
     * Formats a fraction as a percentage with one decimal, for example 0.256 as 25.6%.
     */
    private String getProValText(float mText) {
        DecimalFormat df = new DecimalFormat("#0.0");
        String result = df.format(mText * 100);
        result += "%";
        return result;
    }

    /**
     * Angles are each value's share of 360: 660, 210, 195 and 150 sum to 1215 and give about
     * 195.6, 62.2, 57.8 and 44.4 degrees. The drawn sweeps are not reset, so a second call after
     * an animation finished shows the finished segments at once.
     */
    public void setNum(float oBNum, float oMNum, float oSNum, float isNum) {
        isCav = true;
        this.oBNum = oBNum;
        this.oMNum = oMNum;
        this.oSNum = oSNum;
        this.isNum = isNum;
        sum = oBNum + oMNum + oSNum + isNum;
        this.oBArc = oBNum / sum * 360;
        this.oMArc = oMNum / sum * 360;
        this.oSArc = oSNum / sum * 360;
        this.iSArc = isNum / sum * 360;
        postInvalidate();
    }
}
