/*
 * Serializable holder of a type code and five string fields. Only passkey has a setter, so on a
 * freshly constructed object type reads 0 and the other strings read null, since nothing shown
 * assigns them.
 */
package com.peltelor.highup.ui.base;

import java.io.Serializable;

public class BaseComBean implements Serializable {
    private int type = 0x00;
    private String keyword;
    private String url ;
    private String cartid;
    private String productid;
    private String passkey;

    public String getProductid() {
        return productid;
    }

    public int getType() {
        return type;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getUrl() {
        return url;
    }

    public String getCartid() {
        return cartid;
    }

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }
}
