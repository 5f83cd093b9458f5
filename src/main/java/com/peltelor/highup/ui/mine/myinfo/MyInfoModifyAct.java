/*
 * Shows and edits the user's profile: avatar, nickname, phone, masked real name and ID card,
 * gender, birthday, and QQ and WeChat bindings. initView asks the presenter for the user, and the
 * presenter calls getUserInfo back to fill the views and keep curUserBean. In this class the
 * dialogs and the image upload send edits through modify; the presenter then reports through
 * modifySuccess, bindSuccess or unbindSuccess, which update the views and the cached values. Each
 * bind button carries a tag of 0 or 1 that decides between starting a third-party login and
 * offering to unbind. scoller slides the mflyModify panel in and out, and the ishide flag it sets
 * decides what back does.
 */
package com.peltelor.highup.ui.mine.myinfo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.mine.myinfo.model.UserBean;
import com.peltelor.highup.ui.mine.myinfo.presenter.MyInfoModifyPt;
import com.peltelor.highup.ui.mine.myinfo.presenter.MyInfoModifyView;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.up.UpImgAsyn;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.List;

/**
 * Implements the sex and date dialog listeners itself, so the dialogs call back into OnSexSel and
 * OnDateSel here.
 */
public class MyInfoModifyAct extends BaseMvpAct<MyInfoModifyPt> implements MyInfoModifyView, SexSelDialogFra
        .OnSexSelListener, DateSelDialogFra.OnDateSelListener {

    /**
     * True while the mflyModify panel is parked off screen. Back then closes the page instead of
     * hiding the panel.
     */
    boolean            ishide    = true;
    /**
     * Set only after an avatar or name change succeeds. It makes onBackPressed set result 111
     * before finishing.
     */
    boolean            isModify  = false;
    DateSelDialogFra   mFraDialogDate;
    ImagePicker        imagePicker;
    SexSelDialogFra    mFraDialogSex;
    BroadcastReceiver  mBroadcastReceiver;
    PromptDialog       mDialogUnBind;
    /**
     * ishitQq and ishitWet stop a second tap from starting another login. onResume turns them back
     * on.
     */
    boolean            ishitQq   = true;
    boolean            ishitWet  = true;
    /**
     * Stays null until the presenter delivers getUserInfo.
     */
    UserBean           curUserBean;
    /**
     * 0 for QQ, 1 for WeChat. The dialog is built once, so its cancel callback reads this field
     * instead of a captured argument.
     */
    int                typed     = 0;

    @Bind(R.id.m_iv_head)
    ImageView mIvHead;
    @Bind(R.id.m_tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.m_tv_number)
    TextView mTvNumber;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_rly_real_name)
    RelativeLayout mRlyRealName;
    @Bind(R.id.m_rly_card)
    RelativeLayout mRlyCard;
    @Bind(R.id.m_tv_id)
    TextView mTvId;
    @Bind(R.id.m_tv_gender)
    TextView mTvGender;
    @Bind(R.id.m_tv_age)
    TextView mTvAge;
    @Bind(R.id.m_tv_wechat)
    TextView mTvWechat;
    @Bind(R.id.m_tv_bind_wechat)
    TextView mTvBindWechat;
    @Bind(R.id.m_tv_qq)
    TextView mTvQq;
    @Bind(R.id.m_tv_bind_qq)
    TextView mTvBindQq;
    @Bind(R.id.m_fly_modify)
    FrameLayout mflyModify;

    /**
     * Passes 1014 to Skip.start. onBackPressed may later set result 111 for the caller.
     */
    public static void startAct(Activity act) {
        new Skip(act).setClass(MyInfoModifyAct.class).start(1014);
    }

    @Override
    protected MyInfoModifyPt getPresenter() {
        return new MyInfoModifyPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        isSide = false;
        return R.layout.act_myinfo_modify;
    }

    @Override
    protected void initView() {
        // Makes the name-editing fragment inside the panel visible. Then scoller with the screen
        // height and 0 ms moves the panel off screen at once, before the data loads.
        mHeaderView.setLeftTitle("个人信息");
        ModifyNameFra fra = (ModifyNameFra) getSupportFragmentManager().findFragmentById(R.id.m_fra_name);
        FragmentTransaction trs = getSupportFragmentManager().beginTransaction();
        trs.show(fra);
        trs.commitAllowingStateLoss();
        scoller(HUApp.getSHeight(), 0);
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ishitQq = true;
        ishitWet = true;
    }

    @OnClick({R.id.m_iv_head, R.id.m_rly_name, R.id.m_rly_sex, R.id.m_rly_age, R.id.m_tv_bind_wechat,R.id.m_tv_bind_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_head:
                setImgHead();
                break;
            case R.id.m_rly_name:
                // A top of 0 slides the panel into view over 300 ms and clears ishide.
                scoller(0, 300);
                break;
            case R.id.m_rly_sex:
                if(mFraDialogSex==null) {
                    mFraDialogSex = new SexSelDialogFra();
                    mFraDialogSex.setOnSexSelListener(this);
                }
                mFraDialogSex.show(getSupportFragmentManager(), "mFraDialogSex");
                break;
            case R.id.m_rly_age:
                if(mFraDialogDate==null) {
                    mFraDialogDate = new DateSelDialogFra();
                    mFraDialogDate.setOnDateSelListener(this);
                }
                // With no birthday on record the date dialog starts at the default year, month and
                // day. Otherwise getDataL is split on "-" and used only when it has exactly three
                // parts, e.g. "1990-5-3" gives "1990", "5", "3".
                if(StringUtil.isEmpty(curUserBean.getDate())){
                    mFraDialogDate.setData("1990年","1月","1日");
                }else{
                    String data = curUserBean.getDataL();
                    if(data.split("-").length==3)
                        mFraDialogDate.setData(data.split("-")[0],data.split("-")[1],data.split("-")[2]);
                }
                mFraDialogDate.show(getSupportFragmentManager(), "mFraDialogSex");
                break;
            case R.id.m_tv_bind_wechat:
                // Tag 0 means WeChat is not bound. The local "bind" receiver is registered before
                // the login starts because the result comes back as a broadcast, not through
                // bindSuccess.
                if(Integer.parseInt(mTvBindWechat.getTag().toString())==0){
                    if(ishitWet) {
                        ishitWet = false;
                        bindBroadcast();
                        ThirdHelper.instance().init(this);
                        ThirdHelper.instance().loginWx(2);
                    }
                }else{
                    showPromp(1);
                }
                break;
            case R.id.m_tv_bind_qq:
                // Tag 1 means QQ is bound, so this asks whether to unbind. Otherwise it chains QQ
                // login, then a user-info lookup, then presenter.bind with type 0. A failure at
                // either step shows a toast instead.
                if(Integer.parseInt(mTvBindQq.getTag().toString())==1){
                    showPromp(0);
                }else{
                    if(ishitQq) {
                        ishitQq = false;
                        ThirdHelper.instance().initQQ(this);
                        ThirdHelper.instance().loginQQ(new ThirdHelper.OnLoginWxListener() {
                            @Override
                            public void OnLogin(final String openid, String token, final String unionid) {
                                ThirdHelper.instance().getUserinfoByQq(new ThirdHelper.OnUserInfoListener() {
                                    @Override
                                    public void OnUserInfo(String nickname, String headimgurl) {
                                        show();
                                        mPresenter.bind(nickname, openid, unionid, 0);
                                    }
                                    @Override
                                    public void OnFailed() {
                                        UIUtil.showText("绑定失败", Toast.LENGTH_LONG);
                                    }
                                });
                            }
                            @Override
                            public void OnFailed() {
                                UIUtil.showText("绑定失败", Toast.LENGTH_LONG);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Stores the type before showing the dialog. The one reused dialog runs the unbind from
     * cancel(); ensure() does nothing.
     */
    private void showPromp(int type) {
        typed = type;
        if(mDialogUnBind == null){
            mDialogUnBind = new PromptDialog(this){
                @Override
                public void ensure() {
                }
                @Override
                public void cancel() {
                    MyInfoModifyAct.this.show();
                    mPresenter.unbind(typed);
                }
            };
        }
        // Type 0 asks about QQ and any other value asks about WeChat.
        mDialogUnBind.setText(type==0?"是否解除QQ绑定":"是否解除微信绑定","否","是");
        mDialogUnBind.show();
    }

    /**设置头像*/
    private void setImgHead() {
        // The picker is set up only on first use: one image, camera button shown, cropped to a 200
        // dp circle and saved as a circle rather than a rectangle.
        if (imagePicker == null) {
            imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new ImgUtil());//设置图片加载器
            imagePicker.setShowCamera(true);//显示拍照按钮
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);//设置是否进行裁剪
            imagePicker.setStyle(CropImageView.Style.CIRCLE);
            imagePicker.setSaveRectangle(false);//是否按矩形区域保存
            imagePicker.setFocusWidth(UIUtil.dip2px(200));//裁剪框的宽度，单位像素
            imagePicker.setFocusHeight(UIUtil.dip2px(200));//裁剪框的高度，单位像素
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 111 is the one onActivityResult checks.
        startActivityForResult(intent, 111);
    }

    /**修改性别 出生日期 头像 昵称  */
    public void modify(String content, int type){
        show();
        mPresenter.modifyUser("" + content, type);
    }

    /**名字修改控制滑动*/
    public void scoller(int top, int stoptime) {
        // A top of 0 shows the panel. Any other value hides it and adds 50 dp so it clears the
        // screen edge. For example, a 1920 px screen height with 50 dp equal to 150 px gives a
        // translationY of 2070.
        ishide = top != 0;
        if (ishide) {
            top += UIUtil.dip2px(50);
        }
        ObjectAnimator.ofFloat(mflyModify, "translationY", top).setDuration(stoptime).start();

    }

    @Override
    public void onBackPressed() {
        // With the panel hidden, back finishes the activity, with result 111 if something changed.
        // With the panel open, back only slides the panel away.
        if (ishide) {
            if(isModify) {
                setResult(111);
            }
            finish();
        } else {
            scoller(HUApp.getSHeight(), 300);
        }
    }

    @Override
    protected void onActResult(int requestCode, Intent data) {
        // Forwards the result to the Tencent SDK with the stored listener, but only when
        // ThirdHelper holds a QQ value and the request code is 11101. The SDK then gets 111 as the
        // result code.
        if(!StringUtil.isEmpty(ThirdHelper.instance().getqq())) {
            if (requestCode == 11101) {
                IUiListener mListener = ThirdHelper.instance().getListener();
                Tencent.onActivityResultData(requestCode, 111, data, mListener);
                Tencent.handleResultData(data, mListener);
            }
        }
    }

    /**返回图片*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's own result code, non-null data and request 111. Single mode
        // makes the first item the chosen image.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 111) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            String uri = images.get(0).path;
            show();
            UpImgAsyn upImgAsyn = new UpImgAsyn(uri);
            upImgAsyn.setOnUpFileListener(new UpImgAsyn.OnUpFileListener() {
                @Override
                public void OnSuccess(List<String> filemod) {
                        // The first uploaded path is saved as the avatar through type 1.
                        MyInfoModifyAct.this.modify(filemod.get(0), 1);
                }

                @Override
                public void OnFaile() {
                    UIUtil.showText("修改图片失败");
                    // On upload failure the progress shown earlier is dismissed here, since modify
                    // is never reached.
                    dismiss();
                }
            });
            upImgAsyn.execute();
        }
    }




    /**性别回调*/
    @Override
    public void OnSexSel(int sex) {
        // Sends a request only when the choice differs from the stored sex and the user has
        // loaded.
        if(curUserBean!=null && curUserBean.getSex()!=sex) {
            modify(""+sex, 3);
        }
    }

    @Override
    public void OnDateSel(String year, String month, String day) {
        // Joins the parts with "-", e.g. "2000", "5", "3" gives "2000-5-3", and saves it as type
        // 4.
        modify(year+"-"+month+"-"+day, 4);
    }

    @Override
    public void getUserInfo(UserBean bean) {
        curUserBean = bean;
        // Caches nickname, avatar URL and an is_dentify flag, which is "1" exactly when the user's
        // code is 0.
        HUApp.putBean(new String[]{"nickname", "headurl","is_dentify"},
                new String[]{bean.getNickname(), bean.getHeadurl(),bean.getCode()==0?"1":"0"});

        ImgUtil.instance().loadCircle(this, bean.getHeadurl(), mIvHead, 74);
        //名字
        mTvNickname.setText(bean.getNickname());
        //手机
        mTvNumber.setText(bean.getTelephone());

        // Code 0 shows the masked identity rows. Any other code hides both rows.
        if(bean.getCode()==0) {
            // Keeps only the first character, e.g. "张三" shows as "张**".
            if (!StringUtil.isEmpty(bean.getRealname()) && bean.getRealname().length()>0)
                mTvName.setText(bean.getRealname().substring(0,1)+"**");

            if (!StringUtil.isEmpty(bean.getCard()) && bean.getCard().length()>=15) {
                //得到字符的总长度
                int lenth = bean.getCard().length();
                // Cards of 15 or more characters keep the first 3 and last 4 characters around
                // seven stars, e.g. "123456789012345678" shows as "123*******5678".
                String id = bean.getCard().substring(0, 3) + "*******" + bean.getCard().substring(lenth - 4);
                mTvId.setText(id);
            }
        }else{
            hideView(mRlyRealName);
            hideView(mRlyCard);
        }

        //1：请选择，2：男，其余：女
        if(bean.getSex()==1)
            mTvGender.setText("请选择性别");
        else
            mTvGender.setText(bean.getSex()==2?"男":"女");

        if(StringUtil.isEmpty(bean.getDate()))
            mTvAge.setText("请选择年龄");
        else
            mTvAge.setText(bean.getDate());

        // The Integer tags set here are what onClick parses back to choose between binding and
        // unbinding.
        if (bean.getQq_bind()==0) {
            mTvBindQq.setText("立即绑定");
            mTvBindQq.setTag(0);
        }else{
            mTvQq.setText(bean.getQq());
            mTvBindQq.setText("解除绑定");
            mTvBindQq.setTag(1);
        }

        if (bean.getWechat_bind()==0) {
            mTvBindWechat.setText("立即绑定");
            mTvBindWechat.setTag(0);
        }else{
            mTvWechat.setText(bean.getWechat());
            mTvBindWechat.setText("解除绑定");
            mTvBindWechat.setTag(1);
        }

        // Runs after every field is filled.
        hideCover();
    }

    @Override
    public void modifySuccess(String content, int type) {
        // Types: 1 avatar, 2 nickname (which also hides the panel), 3 sex, 4 birthday. Only types
        // 1 and 2 set isModify.
        switch (type){
            case 1:
                //头像
                isModify = true;
                HUApp.putBean("headurl",content);
                ImgUtil.instance().loadCircle(this, content, mIvHead, 74);
                break;
            case 2:
                //名称
                isModify = true;
                scoller(HUApp.getSHeight(), 300);
                mTvNickname.setText(content);
                HUApp.putBean("nickname",content);
                break;
            case 3:
               //性别
                if(curUserBean!=null) {
                    curUserBean.setSex(content);
                    mTvGender.setText(curUserBean.getSex()==2?"男":"女");
                    CaCheHelper.put("sex", ""+content);
                }else
                    return;
                break;
            case 4:
                //生日
                curUserBean.setDate(content);
                mTvAge.setText(curUserBean.getDate());
                // The birthday is cached as a timestamp converted from the "year-month-day"
                // string.
                CaCheHelper.put("birthday",""+StringUtil.dateToStamp(content));
                break;
        }
        UIUtil.showText("修改成功", Toast.LENGTH_LONG);
    }
    @Override
    public void bindSuccess(String content, int type) {
        // Type 0 is QQ. Only the WeChat branch also writes the cached "wechat" flag.
        switch (type){
            case 0:
                //QQ
                mTvQq.setText(content);
                mTvBindQq.setText("解除绑定");
                mTvBindQq.setTag(1);
                break;
            case 1:
                //微信
                mTvWechat.setText(content);
                mTvBindWechat.setText("解除绑定");
                mTvBindWechat.setTag(1);
                HUApp.putBean("wechat","1");
                break;
        }
        UIUtil.showText("绑定成功", Toast.LENGTH_LONG);
    }

    @Override
    public void unbindSuccess(int type) {
        // Reverses bindSuccess: clears the account name, restores the bind label and sets the tag
        // to 0.
        switch (type){
            case 0:
                //QQ
                mTvQq.setText("");
                mTvBindQq.setText("立即绑定");
                mTvBindQq.setTag(0);
                break;
            case 1:
                //微信
                mTvWechat.setText("");
                mTvBindWechat.setText("立即绑定");
                mTvBindWechat.setTag(0);
                HUApp.putBean("wechat","0");
                break;
        }
        UIUtil.showText("解除绑定成功", Toast.LENGTH_LONG);
    }

    @Override
    public void OnHeaderClick(int type) {
        onBackPressed();
    }

    /**
     * Replaces any earlier receiver, then listens for the local "bind" action. It takes the WeChat
     * nickname from the "nickname" extra and marks WeChat as bound.
     */
    public void bindBroadcast(){
        //先注销上一次注册的接收器，避免重复注册
        if (mBroadcastReceiver!=null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String name = intent.getStringExtra("nickname");
                mTvWechat.setText(name);
                mTvBindWechat.setText("解除绑定");
                mTvBindWechat.setTag(1);
                HUApp.putBean("wechat","1");
                UIUtil.showText("绑定成功",Toast.LENGTH_LONG);
            }
        };
        IntentFilter filter_dynamic = new IntentFilter();
        filter_dynamic.addAction("bind");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,filter_dynamic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the last receiver that bindBroadcast registered.
        if (mBroadcastReceiver!=null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }
}
