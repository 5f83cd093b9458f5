/*
 * Connects the invite code screen's input and buttons to InviteCodeAct. The input field's watcher
 * forwards each change to the target's afterTextChanged, and the complete, close and cancel views
 * all call onClick. unbind clears the two stored fields.
 */
package com.peltelor.highup.ui.reglogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class InviteCodeAct$$ViewBinder<T extends InviteCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_invite, "field 'mEtInvite' and method 'afterTextChanged'");
    target.mEtInvite = finder.castView(view, R.id.m_et_invite, "field 'mEtInvite'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The target's afterTextChanged runs from the watcher's onTextChanged, so it sees each
        // change with the new text; the watcher's own afterTextChanged does nothing.
        target.afterTextChanged(finder.<Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_complete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = finder.castView(view, R.id.m_tv_complete, "field 'mTvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close and cancel are wired for clicks only, so the target has no fields for them and unbind
    // skips them.
    view = finder.findRequiredView(source, R.id.m_iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtInvite = null;
    target.mTvComplete = null;
  }
}
