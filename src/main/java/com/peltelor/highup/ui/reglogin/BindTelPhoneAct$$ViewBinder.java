/*
 * Connects BindTelPhoneAct to its layout through ButterKnife. bind looks up five required views by
 * id and assigns them to the activity's fields. Every text change in the phone and code fields
 * goes to phoneTextChanged and codeTextChanged. Clicks on the clear icon, send and next views all
 * go to the single onClick(View), which tells them apart by id. unbind nulls the same five fields.
 */
package com.peltelor.highup.ui.reglogin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class BindTelPhoneAct$$ViewBinder<T extends BindTelPhoneAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // field and the method that depend on it.
    view = finder.findRequiredView(source, R.id.m_et_phone, "field 'mEtPhone' and method 'phoneTextChanged'");
    target.mEtPhone = finder.castView(view, R.id.m_et_phone, "field 'mEtPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged reacts. Its CharSequence is cast to Editable through castParam, so
        // the activity sees the whole current text after every keystroke, deletion or setText.
        target.phoneTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "phoneTextChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_clear_phone, "field 'mIvClearPhone' and method 'onClick'");
    target.mIvClearPhone = finder.castView(view, R.id.m_iv_clear_phone, "field 'mIvClearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click listeners pass on the clicked view, because the activity's onClick picks
        // its branch from view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_code, "field 'mEtCode' and method 'codeTextChanged'");
    target.mEtCode = finder.castView(view, R.id.m_et_code, "field 'mEtCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.codeTextChanged(finder.<Editable>castParam(p0, "onTextChanged", 0, "codeTextChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.m_tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.m_tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's view references; the listeners added in bind stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mIvClearPhone = null;
    target.mEtCode = null;
    target.mTvSend = null;
    target.mTvNext = null;
  }
}
