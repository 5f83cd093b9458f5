/*
 * Binds the group chat screen's views to the target's fields by resource id and attaches click
 * handling, then clears those fields again. bind looks up each required view in the source, casts
 * it to the field's type and assigns it. The left and right header images also get a listener that
 * forwards to the target's OnHitClick, so both buttons share one handler that switches on the view
 * id. unbind sets all ten fields back to null so the target stops referring to the views.
 */
package com.peltelor.highup.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class GroupChatAct$$ViewBinder<T extends com.peltelor.highup.ui.chat.GroupChatAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup for this id reports
    // both uses; view is kept in a local because the same view fills the field and takes the
    // listener.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'OnHitClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // A debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap goes back or opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnHitClick(v);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_iv_right, "field 'mIvRight' and method 'OnHitClick'");
    target.mIvRight = finder.castView(view, R.id.m_iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnHitClick(v);
      }
    });
    target.mIvPotr = finder.castView((View) finder.findRequiredView(source, R.id.m_iv_potr, "field 'mIvPotr'"), R.id.m_iv_potr, "field 'mIvPotr'");
    target.mRvMsglist = finder.castView((View) finder.findRequiredView(source, R.id.m_rv_msglist, "field 'mRvMsglist'"), R.id.m_rv_msglist, "field 'mRvMsglist'");
    target.mRlyGroup = finder.castView((View) finder.findRequiredView(source, R.id.m_rly_group, "field 'mRlyGroup'"), R.id.m_rly_group, "field 'mRlyGroup'");
    target.mRlyRoot = finder.castView((View) finder.findRequiredView(source, R.id.m_rly_root, "field 'mRlyRoot'"), R.id.m_rly_root, "field 'mRlyRoot'");
    target.mRlyFra = finder.castView((View) finder.findRequiredView(source, R.id.m_rly_fra, "field 'mRlyFra'"), R.id.m_rly_fra, "field 'mRlyFra'");
    target.mIvflag = finder.castView((View) finder.findRequiredView(source, R.id.m_iv_flag, "field 'mIvflag'"), R.id.m_iv_flag, "field 'mIvflag'");
    target.mTvPro = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_pro, "field 'mTvPro'"), R.id.m_tv_pro, "field 'mTvPro'");
  }

  /**
   * Only the ten fields that bind assigned are cleared; the listeners set on the two header images
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIvPotr = null;
    target.mRvMsglist = null;
    target.mRlyGroup = null;
    target.mRlyRoot = null;
    target.mRlyFra = null;
    target.mIvflag = null;
    target.mTvPro = null;
  }
}
