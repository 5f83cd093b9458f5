/*
 * Binds the TackMoneyFra views and routes four click sources to the same
 * TackMoneyFra.onClick(View). mIvLeft and mTvRight are stored fields that also get listeners.
 * mEtMoney and mTvNumber are plain fields. m_btn_zfb and m_btn_wx are looked up only to attach
 * listeners and are not stored. Every listener is a DebouncingOnClickListener that passes the
 * tapped view, so the fragment tells the sources apart by id. A missing id makes binding fail with
 * the quoted description. unbind clears the four stored fields only.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class TackMoneyFra$$ViewBinder<T extends TackMoneyFra> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The left image is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.m_et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    // This button has no field; the lookup exists only to attach the shared listener.
    view = finder.findRequiredView(source, R.id.m_btn_zfb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button is handled like m_btn_zfb: it gets a listener only and forwards to the same
    // onClick.
    view = finder.findRequiredView(source, R.id.m_btn_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners on the two unstored buttons are left in place; only the four fields are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mEtMoney = null;
    target.mTvNumber = null;
  }
}
