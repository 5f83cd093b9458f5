/*
 * Offers a newer app version described by a VersionBean and, on the update button, starts
 * UpApkService with the bean's url, name and version as extras. The bean comes in through setValue
 * before the dialog is shown, and it survives recreation because it is saved as a Serializable
 * under "bean" and read back in onCreate. When is_force is 1, the "later" button is hidden, back
 * and outside taps can't cancel, and the dialog stays open after the download starts.
 */
package com.peltelor.highup.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.service.UpApkService;
import com.peltelor.highup.utils.StringUtil;

/**
 * Tells of a newer app version (the checkversion reply) and, on "立即更新", starts UpApkService,
 * which downloads the APK from the reply's url + name and offers to install it. A forced update
 * (is_force 1) can't be put off.
 */
public class UpVerDialogFra extends DialogFragment {

    /**
     * Null until setValue runs or saved state restores it; the title and content keep their layout
     * defaults while it is null.
     */
    private VersionBean bean;

    public void setValue(VersionBean bean) {
        this.bean = bean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_center);
        // Saved state is read only when nothing was set directly, so a bean passed through
        // setValue wins.
        if (bean == null && savedInstanceState != null) {
            bean = (VersionBean) savedInstanceState.getSerializable("bean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bean", bean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_up_version, container, false);
        TextView title = (TextView) v.findViewById(R.id.up_ver_title);
        TextView content = (TextView) v.findViewById(R.id.up_ver_content);
        View later = v.findViewById(R.id.up_ver_later);
        if (bean != null) {
            if (!StringUtil.isEmpty(bean.getVersionname())) {
                title.setText("发现新版本 " + bean.getVersionname());
            }
            // An empty or missing content falls back to a generic "a new version is available"
            // message.
            content.setText(StringUtil.isEmpty(bean.getContent()) ? "有新版本可以更新了" : bean.getContent());
            if (bean.getIs_force() == 1) {
                later.setVisibility(View.GONE);
                // With cancel off, back-press and outside taps no longer close the dialog; only
                // the code can dismiss it.
                setCancelable(false);
            }
        }
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.up_ver_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses bean with no null check, so setValue must have run (or state been restored)
                // before this tap.
                Intent intent = new Intent(getActivity(), UpApkService.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("name", bean.getName());
                intent.putExtra("version", bean.getVersion());
                getActivity().startService(intent);
                // A forced update leaves the dialog up while the service downloads; any other
                // update closes it.
                if (bean.getIs_force() != 1) {
                    dismiss();
                }
            }
        });
        return v;
    }
}
