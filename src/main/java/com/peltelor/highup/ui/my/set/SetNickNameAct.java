/*
 * Edits the user's nickname. The header's right text button saves, the left icon closes, and a
 * clear icon shows only while the field has text. Saving rejects an empty field, shows the loading
 * cover and posts the text with type 2 through modifyUserInfo. On success the new nickname goes
 * back to the caller as extra "nickName" with result 111.
 */
package com.peltelor.highup.ui.my.set;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

public class SetNickNameAct extends BaseAct {

    public static void startAct(Context context) {
        new Skip(context).setClass(SetNickNameAct.class).start(1029);
    }

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.act_set_nickname;
    }

    @Bind(R.id.m_et_nickname)
    EditText mEtNickname;
    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;

    @OnTextChanged(R.id.m_et_nickname)
    public void OnNicknameChanged(Editable editable) {
        // Runs on every keystroke, so the clear icon follows the field: any text shows it, and an
        // empty field removes it from the layout with GONE.
        if (editable.length() > 0) {
            setVisible(mIvCancel, View.VISIBLE);
        } else {
            setVisible(mIvCancel, View.GONE);
        }
    }


    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("设置昵称");
        mHeaderView.setRightTvTitle("", "保存");
        mHeaderView.setRightTvColor(R.color.cl_ff4c4c);
    }

    @OnClick({R.id.m_iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_iv_cancel:
                mEtNickname.setText("");
                setVisible(mIvCancel, View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnHeaderClick(int viewId) {
        switch (viewId) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_right:
                // An empty field stops here with a toast before show() puts up the cover, so no
                // request is sent.
                if (StringUtil.getLenth(mEtNickname) == 0) {
                    UIUtil.showText("不能为空");
                    return;
                }
                show();
                modifyUser(mEtNickname.getText().toString(), 2);
                break;
            default:
                break;
        }
    }

    /**
     * content is final so the callback can return the saved text. The screen finishes only from
     * onNext, after the server accepts the change, and onCompleted hides the cover shown in
     * OnHeaderClick.
     */
    public void modifyUser(final String content, int type) {
        MapPrams map = new MapPrams().put("content", content).put("type", type);
        setObservable(createService(MyService.class).modifyUserInfo(map.getParams()), new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                Intent intent = new Intent();
                intent.putExtra("nickName", content);
                setResult(111, intent);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideCover();
            }
        });
    }
}
