/*
 * Binds PrivatChatAct's title-bar views to its fields through ButterKnife's ViewBinder contract.
 * Taps on the left and right icons go to onActClick, and unbind clears all four fields.
 */
package com.peltelor.highup.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class PrivatChatAct$$ViewBinder<T extends PrivatChatAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description in its message, so
    // act_private_chat must contain every id bound here.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onActClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // Debounced so that a quick double tap on back or on the menu icon is forwarded only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'onActClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    // The flag icon gets no listener; the activity only toggles its visibility to show that
    // notifications are muted.
    view = finder.findRequiredView(source, R.id.m_iv_flag, "field 'mIvflag'");
    target.mIvflag = finder.castView(view, R.id.m_iv_flag, "field 'mIvflag'");
  }

  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mIvflag = null;
  }
}
