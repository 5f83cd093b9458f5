/*
 * Shows the user's total and withdrawable balance for a chosen month, plus a paged list of bill
 * records, and lets the user switch the month from a popup list. initView sets the month label to
 * the current month and requests page 1. loadData sends the label, converted to year/month form,
 * with the page number. The response either replaces the list and header figures (page 1) or
 * appends records. The first-page response is kept in curBean, which gates the question, cash-out
 * and month-picker taps and supplies the earliest month offered in the picker.
 */
package com.peltelor.highup.ui.my.mybalance;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.BillBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.my.money.TakeMoneyAct;
import com.peltelor.highup.ui.mybill.MonthBillAct;
import com.peltelor.highup.ui.mybill.adapter.BillAdapter;
import com.peltelor.highup.ui.mybill.adapter.BillPopAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.LoadManager;
import com.peltelor.highup.view.textview.TextViewDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyBalanceAct extends BaseAct {

    @Bind(R.id.m_rly_rv)
    RelativeLayout mRlyRv;
    @Bind(R.id.m_tvd_quest)
    TextViewDrawable mTvdQuest;
    @Bind(R.id.m_tv_total_monety)
    TextView mTvTotalMonety;
    @Bind(R.id.m_tv_can_cash)
    TextView mTvCanCash;
    @Bind(R.id.m_tvd_date)
    TextViewDrawable mTvdDate;
    @Bind(R.id.m_rv_bill)
    RecyclerView mRvBill;
    @Bind(R.id.m_tv_prompt)
    TextViewDrawable mTvPrompt;
    /**
     * 弹窗中可选的月份列表
     */
    private List<String> DateList;
    /**
     * 月份选择弹窗
     */
    PopupWindow mPopSel;
    BillAdapter mAdapter;
    RecyclerView mRvDate;
    BillPopAdapter mPopAdapter;

    /**
     * 当前的年
     */
    int currentYear = 0;
    /**
     * 当前的月
     */
    int currentMonth = 0;
    /**
     * 第一页返回的账单数据
     */
    BillBean curBean;
    /**
     * One-based page requested by loadData: 1 replaces the list and refreshes the header, and any
     * higher value appends.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_balance;
    }

    public static void startAct(Context context) {
        new Skip(context).setClass(MyBalanceAct.class).start();
    }

    @Override
    protected void initView() {

        mHeaderView.setLeftTitle("我的资产");

        Calendar c = Calendar.getInstance();

        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        currentMonth = c.get(Calendar.MONTH) + 1;

        mTvdDate.setText(getDate(currentYear, currentMonth));

        mAdapter = new BillAdapter(this);
        new LoadManager(this, mRvBill, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int loadedItemCount) {
                // Assumes ten records per page: with 20 records loaded, page becomes 20 / 10 + 1 =
                // 3.
                page = loadedItemCount / 10 + 1;
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        // The date is read back from the label, so the label must already hold text in the getDate
        // format.
        MapPrams params = new MapPrams().put("date", getParamsDate()).put("page", page);
        setObservable(createService(MyService.class).getBillList(params.getParams()), new ReqDataCallBack<BillBean>() {
            @Override
            public void onNext(BillBean bean) {
                // Only the first page refreshes curBean, the stored money and cash values, the
                // header texts and the empty-list prompt.
                if (page == 1) {
                    curBean = bean;

                    // Saves the total and withdrawable amounts app-wide under the keys left_money
                    // and go_money.
                    HUApp.putBean(new String[]{"left_money", "go_money"}, new String[]{bean.getMoney(),bean.getCash()});

                    mTvCanCash.setText("可提现金额: " + UIUtil.saveOf2(bean.getCash()));
                    mTvTotalMonety.setText(UIUtil.saveOf2(bean.getMoney()));

                    // Both branches hand the record list to the adapter. They differ only in
                    // whether the empty prompt is shown, which happens when the list is null or
                    // empty.
                    if (bean.getMoneyrecord() != null && bean.getMoneyrecord().size() > 0){
                        mAdapter.setDatas(bean.getMoneyrecord());
                        setVisible(mTvPrompt, View.GONE);
                    }else{
                        mAdapter.setDatas(bean.getMoneyrecord());
                        setVisible(mTvPrompt, View.VISIBLE);
                    }
                } else{
                    mAdapter.loadMoreData(bean.getMoneyrecord());
                }

                hideCover();
            }
        }.setClazz(BillBean.class));
    }

    /**
     * 获取显示用的年月文字
     */
    private String getDate(int year, int month) {
        // Pads single-digit months to two digits: month 3 gives the year followed by 年03月, while
        // month 11 gives 年11月. Popup entries are built here too, so they compare equal to the
        // label text in showPop.
        return month < 10 ? year + "年" + "0" + month + "月" : year + "年" + month + "月";
    }

    /**
     * 获取网络传送时需要的时间
     */
    private String getParamsDate() {
        // Turns a label like Y年03月 into Y/03 by swapping 年 for a slash and dropping 月. It works
        // from whatever text the date label currently holds.
        return mTvdDate.getText().toString().replace("年", "/").replace("月", "");
    }

    @OnClick({R.id.m_tv_see, R.id.m_tvd_quest, R.id.m_tv_drawcash, R.id.m_tvd_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tvd_quest:
                // Opens the help page only when page 1 has loaded and carried a non-empty question
                // URL; otherwise the tap does nothing.
                if (curBean != null && !StringUtil.isEmpty(curBean.getQuestionUrl()))
                    WebOtherAct.startAct(this, "常见问题", curBean.getQuestionUrl(), "2", "");
                break;
            case R.id.m_tv_see:
                // Needs no loaded data, since the month comes from the label.
                MonthBillAct.startAct(this, getParamsDate());
                break;
            case R.id.m_tv_drawcash:
                if (curBean != null)
                    TakeMoneyAct.startAct(this, curBean.getCash());
                break;
            case R.id.m_tvd_date:
                // The picker needs curBean because its month range starts from curBean's
                // cord_month.
                if (curBean != null)
                    showPop();
                break;
        }
    }

    private void showPop() {
        // The popup, its adapter and its month list are built once, on the first tap after page 1
        // loads. Later taps reuse them, so the month range reflects the curBean present at that
        // first opening.
        if (mPopSel == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_bill_sel, null);
            // From API level 24 the height is the height of mRlyRv plus 6 dp; on older versions it
            // fills the parent.
            if (Build.VERSION.SDK_INT >= 24) {
                mPopSel = UIUtil.setPopWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, mRlyRv.getHeight() + UIUtil.dip2px(6));
            } else{
                mPopSel = UIUtil.setPopWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mPopSel.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

            mRvDate = (RecyclerView) findVId(inflate, R.id.m_rv_time);
            findVId(inflate, R.id.m_rl_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopSel.dismiss();
                }
            });

            mPopAdapter = new BillPopAdapter(this);
            mPopAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener<String>() {
                @Override
                public void onItemClick(View itemView, int position, String itemData) {
                    mPopSel.dismiss();

                    // Picking the month already shown only closes the popup. A different month
                    // updates the label, resets page to 1 and reloads, so the response takes the
                    // page-1 path and replaces the list, header and curBean.
                    if (!itemData.equals(mTvdDate.getText().toString())) {
                        mTvdDate.setText(itemData);
                        page = 1;
                        show();
                        loadData();
                    }

                }
            });
            RecyViewHelper.instance().setLvVertical(this, mRvDate);
            mRvDate.setAdapter(mPopAdapter);
            CreatePopData();
            mPopAdapter.notifyData(DateList);
        }

        // Shown 8 dp below the date label each time it is tapped.
        mPopSel.showAsDropDown(mTvdDate, 0, UIUtil.dip2px(8));
    }

    /**
     * 创建Pop中的显示数据 (涉及到跨年)
     */
    private void CreatePopData() {
        // Expected in year/month form, for example Y/11; any other shape leaves DateList
        // unassigned by this call.
        String cord_month = curBean.getCord_month();
        /**
         * 判断一下数据结构是否为 年/月
         */
        if (cord_month.split("/").length == 2) {
            DateList = new ArrayList<>();
            int startYear = Integer.parseInt(cord_month.split("/")[0]);
            int startMonth = Integer.parseInt(cord_month.split("/")[1]);

            // Lists months newest first. For example, with current month 3 of year Y and start
            // Y-1/11, the list is Y年03月, 02, 01, then Y-1年12月, 11月. When the start year equals the
            // current year, the first branch runs and stops at startMonth. If the start year
            // is later, the list stays empty.
            for (int i = currentYear; i >= startYear; i--) {
                if (i == currentYear) {
                    for (int j = currentMonth; j >= (i == startYear ? startMonth : 1); j--) {
                        DateList.add(getDate(i, j));
                    }
                } else if (i == startYear) {
                    for (int j = 12; j >= startMonth; j--) {
                        DateList.add(getDate(i, j));
                    }
                } else{
                    for (int j = 12; j >= 1; j--) {
                        DateList.add(getDate(i, j));
                    }
                }
            }

        }
    }

}
