/*
 * Binds LogisticsAct's back image, title, icon, three text fields and RecyclerView by id, and
 * wires the back image's click to the activity's onClick. unbind nulls the same seven fields.
 * findRequiredView makes binding fail at once if any id is missing from the layout.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class LogisticsAct$$ViewBinder<T extends LogisticsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_iv_ic, "field 'mIvIc'");
    target.mIvIc = finder.castView(view, R.id.m_iv_ic, "field 'mIvIc'");
    view = finder.findRequiredView(source, R.id.m_tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.m_tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.m_tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_view, "field 'mRecyView'");
  }

  /**
   * Nulling the fields does not remove the click listener set in bind.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvIc = null;
    target.mTvCompany = null;
    target.mTvNumber = null;
    target.mTvPhone = null;
    target.mRecyView = null;
  }
}
