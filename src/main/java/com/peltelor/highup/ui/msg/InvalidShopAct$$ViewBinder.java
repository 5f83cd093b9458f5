package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class InvalidShopAct$$ViewBinder<T extends InvalidShopAct> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // Calls the no-argument onClick(), so the clicked view is not passed on. Rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {

        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_rv_invalid, "field 'mRvInvalid'");
    target.mRvInvalid = finder.castView(view, R.id.m_rv_invalid, "field 'mRvInvalid'");
  }

  /**
   * Clears both fields. The listener on m_iv_left stays attached.
   */
  @Override public void unbind(T target) {

    target.mIvLeft = null;
    target.mRvInvalid = null;

  }
}
