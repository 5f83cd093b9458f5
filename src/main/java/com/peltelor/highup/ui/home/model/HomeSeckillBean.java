/*
 * Serializable holder for a flash-sale round, with its id, start, end and current times, and the
 * list of sale items.
 */
package com.peltelor.highup.ui.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeSeckillBean implements Serializable {
    private String sale_id;
    /**
     * All three times are kept as raw strings, so comparing them needs parsing; the current time
     * is read through getData_now.
     */
    private String date_start;
    private String date_end;
    private String data_now;
    private List<SaleBean> sale;

    public String getSale_id() {
        return sale_id;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getData_now() {
        return data_now;
    }

    public List<SaleBean> getSale() {
        return sale;
    }
}
