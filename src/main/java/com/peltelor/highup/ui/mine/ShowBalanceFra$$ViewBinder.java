/*
 * Binds the four ShowBalanceFra views to their fields and makes the m_iv_cancel image dismiss the
 * dialog through a debounced click listener that calls the no-argument onClick. The remaining
 * three are plain TextView fields that initView fills from the CashBean. Each view is looked up
 * with findRequiredView and then cast to its field's type. unbind nulls all four fields but leaves
 * the listener on the cancel view.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ShowBalanceFra$$ViewBinder<T extends ShowBalanceFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup supplies both the mIvCancel field and the click source.
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.m_tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.m_tv_dongjie, "field 'mTvDongjie'");
    target.mTvDongjie = finder.castView(view, R.id.m_tv_dongjie, "field 'mTvDongjie'");
    view = finder.findRequiredView(source, R.id.m_tv_why, "field 'mTvWhy'");
    target.mTvWhy = finder.castView(view, R.id.m_tv_why, "field 'mTvWhy'");
  }

  /**
   * Only the field references are cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mIvCancel = null;
    target.mTvBalance = null;
    target.mTvDongjie = null;
    target.mTvWhy = null;
  }
}
