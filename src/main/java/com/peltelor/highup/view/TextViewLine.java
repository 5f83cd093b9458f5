package com.peltelor.highup.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A price text with a line through it (the price before the discount). setText(text, false)
 * shows a price without the line; a plain setText draws the line again.
 */
public class TextViewLine extends AppCompatTextView {

    public TextViewLine(Context context) {
        this(context, null);
    }

    public TextViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        showLine(true);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        showLine(true);
    }

    public void setText(CharSequence text, boolean hasLine) {
        setText(text);
        showLine(hasLine);
    }

    private void showLine(boolean line) {
        int flags = getPaintFlags() | Paint.ANTI_ALIAS_FLAG;
        setPaintFlags(line ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
