/*
 * Base model carrying a retcode string, read through getRetcode.
 */
package com.peltelor.highup.base;

public class BaseBean {
    private String retcode;

    public String getRetcode() {
        return retcode;
    }
}
