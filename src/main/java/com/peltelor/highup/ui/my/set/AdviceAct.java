/*
 * Collects feedback text and optional images, then submits them. initView sets up the header, the
 * horizontal photo list, the image picker and SendService. Picked images come back through
 * onActivityResult into ImageList and the adapter. toSave checks the text and then either calls
 * feedBack directly or first uploads the images with UpImgAsyn; OnSuccess then sends the uploaded
 * results as a JSONArray. show and dismiss surround each network step, and a successful submit
 * closes the screen.
 */
package com.peltelor.highup.ui.my.set;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lzy.imagepicker.b.b_2;
import com.lzy.imagepicker.c_2;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.service.SendService;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.my.adapter.AdviceAdapter;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.up.UpImgAsyn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 意见反馈
 */
public class AdviceAct extends BaseAct implements UpImgAsyn.OnUpFileListener {
    public static void startAct(Activity activity) {
        new Skip(activity).setClass(AdviceAct.class).start();
    }

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_et_text)
    EditText mEtText;
    @Bind(R.id.m_tv_textnumber)
    TextView mTvTextnumber;
    @Bind(R.id.m_rv_photo)
    RecyclerView mRecyPhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.act_advice;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setVisible(mTvRight, View.VISIBLE);
        mTvTitle.setText("意见反馈");
        mTvRight.setText("提交");
        mTvRight.setTextColor(UIUtil.getColor(R.color.cl_ff4c4c));
        RecyViewHelper.instance().setGyHorizontal(this, mRecyPhoto);
        adapter = new AdviceAdapter(this);
        mRecyPhoto.setAdapter(adapter);
        // PathList is created once here and reused on every submit.
        PathList = new ArrayList<>();
        SendService.initialize(this);
        //设置图片选择器
        c_2 imagePicker = c_2.a();

        imagePicker.a(new ImgUtil());
        imagePicker.c(true);
        imagePicker.a(true);
        imagePicker.b(false);
        imagePicker.d(true);
        imagePicker.a(5);
    }

    AdviceAdapter adapter;
    /**
     * ImageList stays null until the first picker result, which is why toSave and the add-image
     * branch check for null as well as empty.
     */
    private List<b_2> ImageList;
    private List<String> PathList;
    /**
     * The request code links the picker launch to its result in onActivityResult.
     */
    public static final int REQUEST_PICLIST = 10087;

    @OnTextChanged(R.id.m_et_text)
    public void ZhChanged(Editable e) {
        // The counter shows the current length over 255; 12 characters show "12/255". Input is not
        // cut here.
        int zfNumber = e.length();
        mTvTextnumber.setText(zfNumber + "/255");
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right, R.id.m_iv_add, R.id.m_et_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:  //返回
                finish();
                break;
            case R.id.m_tv_right:  //提交
                toSave();
                break;
            case R.id.m_iv_add: //添加图片
                // The picker opens only while no images are held, so images are picked as one
                // batch. Removing them all through DelImage lets it open again.
                if (ImageList == null || ImageList.size() == 0) {
                    //打开图片选择
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_PICLIST);
                }
                break;
            case R.id.m_et_bg:  //点击EditText的背景
                mEtText.requestFocus();
                UIUtil.showSoftinput(mEtText);
                break;
        }
    }

    //提交
    public void toSave() {
        String content = mEtText.getText().toString().trim();
        LoginBean mBean= HUApp.getMBean();
        // The text is trimmed first and then checked. Empty text gives one toast and text under 5
        // characters another; for example "  hi " trims to "hi", length 2, and is rejected.
        if (StringUtil.isEmpty(content)) {  //先判空， 提交内容
            UIUtil.showToast("您还没输入反馈内容哦! ");
            return;
        } else if (content.length() < 5) {  //长度不得低于5个字
            UIUtil.showToast("反馈的内容不得少于5个字");
            return;
        } else if (ImageList == null || ImageList.size() == 0) {    //没有图片

            // Without images the text goes straight to feedBack with a null image array.
            show();
            feedBack(content, mBean.getNickname(), null);
        } else { //图片集合不为空
            show();
            // Paths from an earlier attempt are cleared first. Then the field b of each picked
            // item is added in order and the list goes to UpImgAsyn, which reports back through
            // OnSuccess or OnFaile.
            PathList.clear();
            for (int a = 0; a < ImageList.size(); a++) {
                PathList.add(ImageList.get(a).b);
            }
            UpImgAsyn upImgAsyn = new UpImgAsyn(PathList);
            upImgAsyn.setOnUpFileListener(this);
            upImgAsyn.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1004 is handled. Inside it, data must be present and the request code
        // must match REQUEST_PICLIST, otherwise a "no data" toast is shown.
        if (resultCode == 1004) { //图片选择器返回的结果码
            if (data != null && requestCode == REQUEST_PICLIST) {
                // ImageList is replaced outright, while addMoreDatas appends the same items to the
                // adapter.
                ImageList = (ArrayList<b_2>) data.getSerializableExtra("extra_result_items");

                adapter.addMoreDatas(ImageList);
                adapter.notifyDataSetChanged();
            } else {
                UIUtil.showToast("没有数据");
            }
        }
    }

    //从集合删除图片
    public void DelImage(b_2 path) {
        // The item is removed from both the adapter and ImageList so the list on screen matches
        // what toSave uploads.
        adapter.remove(path);
        ImageList.remove(path);
        adapter.notifyDataSetChanged();
    }

    //图片上传成功
    @Override
    public void OnSuccess(List<String> successList) {
        // The progress from toSave is hidden and shown again around feedBack. The text is read
        // from the field again, so any edits made during the upload are what gets sent.
        dismiss();
        String content = mEtText.getText().toString().trim();
        LoginBean mBean= HUApp.getMBean();
        JSONArray array = new JSONArray();
        // Upload results go into the JSONArray in the order UpImgAsyn reports them.
        for (int a = 0; a < successList.size(); a++) {
            array.put(successList.get(a));
        }
        show();
        feedBack(content, mBean.getNickname(), array);
    }

    @Override
    public void OnFaile() {
        // An upload failure only hides the progress. No feedback is sent, and the text and images
        // stay for another attempt.
        dismiss();
    }

    //意见反馈
    public void feedBack(String content, String name, JSONArray images) {
        // On success a thank-you text is shown and the activity finishes. On failure only the
        // progress is hidden, so the user can submit again.
        ReqProcessor.instance().feedBack(content, name, images, new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int requestCode, Object data) {
                UIUtil.showText("提交成功,感谢您的宝贵意见!", 1);
                finish();
            }

            @Override
            public void OnFailed(int requestCode, int errorCode) {
                dismiss();
            }

            @Override
            public void complete(int requestCode, int errorCode) {

            }
        });
    }

}
