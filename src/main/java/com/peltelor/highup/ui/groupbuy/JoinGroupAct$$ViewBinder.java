/*
 * Wires the views of a join-group screen layout into the matching fields of a JoinGroupAct and
 * routes clicks on two of those views to its onViewClicked method. bind looks up each view by id
 * in the source, casts it to the field's type and assigns it. unbind clears the same eleven
 * fields, so the target stops holding on to views after it is unbound.
 */
package com.peltelor.highup.ui.groupbuy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;
import com.peltelor.highup.view.textview.TextViewDrawable;

public class JoinGroupAct$$ViewBinder<T extends JoinGroupAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view is not of the field's type; the quoted description only labels the error raised in
    // either case.
    view = finder.findRequiredView(source, R.id.m_iv_shop, "field 'mIvShop'");
    target.mIvShop = finder.castView(view, R.id.m_iv_shop, "field 'mIvShop'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_people_number, "field 'mTvPeopleNumber'");
    target.mTvPeopleNumber = finder.castView(view, R.id.m_tv_people_number, "field 'mTvPeopleNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_number, "field 'mTvShopNumber'");
    target.mTvShopNumber = finder.castView(view, R.id.m_tv_shop_number, "field 'mTvShopNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    // This id is both stored in a field and given a click listener, so the lookup is done once and
    // the same view is reused for both.
    view = finder.findRequiredView(source, R.id.m_tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = finder.castView(view, R.id.m_tv_join, "field 'mTvJoin'");
    // The debouncing listener collapses rapid repeated taps into one, so the join request is not
    // sent twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.m_tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.m_flow_people, "field 'mFlowPeople'");
    target.mFlowPeople = finder.castView(view, R.id.m_flow_people, "field 'mFlowPeople'");
    view = finder.findRequiredView(source, R.id.m_tv_gap, "field 'mTvGap'");
    target.mTvGap = finder.castView(view, R.id.m_tv_gap, "field 'mTvGap'");
    view = finder.findRequiredView(source, R.id.m_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.m_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.m_rv_notice, "field 'mRvNotice'");
    target.mRvNotice = finder.castView(view, R.id.m_rv_notice, "field 'mRvNotice'");
    // The right icon is only looked up to attach the click handler and is never stored, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_iv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvShop = null;
    target.mTvName = null;
    target.mTvPeopleNumber = null;
    target.mTvShopNumber = null;
    target.mTvPrice = null;
    target.mTvJoin = null;
    target.mTvSave = null;
    target.mFlowPeople = null;
    target.mTvGap = null;
    target.mTvTime = null;
    target.mRvNotice = null;
  }
}
