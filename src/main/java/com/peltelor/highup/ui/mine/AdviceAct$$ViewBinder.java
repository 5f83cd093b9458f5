/*
 * Wires AdviceAct to its layout. bind finds each view by id and keeps the back icon, title, text
 * box and counter as fields. It forwards clicks on the back icon, the input background and the
 * submit button to target.onClick through debounced listeners. Every text change in the input is
 * forwarded to target.ZhChanged. findRequiredView fails when an id is absent from the layout.
 * unbind nulls the four fields but leaves the listeners in place.
 */
package com.peltelor.highup.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AdviceAct$$ViewBinder<T extends AdviceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.m_et_text, "field 'mEtText' and method 'ZhChanged'");
    target.mEtText = finder.castView(view, R.id.m_et_text, "field 'mEtText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ZhChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "ZhChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_textnumber, "field 'mTvTextnumber'");
    target.mTvTextnumber = finder.castView(view, R.id.m_tv_textnumber, "field 'mTvTextnumber'");
    // The input background has no field; it is looked up only so that taps on it reach onClick.
    view = finder.findRequiredView(source, R.id.m_et_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_commit, "method 'onClick'");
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
    target.mEtText = null;
    target.mTvTextnumber = null;
  }
}
