/*
 * Lets the user add a delivery address or edit one passed in as the "model" extra, enabling save
 * only once the form's contents pass the checks. `initView` decides the mode, shows any existing
 * values as hints, then `loadData` wires the text watchers, the default checkbox, the region
 * picker and the save button. Every edit reruns `isUser`, which sets `state` through `setEnable`;
 * the save click reads only `state`. Saving fills an `AddrBean` and passes it to the presenter,
 * whose success callback `modifyOk` closes the screen.
 */
package com.peltelor.highup.kotlin.ui.my.address

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.MvpAct
import com.peltelor.highup.kotlin.ui.my.address.presenter.AddrPt
import com.peltelor.highup.kotlin.ui.my.address.presenter.IAddr
import com.peltelor.highup.model.AddrBean
import com.peltelor.highup.ui.my.location.SelAddrDialogFra
import com.peltelor.highup.utils.NumberUtils
import com.peltelor.highup.utils.UIUtil
import kotlinx.android.synthetic.main.act_add_address.*
import java.text.ParseException

class AddrAct : MvpAct<AddrPt, IAddr>(), TextWatcher, IAddr {
    var isEdit = false

    internal var cityid = 0
    internal var proviceid = 0
    internal var zoneid = 0
    internal var cityname = ""
    /**
     * Stays null when adding until the first enabled save click creates it; when editing it holds
     * the parcelable from the intent.
     */
    private var model: AddrBean? = null

    /**
     * The save click checks only this flag, so any path that calls `setEnable(true)` makes saving
     * possible.
     */
    var state = 0//0 不可点击 1 可点击
    private val mFraSelect: SelAddrDialogFra by lazy { SelAddrDialogFra() }
    override fun getPresenter(): AddrPt {
        return AddrPt(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_add_address
    }

    override fun initView() {
        isEdit = intent.hasExtra("model")
        if (isEdit) {
            setCommonHeader("修改收货地址")
            model = intent.getParcelableExtra("model")
            setData()
        } else {
            setCommonHeader("添加收货地址")
        }
        loadData()
    }

    /**
     * Existing values become hints, not text, so every field starts empty and the checks in
     * `isUser` see only what the user types. Each of country, zone and city is split as "name,id"
     * and used only when it yields exactly two parts: "A,12" sets `proviceid` to 12 and adds "A"
     * to the region hint.
     */
    private fun setData() {
        et_nickname.hint = model!!.firstname
        et_phone.hint = model!!.phone
        var strTv = ""
        if (model!!.country.split(",").size == 2) {
            strTv = model!!.country.split(",")[0]
            proviceid = model!!.country.split(",")[1].toInt()
        }
        if (model!!.zone.split(",").size == 2) {
            strTv += " " + model!!.zone.split(",")[0]
            zoneid = model!!.zone.split(",")[1].toInt()
        }
        if (model!!.city.split(",").size == 2) {
            cityname = model!!.city.split(",")[0]
            strTv += " " + cityname
            // An empty id after the comma leaves `cityid` at its current value.
            if (!model!!.city.split(",")[1].isEmpty())
                cityid = model!!.city.split(",")[1].toInt()
        }
        tv_dq.hint = strTv
        et_address.hint = model!!.address_1
        val s = model!!.idcard
        if (s != null && !s.isEmpty()) {
            // Masks the ID number: for an 18-character value this keeps the first 5 and last 6
            // characters around seven asterisks, 18 characters in all.
            et_postcode.hint = StringBuilder().append(s.substring(0, 5)).append("*******").append(s.substring(12)).toString()
        }
        // A default address is shown checked and locked, so it cannot be unset here.
        if (model!!.defaultX == 1) {
            cb_address.isChecked = true
            cb_address.isEnabled = false
        }
        state = 0
    }

    private fun isUser() {
        var isEnable = false
        // When editing, saving is blocked if every field is still empty (a phone not 11 long
        // counts as empty) or a typed phone is not 11 long; otherwise the ID check decides.
        if (isEdit) {
            if (isTextEmpty(et_nickname)) {
                if (isTextEmpty(et_phone) || et_phone.getText().toString().length != 11) {
                    if (isTextEmpty(tv_dq)) {
                        if (isTextEmpty(et_address)) {
                            setEnable(false)
                            return
                        }
                    }
                }
            }
            if (!isTextEmpty(et_phone) && et_phone.getText().toString().length != 11) {
                setEnable(false)
                return
            }
            isEnable = CheckData()
            setEnable(isEnable)

        } else {
            // Adding needs name, an 11-character phone, region and address all filled before the
            // ID check runs; otherwise saving stays off.
            if (!isTextEmpty(et_nickname)) {
                if (!isTextEmpty(et_phone)) {
                    if (et_phone.getText().toString().length == 11) {
                        if (!isTextEmpty(tv_dq)) {
                            if (!isTextEmpty(et_address)) {
                                isEnable = CheckData()
                            }
                        }
                    }
                }
            }
            setEnable(isEnable)
        }

    }


    /**
     * The background and text colour change only on a real transition between 0 and 1; repeated
     * calls just rewrite `state`.
     */
    private fun setEnable(isEnable: Boolean) {
        if (isEnable) {
            if (state == 0) {
                this.tv_save.setBackgroundResource(R.drawable.sel_pro_detail_tv_press_unsel)
                this.tv_save.setTextColor(UIUtil.getColor(R.color.cl_7c2424))
            }
            state = 1
        } else {
            if (state == 1) {
                this.tv_save.setBackgroundResource(R.drawable.shape_login_enable)
                this.tv_save.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0))
            }
            state = 0
        }
    }


    /**
     * An empty ID field passes. Otherwise spaces are removed and a lowercase x uppercased, and the
     * result passes only when `IDCardValidate` returns "0"; if it throws `ParseException` the
     * result stays true.
     */
    fun CheckData(): Boolean {
        var isEnable = true
        val idcard = this.et_postcode.getText().toString()
        if (idcard.isNotEmpty()) {
            try {
                var shenfen = idcard.replace(" ", "")// 15.18位
                if (shenfen.contains("x")) {
                    shenfen = shenfen.replace("x", "X")
                }
                val isvaid15 = NumberUtils.IDCardValidate(shenfen)

                isEnable = isvaid15 == "0"

            } catch (e1: ParseException) {
                e1.printStackTrace()
            }

        }
        return isEnable
    }

    private fun isTextEmpty(editText: TextView): Boolean {
        return if (editText.text.toString().isEmpty()) {
            true
        } else false
    }


    override fun loadData() {
        et_nickname.addTextChangedListener(this)
        et_phone.addTextChangedListener(this)
        tv_dq.addTextChangedListener(this)
        et_address.addTextChangedListener(this)
        et_postcode.addTextChangedListener(this)
        // When editing, toggling the default flag enables saving even with no text changed; a new
        // address goes through the same checks as typing.
        cb_address.setOnClickListener { if (isEdit) setEnable(true) else isUser() }
        this.tv_save.setOnClickListener {
            if (this.state == 1) {

                // Only non-empty fields overwrite the model, so when editing, a field left blank
                // keeps the stored value that was shown as its hint.
                if (model == null)
                    model = AddrBean()
                model?.run {

                    if (!isTextEmpty(et_address)) {
                        address_1 = et_address.text.toString()
                    }
                    if (!isTextEmpty(et_nickname)) {
                        firstname = et_nickname.text.toString()
                    }
                    if (!isTextEmpty(et_postcode)) {
                        idcard = et_postcode.text.toString()
                    }
                    if (!isTextEmpty(et_phone)) {
                        phone = et_phone.text.toString()
                    }

                    // The default flag is always written, whether or not the box changed.
                    defaultX = if (cb_address.isChecked()) 1 else 0
                    show()
                    // City name and province and zone ids go to the presenter as separate
                    // arguments, not through the model.
                    mPrsenter.editOrIncreateAddress(isEdit, this, cityname, proviceid, zoneid)
                }
            }
        }
        tv_dq.setOnClickListener({
            // When editing, the picker is preset to the stored province, zone and city ids; type 1
            // marks edit mode and 0 add mode.
            if (isEdit) {
                mFraSelect.setIndex(proviceid, zoneid, cityid)
            }
            var type = if (isEdit) 1 else 0
            mFraSelect.setType(type)
            mFraSelect.setOnSelectListener(object : SelAddrDialogFra.OnSelectListener {
                // `second` becomes the province id and `thdId` the zone id; `cityid` is not
                // updated here.
                override fun OnSelect(first: String?, second: Int, thdId: Int, third: String?) {
                    // setText fires afterTextChanged first; when editing, the setEnable below
                    // then enables saving regardless, a new address goes through the checks.
                    tv_dq.setText(first)
                    proviceid = second
                    zoneid = thdId
                    cityname = third.orEmpty()
                    if (isEdit) setEnable(true) else isUser()
                }
            })
            mFraSelect.show(supportFragmentManager, "mFraSelect")
        })
    }


    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Each change in any of the five watched fields reruns the full save check.
     */
    override fun afterTextChanged(editable: Editable?) {
        isUser()
    }

    /**
     * Reports result code 111 to the caller and closes the screen.
     */
    override fun modifyOk() {
        setResult(111)
        finish()
    }
}
