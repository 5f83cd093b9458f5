/*
 * Lets the user pick a sex and an age band, then returns both to the caller as activity result
 * extras. initView fills a three-column grid with six age labels and registers this class as the
 * listener for both the grid and the radio group. Those callbacks keep leftPosition and sex
 * current. onClick on the next button turns them into a sex code and a birthday stamp, then
 * finishes.
 */
package com.peltelor.highup.ui.my.set;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.RoleBean;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.my.adapter.RoleAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleAct extends BaseAct implements RoleAdapter.OnChechedListener, MyRadioGroup.OnCheckedChangeListener {


    /**
     * Enters from the top, and finish plays the matching exit animation; requestCode is passed
     * through to Skip.start.
     */
    public static void startAct(Activity act, int requestCode) {
        new Skip(act).setClass(SelectRoleAct.class).start(requestCode);
        act.overridePendingTransition(R.anim.in_top_to_bottom, R.anim.anim_no);
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_role;
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Bind(R.id.m_rb_woman)
    RadioButton mRbWoman;
    @Bind(R.id.m_rp_role)
    MyRadioGroup mRpRole;
    @Bind(R.id.m_tv_age)
    TextView mTvAge;
    @Bind(R.id.m_recy_View)
    RecyclerView mRecyView;
    @Bind(R.id.m_tv_next)
    TextView mTvNext;
    private RoleAdapter adapter;
    private List<RoleBean> list;

    @Override
    protected void initView() {
        RecyViewHelper.instance().setGridVertical(this, mRecyView, 3);
        // The labels are positional: index i here must line up with index i of the dates array in
        // onClick, and the loop below builds exactly six items.
        String[] ages = new String[]{"95后", "90后", "85后", "80后", "70后", "60后"};
        adapter = new RoleAdapter(this);
        adapter.OnChechedListener(this);
        mRecyView.setAdapter(adapter);
        list = new ArrayList();
        RoleBean role;
        for (int i = 0; i < 6; i++) {
            role = new RoleBean();
            role.setName(ages[i]);
            list.add(role);
        }
        adapter.notifyData(list);
        // The woman button is checked before the listener is attached, so sex keeps its initial
        // "3" and no callback fires.
        mRbWoman.setChecked(true);
        mRpRole.setOnCheckedChangeListener(this);
    }

    /**
     * Index into the age list of the current choice; 0 means the first date is sent if the grid is
     * never tapped.
     */
    private int leftPosition = 0;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    /**
     * Sex code sent back: "3" for the woman and mam buttons and "2" for man, as set in
     * onCheckedChanged.
     */
    private String sex = "3";

    @OnClick(R.id.m_tv_next)
    public void onClick(View view) {
        Intent intent = null;
        String[] dates = new String[]{"1997-7-1", "1992-7-1", "1987-7-1", "1982-7-1", "1975-7-1", "1965-7-1"};
        switch (view.getId()) {
            case R.id.m_tv_next:
                intent = new Intent();
                intent.putExtra("sex", sex);
                // Example: leftPosition 2 selects "1987-7-1", which StringUtil.dateToStamp
                // converts; the "" prefix makes the extra a string.
                intent.putExtra("birthday", "" + StringUtil.dateToStamp(dates[leftPosition]));
                setResult(111, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The back key does nothing here, so this screen closes through the next button's finish.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void OnCheched(RoleBean roleBean, int position) {
        // A tap on the item that is already chosen is skipped, which avoids a full refresh for no
        // change.
        if (leftPosition != position) {
            leftPosition = position;
            adapter.setCheckedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.m_rb_woman:
                sex = "3";
                break;
            case R.id.m_rb_man:
                sex = "2";
                break;
            case R.id.m_rb_mam:
                sex = "3";
                break;
            default:

                break;
        }
    }
}
