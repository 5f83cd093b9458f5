package com.peltelor.highup.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.b.b_2;
import com.lzy.imagepicker.c_2;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;

/**
 * Scans a QR code. There is no camera here, so the code is read from a picture chosen with the
 * image picker; the text goes to ScanResultAct.
 */
public class QRcodeAct extends BaseAct {
    private static final int REQUEST_PIC = 3003;

    /**
     * Opens the scanner once the camera is allowed. Without grant results the permission is
     * asked first (request code 3002, answered in MainAct), which calls back with the results.
     */
    public static void startAct(Context context, int[] grantResults) {
        if (grantResults == null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 3002);
        } else if (grantResults == null || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            context.startActivity(new Intent(context, QRcodeAct.class));
        } else {
            UIUtil.showToast("请在设置中打开相机权限");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_qrcode;
    }

    @Override
    protected void initView() {
        findViewById(R.id.m_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c_2.a().a(false);
                startActivityForResult(new Intent(QRcodeAct.this, ImageGridActivity.class), REQUEST_PIC);
            }
        });
    }

    @Override
    protected void onActResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_PIC || data == null) return;
        ArrayList<b_2> images = (ArrayList<b_2>) data.getSerializableExtra("extra_result_items");
        if (images == null || images.isEmpty()) return;
        String text = decode(BitmapFactory.decodeFile(images.get(0).b));
        if (text == null) {
            UIUtil.showToast("未发现二维码");
            return;
        }
        Intent i = new Intent(this, ScanResultAct.class);
        i.putExtra("conent", text);
        startActivity(i);
        finish();
    }

    /** The text of the QR code in the picture, or null. */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
