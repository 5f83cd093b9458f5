package com.peltelor.highup.ui.msg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.CustomViewPager;

public class MsgFra$$ViewBinder<T extends MsgFra> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.m_vp_msg, "field 'mVpMsg' and method 'onPageSelected'");
    target.mVpMsg = finder.castView(view, R.id.m_vp_msg, "field 'mVpMsg'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int p0, float p1, int p2) {


      }

      @Override public void onPageScrollStateChanged(int p0) {


      }

      @Override public void onPageSelected(int p0) {

        target.onPageSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_ibtn_add, "field 'mIbtnAdd' and method 'onAdd'");
    target.mIbtnAdd = finder.castView(view, R.id.m_ibtn_add, "field 'mIbtnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {

        target.onAdd();
      }
    });
    // The radio buttons have no fields. They are looked up only to attach listeners, and both go
    // to the same onCheckedChanged.
    view = finder.findRequiredView(source, R.id.m_rb_msg, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {

        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rb_hfriend, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {

        target.onCheckedChanged(p0, p1);
      }
    });
  }

  /**
   * Only the fields are cleared. The page, click and checked-change listeners remain attached.
   */
  @Override public void unbind(T target) {

    target.mVpMsg = null;
    target.mIbtnAdd = null;

  }
}
