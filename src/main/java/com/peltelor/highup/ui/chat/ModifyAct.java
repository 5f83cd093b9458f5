/*
 * Edit screen for either a group name (type 0) or a remark name (type 1), chosen by which startAct
 * overload launched it. Both overloads start it for result with request code 1011. The done button
 * checks the input, shows a progress indicator and sends the matching request through
 * ReqProcessor, with this activity as the callback. On success the entered text is returned under
 * "name" with result code 111 and the screen closes; complete hides the indicator.
 */
package com.peltelor.highup.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class ModifyAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_et_name)
    EditText mEtName;
    @Bind(R.id.m_tv_tag)
    TextView mTvTag;
    String tid, gname;
    int type = 0;//0:群名称；1：备注

    /**
     * Stays empty when a group name is being edited.
     */
    String remarkid = "";


    /**
     * context must be an Activity because of the cast. type is not put in the intent, so initView
     * reads the default 0.
     */
    public static void startAct(Context context, String tid, String name) {

        Intent intent = new Intent(context, ModifyAct.class);
        intent.putExtra("gid", tid);
        intent.putExtra("gname", name);
        ((Activity) context).startActivityForResult(intent, 1011);
    }

    /**
     * Sets type 1, so initView switches the labels and reads remarkid instead of the group id.
     */
    public static void startAct(Context context, String remarkId) {

        Intent intent = new Intent(context, ModifyAct.class);
        intent.putExtra("remarkid", remarkId);
        intent.putExtra("type", 1);
        ((Activity) context).startActivityForResult(intent, 1011);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_modify_gpname;
    }

    @Override
    protected void initView() {
        mTvRight.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
        setVisible(mIvLeft, 0);
        setVisible(mTvRight, 0);
        mTvRight.setText("完成");

        // Any value other than 0 takes the remark branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle("编辑群名称");
            tid = getIntent().getStringExtra("gid");
            gname = getIntent().getStringExtra("gname");
        } else {
            setTitle("备注信息");
            mTvTag.setText("备注名");
            mEtName.setHint("如 : 手机");
            remarkid = getIntent().getStringExtra("remarkid");
        }

    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_right:

                // Empty input is rejected in both modes before any request is made.
                if (StringUtil.getLenth(mEtName) == 0) {
                    UIUtil.showText("不能为空", 1);
                    return;
                }

                if (type == 0) {
                    // For groups, an unchanged name only shows a hint and sends nothing. Remarks
                    // are sent even when unchanged, because no old remark is passed in.
                    if (mEtName.getText().toString().equals(gname)) {
                        UIUtil.showText("请修改群名称", 1);
                    } else {
                        show();
                        ReqProcessor.instance().editGpName(tid, mEtName.getText().toString(), this);
                    }

                } else {
                    show();
                    ReqProcessor.instance().editRkName(remarkid, mEtName.getText().toString(), this);
                }

                break;
        }
    }

    @Override
    public void OnSuccess(int flag, Object data) {
        Intent intent = new Intent();
        intent.putExtra("name", mEtName.getText().toString());
        setResult(111, intent);
        finish();
    }

    @Override
    public void complete(int flag, int error) {
        // Hides the indicator that show() raised before the request.
        dismiss();
    }
}
