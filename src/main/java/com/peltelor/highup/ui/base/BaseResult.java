/*
 * Serializable response envelope with a message, a return code and a typed data payload, exposed
 * through getters only.
 */
package com.peltelor.highup.ui.base;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BaseResult<T> implements Serializable {


    private String msg;
    private int retcode;
    private T data;

    public int getRetcode() {
        return retcode;
    }


    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

}
