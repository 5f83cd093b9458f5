/*
 * ButterKnife view binder for RemindDialog. bind looks up each required view in the source, stores
 * it in the dialog's matching field and wires its listener, and unbind clears those fields. Text
 * changes in the number field reach ZhChanged with the CharSequence cast to Editable, while
 * beforeTextChanged and afterTextChanged do nothing. The cancel and confirm views both send clicks
 * to onViewClicked through DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.peltelor.highup.ui.seckill;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class RemindDialog$$ViewBinder<T extends com.peltelor.highup.ui.seckill.RemindDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the description string
    // only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.m_et_number, "field 'mEtNumber' and method 'ZhChanged'");
    target.mEtNumber = finder.castView(view, R.id.m_et_number, "field 'mEtNumber'");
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
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.m_tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = finder.castView(view, R.id.m_tv_sure, "field 'mTvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the dialog's view fields are null, so code that runs later must check them for
    // null first, as setDatat does.
    target.mEtNumber = null;
    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
