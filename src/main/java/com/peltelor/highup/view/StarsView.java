/*
 * A row of five star ImageViews that shows a rating. When the attribute at index 1 keeps its
 * default of 10, the stars start empty and clickable, and tapping star n fills stars 1..n through
 * level. Any other value shows five filled stars with no click handling. level stores and draws a
 * count, getNumber returns it, and levelset hides the stars beyond a count.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltelor.highup.R;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class StarsView extends LinearLayout implements View.OnClickListener {

    /**
     * Side length in pixels of each star's square layout.
     */
    int wh = 0;
    /**
     * 星星数量
     */
    private int number = 0;
    /**
     * 10 makes the stars clickable; any other value shows them filled and static.
     */
    private int canOnclick = 10;
    private List<ImageView> list;

    public StarsView(Context context) {
        super(context);
        wh = UIUtil.dip2px(28);
        initView(context);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.starsview, 0, 0);
        try {
            // Defaults to 28dp, the same size the one-argument constructor uses.
            wh = (int)a.getDimension(0, UIUtil.dip2px(28));
            canOnclick = a.getInt(1, 10);
        } finally {
            a.recycle();
        }
        initView(context);
    }



    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(context);
            if(canOnclick==10){
                imageView.setImageResource(R.mipmap.star);
                imageView.setOnClickListener(this);
            }else{
                imageView.setImageResource(R.mipmap.star_checked);
            }
            // Ids 1..5 let onClick pass a star's id straight to level as the rating.
            imageView.setId(i + 1);
            imageView.setLayoutParams(new LayoutParams(wh, wh));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setPadding(UIUtil.getDimens(R.dimen.space_dp_3), UIUtil.getDimens(R.dimen.space_dp_3), UIUtil.getDimens(R.dimen.space_dp_3), UIUtil.getDimens(R.dimen.space_dp_3));
            addView(imageView);
            list.add(imageView);

        }
    }


    public int getNumber() {
        return number;
    }


    /**
     * 几颗星
     */
    public void level(int number1){
        // The value is stored unclamped. 5 or more fills every star, and 0 or less empties them
        // all.
        number = number1;
        for(int i=0 ;i<5 ; i++){
            if(i<number1){
                list.get(i).setImageResource(R.mipmap.star_checked);
            }else{
                list.get(i).setImageResource(R.mipmap.star);
            }
        }
    }
    /**
     * Changes only visibility; number and the star images stay as they were.
     */
    public void levelset(int number2){
        for(int i=0 ;i<5 ; i++){
            if(i<number2){
                UIUtil.setVisible(list.get(i),VISIBLE);
            }else{
                UIUtil.setVisible(list.get(i),GONE);
            }
        }
    }
    @Override
    public void onClick(View v) {

        // Example: the third star has id 3, so stars at indexes 0..2 become filled.
        level(v.getId());
    }
}
