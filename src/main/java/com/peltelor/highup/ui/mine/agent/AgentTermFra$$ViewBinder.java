/*
 * Binds AgentTermFra's eight views by id from source into its fields, and makes the back arrow and
 * the commit button forward clicks to target.onClick. The share and consume status texts, the
 * count and money texts and the two condition labels get fields but no listener. unbind clears all
 * eight fields.
 */
package com.peltelor.highup.ui.mine.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AgentTermFra$$ViewBinder<T extends AgentTermFra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description when the layout lacks the id, so the
    // fragment's layout must contain all eight views.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_share, "field 'mTvShare'");
    target.mTvShare = finder.castView(view, R.id.m_tv_share, "field 'mTvShare'");
    view = finder.findRequiredView(source, R.id.m_tv_share_count, "field 'mTvShareCount'");
    target.mTvShareCount = finder.castView(view, R.id.m_tv_share_count, "field 'mTvShareCount'");
    view = finder.findRequiredView(source, R.id.m_tv_consume, "field 'mTvConsume'");
    target.mTvConsume = finder.castView(view, R.id.m_tv_consume, "field 'mTvConsume'");
    view = finder.findRequiredView(source, R.id.m_tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.m_tv_money, "field 'mTvMoney'");
    // The commit button keeps its listener even when it looks disabled; AgentTermFra.onClick
    // ignores taps on it until its status field is 1.
    view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_con_share, "field 'mTvConShare'");
    target.mTvConShare = finder.castView(view, R.id.m_tv_con_share, "field 'mTvConShare'");
    view = finder.findRequiredView(source, R.id.m_tv_con_shop, "field 'mTvConShop'");
    target.mTvConShop = finder.castView(view, R.id.m_tv_con_shop, "field 'mTvConShop'");
  }

  /**
   * Clearing the fields drops the fragment's references to views of the torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvShare = null;
    target.mTvShareCount = null;
    target.mTvConsume = null;
    target.mTvMoney = null;
    target.mTvCommit = null;
    target.mTvConShare = null;
    target.mTvConShop = null;
  }
}
