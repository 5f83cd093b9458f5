/*
 * Supplies the fixed query listing every id and name in hb_country and converts the cursor into
 * ItemBean entries. setSql takes no argument but must still be called first, since the sql field
 * starts empty.
 */
package com.peltelor.highup.sql.impl;

import android.database.Cursor;

import com.peltelor.highup.sql.ICurDeal;
import com.peltelor.highup.ui.my.location.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProviceImpl implements ICurDeal {
    String sql="";

    public void setSql() {
        this.sql = "select country_id,name from hb_country";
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
                // Rows whose name equals one of three fixed region names are dropped, so they
                // never reach the returned list.
                if("香港".equals(cur.getString(1))||"澳门".equals(cur.getString(1))
                        ||"台湾".equals(cur.getString(1))) continue;
                ItemBean bean = new ItemBean();
                bean.setId(cur.getInt(0));
                bean.setName(cur.getString(1));
                list.add(bean);
            }
        }
        return list;
    }
}
