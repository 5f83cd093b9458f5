/*
 * Builds a query for the city_id and name rows of hb_city that belong to one zone, and turns the
 * resulting cursor into a list of ItemBean id/name pairs. setSql must run before getSqlStr, which
 * otherwise returns an empty string.
 */
package com.peltelor.highup.sql.impl;

import android.database.Cursor;

import com.peltelor.highup.sql.ICurDeal;
import com.peltelor.highup.ui.my.location.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class DistricImpl implements ICurDeal {
    String sql="";

    public void setSql(String zoneId) {
        // 转义单引号,防止拼接出错误的SQL
        this.sql = "select city_id,name from hb_city where zone_id = '"+String.valueOf(zoneId).replace("'", "''")+"'";
    }

    @Override
    public String getSqlStr() {
        return sql;
    }

    @Override
    public Object getDataFromCur(Cursor cur) {
        List<ItemBean> list=new ArrayList();
        // A null cursor gives an empty list rather than null.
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
