/*
 * Wires SetNickNameAct's nickname field and clear icon. It stores both views on the activity,
 * forwards every text change of the field to OnNicknameChanged and sends taps on the icon to
 * onViewClicked. Only onTextChanged is forwarded; the before and after callbacks are empty. unbind
 * clears both fields, but the text watcher and click listener stay attached to the views.
 */
package com.peltelor.highup.ui.my.set;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

@SuppressWarnings("ALL")
public class SetNickNameAct$$ViewBinder<T extends com.peltelor.highup.ui.my.set.SetNickNameAct>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_nickname, "field 'mEtNickname' and method 'OnNicknameChanged'");
    target.mEtNickname = finder.castView(view, R.id.m_et_nickname, "field 'mEtNickname'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The text arrives as a CharSequence and is cast to Editable to match OnNicknameChanged's
        // parameter; an EditText's text is an Editable.
        target.OnNicknameChanged(
            finder.<Editable>castParam(text, "onTextChanged", 0, "OnNicknameChanged", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtNickname = null;
    target.mIvCancel = null;
  }
}
