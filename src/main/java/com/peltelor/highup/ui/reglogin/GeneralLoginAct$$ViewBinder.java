/*
 * Connects the login screen's views to fields on the target activity and routes their events to
 * its handlers. Each view is looked up in the source by id and stored in the matching field, then
 * given either a text watcher or a click listener. The phone and password watchers call
 * phoneTextChanged and pwdTextChanged, and all six clickable views call the single onClick, which
 * switches on the view id. bind must run before the activity's handlers read these fields, and
 * unbind clears only the six field references.
 */
package com.peltelor.highup.ui.reglogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class GeneralLoginAct$$ViewBinder<T extends GeneralLoginAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method so the error says which binding needed the view.
    view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone' and method 'phoneTextChanged'");
    target.mEtPhone = finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher forwards from onTextChanged, so the handler runs on every edit with the
        // updated text; castParam casts the CharSequence to Editable, and its numbers identify the
        // listener and handler argument in any cast error.
        target.phoneTextChanged(finder.<Editable>castParam(s, "onTextChanged", 0, "phoneTextChanged", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_clear_phone, "field 'mIvClearPhone' and method 'onClick'");
    target.mIvClearPhone = finder.castView(view, R.id.m_iv_clear_phone, "field 'mIvClearPhone'");
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_pwd, "field 'mEtPwd' and method 'pwdTextChanged'");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "field 'mEtPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.pwdTextChanged(finder.<Editable>castParam(s, "onTextChanged", 0, "pwdTextChanged", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
    target.mIvClearPwd = finder.castView(view, R.id.m_iv_clear_pwd, "field 'mIvClearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = finder.castView(view, R.id.m_tv_forget_pwd, "field 'mTvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.m_tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // WeChat and QQ have no field on the target, so only their clicks are wired and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_iv_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the watchers and click listeners stay attached to the
    // views.
    target.mEtPhone = null;
    target.mIvClearPhone = null;
    target.mEtPwd = null;
    target.mIvClearPwd = null;
    target.mTvForgetPwd = null;
    target.mTvLogin = null;
  }
}
