/*
 * Shows the app version and opens either the user agreement or the about page, depending on which
 * text item is tapped.
 */
package com.peltelor.highup.ui.my.set;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UpLoadHelper;

/**
 * 关于我们
 */
public class AboutAct extends BaseAct {

    @Bind(R.id.m_tv_version)
    TextView mTvVersion;
    public static void startAct(Context context) {
        new Skip(context).setClass(AboutAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        // The flag is set inside getLayoutId, so it is already in place whenever BaseAct asks for
        // the layout.
        hasCover=false;
        return R.layout.act_about;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("关于我们");
        // The text is the version name from UpLoadHelper followed by a fixed second line.
        mTvVersion.setText("嗨企货仓版本_V"+UpLoadHelper.instance().getVersionName(this)+"\nCopyright@2017示例网络科技有限公司 版本所有");
    }

    @OnClick({R.id.m_tv_user_agreen, R.id.m_tv_about_highup})
    public void onClick(View view) {
        // Ids other than the two bound ones match no case and do nothing.
        switch (view.getId()) {
            case R.id.m_tv_user_agreen:
                UserAgreeAct.startAct(this);
                break;
            case R.id.m_tv_about_highup:
                AboutHighUpAct.startAct(this);
                break;
        }
    }
}
