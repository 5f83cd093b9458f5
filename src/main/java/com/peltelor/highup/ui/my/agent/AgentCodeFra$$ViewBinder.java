/*
 * Attaches the invite-code page's back arrow, code input and commit button to the fragment's
 * fields and forwards their events. The back arrow and the commit button get debouncing click
 * listeners that call target.onClick. The input gets a TextWatcher whose onTextChanged calls
 * target.textChanged, while its other two callbacks do nothing. unbind clears the three fields.
 */
package com.peltelor.highup.ui.my.agent;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class AgentCodeFra$$ViewBinder<T extends AgentCodeFra> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode' and method 'textChanged'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence to Editable and throws, naming both methods, if it is
        // some other type.
        target.textChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "textChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = finder.castView(view, R.id.m_tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The TextWatcher stays attached to the input; only the field references are cleared.
    target.mIvLeft = null;
    target.mEtCode = null;
    target.mTvCommit = null;
  }
}
