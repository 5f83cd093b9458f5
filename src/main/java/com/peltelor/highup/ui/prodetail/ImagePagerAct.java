/*
 * Full-screen image viewer. startAct packs a start position and a list of image URLs into an
 * Intent, and initView reads them back, gives the URLs to a pager of ImageDetailFra pages and
 * shows a position counter in a black header. The counter follows the pager as pages scroll, and
 * the back icon closes the activity.
 */
package com.peltelor.highup.ui.prodetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerAct extends BaseAct {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_vp_preview)
    HackyViewPager mVpPreview;
    @Bind(R.id.m_rly_header)
    RelativeLayout mRlyHeader;
    @Bind(R.id.m_head_bottom_line)
    View mHeadBottomLine;
    private ArrayList<String> urlList;
    private int location = 0;
    private ImagePagerAdapter mAdapter;

    /**
     * location is zero-based. urlList must not be null, because initView calls size() on it and
     * uses it to build the counter.
     */
    public static void startAct(Context ctx, int location, ArrayList<String> urlList) {
        Intent in = new Intent(ctx, ImagePagerAct.class);
        in.putExtra("location", location);
        in.putStringArrayListExtra("urlList", urlList);
        ctx.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_pager;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setVisible(mHeadBottomLine, View.GONE);
        mRlyHeader.setBackgroundColor(UIUtil.getColor(R.color.black));
        mTvTitle.setTextColor(UIUtil.getColor(R.color.white));
        urlList = getIntent().getStringArrayListExtra("urlList");
        location = getIntent().getExtras().getInt("location");
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urlList);
        mVpPreview.setAdapter(mAdapter);
        // With a single image the counter is hidden, but its text is still set below.
        if (urlList.size() == 1) {
            mTvTitle.setVisibility(View.GONE);
        }
        // The counter is one-based: location 2 in a list of 5 shows "3/5".
        mTvTitle.setText((location + 1) + "/" + urlList.size());

        // A limit equal to the list size keeps every page on either side of the current one
        // loaded, so swiping back doesn't recreate pages.
        mVpPreview.setOffscreenPageLimit(urlList.size());
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urlList);
        mVpPreview.setAdapter(mAdapter);
        mVpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updating here rather than in onPageSelected changes the counter during a drag;
                // position is the leftmost page currently visible.
                location = position;
                mTvTitle.setText((location + 1) + "/" + urlList.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mVpPreview.setCurrentItem(location);
    }

    @OnClick({R.id.m_iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
        }
    }

    /**
     * getCount treats a null list as empty, and getItem makes one ImageDetailFra per URL when the
     * pager asks for that position.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFra.newInstance(url);
        }

    }

}
