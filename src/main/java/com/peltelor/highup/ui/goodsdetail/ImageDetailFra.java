/*
 * Shows one image at screen-width size; its URL is stored in the fragment arguments.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.utils.ImgUtil;

/**
 * One full-screen picture of ImagePagerAct; the URL travels in the arguments.
 */
public class ImageDetailFra extends Fragment {

    /**
     * The URL goes in arguments because the system restores them when it recreates the fragment
     * through the no-argument constructor.
     */
    public static Fragment newInstance(String url) {
        ImageDetailFra fra = new ImageDetailFra();
        Bundle b = new Bundle();
        b.putString("url", url);
        fra.setArguments(b);
        return fra;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fra_image_detail, container, false);
        ImageView iv = (ImageView) v.findViewById(R.id.m_iv_img);
        // Width and height are both the screen width, so the loaded image is sized square.
        // getArguments() is non-null only when the fragment was built through newInstance.
        ImgUtil.instance().load(getActivity(), getArguments().getString("url"), iv, HUApp.getSWidth(), HUApp.getSWidth());
        return v;
    }
}
