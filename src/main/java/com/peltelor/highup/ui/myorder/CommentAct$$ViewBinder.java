/*
 * Attaches CommentAct's views to its fields and wires its handlers. bind finds each required view
 * by id, casts it into the matching field, and routes four clickable views to the single
 * target.onClick. That method tells them apart by view id. Text changes in the comment box are
 * forwarded to ZhChanged. unbind clears only the fields; the listeners set in bind stay on the
 * views.
 */
package com.peltelor.highup.ui.myorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class CommentAct$$ViewBinder<T extends CommentAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click handler, so the lookup message names
    // both uses.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_iv_shop_ic, "field 'mIvShopIc'");
    target.mIvShopIc = finder.castView(view, R.id.m_iv_shop_ic, "field 'mIvShopIc'");
    view = finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.m_tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.m_tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.m_tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_yunfei, "field 'mTvYunfei'");
    target.mTvYunfei = finder.castView(view, R.id.m_tv_yunfei, "field 'mTvYunfei'");
    view = finder.findRequiredView(source, R.id.m_tv_textnumber, "field 'mTvTextNumber'");
    target.mTvTextNumber = finder.castView(view, R.id.m_tv_textnumber, "field 'mTvTextNumber'");
    view = finder.findRequiredView(source, R.id.m_stars, "field 'mStars'");
    target.mStars = finder.castView(view, R.id.m_stars, "field 'mStars'");
    view = finder.findRequiredView(source, R.id.m_et_comment, "field 'mEtComment' and method 'ZhChanged'");
    target.mEtComment = finder.castView(view, R.id.m_et_comment, "field 'mEtComment'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.ZhChanged((android.text.Editable) finder.castParam(s, "onTextChanged", 0, "ZhChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_rl_photo, "field 'mRlPhoto'");
    target.mRlPhoto = finder.castView(view, R.id.m_rl_photo, "field 'mRlPhoto'");
    view = finder.findRequiredView(source, R.id.m_rl_stars, "field 'mRlStars'");
    target.mRlStars = finder.castView(view, R.id.m_rl_stars, "field 'mRlStars'");
    view = finder.findRequiredView(source, R.id.m_recy_view, "field 'mRecyView'");
    target.mRecyView = finder.castView(view, R.id.m_recy_view, "field 'mRecyView'");
    view = finder.findRequiredView(source, R.id.m_cb_niming, "field 'mCbNiming'");
    target.mCbNiming = finder.castView(view, R.id.m_cb_niming, "field 'mCbNiming'");
    // The next three views only get click handlers and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.m_rl_etbg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_addpiv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tv_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Setting the fields to null releases the activity's hold on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvShopIc = null;
    target.mTvShopName = null;
    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mTvYunfei = null;
    target.mTvTextNumber = null;
    target.mStars = null;
    target.mEtComment = null;
    target.mRlPhoto = null;
    target.mRlStars = null;
    target.mRecyView = null;
    target.mCbNiming = null;
  }
}
