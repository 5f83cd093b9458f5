package com.peltelor.highup;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.peltelor.highup.view.MyRadioGroup;

/**
 * Binds the five MainAct views by id. Those fields must stay non-private because they are written
 * here directly.
 */
public class MainAct$$ViewBinder<T extends MainAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws and names the field in the message.
    view = (View) finder.findRequiredView(source, R.id.m_view_disturb, "field 'mViewMsg'");
    target.mViewMsg = view;
    view = (View) finder.findRequiredView(source, R.id.m_red_point, "field 'mRedPoint'");
    target.mRedPoint = view;
    view = (View) finder.findRequiredView(source, R.id.m_rp_tab, "field 'mRpTab'");
    target.mRpTab = (MyRadioGroup) finder.castView(view, R.id.m_rp_tab, "field 'mRpTab'");
    view = (View) finder.findRequiredView(source, R.id.m_rb_main, "field 'mRbMain'");
    target.mRbMain = (RadioButton) finder.castView(view, R.id.m_rb_main, "field 'mRbMain'");
    view = (View) finder.findRequiredView(source, R.id.m_rb_msg, "field 'mRbMsg'");
    target.mRbMsg = (RadioButton) finder.castView(view, R.id.m_rb_msg, "field 'mRbMsg'");
  }

  /**
   * Clears every bound field.
   */
  @Override public void unbind(T target) {
    target.mViewMsg = null;
    target.mRedPoint = null;
    target.mRpTab = null;
    target.mRbMain = null;
    target.mRbMsg = null;
  }
}
