/*
 * Customer-service chat screen that can carry a product card. startRootChat opens it only while
 * the RongIM client reports CONNECTED, passing an optional LinkBuyBean. initView fills the card
 * from the bean, pre-renders the product image to a local JPEG through sent(0), and points the
 * embedded ConversationFragment at a customer-service conversation with mTargetId. Tapping send
 * calls sent(1), which reuses the cached file URL in curUrl or renders the image first. sendMsg
 * then posts the image and a text message; the card hides once the text has been sent.
 */
package com.peltelor.highup.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LinkBuyAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_iv_ic)
    ImageView mIvIc;
    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_true_price)
    TextView mTvTruePrice;
    @Bind(R.id.m_tv_price)
    TextViewLine mTvPrice;
    @Bind(R.id.m_tv_send)
    TextView mTvSend;
    @Bind(R.id.m_rl_all)
    RelativeLayout mRlAll;

    private LinkBuyBean bean;
    private String path;
    private String prudoctName;
    private String phone;
    private String serviceLink;
    private String imageUrl;
    private String prudoctid;

    /**
     * This id is used by the conversation URI and by both outgoing messages, so all three always
     * address the same conversation.
     */
    public String mTargetId = "KEFU_ID_PLACEHOLDER";
    public String mTargetName = "在线客服";

    public static void startRootChat(Context context, LinkBuyBean bean) {

        // When the client is not connected, the screen is not opened and a toast is shown instead.
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus =
                RongIM.getInstance().getCurrentConnectionStatus();

        if (RongIM.getInstance() != null &&
                connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // A null context is rejected only on the connected path.
            if (context == null)
                throw new IllegalArgumentException();
            Intent intent = new Intent(context, LinkBuyAct.class);
            // Without a bean the activity still opens, but initView hides the card and shows the
            // plain service title.
            if (bean != null) {
                intent.putExtra("linkBean", bean);
            }
            context.startActivity(intent);
        } else {
            UIUtil.showText("融云连接中", 1);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_link_buy;
    }

    @Override
    protected void initView() {
        // 0 is View.VISIBLE, which shows the back and call icons in the title bar.
        setVisible(mIvLeft, 0);
        setVisible(mIvRight, 0);

        if (getIntent().hasExtra("linkBean")) {
            // sendMsg and call read the values copied here. When the extra is absent, these fields
            // stay null.
            bean = getIntent().getParcelableExtra("linkBean");
            prudoctName = bean.getPrudoctName();
            setTitle(prudoctName);
            mTvName.setText(prudoctName);

            phone = bean.getPhone();
            imageUrl = bean.getImageUrl();
            serviceLink = bean.getServiceLink();
            prudoctid = bean.getPrudoctid();

            // Shows a 130-by-130 thumbnail. A separate 300dp copy for sending is fetched by
            // sent(0) at the end of this branch; that call only saves the file and stores its URL
            // in curUrl, so a later tap on send can skip the download.
            ImgUtil.instance().load(this, imageUrl, mIvIc, 130, 130);
            mTvPrice.setText(bean.getPrice());
            mTvTruePrice.setText(bean.getTruePrice());
            //创建文件

            sent(0);
        } else {
            // With no product, the card is hidden and the title falls back to the service name.
            setVisible(mRlAll, View.GONE);
            setTitle(mTargetName);
        }

        mIvRight.setImageResource(R.mipmap.call);

                /*
         *引用ConversationFragment
         */
        mFraTalk = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.m_fra_talk);

        // The path segment is the customer-service type name in lower case. The same name in its
        // original case is a query key set to "true", followed by targetId and title. The fragment
        // is given this URI on the next call.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CUSTOMER_SERVICE.getName().toLowerCase())
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "true")
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("title", mTargetName).build();

        mFraTalk.setUri(uri);

    }

    ConversationFragment mFraTalk;

    // type：1 发送；0 只缓存商品图片
    private void sent(final int type) {
        // Renders and saves the image when nothing is cached yet or when type is not 1. With a
        // cached curUrl and type 1, it sends at once. For example, if send is tapped before the
        // first render has stored curUrl, the image is fetched again and sent from the callback.
        if (StringUtil.isEmpty(curUrl) || type != 1) {

            // ImgUtil is asked for a 300dp-square URL, and the bitmap is decoded into a 300-by-300
            // pixel target.
            Glide.with(this).load(ImgUtil.instance().getUrl(imageUrl, UIUtil.dip2px(300), UIUtil.dip2px(300))).asBitmap()
                    .into(new SimpleTarget<Bitmap>(300, 300) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                            try {
                                File path = new File(UIUtil.getAppRootPath(LinkBuyAct.this));
                                // The file name is the current time in milliseconds, so each
                                // render writes a new file in the app root directory.
                                File f = new File(path, System.currentTimeMillis() + ".jpg");
                                FileOutputStream fos = new FileOutputStream(f);
                                // Saves as JPEG at quality 60. compress becomes false if the
                                // write, flush or close fails; curUrl then keeps its previous
                                // value and nothing is sent.
                                boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                                try {
                                    fos.flush();
                                } catch (IOException e) {
                                    compress = false;
                                    e.printStackTrace();
                                }
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    compress = false;
                                    e.printStackTrace();
                                }
                                if (compress)
                                    curUrl = "file://" + f.getAbsolutePath();
                                // Only type 1 sends from here, so the sent(0) call in initView
                                // never posts a message.
                                if (compress && type == 1)
                                    sendMsg(curUrl);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else {
            sendMsg(curUrl);
        }
    }

    /**
     * File URL of the last saved image, shared by sent and sendMsg. It stays empty until the first
     * successful render.
     */
    String curUrl = "";

    private void sendMsg(final String url) {

        // The same local URI serves as both the thumbnail and the full image.
        ImageMessage imageMessage = ImageMessage.obtain(Uri.parse(url), Uri.parse(url));

        // None of the image-send callbacks act on the result.
        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.CUSTOMER_SERVICE,
                mTargetId, imageMessage, "", "", new RongIMClient.SendImageMessageCallback() {

                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }
                });


        // The text is the name, then an id line only when prudoctid is non-empty, then the link.
        // For example, name "Tea", id "42" and link "L" give "Tea\n单号 42\nL"; with an empty id the
        // result is "Tea\nL".
        String value = prudoctName + "\n" + (TextUtils.isEmpty(prudoctid) ? "": "单号 " + prudoctid + "\n") + serviceLink;

        TextMessage text = TextMessage.obtain(value);
        Message textSend = Message.obtain(mTargetId, Conversation.ConversationType.CUSTOMER_SERVICE, text);

        // The text send starts right after the image send without waiting for it.
        RongIM.getInstance().sendMessage(textSend, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The card is hidden only after the text message succeeds; on an error it stays
                // visible for another tap.
                setVisible(mRlAll, View.GONE);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    @OnClick({R.id.m_tv_send, R.id.m_iv_left, R.id.m_iv_right, R.id.m_iv_cancel})
    public void onClick(View view) {
        // Send reuses the cached image when there is one. Cancel hides the card without sending.
        // The call icon does nothing when phone is empty.
        switch (view.getId()) {
            case R.id.m_tv_send:
                sent(1);
                break;
            case R.id.m_iv_cancel:
                mRlAll.setVisibility(View.GONE);
                break;
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_iv_right:
                if (!StringUtil.isEmpty(phone))
                    call(phone);
                break;
        }

    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
