/*
 * Lets a home page tell the pull-to-refresh layout whether a pull may start a refresh.
 */
package com.peltelor.highup.ui.home;

public interface ICanRefresh {
    boolean canRefresh();
}
