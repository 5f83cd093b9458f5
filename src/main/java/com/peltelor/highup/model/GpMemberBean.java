/*
 * Read-only BaseBean holder of a MemberBean list and an int owner marker that starts at 0.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

import java.util.List;

public class GpMemberBean extends BaseBean{
    private List<MemberBean> memberlist;
    private int isgroupowner = 0;

    public int getIsgroupowner() {
        return isgroupowner;
    }

    public List<MemberBean> getMemberlist() {
        return memberlist;
    }
}
