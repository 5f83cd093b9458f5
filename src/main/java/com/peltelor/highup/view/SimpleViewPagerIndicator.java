/*
 * A RadioGroup tab strip that builds one equal-width RadioButton per title and paints a grey base
 * line plus a colored underline along its bottom edge. setTitles stores the titles and a width for
 * the base line, recomputes the underline margin and rebuilds the buttons. scroll shifts the
 * underline by setting mTranslationX, and dispatchDraw paints both lines over the children.
 * Clicking a button moves the underline to that index and reports the index to the registered
 * OnTabItemClickListener. setTitles must run before scroll, because scroll divides by mTabCount,
 * which stays 0 until then.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;

public class SimpleViewPagerIndicator extends RadioGroup
{
    /**
     * The constructor sets this to 0; it is then used as side padding, as the inset of the grey
     * line's ends, and in the margin and scroll arithmetic.
     */
    private int distance;
    private int mIndicatorColor = COLOR_INDICATOR_COLOR;
    private int mIndicatorColorBg = COLOR_INDICATOR_COLOR_BG;
    /**
     * Horizontal offset of the underline, set by scroll and applied as a canvas translation in
     * dispatchDraw.
     */
    private float mTranslationX;
    private Paint mPaint = new Paint();
    private Paint mLinePaint = new Paint();
    /**
     * Underline length in pixels, read from styleable index 0 with a default of a quarter of
     * HUApp.getSWidth().
     */
    private int mTabWidth;
    private int mTabCount;
    /**
     * Left offset that centers the underline inside one tab slot: half of (slot width − mTabWidth
     * + distance).
     */
    private int margin;
    /**
     * End of the grey line, only set by setTitles; before that call the line has zero length.
     */
    private int screenW;

    private static final int COLOR_TEXT_NORMAL = 0xff464646;
    private static final int COLOR_INDICATOR_COLOR = 0xffff5555;
    private static final int COLOR_INDICATOR_COLOR_BG = 0xffa0a0a0;
    private OnTabItemClickListener listener;

    private Context mContext ;
    private String[] mTitles;


    public SimpleViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.indicator);
        mTabWidth = (int) a
                .getDimension(0, HUApp.getSWidth() / 4);
        a.recycle();
        setOrientation(HORIZONTAL);

        mContext = context;

        mPaint.setColor(mIndicatorColor);
        mPaint.setStrokeWidth(5);
        mLinePaint.setColor(mIndicatorColorBg);
        mLinePaint.setStrokeWidth(2);

        distance = 0;
        // Both sides get 0 padding, since distance was just set to 0.
        setPadding(distance,0,distance,0);

    }



    public SimpleViewPagerIndicator(Context context)
    {
        this(context, null);
    }


    /**
     * The margin is recomputed here because setTitles may run while getWidth() is still 0.
     * Example: w = 1080, 3 tabs, mTabWidth 270 and distance 0 give (360 − 270) / 2 = 45, so the
     * underline spans 45..315 in the first slot.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mTabCount > 0)
            margin = ((w / mTabCount - mTabWidth + distance) / 2) ;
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
        // The guard skips an empty array, avoiding a division by zero. Before layout getWidth() is
        // 0, which gives a negative margin until onSizeChanged replaces it.
        if (mTabCount > 0)
            margin = ((getWidth() / mTabCount - mTabWidth + distance) / 2) ;
        generateTitleView();

    }

    public void setIndicatorColor(int colorBg){
        mIndicatorColor = colorBg;
        mPaint.setColor(mIndicatorColor);
        invalidate();
    }


    /**
     * Drawing after super puts both lines on top of the buttons. Each line has its own
     * save/restore pair, so the underline's translation does not move the grey line.
     */
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        canvas.save();

        //底部灰色线
        canvas.translate(0, getHeight() - 2);
        canvas.drawLine(distance, 0,  screenW - distance, 0, mLinePaint);

        canvas.restore();


        canvas.save();

        //下划线
        canvas.translate(mTranslationX, getHeight() - 2);
        // Within the translated canvas, for tab i the underline covers i·slot + margin through
        // that plus mTabWidth.
        canvas.drawLine(margin, 0, margin + mTabWidth, 0, mPaint);

        canvas.restore();


    }

    /**
     * Converts dp to pixels by the display density, rounding to nearest. Example: 10 dp at density
     * 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The slot width (getWidth − 2·distance) / mTabCount uses integer division before the float
     * multiply. Example: 1080 wide, 3 tabs, position 1, offset 0.5 → 360 × 1.5 = 540.
     */
    public void scroll(int position, float offset)
    {
        mTranslationX = (getWidth() - distance * 2) / mTabCount * (position + offset);
        invalidate();
    }

    /**
     * A position outside the children makes getChildAt return null, and setChecked then throws.
     */
    public void selected(int position){
        RadioButton bt = (RadioButton) getChildAt(position);
        bt.setChecked(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Width 0 with weight 1 against a weight sum equal to the count gives every tab the same
     * width. Each button's tag holds its index as a string, and the null button drawable hides the
     * radio circle.
     */
    private void generateTitleView()
    {
        if (getChildCount() > 0)
            removeAllViews();
        final int cCount = mTitles.length;
        setWeightSum(cCount);
        for (int i = 0; i < cCount; i++)
        {

            RadioButton bt = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.indicator_rb,null);
            RadioGroup.LayoutParams lp = new LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            bt.setTag("" + i);
            bt.setButtonDrawable(null);
            bt.setGravity(Gravity.CENTER);
            bt.setText(mTitles[i]);

            bt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            bt.setLayoutParams(lp);
            final int len = i;
            bt.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The click moves the underline with zero offset and then notifies the
                    // listener; RadioButton itself handles the checked state.
                    scroll(len, 0.0f);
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
