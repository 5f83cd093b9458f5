/*
 * Asks the user for a sex and an age bracket and returns them to the caller as a result. initView
 * fills a three-column grid with six age-bracket RoleBeans. Taps arrive through OnCheched, which
 * records the index in leftPosition. Radio-group changes arrive through onCheckedChanged, which
 * maps the checked button to a sex code. Pressing next converts the chosen bracket into a
 * representative birth-date timestamp and finishes with result code 111 carrying "sex" and
 * "birthday". Back presses are swallowed, so next is the only way out. Opening and closing use
 * paired vertical slide animations.
 */
package com.peltelor.highup.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.RoleBean;
import com.peltelor.highup.ui.mine.adapter.RoleAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleAct extends BaseAct implements RoleAdapter.OnChechedListener, MyRadioGroup.OnCheckedChangeListener {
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
    /**
     * Index into both agename and birth in initView/onClick; it starts at 0, the first bracket,
     * until the user picks another.
     */
    private int leftPosition = 0;
    /**
     * Defaults to "3" to match the woman button that initView checks.
     */
    private String sex = "3";


    /**
     * The tag is handed to Skip's start; the enter animation slides in from the top, and finish
     * plays the matching exit animation.
     */
    public static void startAct(Activity ctx, int tag) {
        new Skip(ctx).setClass(SelectRoleAct.class).start(tag);
        ctx.overridePendingTransition(R.anim.in_top_to_bottom, R.anim.anim_no);
    }

    @Override
    protected int getLayoutId() {
        isSide = false;
        return R.layout.act_select_role;
    }

    @Override
    protected void initView() {
        RecyViewHelper.instance().setGridVertical(this, mRecyView, 3);
        // The order here must match birth in onClick: position i in this array pairs with
        // birth[i].
        String[] agename = {"95后", "90后", "85后", "80后", "70后", "60后"};
        adapter = new RoleAdapter(this);
        adapter.OnChechedListener(this);
        mRecyView.setAdapter(adapter);
        list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            RoleBean bean = new RoleBean();
            bean.setName(agename[i]);
            list.add(bean);
        }
        adapter.setDatas(list);
        // This is checked before the listener is registered, so it triggers no onCheckedChanged
        // call; sex already holds the matching default "3".
        mRbWoman.setChecked(true);
        mRpRole.setOnCheckedChangeListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @OnClick({R.id.m_tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_next:
                Intent data = new Intent();
                // Each entry is a representative date for the bracket at the same index. For
                // example, picking "90后" (position 1) sends the timestamp of "1992-7-1", which is
                // turned into a String by the empty-string concatenation.
                String[] birth = {"1997-7-1", "1992-7-1", "1987-7-1", "1982-7-1", "1975-7-1", "1965-7-1"};
                data.putExtra("sex", sex);
                data.putExtra("birthday", "" + StringUtil.dateToStamp(birth[leftPosition]));
                // The caller receives 111 as its result code, along with the two extras.
                setResult(111, data);
                finish();
                break;
        }
    }

    /**
     * @param position
     *         年龄段选中position
     */
    @Override
    public void OnCheched(RoleBean bean, int position) {
        // Repeated taps on the already selected bracket do nothing; only a change moves the
        // highlight and redraws the grid.
        if (leftPosition != position) {
            leftPosition = position;
            adapter.setCheckedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        // Both m_rb_woman and m_rb_mam give "3", and m_rb_man gives "2"; any other id leaves sex
        // unchanged.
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
        }
    }

    /**
     * An empty body keeps the back key from closing the screen, so it can only close through next,
     * which always sets a result.
     */
    @Override
    public void onBackPressed() {

    }

}
