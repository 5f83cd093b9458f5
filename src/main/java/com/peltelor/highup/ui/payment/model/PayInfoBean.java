/*
 * Holds the payment info the presenters read: balance text, a company flag and a list. Balance
 * starts at "0.00", the flag at 0, and the list at null.
 */
package com.peltelor.highup.ui.payment.model;

import com.peltelor.highup.base.BaseBean;

import java.util.List;

public class PayInfoBean extends BaseBean {
    private String availabe_balance = "0.00";
    private int is_company = 0;
    private List<String> off_shelve;

    public String getAvailabe_balance() {
        return availabe_balance;
    }

    public int getIs_company() {
        return is_company;
    }

    public List<String> getOff_shelve() {
        return off_shelve;
    }

}
