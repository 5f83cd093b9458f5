/*
 * Connects DetailHeaderLayout's seven TextView fields, one ImageView field and one plain View
 * field to the header layout's views by id, and nulls them all on unbind. Each id is looked up
 * with findRequiredView, so binding fails at once if the layout lacks it. Typed fields also pass
 * through castView, which checks the view against the field's type.
 */
package com.peltelor.highup.ui.myorder;

import android.view.View;

import butterknife.ButterKnife;

import com.peltelor.highup.R;

public class DetailHeaderLayout$$ViewBinder<T extends DetailHeaderLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id m_tv_state feeds the field mTvStatus; their names differ, so renaming either side
    // must keep this pairing.
    view = finder.findRequiredView(source, R.id.m_tv_state, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.m_tv_state, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.m_tv_state_time, "field 'mTvStateTime'");
    target.mTvStateTime = finder.castView(view, R.id.m_tv_state_time, "field 'mTvStateTime'");
    view = finder.findRequiredView(source, R.id.m_tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.m_tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.m_tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.m_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.m_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.m_tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = finder.castView(view, R.id.m_tv_telephone, "field 'mTvTelephone'");
    view = finder.findRequiredView(source, R.id.m_tv_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.m_tv_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.m_iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.m_iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.m_view1, "field 'mView1'");
    // mView1 is declared as View, so the found view is stored without a cast.
    target.mView1 = view;
  }

  /**
   * Nulls each bound field, including mView1, so the target drops its view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvStatus = null;
    target.mTvStateTime = null;
    target.mTvNumber = null;
    target.mTvOrderTime = null;
    target.mTvName = null;
    target.mTvTelephone = null;
    target.mTvAddr = null;
    target.mIvTag = null;
    target.mView1 = null;
  }
}
