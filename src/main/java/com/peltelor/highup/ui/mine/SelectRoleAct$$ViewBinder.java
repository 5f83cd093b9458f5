/*
 * Binds the five SelectRoleAct views to their fields, and attaches a debounced click listener to
 * m_tv_next that forwards the clicked view to SelectRoleAct.onClick(View). The next view serves as
 * both a field and a click source, so a single lookup supplies both the cast and the listener. A
 * missing id makes findRequiredView fail during binding, with the quoted description naming the
 * field or method. unbind nulls every stored field.
 */
package com.peltelor.highup.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.MyRadioGroup;

public class SelectRoleAct$$ViewBinder<T extends SelectRoleAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rb_woman, "field 'mRbWoman'");
    target.mRbWoman = finder.castView(view, R.id.m_rb_woman, "field 'mRbWoman'");
    view = finder.findRequiredView(source, R.id.m_rp_role, "field 'mRpRole'");
    target.mRpRole = finder.castView(view, R.id.m_rp_role, "field 'mRpRole'");
    view = finder.findRequiredView(source, R.id.m_tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.m_tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.m_recy_View, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_View, "field 'mRecyView'");
    // The description mentions both the field and the method, because one lookup serves the field
    // cast and the listener below.
    view = finder.findRequiredView(source, R.id.m_tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.m_tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the target can switch on its id.
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the five field references; the click listener on the next view is not removed.
   */
  @Override
  public void unbind(T target) {
    target.mRbWoman = null;
    target.mRpRole = null;
    target.mTvAge = null;
    target.mRecyView = null;
    target.mTvNext = null;
  }
}
