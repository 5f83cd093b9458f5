/*
 * Read-only BaseBean holder of an int code and an AddrBean address, which may be null.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

public class DefAddrBean extends BaseBean{
    private int code;
    private AddrBean address;


    public AddrBean getAddress() {
        return address;
    }

    public int getCode() {
        return code;
    }
}
