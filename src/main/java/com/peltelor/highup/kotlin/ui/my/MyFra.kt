/*
 * Fragment for the user profile screen, which acts as the IMy view for a MyPt presenter. initView
 * builds a five-column order grid, fills the header from the user bean cached in HUApp, and starts
 * both presenter loads on each pull-to-refresh. The getMyCash and getOrderNumber callbacks update
 * the coupon, member and order-count views, and getMyCash also writes balance values back to
 * HUApp. Clicks open other screens or a contact dialog that dials a number taken from the last
 * CashBean, and some activity results refresh the header or reload data.
 */
package com.peltelor.highup.kotlin.ui.my

import android.content.Intent
import android.net.Uri
import android.view.View

import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.MvpFra
import com.peltelor.highup.kotlin.ui.my.presenter.IMy
import com.peltelor.highup.kotlin.ui.my.presenter.MyPt
import com.peltelor.highup.model.CashBean
import com.peltelor.highup.service.SendService
import com.peltelor.highup.ui.discount.MyCouponAct
import com.peltelor.highup.ui.main.WebOtherAct
import com.peltelor.highup.ui.my.adapter.MyAdapter
import com.peltelor.highup.ui.my.agent.AgentAct
import com.peltelor.highup.ui.my.fans.FansAct
import com.peltelor.highup.ui.my.location.MyShipAddrAct
import com.peltelor.highup.ui.my.model.OrderNumberBean
import com.peltelor.highup.ui.my.mybalance.MyBalanceAct
import com.peltelor.highup.ui.my.mygroup.MyGroupAct
import com.peltelor.highup.ui.my.set.AdviceAct
import com.peltelor.highup.ui.my.set.SetAct
import com.peltelor.highup.ui.my.userinfo.MyCollectAct
import com.peltelor.highup.ui.my.userinfo.UserInfoAct
import com.peltelor.highup.utils.ImgUtil
import com.peltelor.highup.utils.RecyViewHelper
import com.peltelor.highup.utils.StringUtil
import com.peltelor.highup.view.dialog.OkDialog

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

import kotlinx.android.synthetic.main.fra_my.*

class MyFra : MvpFra<MyPt, IMy>(), View.OnClickListener, IMy {

    // Set in initView and only read null-safely, so count updates that arrive before setup are
    // skipped.
    private var mAdapter: MyAdapter? = null
    private var mCashBean: CashBean? = null
    // Created on the first contact click and reused afterwards.
    private var mOkDialog:OkDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fra_my
    }

    override fun initView() {
        // Five columns per row in the order grid.
        RecyViewHelper.instance().setGridVertical(mActivity, m_rv_order, 5)
        mAdapter = MyAdapter(mActivity)
        m_rv_order.adapter = mAdapter
        SendService.initialize(mActivity)
        setData()
        m_ply_refresh.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Cash data and order counts are requested together, and onCompleted later stops
                // the refresh indicator.
                loadData()
                checkOrderNumber()
            }
        })
        m_lly_welfare.setOnClickListener(this)
        m_tv_feedbook.setOnClickListener(this)
        m_rly_person.setOnClickListener(this)
        m_rly_member.setOnClickListener(this)
        m_lly_balance.setOnClickListener(this)
        m_lly_counp.setOnClickListener(this)
        m_lly_gpbuy.setOnClickListener(this)
        m_lly_fans.setOnClickListener(this)
        m_lly_collect.setOnClickListener(this)
        m_lly_addr.setOnClickListener(this)
        m_lly_contact.setOnClickListener(this)
        m_lly_set.setOnClickListener(this)
    }

    private fun setData() {
        val mBean = HUApp.getMBean()
        // If the cached bean counts as empty, the header keeps its layout defaults.
        if (!StringUtil.isEmpty(mBean)) {
            ImgUtil.instance().loadCircle(mActivity, mBean.headurl, m_iv_head, 58)
            m_tv_name.text = mBean.nickname
            m_tv_phone.text = mBean.phone
        }
    }

    fun checkOrderNumber() {
        mPrsenter.checkOrderNumber()
    }

    override fun loadData() {
        mPrsenter.loadData()
    }

    // Each call builds a new presenter bound to this fragment as its view.
    override fun getPresenter(): MyPt? {
        return MyPt(this)
    }

    override fun onResume() {
        super.onResume()
        // Order counts reload on every resume, so they stay current after returning from another
        // screen; cash data is reloaded only on refresh or result 1015.
        checkOrderNumber()
    }

    override fun getMyCash(bean: CashBean) {
        mCashBean = bean
        // The two arrays pair by position, so for example "is_agent" receives is_agent as a
        // string; keys and values must stay in the same order.
        HUApp.putBean(arrayOf("left_money", "go_money", "is_agent"), arrayOf(bean.money, bean.cash, bean.is_agent.toString()))
        // A count of 0 clears the number and shows a no-coupons message, while 3 shows "3"
        // followed by the unit label.
        if (bean.coupon_num == 0) {
            m_tv_counp_count.text = ""
            m_tv_counp_tag.text = "暂无优惠券"
        } else {
            m_tv_counp_count.text = bean.coupon_num.toString()
            m_tv_counp_tag.text = "张"
        }
        // Any nonzero is_agent shows the member badge, and GONE also frees its space in the
        // layout.
        if (bean.is_agent != 0) {
            m_iv_member.visibility = View.VISIBLE
        } else {
            m_iv_member.visibility = View.GONE
        }
    }

    override fun onCompleted() {
        m_ply_refresh.refreshComplete()
    }

    override fun getOrderNumber(bean: OrderNumberBean) {
        // When a field counts as empty, 0 is passed, so the adapter always gets three values in
        // pay, deliver, evaluate order.
        var payNumber = if (StringUtil.isEmpty(bean.wait_pay_ordernum)) 0 else bean.wait_pay_ordernum
        var deliverNumber = if (StringUtil.isEmpty(bean.wait_received_ordernum)) 0 else bean.wait_received_ordernum
        var completeNumber = if (StringUtil.isEmpty(bean.wait_evaluate_ordernum)) 0 else bean.wait_evaluate_ordernum
        mAdapter?.setNumber(payNumber, deliverNumber, completeNumber)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.m_tv_feedbook -> {//意见反馈
                AdviceAct.startAct(mActivity)
            }
            R.id.m_lly_welfare -> {
                WebOtherAct.startAct(mActivity, "福利兑换码", "http://www.shop.example/web/redeemCode/index.html", "2", "")
            }
            R.id.m_rly_person -> {//个人资料
                UserInfoAct.startAct(mActivity)
            }
            R.id.m_rly_member -> {//会员专区
                AgentAct.startAct(mActivity)
            }
            R.id.m_lly_balance -> {//我的余额
                MyBalanceAct.startAct(mActivity)
            }
            R.id.m_lly_counp -> {//我的优惠券
                MyCouponAct.startAct(mActivity)
            }
            R.id.m_lly_gpbuy -> {//我的拼团
                MyGroupAct.startAct(mActivity)
            }
            R.id.m_lly_fans -> {//我的邀请
                FansAct.startAct(mActivity)
            }
            R.id.m_lly_collect -> {//收藏
                MyCollectAct.startAct(mActivity)
            }
            R.id.m_lly_addr -> {//收货地址
                MyShipAddrAct.startAct(mActivity)
            }
            R.id.m_lly_contact -> {//联系客服
                if (mOkDialog == null) {
                    mOkDialog = OkDialog()
                }
                // Title, message and button labels are set again on each click before showing,
                // because the instance is reused.
                mOkDialog?.let { it.init("联系客服", "我们将会全心全意为您提供满意周到的咨询服务，也希望你能支持和监督我们的服务！", "拨打", "取消") }
                mOkDialog?.let { it.onOkListener(object : OkDialog.onOkListener{
                    override fun onOk() {
                        // mCashBean is set only in getMyCash, so confirming the dial before that
                        // data arrives does nothing.
                        mCashBean?.customer_service?.let { call(it) }
                    }

                }) }
                // Shown with the tag "sure" through the fragment's fragmentManager.
                mOkDialog?.let { it.show(fragmentManager,"sure") }
            }
            R.id.m_lly_set -> {//设置
                SetAct.startAct(mActivity)
            }
        }
    }

    private fun call(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK starts the dialer in its own task, apart from this activity's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode 111 is handled, and any other result is ignored.
        if (resultCode == 111) {
            when (requestCode) {
                1014 -> {
                    // Only the avatar and nickname are refreshed from the cached bean; the phone
                    // label keeps its old value.
                    val mBean = HUApp.getMBean()
                    ImgUtil.instance().loadCircle(mActivity, mBean.headurl, m_iv_head, 58)
                    m_tv_name.text = mBean.nickname
                }
                1015 -> {
                    loadData()
                }
            }
        }
    }
}
