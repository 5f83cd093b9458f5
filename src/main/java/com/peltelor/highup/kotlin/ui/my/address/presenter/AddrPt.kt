/*
 * Sends an address add or update request built from an AddrBean and, once the call succeeds, tells
 * the IAddr view through modifyOk.
 */
package com.peltelor.highup.kotlin.ui.my.address.presenter

import com.peltelor.highup.kotlin.base.BasePt
import com.peltelor.highup.kotlin.http.Params
import com.peltelor.highup.kotlin.http.ReqCallBack
import com.peltelor.highup.model.AddrBean

class AddrPt(interf: IAddr) : BasePt<IAddr>(interf) {

    fun editOrIncreateAddress(isEdit: Boolean, model: AddrBean, cityname: String, vararg ids: Int) {
        val params = Params()
        params.put("address_1", model.address_1)
        if (isEdit) {
            params.put("address_id", model.address_id)
        }
        params.put("city", cityname)
        // ids must hold at least two values, ids[0] going out as country_id and ids[1] as zone_id;
        // with fewer, indexing throws.
        params.put("country_id", ids[0])
        params.put("zone_id", ids[1])
        params.put("def", model.defaultX)
        params.put("custom_field", model.phone)
        params.put("firstname", model.firstname)
        val id = model.idcard
        if (id != null && !id.isEmpty()) {
            params.put("idcard", id)
        }
        // isEdit picks both this endpoint and whether address_id was added above.
        setSubscriber(if(isEdit) "api/customer/updateaddress" else "api/customer/addmyaddr", params, object : ReqCallBack<Unit>() {
            override fun OnSuccess(result: Unit?) {
                this@AddrPt.getView().modifyOk()
            }
        })
    }
}
