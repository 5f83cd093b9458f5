/*
 * Connects a SearchAct to its cancel text, search field and clear icon, and forwards clicks,
 * editor actions and text changes to the activity's handlers. On unbind it clears the three
 * fields.
 */
package com.peltelor.highup.ui.searchprd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class SearchAct$$ViewBinder<T extends com.peltelor.highup.ui.searchprd.SearchAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_cancel_search, "field 'mTvCancelSearch' and method 'onClick'");
    target.mTvCancelSearch = finder.castView(view, R.id.m_tv_cancel_search, "field 'mTvCancelSearch'");
    // Both click targets share target.onClick, which tells them apart by view id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_search, "field 'mEtSearch', method 'onEditorAction', and method 'afterTextChanged'");
    target.mEtSearch = finder.castView(view, R.id.m_et_search, "field 'mEtSearch'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returning the target's result lets the activity decide whether the editor action counts
        // as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Every text change, not only the end of an edit, reaches the activity's afterTextChanged.
      // The CharSequence is cast to Editable, which holds for an EditText's text.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(finder.<android.text.Editable>castParam(s, "onTextChanged", 0, "afterTextChanged", 0));
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // The watcher's own afterTextChanged stays empty, because the activity handler is already
      // called from onTextChanged.
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = finder.castView(view, R.id.m_iv_cancel, "field 'mIvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvCancelSearch = null;
    target.mEtSearch = null;
    target.mIvCancel = null;
  }
}
