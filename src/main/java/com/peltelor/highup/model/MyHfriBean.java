package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

import java.util.List;

/**
 * Holds one response's friend list and group list; there are no setters here, so either list is
 * null until something fills it.
 */
public class MyHfriBean extends BaseBean{
    private List<HfriBean> friendlist;
    private List<GpInfoBean> grouplist;


    public List<HfriBean> getFriendlist() {
        return friendlist;
    }

    public List<GpInfoBean> getGrouplist() {
        return grouplist;
    }

}
