/*
 * Wires ApplyBackAct's annotated fields and handlers to views found in the source. bind assigns
 * the back image, the product detail views, the character counter and the reason editor. It
 * attaches debounced clicks to the back image, the commit button and the editor background, and
 * all three call the single onClick(View), which switches on the view id. It also forwards the
 * editor's text changes to ZhChanged. unbind nulls the eleven bound fields but leaves the
 * listeners set here on their views.
 */
package com.peltelor.highup.ui.myorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class ApplyBackAct$$ViewBinder<T extends com.peltelor.highup.ui.myorder.ApplyBackAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The variable view is reused, because the back image needs both a field assignment and a
    // click listener from one lookup.
    view = finder.findRequiredView(source, R.id.m_iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = finder.castView(view, R.id.m_iv_left, "field 'mIvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onClick can tell the back image, commit button and
        // editor background apart by id.
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    target.mIvIc = finder.castView((View) finder.findRequiredView(source, R.id.m_iv_ic, "field 'mIvIc'"), R.id.m_iv_ic, "field 'mIvIc'");
    target.mTvShopName = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_shop_name, "field 'mTvShopName'"), R.id.m_tv_shop_name, "field 'mTvShopName'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvCostPrice = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_cost_price, "field 'mTvCostPrice'"), R.id.m_tv_cost_price, "field 'mTvCostPrice'");
    target.mTvNumber = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'"), R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvTextNumber = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_textnumber, "field 'mTvTextNumber'"), R.id.m_tv_textnumber, "field 'mTvTextNumber'");
    target.mTvType = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_type, "field 'mTvType'"), R.id.m_tv_type, "field 'mTvType'");
    target.mTvFreight = finder.castView((View) finder.findRequiredView(source, R.id.m_tv_freight, "field 'mTvFreight'"), R.id.m_tv_freight, "field 'mTvFreight'");
    // The editor gets both a field and a text listener, so it is looked up once like the back
    // image.
    view = finder.findRequiredView(source, R.id.m_et_text, "field 'mEtText' and method 'ZhChanged'");
    target.mEtText = finder.castView(view, R.id.m_et_text, "field 'mEtText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards; castParam turns the CharSequence into the Editable that
      // ZhChanged takes.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ZhChanged(
          finder.<Editable>castParam(p0, "onTextChanged", 0, "ZhChanged", 0)
        );
      }

      // The before and after callbacks stay empty because only the on-change event is bound.
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The commit button and editor background get click handlers but no fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_tv_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the listeners added in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvIc = null;
    target.mTvShopName = null;
    target.mTvPrice = null;
    target.mTvCostPrice = null;
    target.mTvNumber = null;
    target.mTvTextNumber = null;
    target.mTvType = null;
    target.mTvFreight = null;
    target.mEtText = null;
  }
}
