/*
 * Shows a six-slot payment-password pad: initView builds a three-column keypad, and each key press
 * either writes a digit into the slot at index count or clears a slot. Each slot view holds its
 * digit as its tag and is shown while filled. Once the sixth slot is written, the six tags are
 * joined and passed to the OnInputListener. count is the shared cursor: key presses move it, and
 * clear, dismiss and (when it was left at 5) initView reset it to 0. The back icon tells the
 * OnCloseListener and closes the dialog; the forgotten-password text closes it and opens
 * FinaPwdSetAct.
 */
package com.peltelor.highup.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.ui.payment.FinaPwdSetAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.divider.HorItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class InputPwdDialogFra extends BaseDialogFra {
    @Bind(R.id.m_view_pwd_1)
    View mViewPwd1;
    @Bind(R.id.m_view_pwd_2)
    View mViewPwd2;
    @Bind(R.id.m_view_pwd_3)
    View mViewPwd3;
    @Bind(R.id.m_view_pwd_4)
    View mViewPwd4;
    @Bind(R.id.m_view_pwd_5)
    View mViewPwd5;
    @Bind(R.id.m_view_pwd_6)
    View mViewPwd6;
    @Bind(R.id.m_rv_math)
    RecyclerView mRvMath;

    /**
     * Index into viewList of the slot the next digit writes, from 0 to 5. It stays at 5 after the
     * sixth digit, so any further digit overwrites the last slot.
     */
    int count = 0;

    List<View> viewList;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_input_pwd;
    }

    @Override
    protected void initView() {
        if (count == 5) {
            count = 0;
        }
        viewList = new ArrayList<>();
        viewList.add(mViewPwd1);
        viewList.add(mViewPwd2);
        viewList.add(mViewPwd3);
        viewList.add(mViewPwd4);
        viewList.add(mViewPwd5);
        viewList.add(mViewPwd6);
        // Keypad: 1-9, 10 (blank key), 0, 11 (delete key)
        List<Integer> mathList = new ArrayList<>();
        // Index i maps to key i + 1 except for the last three: i = 9 gives 10, i = 10 gives 0 and
        // i = 11 gives 11, so the grid reads 1 2 3 / 4 5 6 / 7 8 9 / 10 0 11.
        for (int i = 0; i < 12; i++) {
            if (i == 10) {
                mathList.add(0);
            } else if (i == 11) {
                mathList.add(11);
            } else {
                mathList.add(i + 1);
            }

        }
        RecyViewHelper.instance().setGridVertical(mContext, mRvMath, 3);
        mRvMath.addItemDecoration(new HorItemDecoration(UIUtil.dip2px(1), UIUtil.dip2px(1), false));
        BaseRecyclerViewAdapter<Integer> adapter = new BaseRecyclerViewAdapter<Integer>(mContext, R.layout.adapter_input_pwd) {
            @Override
            public void BindViewHolder(BaseViewHolder holder, Integer integer, int position) {
                TextView mathText = (TextView) holder.getView(R.id.m_tv_math);
                ImageView mathImg = (ImageView) holder.getView(R.id.m_iv_img);
                UIUtil.setVisible(mathImg, View.GONE);
                // Key 10 shows neither text nor image, leaving a blank cell; key 11 shows only the
                // image; every other key shows its number as text.
                if (integer == 10 || integer == 11) {
                    UIUtil.setVisible(mathText, View.GONE);
                    if (integer == 11) {
                        UIUtil.setVisible(mathImg, View.VISIBLE);
                    }
                } else {
                    UIUtil.setVisible(mathText, View.VISIBLE);
                    mathText.setText(integer + "");
                }
            }
        };
        adapter.addAll(mathList);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(int i, Integer integer) {
                // Keys 10 and 11 never write a digit. Delete clears the filled last slot, or else
                // steps back one slot; the cleared slot gets tag -1 and is hidden.
                if (integer == 11) {
                    //删除
                    if (count == 5 && viewList.get(count).getVisibility() == View.VISIBLE) {
                        viewList.get(count).setTag(-1);
                        UIUtil.setVisible(viewList.get(count), View.GONE);
                    } else if (count > 0) {
                        count--;
                        viewList.get(count).setTag(-1);
                        UIUtil.setVisible(viewList.get(count), View.GONE);
                    }
                } else if (integer != 10) {
                    viewList.get(count).setTag(integer);
                    UIUtil.setVisible(viewList.get(count), View.VISIBLE);
                    // Example: pressing 1 to 6 tags the slots 1, 2, 3, 4, 5, 6. count reaches 5 on
                    // the fifth press, and the sixth press joins the tags to "123456" without
                    // moving count.
                    if (count == 5) {
                        String input = "";
                        for (View v : viewList) {
                            // Every slot has a digit tag by this point, because count reaches 5
                            // only after each earlier slot has been written in order.
                            input += v.getTag().toString();
                        }
                        if (listener != null) {
                            listener.OnInput(input);
                        }
                    } else {
                        count++;
                    }
                }
            }
        });
        mRvMath.setAdapter(adapter);
    }

    /**
     * Does nothing unless the fragment is visible. It hides the slots and rewinds count but keeps
     * their tags, which are rewritten one by one before the next OnInput.
     */
    public void clear() {
        if (isVisible()) {
            count = 0;
            for (View v : viewList) {
                UIUtil.setVisible(v, View.GONE);
            }
        }
    }

    OnInputListener listener;

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        void OnInput(String pwd);
    }

    OnCloseListener clistener;

    public void setOnCloseListener(OnCloseListener clistener) {
        this.clistener = clistener;
    }

    public interface OnCloseListener {
        void close();
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_forg_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                // The close listener runs before dismiss, and dismiss also rewinds count.
                if (clistener != null) {
                    clistener.close();
                }
                dismiss();
                break;
            case R.id.m_tv_forg_pwd:
                dismiss();
                FinaPwdSetAct.startAct(mContext, 1);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Rewinding here makes a reopened pad start writing at the first slot even if it was
        // closed mid-entry.
        count = 0;
        super.dismiss();
    }
}
