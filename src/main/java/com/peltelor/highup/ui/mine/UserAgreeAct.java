/*
 * Shows the user agreement. initView reveals the back icon, sets the title, loads the agreement
 * text from a raw resource in a background AsyncTask and then puts it into the text view. Tapping
 * the back icon finishes the activity.
 */
package com.peltelor.highup.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserAgreeAct extends BaseAct {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_tv_bind)
    TextView mTvConent;

    public static void startAct(Activity act) {
        act.startActivity(new Intent(act, UserAgreeAct.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_agree;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, 0);
        setTitle("用户协议");
        // The file is read off the main thread. onPostExecute runs back on the main thread, which
        // is why the text view can be set there.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String str = getFromAssets("UserProtocal.txt");
                return str;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                mTvConent.setText(result);
            }
        }.execute();
    }

    /**
     * Reads R.raw.userprotocal line by line and adds a newline after each line, so the text keeps
     * its line breaks. If any exception occurs it prints it and returns an empty string.
     */
    public String getFromAssets(String fileName) {
        String result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().openRawResource(R.raw
                    .userprotocal));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line + "\n";
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    // Closing the BufferedReader also closes the wrapped stream; a failure while
                    // closing is only printed.
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    @OnClick(R.id.m_iv_left)
    public void onClick() {
        finish();
    }
}
