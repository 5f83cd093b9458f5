/*
 * Builds the query for the zone_id and name rows of hb_zone under one country_id and maps each
 * cursor row to an ItemBean, returning an empty list for a null cursor.
 */
package com.peltelor.highup.sql.impl;

import android.database.Cursor;

import com.peltelor.highup.sql.ICurDeal;
import com.peltelor.highup.ui.my.location.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneImpl implements ICurDeal {
    String sql="";

    /**
     * A null argument becomes the literal text null through String.valueOf, so the query then
     * matches country_id = 'null'.
     */
    public void setSql(String proviceId) {
        // 转义单引号,防止拼接出错误的SQL
        this.sql = "select zone_id,name from hb_zone where country_id = '"+String.valueOf(proviceId).replace("'", "''")+"'";
    }

    @Override
    public String getSqlStr() {
        return sql;
    }

    @Override
    public Object getDataFromCur(Cursor cur) {
        List<ItemBean> list=new ArrayList();
        if(null!=cur){
            while(cur.moveToNext()){
                ItemBean bean = new ItemBean();
                bean.setId(cur.getInt(0));
                bean.setName(cur.getString(1));
                list.add(bean);
            }
        }
        return list;
    }
}
