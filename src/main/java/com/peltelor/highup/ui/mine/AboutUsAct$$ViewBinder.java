/*
 * Wires AboutUsAct to its layout. bind looks up each view by id and stores the three field views
 * on the target. It also routes clicks on the back icon and four other views to target.onClick
 * through DebouncingOnClickListener, which ignores clicks that follow each other too quickly.
 * findRequiredView throws when an id is missing from the layout, so bind needs the content view
 * already set. unbind clears only the three fields; the click listeners stay attached.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AboutUsAct$$ViewBinder<T extends AboutUsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    // The back icon is both stored as a field and given a listener, so it needs the field and
    // onClick to stay in step.
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_tv_new, "field 'mTvNew'");
    target.mTvNew = finder.castView(view, R.id.m_tv_new, "field 'mTvNew'");
    // This view and the next three have no field; they are looked up only to attach the shared
    // click handler.
    view = finder.findRequiredView(source, R.id.m_tv_user_agreenment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_give_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rl_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_Opinion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvNew = null;
  }
}
