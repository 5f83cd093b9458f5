/*
 * Shows the user agreement. initView sets the title, then an AsyncTask reads the raw text resource
 * off the main thread through getFromAssets. The result is put into the text view on the main
 * thread.
 */
package com.peltelor.highup.ui.my.set;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserAgreeAct extends BaseAct {
    public static void startAct(Context context) {
        new Skip(context).setClass(UserAgreeAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.act_user_agree;
    }

    @Bind(R.id.m_tv_content)
    TextView mTvConent;

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("用户协议");

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String html = getFromAssets();
                return html;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                mTvConent.setText(result);
            }
        }.execute();
    }

    public String getFromAssets() {
        // Each line is added with a "\n" after it, so two lines "a" and "b" come back as "a\nb\n".
        // An exception resets the result to "", so a failed read shows an empty view, not partial
        // text.
        String Result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader( getResources().openRawResource(R.raw.userprotocal));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line + "\n";
        } catch (Exception e) {
            e.printStackTrace();
            Result = "";
        } finally {
            // The reader is closed in finally whether or not reading succeeded; errors on close
            // are only logged.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }
}
