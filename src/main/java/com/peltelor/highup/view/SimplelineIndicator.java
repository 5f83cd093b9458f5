/*
 * A LinearLayout tab strip that creates one equal-width TextView per title and draws an optional
 * grey base line and a sliding underline beneath them. setViewPager registers a page listener. Its
 * scroll callbacks move the underline through scroll, and its page selections recolor titles
 * through setSelItemTab and notify the OnTabItemClickListener. A title click only moves the
 * underline and notifies the listener. setLayoutid must come before setTitles, because
 * generateTitleView reads layoutid while building the title views.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

/**
 * Description :   LinearLayout 下划线
 */
public class SimplelineIndicator extends LinearLayout {
    /**
     * Starts at 2 so onSizeChanged and scroll have a nonzero divisor before setTitles, which
     * replaces it with the title count.
     */
    private int mTabCount = 2;
    /**
     * Inset in pixels (default 46 dp), used as side padding, as the base line's end inset, and
     * subtracted twice from the width in the margin and scroll math.
     */
    private int distance;
    private int mIndicatorColor = COLOR_INDICATOR_COLOR;
    private int mIndicatorColorBg = COLOR_INDICATOR_COLOR_BG;
    private float mTranslationX;
    private Paint mPaint = new Paint();
    /**
     * Underline stroke width, read from styleable index 5 with a default of 3.
     */
    private float slidelinewidth =0;
    private Paint mLinePaint = new Paint();
    private int mTabWidth;
    /**
     * The grey base line is drawn only when this is true (styleable index 2).
     */
    boolean hasline = false;
    private int margin;
    private int screenW;

    private static final int COLOR_TEXT_NORMAL = 0xff000000;
    private static final int COLOR_INDICATOR_COLOR = 0xff000000;
    private static final int COLOR_INDICATOR_COLOR_BG = 0xffeeeeee;
    /**
     * Text color for the selected title; null unless set by attribute, and setSelItemTab does
     * nothing while it is null.
     */
    private ColorStateList selcolor;
    /**
     * Text color for unselected titles; when null they fall back to COLOR_TEXT_NORMAL.
     */
    private ColorStateList textcolor;
    private OnTabItemClickListener listener;
    ViewPager mViewPager;

    private Context mContext ;
    private String[] mTitles;


    public SimplelineIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a =  getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.lineindicator, 0, 0);
        try{
            // Underline width defaults to 61 dp; setTitles(String[], int) overrides it.
            mTabWidth = a
                    .getDimensionPixelSize(0, UIUtil.dip2px(61));
            distance = a
                    .getDimensionPixelSize(1, UIUtil.dip2px(46));

            slidelinewidth = a
                    .getDimension(5, 3);
            hasline = a.getBoolean(2, false);
            selcolor= a.getColorStateList( 3);
            textcolor= a.getColorStateList( 4);
        }finally{
            a.recycle();
        }

        mContext = context;

        mPaint.setColor(mIndicatorColor);
        mPaint.setStrokeWidth(slidelinewidth);
        mLinePaint.setColor(mIndicatorColorBg);
        // The 9 px stroke is centered on y = getHeight() − 2, so part of it lies below the bottom
        // edge.
        mLinePaint.setStrokeWidth(9);

        setPadding(distance,0,distance,0);

    }



    public SimplelineIndicator(Context context)
    {
        this(context, null);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // margin includes distance because dispatchDraw does not shift the canvas by the padding.
        // Example: w = 1080, distance 126, 2 tabs, mTabWidth 168: 126 + 828 / 2 / 2 − 84 = 249, so
        // the line spans 249..417 and is centered at 333.
        margin = distance + (w - distance * 2) / mTabCount / 2 - mTabWidth / 2;

    }

    /**
     * 设置tab的标题内容 可选，可以自己在布局文件中写
     *
     * @param titles
     */
    public void setTitles(String[] titles, int screeW)
    {
        mTitles = titles;
        this.screenW = screeW;
        mTabCount = titles.length;
        mTabWidth = screeW/mTabCount;
        generateTitleView();

    }
    /**
     * Leaves screenW and mTabWidth unchanged, so the base line falls back to getWidth(). An empty
     * array sets mTabCount to 0, which the divisions in onSizeChanged and scroll cannot take.
     */
    public void setTitles(String[] titles)
    {
        mTitles = titles;
        mTabCount = titles.length;

        generateTitleView();

    }
    /**
     * 0 selects the built-in TextView; any other value is inflated as a layout, and its root must
     * be a TextView.
     */
    int layoutid = 0;
    /**
     * Children that are not TextViews are skipped. The child at curTitem gets selcolor, and every
     * other title gets textcolor or black.
     */
    public void setSelItemTab(int curTitem){
        if (selcolor != null) {
            for (int i = 0; i < getChildCount(); i++) {
                if(getChildAt(i)!=null&&getChildAt(i) instanceof TextView){
                    if(i==curTitem){
                        ((TextView)getChildAt(i)).setTextColor(selcolor);
                    }else if (textcolor != null)
                        ((TextView)getChildAt(i)).setTextColor(textcolor);
                    else
                        ((TextView)getChildAt(i)).setTextColor(COLOR_TEXT_NORMAL);
                }


            }

        }

    }
    /**
     * No invalidate follows, so the new color shows on the next redraw; the same holds for
     * setStrokeWidth and setIndicatorColorBg.
     */
    public void setIndicatorColor(int color){
        mIndicatorColor = color;
        mPaint.setColor(mIndicatorColor);

    }
    public void setStrokeWidth(float strokeWidth){
        mPaint.setStrokeWidth(strokeWidth);

    }
    public void setIndicatorColorBg(int colorBg){
        mIndicatorColorBg = colorBg;
        mLinePaint.setColor(mIndicatorColorBg);

    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if(hasline) {
            canvas.save();

            //底部灰色线
            canvas.translate(0, getHeight() - 2);
            // Uses screenW when setTitles supplied one, otherwise the view's own width.
            canvas.drawLine(distance, 0, (screenW > 0 ? screenW : getWidth()) - distance, 0, mLinePaint);

            canvas.restore();
        }

        // With fewer than two tabs no underline is drawn.
        if(mTabCount>1){
            canvas.save();

            //下划线
            canvas.translate(mTranslationX, getHeight() - 2);
            canvas.drawLine(margin, 0, margin + mTabWidth, 0, mPaint);

            canvas.restore();
        }



    }

    public int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void scroll(int position, float offset)
    {
        // Uses the same slot width as onSizeChanged. Example: 1080 wide, distance 126, 2 tabs,
        // position 0, offset 0.5 → 414 × 0.5 = 207, halfway between tabs.
        mTranslationX = (getWidth()-distance*2) / mTabCount * (position + offset);
        invalidate();
    }


    public void setLayoutid(int id){
        layoutid = id;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each call adds another listener without removing earlier ones. onPageScrolled passes the
     * left page and a 0..1 offset, so the underline follows the drag continuously.
     */
    public void setViewPager(ViewPager viewPager){
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SimplelineIndicator.this.scroll(position,positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                SimplelineIndicator.this.setSelItemTab(position);
                if (listener != null){
                    listener.OnTabItemClick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void generateTitleView()
    {
        if (getChildCount() > 0)
            removeAllViews();
        final int cCount = mTitles.length;
        setWeightSum(cCount);
        for (int i = 0; i < cCount; i++)
        {
            TextView bt;
            if(layoutid == 0){
                bt = new TextView(getContext());
                bt.setGravity(Gravity.CENTER);
                bt.setTextColor(COLOR_INDICATOR_COLOR);
                bt.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

            }else{
                // Inflating with a null parent drops the layout root's params, which the next
                // lines replace.
                bt = ( TextView ) LayoutInflater.from(getContext()).inflate(layoutid,null);
            }
            LayoutParams lp = new LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            bt.setLayoutParams(lp);
            bt.setText(mTitles[i]);

            final int len = i;
            bt.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A click neither changes the ViewPager page nor recolors titles; only the
                    // listener can do either.
                    SimplelineIndicator.this.scroll(len, 0.0f);
                    if (listener != null)
                        listener.OnTabItemClick(len);
                }
            });
            addView(bt);
        }
    }

    public interface OnTabItemClickListener
    {
        void OnTabItemClick(int index);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener)
    {
        this.listener = listener;

    }

}
