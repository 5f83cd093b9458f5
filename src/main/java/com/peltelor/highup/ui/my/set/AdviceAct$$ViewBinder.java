/*
 * Binds AdviceAct's header views, text field, character counter and photo list to its fields.
 * Clicks on the back icon, the submit text, the add icon and the text background all go to
 * onClick, and each text change is passed to ZhChanged. unbind clears the six fields but leaves
 * the listeners on the views.
 */
package com.peltelor.highup.ui.my.set;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AdviceAct$$ViewBinder<T extends AdviceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One lookup serves both the field and its click listener, which is why the error text names
    // both.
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
    view = finder.findRequiredView(source, R.id.m_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = finder.castView(view, R.id.m_tv_right, "field 'mTvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.m_rv_photo, "field 'mRecyPhoto'");
    target.mRecyPhoto = finder.castView(view, R.id.m_rv_photo, "field 'mRecyPhoto'");
    // m_et_bg and m_iv_add have no fields, only click handlers, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.m_et_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_add, "method 'onClick'");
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
    target.mTvRight = null;
    target.mEtText = null;
    target.mTvTextnumber = null;
    target.mRecyPhoto = null;
  }
}
