/*
 * Full-screen image viewer opened through startAct with a list of image URLs and a starting index.
 * initView gives the header a black background and a white title. It builds a pager with one
 * ImageDetailFra per URL and keeps the title in the form "current/total", so opening at index 2 of
 * 5 shows "3/5". The page listener rewrites that title as the pager scrolls, and the back button
 * finishes the activity.
 */
package com.peltelor.highup.ui.goodsdetail;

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

    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_vp_preview)
    HackyViewPager mVpPreview;
    private ArrayList<String> urlList;
    private int location = 0;
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_rly_header)
    RelativeLayout mRlyHeader;
    @Bind(R.id.m_head_bottom_line)
    View mHeadBottomLine;

    /**
     * position is zero-based; it becomes the first page shown, and the title shows it plus one.
     */
    public static void startAct(Context mContext, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(mContext, ImagePagerAct.class);
        intent.putExtra("location", position);
        intent.putStringArrayListExtra("urlList", imgList);
        mContext.startActivity(intent);
    }

    private ImagePagerAdapter mAdapter;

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
        // Reads the extras bundle directly, which relies on the activity being started with
        // extras, as startAct does.
        location = getIntent().getExtras().getInt("location");
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urlList);
        mVpPreview.setAdapter(mAdapter);
        // With one image the counter is hidden; its text is still set below but not shown.
        if (urlList.size() == 1) {
            mTvTitle.setVisibility(View.GONE);
        }
        mTvTitle.setText(location + 1 + "/" + urlList.size());
        // The offscreen limit equals the image count, so every page fragment is kept once created,
        // and a long list keeps all of them in memory.
        mVpPreview.setOffscreenPageLimit(urlList.size());
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urlList);
        mVpPreview.setAdapter(mAdapter);
        mVpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                location = postion;
                mTvTitle.setText(location + 1 + "/" + urlList.size());
            }

            @Override
            public void onPageSelected(int position) {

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
     * Creates a new ImageDetailFra for the URL at each position; a null list yields zero pages.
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
