/*
 * Connects the views of MyInfoModifyAct to its fields and click handler, and later lets go of
 * them. bind looks up each required view in the source by id, casts it into the matching field of
 * the target, and gives six of the views a debouncing listener that forwards to target.onClick.
 * unbind sets the fourteen view fields back to null, so the activity no longer holds those views.
 * bind needs a source whose layout already contains every id, because findRequiredView fails with
 * the quoted description when one is missing.
 */
package com.peltelor.highup.ui.mine.myinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class MyInfoModifyAct$$ViewBinder<T extends MyInfoModifyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call reads the view found just before
    // it.
    View view;
    // The description string names the field and method that need this id. ButterKnife puts it
    // into the error message if the view is not found.
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    // DebouncingOnClickListener drops a click that comes in while an earlier debounced click is
    // still pending, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which branches on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.m_tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_rly_real_name, "field 'mRlyRealName'");
    target.mRlyRealName = finder.castView(view, R.id.m_rly_real_name, "field 'mRlyRealName'");
    view = finder.findRequiredView(source, R.id.m_rly_card, "field 'mRlyCard'");
    target.mRlyCard = finder.castView(view, R.id.m_rly_card, "field 'mRlyCard'");
    view = finder.findRequiredView(source, R.id.m_tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.m_tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.m_tv_gender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.m_tv_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.m_tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.m_tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.m_tv_wechat, "field 'mTvWechat'");
    target.mTvWechat = finder.castView(view, R.id.m_tv_wechat, "field 'mTvWechat'");
    view = finder.findRequiredView(source, R.id.m_tv_bind_wechat, "field 'mTvBindWechat' and method 'onClick'");
    target.mTvBindWechat = finder.castView(view, R.id.m_tv_bind_wechat, "field 'mTvBindWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_qq, "field 'mTvQq'");
    target.mTvQq = finder.castView(view, R.id.m_tv_qq, "field 'mTvQq'");
    view = finder.findRequiredView(source, R.id.m_tv_bind_qq, "field 'mTvBindQq' and method 'onClick'");
    target.mTvBindQq = finder.castView(view, R.id.m_tv_bind_qq, "field 'mTvBindQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fly_modify, "field 'mflyModify'");
    target.mflyModify = finder.castView(view, R.id.m_fly_modify, "field 'mflyModify'");
    // m_rly_name, m_rly_sex and m_rly_age get a listener but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.m_rly_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rly_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rly_age, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields. The click listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvNumber = null;
    target.mTvName = null;
    target.mRlyRealName = null;
    target.mRlyCard = null;
    target.mTvId = null;
    target.mTvGender = null;
    target.mTvAge = null;
    target.mTvWechat = null;
    target.mTvBindWechat = null;
    target.mTvQq = null;
    target.mTvBindQq = null;
    target.mflyModify = null;
  }
}
