/*
 * Shows a text page whose content comes from the raw resource about_highup. initView sets the
 * header title, then starts an AsyncTask. The task reads the resource with getFromAssets off the
 * main thread and puts the text into mTvContent in onPostExecute, which runs on the UI thread.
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

/**
 * 关于嗨企
 */
public class AboutHighUpAct extends BaseAct {

    @Bind(R.id.m_tv_content)
    TextView mTvContent;

    public static void startAct(Context context) {
        new Skip(context).setClass(AboutHighUpAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        hasCover=false;
        return R.layout.act_about_highup;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("关于嗨企货仓");

        //读取文件
        new AsyncTask<String,String,String>(){
            @Override
            protected String doInBackground(String... params) {
                return getFromAssets();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                mTvContent.setText(s);
            }
        }.execute();
    }

    /**
     * 从raw资源中读取文本，出错时返回空串
     */
    public String getFromAssets(){
        String result = "";
        BufferedReader bufReader = null;
        try {

            InputStreamReader inputReader = new InputStreamReader( getResources().openRawResource(R.raw.about_highup) );

            bufReader = new BufferedReader(inputReader);
            String line="";

            // readLine strips line breaks, so each line gets a newline added back; lines "a" and
            // "b" become "a\nb\n", with a trailing newline.
            while((line = bufReader.readLine()) != null)
               result += line+"\n";
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure throws away the text read so far, so the view shows an empty string
            // instead of part of the file.
            result = "";
        } finally {
            if (bufReader != null) {
                try {
                    // Closing the BufferedReader also closes the InputStreamReader and the
                    // resource stream under it, so one close covers all three.
                    bufReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }
}
