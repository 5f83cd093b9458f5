/*
 * Shows one month's bill list with a month selector and loads more rows as the list scrolls. The
 * checkbox text holds the selected month as "yyyy/MM" and is the key every reload sends, together
 * with page. Page 1 replaces the list and stores curBean, while later pages append. Checking the
 * box opens a popup of months built once from curBean. Picking a different month resets page to 1
 * and reloads.
 */
package com.peltelor.highup.ui.mybill;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.BillBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.mybill.adapter.BillAdapter;
import com.peltelor.highup.ui.mybill.adapter.BillPopAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BillAct extends BaseAct {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_tv_income)
    TextView mTvIncome;

    @Bind(R.id.m_cb_sel)
    CheckBox mCbSel;

    @Bind(R.id.m_rv_bill)
    RecyclerView mRvBill;

    @Bind(R.id.m_tv_prompt)
    TextView mTvPrompt;

    @Bind(R.id.m_tv_see)
    TextView mTvSee;

    @Bind(R.id.m_lly_root)
    LinearLayout mllyRoot;

    PopupWindow mPopSel;

    RecyclerView mRvDate;


    BillAdapter mAdapter;

    BillPopAdapter mPopAdapter;

    private List<String>DateList;

    /**
     * Next page to request; the load-more callback increments it before reloading, and a month
     * change resets it to 1.
     */
    int page = 1;

    int currentYear = 0;
    int currentMonth = 0;
    public static void startAct(Activity context){
        new Skip(context).setClass(BillAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bill;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        setTitle("账单");
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 month that getDate expects.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        mCbSel.setText(getDate(currentYear,currentMonth));
        mAdapter = new BillAdapter(this);
        mAdapter.setFinText("");

        new LoadManager(this, mRvBill, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int lastPos) {
                page++;
                reload();
            }
        });
        reload();
    }

    @OnCheckedChanged(R.id.m_cb_sel)
    public void onCheckedChanged(CompoundButton view,boolean isCheck){
        if (isCheck)
        showPop();
    }

    /**
     * Zero-pads single-digit months so every value has the same shape: month 3 gives "<year>/03",
     * month 11 gives "<year>/11". The popup compares these strings to the checkbox text, so both
     * must use this format.
     */
    private String getDate(int year,int month){
        if (month < 10)
            return year+"/0"+month;
        else return year+"/"+month;
    }

    @Override
    public void reload() {
        ReqProcessor.instance().getBillList(mCbSel.getText().toString(), page, this, new OnBean<BillBean>() {
            @Override
            public void OnSuccess(BillBean localBean) {
                // Only the first page stores curBean for the popup and updates the total, which
                // str2Double turns from a string into a number; later pages only append rows.
                if (page == 1){
                    curBean= localBean;
                    mTvIncome.setText(""+UIUtil.str2Double(localBean.getTotal()));
                    // A non-empty record list hides the empty prompt and shows the link to the
                    // month view; otherwise the prompt shows and the link hides, though the
                    // adapter still receives the list.
                    if (localBean.getMoneyrecord()!=null && localBean.getMoneyrecord().size()>0){
                        mAdapter.setDatas(localBean.getMoneyrecord());
                        setVisible(mTvPrompt,View.GONE);
                        setVisible(mTvSee,View.VISIBLE);
                    }else {
                        mAdapter.setDatas(localBean.getMoneyrecord());
                        setVisible(mTvPrompt,View.VISIBLE);
                        setVisible(mTvSee,View.GONE);
                    }
                }else mAdapter.loadMoreData(localBean.getMoneyrecord());
                hideCover();
            }
        });
    }

    @Override
    public void complete(int reqType, int code) {
        // Code -1 sets the cover and marks the adapter's load as failed; dismiss runs for every
        // code.
        if (code == -1){
            setCover();
            mAdapter.loadFailed();
        }
        dismiss();
    }

    @OnClick({R.id.m_iv_left,R.id.m_tv_see})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_see:
                MonthBillAct.startAct(this,mCbSel.getText().toString());
                break;
        }
    }

    private void showPop(){
        // curBean is set only after the first page loads, so until then the check is undone and no
        // popup opens.
        if (curBean == null){
            mCbSel.setChecked(false);
            return;
        }
        // The popup, its adapter and the month list are created on the first open only; later
        // opens reuse them, keeping the months computed from the curBean of that moment.
        if (mPopSel == null){
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.pop_bill_sel,null);
            // From Android N onward the height is the root height minus 48dp times four; older
            // versions fill the parent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPopSel = UIUtil.setPopWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, mllyRoot.getHeight()-UIUtil.dip2px(48*4));
            } else {
                mPopSel = UIUtil.setPopWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Dismissing by any route unchecks the selector, so the next check fires
            // onCheckedChanged and shows the popup again.
            mPopSel.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mCbSel.setChecked(false);
                }
            });
            mRvDate = (RecyclerView) findVId(view,R.id.m_rv_time);
            findVId(view,R.id.m_rl_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopSel.dismiss();
                }
            });
            mPopAdapter = new BillPopAdapter(this);
            mPopAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int position, String data) {
                    mPopSel.dismiss();
                    // Picking the month already shown only closes the popup; a new month restarts
                    // paging at 1 before reloading.
                    if (!data.equals(mCbSel.getText().toString())){
                        mCbSel.setText(data);
                        page = 1;
                        show();
                        reload();
                    }
                }
            });
            RecyViewHelper.instance()
                    .setLvVertical(this,mRvDate);
            mRvDate.setAdapter(mPopAdapter);
            CreatePopData();
            mPopAdapter.notifyData(DateList);
        }
        mPopSel.showAsDropDown(mCbSel,0,UIUtil.dip2px(8));
    }

    BillBean curBean;

    // Lists every month from the current one back to the first recorded month ("yyyy/MM")
    private void CreatePopData(){
        String month = curBean.getCord_month();
        String MonthArray[] = month.split("/");
        // If cord_month does not split into exactly two parts, DateList keeps its previous value;
        // non-numeric parts make parseInt throw NumberFormatException.
        if (MonthArray.length == 2){
            DateList = new ArrayList<>();
            int pastYear = Integer.parseInt(month.split("/")[0]);
            int pastMonth = Integer.parseInt(month.split("/")[1]);
            // Counts years down from the current one; an earliest year after the current year
            // skips the loop and leaves the list empty.
            for (int year = currentYear;year >= pastYear;year--){
                if (year == currentYear){
                    // Example: earliest month P/11 and current month (P+1)/02 give (P+1)/02,
                    // (P+1)/01, P/12, P/11. When both years are equal, the lower bound is the
                    // earliest month instead of 1.
                    for (int month1 = currentMonth;month1 >= (year == pastYear ? pastMonth : 1);month1--){
                        DateList.add(getDate(year,month1));
                    }
                }else if (year == pastYear){
                    for (int month2 = 12;month2 >= pastMonth;month2--){
                        DateList.add(getDate(year,month2));
                    }
                }else {
                    for (int month3 = 12;month3 >=1;month3--){
                        DateList.add(getDate(year,month3));
                    }
                }
            }
        }
    }

}
