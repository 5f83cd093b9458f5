/*
 * Pager adapter that serves fragments by position from a fixed list. Page titles can be supplied
 * later through setPageTitles.
 */
package com.peltelor.highup.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.peltelor.highup.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class DelegateFraAdapter<T extends BaseFra> extends FragmentPagerAdapter {

    List<T> fras;
    private List<String> titlelist;

    public DelegateFraAdapter(FragmentManager fm, T... fras) {
        super(fm);
        // Arrays.asList wraps the varargs array in a fixed-size list, so pages cannot be added or
        // removed through fras.
        this.fras = Arrays.asList(fras);
    }

    public DelegateFraAdapter(FragmentManager fm, List<T> fras) {
        super(fm);
        // The caller's list is kept by reference, so any later change to it changes the pages.
        this.fras = fras;
    }

    public void setPageTitles(List<String> titles) {
        this.titlelist = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set, every page title is the empty string. Once titles are set, the list
        // needs an entry for each page position.
        return StringUtil.isEmpty(titlelist) ? "" : titlelist.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fras.get(position);
    }

    @Override
    public int getCount() {
        return fras.size();
    }
}
