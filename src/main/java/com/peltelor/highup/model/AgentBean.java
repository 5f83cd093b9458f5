/*
 * Data holder extending BaseBean with five int values and one String, each behind a getter and
 * setter with no logic, so unset ints read as 0.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

public class AgentBean extends BaseBean {
    private int satisfycost;
    private int needcost;
    private int needtimes;
    private int currenttimes;
    private int satisfytimes;
    /**
     * Unlike the other five values this one is a String, so it reads as null when unset and must
     * be parsed before any arithmetic.
     */
    private String currentcost;

    public int getSatisfycost() {
        return satisfycost;
    }

    public void setSatisfycost(int satisfycost) {
        this.satisfycost = satisfycost;
    }

    public int getNeedcost() {
        return needcost;
    }

    public void setNeedcost(int needcost) {
        this.needcost = needcost;
    }

    public int getNeedtimes() {
        return needtimes;
    }

    public void setNeedtimes(int needtimes) {
        this.needtimes = needtimes;
    }

    public int getCurrenttimes() {
        return currenttimes;
    }

    public void setCurrenttimes(int currenttimes) {
        this.currenttimes = currenttimes;
    }

    public int getSatisfytimes() {
        return satisfytimes;
    }

    public void setSatisfytimes(int satisfytimes) {
        this.satisfytimes = satisfytimes;
    }

    public String getCurrentcost() {
        return currentcost;
    }

    public void setCurrentcost(String currentcost) {
        this.currentcost = currentcost;
    }
}
