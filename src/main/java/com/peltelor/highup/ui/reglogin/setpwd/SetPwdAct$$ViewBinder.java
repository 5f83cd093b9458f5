/*
 * Connects the password screen's three text fields to SetPwdAct and forwards each edit to that
 * field's handler. bind looks up each EditText by id in source, stores it in the target's field
 * and attaches a TextWatcher. Only onTextChanged in each watcher does anything. unbind sets the
 * three fields back to null.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class SetPwdAct$$ViewBinder<T extends SetPwdAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception whose message includes the quoted description if the id
   * is missing from source, so a layout without any of these fields fails here rather than later
   * with a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_current_pwd, "field 'mEtCurrentPwd' and method 'TextChangedCurrent'");
    target.mEtCurrentPwd = finder.castView(view, R.id.m_et_current_pwd, "field 'mEtCurrentPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam casts the CharSequence argument to Editable and reports onTextChanged and
        // TextChangedCurrent in its error if the cast fails; the start, before and count values
        // are dropped.
        target.TextChangedCurrent(finder.<Editable>castParam(p0, "onTextChanged", 0, "TextChangedCurrent", 0));
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_new_pwd, "field 'mEtNewPwd' and method 'TextChangedNew'");
    target.mEtNewPwd = finder.castView(view, R.id.m_et_new_pwd, "field 'mEtNewPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.TextChangedNew(finder.<Editable>castParam(p0, "onTextChanged", 0, "TextChangedNew", 0));
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_sure_pwd, "field 'mEtSurePwd' and method 'TextChangedSure'");
    target.mEtSurePwd = finder.castView(view, R.id.m_et_sure_pwd, "field 'mEtSurePwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.TextChangedSure(finder.<Editable>castParam(p0, "onTextChanged", 0, "TextChangedSure", 0));
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
  }

  /**
   * Only the field references are cleared here; the watchers attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtCurrentPwd = null;
    target.mEtNewPwd = null;
    target.mEtSurePwd = null;
  }
}
