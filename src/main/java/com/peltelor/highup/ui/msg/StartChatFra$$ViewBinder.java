/*
 * Binds the group-naming screen's back icon, next-step text and name input to StartChatFra,
 * sending clicks on the first two to its onClick; unbind clears all three fields.
 */
package com.peltelor.highup.ui.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class StartChatFra$$ViewBinder<T extends StartChatFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name input gets no click listener; StartChatFra only reads its text when the next-step
    // text is clicked.
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.m_et_name, "field 'mEtName'"), R.id.m_et_name, "field 'mEtName'");
  }

  /**
   * After unbind the three fields are null, so the fragment's onClick must not run against them.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mEtName = null;
  }
}
