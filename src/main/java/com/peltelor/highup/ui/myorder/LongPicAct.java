/*
 * Renders a product poster for sharing. initView reads the ProduBean passed by startAct and fills
 * the name, price and time views in one of three modes: time-limited sale, group buy or regular.
 * It then draws a QR code of a share path. A share button stores shareType, and the ScrollView
 * content is drawn into one tall bitmap; types 1 and 2 hand it straight to ThirdHelper for WeChat.
 * Types 3 to 5 compress it, write a PNG on a worker thread and register it with MediaStore;
 * dialogHandler then starts the QQ or QZone share from pathFile, or confirms the save.
 */
package com.peltelor.highup.ui.myorder;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.share.ThirdHelper;
import com.peltelor.highup.utils.BroadcastHelper;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Of the b_2 callbacks implemented below, only onComplete gives the user feedback; onError and
 * onCancel do nothing.
 */
public class LongPicAct extends BaseAct implements b_2 {

    /**
     * orderbean is only put into the intent when non-null; without it initView finishes at once.
     */
    public static void startAct(Context context, ProduBean orderbean, String productid, String text) {
        Intent intent = new Intent(context, LongPicAct.class);
        if (orderbean != null) {
            intent.putExtra("orderbean", orderbean);
        }
        // productid and text are read only in the regular-purchase branch of initView, where they
        // shape the QR path and the agent price.
        intent.putExtra("productid", productid);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Bind(R.id.m_iv_ic)
    ImageView mIvIc;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_price_type)
    TextView mTvPriceType;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_group_number)
    TextView mTvGroupNumber;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_origeprice)
    TextView mTvOrigePrice;
    @Bind(R.id.m_tv_free_postage)
    TextView mTvFreePostage;
    @Bind(R.id.m_iv_shope_ic)
    ImageView mIvShopeIc;
    @Bind(R.id.m_iv_qrcode)
    ImageView mIvQrcode;
    @Bind(R.id.m_ll_root)
    LinearLayout mLroot;
    @Bind(R.id.m_sc_root)
    ScrollView mSloot;
    private ProduBean orderbean;
    /**
     * -1 until a share button is pressed. saveImage captures it when the save starts and passes it
     * to dialogHandler with the result.
     */
    private int shareType = -1;
    /**
     * path is the URL encoded into the QR code; text, when not empty, is an extra amount added to
     * an agent's proxy price and appended to the regular path as price.
     */
    private String productid, path, text;
    private Bitmap mcode;


    @Override
    protected int getLayoutId() {
        return R.layout.act_long_pic;
    }

    @Override
    protected void initView() {
        // Without a ProduBean nothing can be rendered, so the activity closes before any view is
        // filled or the receiver is registered.
        orderbean = getIntent().getParcelableExtra("orderbean");
        if (orderbean == null) {
            finish();
            return;
        }
        productid = getIntent().getStringExtra("productid");
        text = getIntent().getStringExtra("text");
        ImgUtil.instance().load(this, orderbean.getProductimg(), mIvShopeIc, HUApp.screenWidth, UIUtil.dip2px(360));
        CharSequence pName;
        //原价和现价的计算逻辑
        if (orderbean.getIs_sale_activity() == 1) {//为限时购时
            //商品名
            mTvPriceType.setText("限时价: ");
            // The highlight range 0 to 7 covers exactly the seven characters of the 【嗨企限时购】 tag,
            // brackets included, so only the tag turns red.
            pName = UIUtil.getHighLightText("【嗨企限时购】" + orderbean.getProductname(), "#ff0000", 0, 7);
            setPice(orderbean.getSale_price(), orderbean.getOriginalprice());
            path = orderbean.getShare_product_salelimit_url() + "&proxyid=" + HUApp.getCustId();
            //限时购时间
            mTvTime.setVisibility(View.VISIBLE);
            // Sale times arrive in seconds and are multiplied by 1000 for milliseconds;
            // endDataAndTime holds the formatted sale_start and startDataAndTime the formatted
            // sale_end, shown in that order.
            String endDataAndTime = UIUtil.getDataAndTimeStr(Long.parseLong(orderbean.getSale_start()) * 1000);
            String startDataAndTime = UIUtil.getDataAndTimeStr(Long.parseLong(orderbean.getSale_end()) * 1000);
            // When both strings share their first five characters, the second is cut from index 5
            // so that shared prefix is printed only once.
            if (endDataAndTime.subSequence(0, 5).equals(startDataAndTime.substring(0, 5))) {
                startDataAndTime = startDataAndTime.substring(5, startDataAndTime.length());
            }
            mTvTime.setText("限时购时间 :" + endDataAndTime + " ~ " + startDataAndTime);

        } else if (orderbean.getType() == 2) {//为团购时
            // A group size of 3 shows as 3人团, and the title highlight range 0 to 6 covers the
            // six-character 【嗨企团购】 tag.
            mTvGroupNumber.setText(orderbean.getGroup_number() + "人团");
            //商品名
            pName = UIUtil.getHighLightText("【嗨企团购】" + orderbean.getProductname(), "#ff0000", 0, 6);
            mTvPriceType.setText("团购价: ");
            setPice(orderbean.getGroup_price(), orderbean.getOriginalprice());
            path = orderbean.getShare_product_group_url() + "&proxyid=" + HUApp.getCustId();
            //团购时隐藏限时购时间
            mTvTime.setVisibility(View.GONE);

        } else {//为 普通购买时
            //商品名
            pName = orderbean.getProductname();
            mTvPriceType.setText("嗨企价: ");
            mTvTime.setVisibility(View.GONE);
            // Agents (is_agent non-zero) see the proxy price, raised by text when given: text 5
            // with proxy price 20 gives 25, passed on as a string. Other users see the plain
            // price.
            if (HUApp.getMBean().getIs_agent() != 0) {
                if (StringUtil.isEmpty(text)) {
                    setPice(orderbean.getProxyprice(), orderbean.getOriginalprice());
                } else {
                    setPice(UIUtil.str2Double(text) + UIUtil.str2Double(orderbean.getProxyprice()) + "", orderbean.getOriginalprice());
                }
            } else {
                setPice(orderbean.getPrice(), orderbean.getOriginalprice());
            }

            // The regular share path carries the customer id as proxyid and the product id, and
            // adds price only when text is not empty.
            path = "http://shop.example/web/H5/index_ordinary.php?&proxyid=" + HUApp.getCustId() + "&productid=" + productid + (StringUtil.isEmpty(text) ? "" : ("&price=" + text));


        }
        // All three branches set path before this point, and the QR code is drawn 150dp wide from
        // it.
        mcode = UIUtil.CreateQRcode(path, Color.WHITE, UIUtil.dip2px(150));
        mIvQrcode.setImageBitmap(mcode);
        mTvName.setText(pName);
        // The receiver toasts success only for the action it is registered under; onDestroy
        // releases it by the same key.
        BroadcastHelper.instance().register(this, "weixin_fenxiang_chenggong", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                String action = i.getAction();
                if (!TextUtils.isEmpty(action) && action.equals("weixin_fenxiang_chenggong")) {
                    UIUtil.showToast("分享成功");
                }
            }
        });

    }

    @OnClick({R.id.m_tv_wx, R.id.m_tv_wx_fri, R.id.m_tv_qq, R.id.m_tv_qq_zone, R.id.m_tv_qq_download, R.id.m_iv_cancel})
    public void onViewClicked(View view) {
        // Types 1 and 2 send the uncompressed poster at once; types 3 to 5 render, compress and
        // save first, and the matching action runs later in dialogHandler.
        switch (view.getId()) {
            case R.id.m_tv_wx://微信好友分享
                shareType = 1;
                sharePicType();
                break;
            case R.id.m_tv_wx_fri://微信朋友圈分享
                shareType = 2;
                sharePicType();
                break;
            case R.id.m_tv_qq://qq好友分享
                shareType = 3;
                saveImage(compressImage(getBitmapByView(mSloot)));
                break;
            case R.id.m_tv_qq_zone://qq空间分享
                shareType = 4;
                saveImage(compressImage(getBitmapByView(mSloot)));
                break;
            case R.id.m_tv_qq_download://保存到本地
                shareType = 5;
                saveImage(compressImage(getBitmapByView(mSloot)));
                break;
            case R.id.m_iv_cancel:
                finish();
                break;

        }
    }

    /**
     * The formatted price is cut to its first 12 characters, while free postage depends on the
     * unformatted value: 79.99 hides the label, 80 shows it.
     */
    private void setPice(String price, String s) {
        String showPrice = UIUtil.saveOf2(price);
        if (showPrice.length() > 12) {
            showPrice = showPrice.substring(0, 12);
        }
        mTvPrice.setText(showPrice);
        mTvOrigePrice.setText(UIUtil.saveOf2(s));
        if (UIUtil.str2Double(price) >= 80) {
            mTvFreePostage.setVisibility(View.VISIBLE);
        } else {
            mTvFreePostage.setVisibility(View.GONE);
        }
    }

    private void sharePicType() {
        Bitmap bitmap = getBitmapByView(mSloot);
        // Only types 1 and 2 are handled: false shares to a friend chat (m_tv_wx), true to the
        // friend circle (m_tv_wx_fri). ThirdHelper is initialized before each share.
        switch (shareType) {
            //微信分享
            case 1://微信
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().sharePicWx(bitmap, false);
                break;
            case 2:
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().sharePicWx(bitmap, true);
                break;
        }
    }

    /**
     * Summing the children's heights makes the bitmap cover the whole scrollable content, not just
     * the visible part. RGB_565 has no alpha and a new bitmap starts black, so the children get a
     * white background first; that change stays on the views. Example: width 1080 and content
     * height 3000 give 1080*3000*2 = 6,480,000 bytes.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(UIUtil.getColor(R.color.white));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Lowers JPEG quality until the bytes are at most 100 KB by integer division, so up to 102,399
     * bytes passes. The loop compresses at 100, 90, down to 0 and stops once options reaches -10.
     * Only quality changes, not the dimensions, and the bytes are decoded back into a new Bitmap.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //质量压缩方法，这里100表示最高质量，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return newBitmap;
    }

    private static final String IMAGE_MIME_TYPE = "image/png";
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/";
    private static final Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private void saveImage(final Bitmap bitmap) {
        // type is copied before the thread starts, so a later tap that changes shareType cannot
        // alter which action this save reports.
        final int type = shareType;
        new Thread() {
            @Override
            public void run() {
                try {
                    // A null bitmap, e.g. when compressImage could not decode its bytes, is
                    // reported as a failure through message -1.
                    if (bitmap == null) {
                        dialogHandler.sendEmptyMessage(-1);
                    } else {
                        Bitmap bMap = ImgUtil.drawableToBitmap(getResources().getDrawable(R.drawable.shape_qrcode_bg));
                        Bitmap newBmp = bMap != null ? bitmap : null;
                        String path = "" + System.currentTimeMillis();
                        File albumPath = new File(ALBUM_PATH);
                        if (!albumPath.exists()) {
                            albumPath.mkdir();
                        }
                        File file = new File(ALBUM_PATH + path + ".png");
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        if (newBmp != null) {
                            newBmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        }
                        bos.flush();
                        bos.close();
                        // saveToPhoto sets pathFile before the success message is sent, and the QQ
                        // cases in dialogHandler rely on this to read the file path.
                        saveToPhoto(bitmap, file);
                        dialogHandler.sendMessage(dialogHandler.obtainMessage(1, type, 0));
                    }
                } catch (IOException e) {
                    // A write failure is reported as -1, so dialogHandler shows the failure toast
                    // instead of sharing.
                    e.printStackTrace();
                    dialogHandler.sendEmptyMessage(-1);
                }
            }
        }.start();

    }

    /**
     * Built with the default constructor while the activity is constructed, so it runs on the main
     * thread. what 1 carries the share type in arg1 and ends with dismiss; any other what shows
     * the failure toast.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//保存成功
                switch (msg.arg1) {
                    case 3:
                        ThirdHelper.instance().initQQ(LongPicAct.this);
                        ThirdHelper.instance().sharePicToqq(pathFile.getPath(), LongPicAct.this);
                        break;
                    case 4:
                        ThirdHelper.instance().initQQ(LongPicAct.this);
                        ThirdHelper.instance().sharePicToQzone(pathFile.getPath(), LongPicAct.this);
                        break;
                    case 5:
                        UIUtil.showToast("保存成功");
                        break;
                }
                LongPicAct.this.dismiss();
            } else {//保存失败
                UIUtil.showToast("保存失败");
            }
        }
    };

    /**
     * Written on the save thread and read on the main thread after the success message; it holds
     * the most recently saved file.
     */
    File pathFile;

    private void saveToPhoto(final Bitmap photo, final File photoFile) {
        // The row names the file, stamps the current time, labels it PNG and records its size so
        // the image joins the media collection; the Uri returned by insert is not kept.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.ImageColumns.TITLE, photoFile.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, photoFile.getName());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, IMAGE_MIME_TYPE);
        // From Android 10 the provider refuses _data ("Mutation of _data is not allowed").
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            values.put(MediaStore.Images.ImageColumns.DATA, photoFile.getAbsolutePath());
        // The size is read after saveImage has closed the stream, so it is the final file length.
        values.put(MediaStore.Images.ImageColumns.SIZE, photoFile.length());

        getContentResolver().insert(STORAGE_URI, values);
        this.pathFile = photoFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed, with ThirdHelper's listener, to c_2.a after getqq is
        // called.
        ThirdHelper.instance().getqq();
        c_2.a(requestCode, resultCode, data, ThirdHelper.instance().getListener());
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onComplete(Object o) {
        UIUtil.showToast("分享成功!");
    }

    /**
     * 分享出错回调
     */
    @Override
    public void onError(d error) {

    }

    /**
     * 分享取消回调
     */
    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.instance().destroy(this, "weixin_fenxiang_chenggong");
    }
}
