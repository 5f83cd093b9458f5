/*
 * Wires the verification-code fragment's views to its fields and handlers. bind looks up each
 * required view in source, casts it into the matching field, and attaches a listener that calls
 * back into the fragment. The send button and both top icons route to onClick, the four digit
 * boxes route to OnClick, and each edit of the code input goes to afterTextChanged. unbind nulls
 * every field it set, which is why the fragment's delayed focus tasks check mEtInput for null
 * before use.
 */
package com.peltelor.highup.ui.reglogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class LoginCheckFra$$ViewBinder<T extends LoginCheckFra> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description string when the id is absent from the
        // layout, so each bound id must exist in the fragment's layout; castView reports a wrong
        // widget type the same way.
        view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = (ImageView) finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
        // DebouncingOnClickListener drops a further click that arrives in the same main-thread
        // frame as one just handled, so a quick double tap fires onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.m_iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone label gets no listener, so it is looked up and cast in a single expression.
        target.mTvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'"), R.id.m_tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.m_tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = (TextView) finder.castView(view, R.id.m_tv_send, "field 'mTvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_et_input, "field 'mEtInput' and method 'afterTextChanged'");
        target.mEtInput = (EditText) finder.castView(view, R.id.m_et_input, "field 'mEtInput'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged((Editable) finder.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        });
        // The four digit boxes go to OnClick, a different method from the onClick used above.
        view = finder.findRequiredView(source, R.id.m_tv_one, "field 'mTvOne' and method 'OnClick'");
        target.mTvOne = (TextView) finder.castView(view, R.id.m_tv_one, "field 'mTvOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_two, "field 'mTvTwo' and method 'OnClick'");
        target.mTvTwo = (TextView) finder.castView(view, R.id.m_tv_two, "field 'mTvTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_three, "field 'mTvThree' and method 'OnClick'");
        target.mTvThree = (TextView) finder.castView(view, R.id.m_tv_three, "field 'mTvThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_tv_four, "field 'mTvFour' and method 'OnClick'");
        target.mTvFour = (TextView) finder.castView(view, R.id.m_tv_four, "field 'mTvFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvLeft = null;
        target.mIvClose = null;
        target.mTvPhone = null;
        target.mTvSend = null;
        target.mEtInput = null;
        target.mTvOne = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvFour = null;
    }
}
