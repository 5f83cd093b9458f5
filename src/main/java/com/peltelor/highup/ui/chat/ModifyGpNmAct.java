/*
 * Group-name edit screen. startAct launches it for result (request code 1011) with the group id
 * and current name. The done button sends a rename through ReqProcessor only when the text is
 * non-empty and differs from the current name. A success returns the new name under "name" with
 * result code 111 and closes the screen; complete dismisses the progress shown before the request.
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

public class ModifyGpNmAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_et_name)
    EditText mEtName;

    String tid,gname;


    /**
     * The cast requires an Activity context.
     */
    public static void startAct(Context context, String tid, String name) {

        Intent intent = new Intent(context, ModifyGpNmAct.class);
        intent.putExtra("gid",tid);
        intent.putExtra("gname",name);
        ((Activity)context).startActivityForResult(intent,1011);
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
        setTitle("编辑群名称");

        tid = getIntent().getStringExtra("gid");
        gname = getIntent().getStringExtra("gname");

    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_right:

                // Empty input shows a prompt and stops before the unchanged-name check.
                if (StringUtil.getLenth(mEtName)==0) {
                    UIUtil.showText("请输入群名称", 1);
                    return;
                }
                // This compares against gname; if gname is null, any non-empty text counts as
                // changed.
                if(mEtName.getText().toString().equals(gname)) {
                    UIUtil.showText("请修改群名称", 1);
                }else {
                    show();
                    ReqProcessor.instance().editGpName(tid, mEtName.getText().toString(), this);
                }

                break;
        }
    }

    @Override
    public void OnSuccess(int flag, Object data) {
        Intent intent = new Intent();
        // Returns the field's current text, which matches the name sent in the request.
        intent.putExtra("name",mEtName.getText().toString());
        setResult(111,intent);
        finish();
    }

    @Override
    public void complete(int flag, int error) {
        dismiss();
    }
}
