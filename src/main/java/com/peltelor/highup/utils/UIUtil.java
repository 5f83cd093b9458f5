/*
 * Static helpers shared by the app's screens: dp and px conversion using the app-wide scale,
 * resource lookup through the application context, soft-keyboard control, text spans, date and
 * money formatting, QR bitmap building and a toast with a custom layout. Most resource and toast
 * helpers call HUApp.getApp(), so they work only once the application object exists. Two values
 * are cached in static state: the status bar height in this class, and the screen size that
 * getScreenWH writes into HUApp's fields. The date helpers format with a fixed pattern and then
 * cut out fixed character positions. showErrorCode turns server result codes into toasts through
 * showText.
 */
package com.peltelor.highup.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.ui.qrcode.decoding.EncodingHandler;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.message.TextMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public class UIUtil {

    /**
     * Status bar height in pixels, filled by getStatusBarHeight; 0 means not looked up yet, and it
     * stays 0 if the lookup fails, so each later call tries again.
     */
    public static int stustaBarH = 0;

    /**
     * 设置魅族状态栏图标和字体颜色
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Returns true only when both device-specific LayoutParams fields exist and the attributes
        // were written back; where those fields are missing, getDeclaredField throws and the empty
        // catch leaves false, so the result tells the caller whether the flag was applied.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence getInt(null); its bit is then set or cleared
                // in the per-window flags value without changing the other bits.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the changed params back to the window is what makes the change take
                // effect.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static Context getContext() {
        return HUApp.getApp();
    }

    public static int dip2px(int dpValue) {
        // Rounds to nearest by adding 0.5 before the int cast: at scale 2.75, 10dp is 27.5, plus
        // 0.5 gives 28px.
        return (int) (dpValue * HUApp.getScale() + 0.5f);
    }

    public static int px2dip(int pxValue) {
        // Inverse of dip2px with the same rounding: 28px at scale 2.75 is 10.18, plus 0.5 gives
        // 10.68, which truncates to 10dp.
        return (int) (pxValue / HUApp.getScale() + 0.5f);
    }

    public static void getScreenWH (Activity activity) {
        // Measures only once: after HUApp.screenWidth is non-zero, later calls do nothing, so the
        // stored size stays as measured by the first activity that called this, in the orientation
        // it had then.
        if (HUApp.screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float screenWidth = dm.widthPixels;//宽度
            float screenHeight = dm.heightPixels;//高度
            HUApp.screenWidth = (int) screenWidth;
            HUApp.screenHeight = (int) screenHeight;
        }
    }

    public static String getAppRootPath (Context context) {
        String path;
        // Uses the public Pictures folder when external storage is mounted, otherwise a Pictures
        // folder under the app's cache dir; the folder is created if missing, and the path is
        // returned whether or not mkdirs succeeds.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = android.os.Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES;
        }else{
            path = context.getCacheDir() + "/" + Environment.DIRECTORY_PICTURES;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static int getStatusBarHeight(Context context) {
        // A cached non-zero value is returned without the reflective lookup.
        if (stustaBarH != 0) return stustaBarH;
        try {
            // Reads the internal dimen id for the status bar height by reflection and converts it
            // to pixels; any failure is printed and leaves the cache at 0, which is then returned.
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            stustaBarH = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return stustaBarH;
    }

    /**
     * The resource getters below all resolve through the application context from getContext.
     */
    public static Resources getResources () {
        return getContext().getResources();
    }

    public static String getString (int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray (int id) {
        return getResources().getStringArray(id);
    }

    public static int getDimens (int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable (int id) {
        return getResources().getDrawable(id);
    }

    @SuppressWarnings("deprecation")
    public static int getColor (int id) {
        return getResources().getColor(id);
    }

    public static ColorStateList getColorStateList (int id) {
        return getResources().getColorStateList(id);
    }

    public static void showToast(String  msg) {
        showText(msg);
    }

    public static void showSoftinput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeSoftinput(EditText editText){
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity){

        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager=(InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboard(Context context, List<View> focuss){
        // A null list does nothing; otherwise each view's window token is passed in turn.
        if (focuss != null) {
            InputMethodManager inputMethodManager=(InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View focus : focuss) {
                inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /***
     * 设置颜色
     */
    public static void setTextBuilder(TextView tv, int color, String text) {
        // color is a color resource id that goes through getColor. Only the first occurrence of
        // text in the view's current text is colored, and text must occur there, because indexOf
        // gives -1 otherwise. The builder starts from the plain string, so spans already on the
        // view are not kept.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(color));
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
        int start = tv.getText().toString().indexOf(text);
        int end = start + text.length();
        builder.setSpan(colorSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    /***
     * 设置字体样式
     */
    public static SpannableString getTextBuilder(TextView tv, int id, String text) {
        // Styles the first occurrence of text with the TextAppearance style id on a new spannable
        // copy of the view's text; the view itself is not changed, and the caller sets the result.
        String content = tv.getText().toString();
        SpannableString spanText = new SpannableString(content);
        int start = content.indexOf(text);
        int end = start + text.length();
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(tv.getContext(), id);
        spanText.setSpan(textAppearanceSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;

    }

    /***
     * 设置字体样式
     */
    public static SpannableString getTextBuilder(SpannableString spanText, TextView tv, int id, String text) {
        String content = tv.getText().toString();
        // Passing the previous result lets several calls stack styles on one string. Positions are
        // still found in the view's current text, so spanText must hold that same text.
        if (spanText == null) {
            spanText = new SpannableString(content);
        }
        int start = content.indexOf(text);
        int end = start + text.length();
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(tv.getContext(), id);
        spanText.setSpan(textAppearanceSpan, start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;

    }

    //默认yyyy-MM-dd HH:mm:ss
    public static String getTimeYMD(Long time) {
        return getTimeYMD(time, "yyyy-MM-dd HH:mm:ss");

    }

    //指定格式
    public static String getTimeYMD(Long time, String format) {
        // A new formatter is made on each call, with the default locale and time zone; time is
        // unboxed here, so it must not be null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        Random r = new Random();
        // Each character is picked from these 62 letters and digits; a length of 0 or less gives
        // an empty string.
        String ran = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < length; i++) {
            sb.append(ran.charAt(r.nextInt(ran.length())));
        }
        return sb.toString();
    }

    public static CharSequence getHighLightText(String content, String color,
                                                int start, int end) {
        // Empty or null content returns an empty string before the color is parsed.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // color is a string such as "#FF0000"; parseColor throws on a value it cannot read.
        int c = Color.parseColor(color);
        // start and end are clamped to the content: start -3 becomes 0, and end 50 on a
        // 10-character text becomes 10.
        if (start < 0) {
            start = 0;
        }
        if (end > content.length()) {
            end = content.length();
        }
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(c), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /** 设置是否隐藏
     * @param view 控件
     * @param visible Visible,Invisible,Gone
     */
    public static void setVisible(View view ,int visible){
        // Visibility changes only between shown and hidden, never between the two hidden states: a
        // GONE view asked for INVISIBLE stays GONE, and a visible view asked for VISIBLE is not
        // touched.
        if (view== null){
            return;
        }
        /**当传入的Visible为Invisible或者Gone时，判断需要隐藏的view原本是显示的，那么就可以隐藏*/
        if (visible == View.GONE || visible == View.INVISIBLE){
            if (view.getVisibility() == View.VISIBLE){
                view.setVisibility(visible);
            }
        }else{/**其他参数都是显示，首先判断view是隐藏的，那就显示出来就可以了*/
            if(view.getVisibility() == View.GONE||view.getVisibility() == View.INVISIBLE){
                view.setVisibility(visible);
            }
        }
    }

    /**
     * 判断当前Activity是否位于最前面
     */
    public static boolean isTopActivy(Activity activity,String cmdName) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks only for the top task; on newer Android versions it returns only
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        String cmpNameTemp = null;

        if (null != runningTaskInfo && !runningTaskInfo.isEmpty()) {
            // The class name ("com.peltelor.highup.MainAct"), so the caller's simple name can match.
            cmpNameTemp = (runningTaskInfo.get(0).topActivity).getClassName();
        }

        if (null == cmpNameTemp) {
            return false;
        }

        // Matches the full class name, or a simple name that follows a dot: "MainAct" matches
        // "com.peltelor.highup.MainAct" but not "com.peltelor.highup.OtherMainAct".
        return cmpNameTemp.equals(cmdName) || cmpNameTemp.endsWith("." + cmdName);
    }

    /***
     * @param url 二维码内容
     * @param resourceId 二维码logo
     * @param QR_WIDTH 二维码大小
     */
    public static Bitmap CreateQRcode(String url, int resourceId, int QR_WIDTH) {
        // Returns null after a toast when url is empty, and also on any exception; a null url
        // fails at equals inside the try and also returns null.
        try {
            if (!url.equals("")) {
                Bitmap image = EncodingHandler.createQRCode(url, QR_WIDTH);
                // -1 means no logo; otherwise the logo is drawn centered, e.g. a 400px code with a
                // 60px logo puts its corner at 200-30 = 170 on both axes.
                if (resourceId != -1) {
                    Bitmap icon = BitmapFactory.decodeResource(UIUtil.getResources(),
                            resourceId);
                    // The code is drawn onto a new bitmap of the same size and config, so the
                    // returned bitmap is separate from the one the encoder made.
                    Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                            image.getConfig());
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(image, 0, 0, null);
                    canvas.drawBitmap(icon, image.getWidth() / 2 - icon.getWidth()
                            / 2, image.getHeight() / 2 - icon.getHeight() / 2, null);
                    return bitmap;
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                            image.getConfig());
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(image, 0, 0, null);
                    return bitmap;
                }

            } else {
                UIUtil.showToast("请传入地址");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PopupWindow setPopWindow(View view, int w, int h) {
        // Focusable and outside-touchable; the empty BitmapDrawable background goes with these so
        // that outside touches close the popup on older platform versions, and ADJUST_RESIZE
        // resizes it when the keyboard opens.
        PopupWindow popWindow = new PopupWindow(view, w, h, true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popWindow;
    }

    public static String getDate(String y, String m, String d, Boolean YMD) {
        // Today's date comes from a formatted string cut at fixed positions: year 0-4, month 5-7,
        // day 8-10.
        SimpleDateFormat formatter   =   new SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss");
        Date dat = new Date();
        String str = formatter.format(dat);

        String tempYear = str.substring(0, 4);
        String tempMon = str.substring(5, 7);
        String tempDay = str.substring(8, 10);
        // The day difference is used only when year and month match today's; otherwise it is -1
        // and falls to the default. If today is day 10 and d is "09", the difference is 1 and the
        // yesterday label is used; d "11" gives -1 and the month-day form. The first of a month
        // compared with the last day of the month before also gets the month-day form.
        int differenceDay = (Integer.parseInt(tempYear) == Integer.parseInt(y) && Integer.parseInt(tempMon) == Integer.parseInt(m)) ? Integer.parseInt(tempDay) - Integer.parseInt(d) : -1;
        String date = "";
        if (YMD) {
            switch (differenceDay) {
                case  0:
                    date =  "今天";
                    break;
                case  1:
                    date =  "昨天";
                    break;
                case  2:
                    date =  "前天";
                    break;
                default:
                    StringBuilder builder = new StringBuilder();
                    // The year is added only when the given year is earlier than the current one;
                    // parseInt drops leading zeros, so month "05" is shown as 5.
                    if (Integer.parseInt(tempYear) - Integer.parseInt(y) > 0) {
                        builder.append(Integer.parseInt(y)+"年");
                    }
                    builder.append(Integer.parseInt(m)+"月").append(Integer.parseInt(d)+"日");
                    date = builder.toString();
                    break;
            }
        }else{
            // With YMD false the full year-month-day form is used, with no relative labels.
            date = Integer.parseInt(y)+"年"+Integer.parseInt(m)+"月"+Integer.parseInt(d)+"日";
        }
        return date;
    }

    /**
     * 消息编辑时间
     */
    public static String getTimeStr(Long t) {
        // Formats t, takes HH:mm from positions 11-16 and puts getDate's relative label in front
        // of it with no separator, e.g. the today label directly followed by 14:05. Any failure,
        // including a null t, is printed and gives null.
        SimpleDateFormat formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss");
        String date = null;
        try {
            String str =formatter.format(new Date(t));
            date = str.substring(11, 16);
            date =getDate(str.substring(0, 4), str.substring(5, 7), str.substring(8, 10), true)+date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 消息编辑时间
     */
    public static String getDataAndTimeStr(Long t) {
        // Same steps as getTimeStr but with YMD false, so the date part is always the full
        // year-month-day form.
        SimpleDateFormat formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss");
        String date = null;
        try {
            String str =formatter.format(new Date(t));
            date = str.substring(11, 16);
            date =getDate(str.substring(0, 4), str.substring(5, 7), str.substring(8, 10), false)+date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * 订单详情实际时间
     */
    public static String getTimeAndData(Long t, boolean hasDate) {
        SimpleDateFormat formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss");
        Date dat = new Date();
        String time =null;
        try {
            // The date part is built as year.month.day with leading zeros dropped and a trailing
            // space.
            String str =formatter.format(new Date(t));
            time = str.substring(11, 16);
            String tempYear = str.substring(0, 4);
            String tempMon = str.substring(5, 7);
            String tempDay = str.substring(8, 10);

            String str1 = formatter.format(dat);
            String tempYear1 = str1.substring(0, 4);
            String tempMon1 = str1.substring(5, 7);
            String tempDay1= str1.substring(8, 10);
            StringBuilder builder = new StringBuilder();
            String date = "";
            builder.append(Integer.parseInt(tempYear)+".");
            builder.append(Integer.parseInt(tempMon)+".");
            builder.append(Integer.parseInt(tempDay)+" ");
            // With hasDate the result is the date followed by the time; the builder already ends
            // in a space and another is added, so two spaces separate them.
            if (hasDate) {
                date = builder.toString();
                time  = date + " "+time;
            }else{
                // Without hasDate, a time on today's date gives just HH:mm, and any other day
                // gives only the date, without the time.
                int differenceDay = Integer.parseInt(tempDay1) - Integer.parseInt(tempDay);
                int differentYear = Integer.parseInt(tempYear1) - Integer.parseInt(tempYear);
                int differentMon  = Integer.parseInt(tempMon1) - Integer.parseInt(tempMon);
                if (differenceDay != 0 || differentMon != 0 || differentYear != 0 ) {
                    date = builder.toString();
                    time = date;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null t, gives null.
            time = null;
        }
        return time;
    }

    public static SpannableStringBuilder getTextMessageContent(TextMessage content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content.getContent());
        // The builder is passed to AndroidEmoji.ensure before it is returned, so any spans that
        // call adds are part of the result.
        AndroidEmoji.ensure(spannableStringBuilder);
        return spannableStringBuilder;
    }

    public  static void showText(String s) {
        // Duration 0 is turned into a short toast below.
        showText(s, 0);
    }

    public static void showText(String s, int duration) {
        // Inflates the toast layout with the application context, so no activity is needed to show
        // it.
        View view = LayoutInflater.from(HUApp.getApp()).inflate(R.layout.toast_text,null);
        TextView textView = (TextView)view.findViewById(R.id.m_tv_text);
        textView.setText(s);
        //第一步：实例化
        Toast toast = new Toast(HUApp.getApp());
        // Shown bottom-center, raised 120dp from the bottom edge.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, dip2px(120));
        // Only LENGTH_LONG gives a long toast; any other value becomes short.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        try {
            // Gets the toast's inner mTN and its mParams by reflection to set a custom window
            // animation; where those fields are absent, the exception is logged and the toast
            // shows with the default animation.
            Object mTN = null;
            mTN = getField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = R.style.AnimationToast;
                }
            }
        } catch (Exception e) {
            Log.d("UIToast", "Toast windowAnimations setting failed");
        }

        //第三步：显示Toast
        toast.setView(view);
        toast.show();
    }

    private static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the field is missing; showText catches it.
        Field declaredField = object.getClass().getDeclaredField(name);
        Object obj = null;
        if (declaredField != null) {
            declaredField.setAccessible(true);
            obj = declaredField.get(object);
        }
        return obj;
    }

    public static double str2Double(String str) {
        // Empty text, the literal "null" and any text with a comma give 0.0, e.g. "1,200" gives
        // 0.0. Other text that is not a number makes parseDouble throw.
        if (StringUtil.isEmpty(str) || "null".equals(str) || str.contains(",")) {
            return 0.0;
        } else {
            double s = Double.parseDouble(str);
            return save2Double(s);
        }
    }

    public static double save2Double(double s) {
        // Rounds to two decimals through Math.round: 1.236 times 100 is 123.6, which rounds to 124
        // and gives 1.24.
        return Math.round(s * 100) / 100.0;
    }

    public static String saveOf2(String str) {
        if (StringUtil.isEmpty(str) || "null".equals(str)) {
            // Empty or "null" gives "0.00"; otherwise the text is parsed and rounded by
            // str2Double, then shown with exactly two decimals, so "3.5" gives "3.50".
            return "0.00";
        } else {
            double s = str2Double(str);
            return saveOf2(s);
        }
    }

    public static  String saveOf2(double s) {
        // Pattern 0.00 always prints two fraction digits; DecimalFormat rounds half-even by
        // default.
        return new DecimalFormat("0.00").format(s);
    }

    public static String DoubleTo2(double s) {
        // Unlike saveOf2, this uses Double's own string form, so 3.5 prints as "3.5", not "3.50".
        return save2Double(s) + "";
    }

    /***
     * 钱相关的保留2位小数
     */
    public static void setMoneyText(TextView tv, String str) {
        if (StringUtil.isEmpty(str) || "null".equals(str)) {
            // Values go through str2Double and Double's string form, so "12.5" shows as 12.5 and
            // "7" as 7.0, not with two fixed decimals.
            tv.setText("¥0.0");
        } else {
            tv.setText("¥"+str2Double(str));
        }
    }

    public static void setMoneyText(TextView tv, double s) {
        tv.setText("¥" + save2Double(s));
    }

    public static boolean isEmpty(List list) {
        // Null and empty lists both count as empty.
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        return size == 0;
    }

    public static void showErrorCode(int code, String des) {
        // Known server codes map to fixed messages, some shown with the long duration; 3104 shows
        // the server's own text des.
        switch (code) {
            case 1000:
                UIUtil.showText("参数错误");
                break;
            //账号密码错误
            case 1100:
                UIUtil.showToast("账号密码错误");
                break;
            //手机号码没注册
            case 1101:
                UIUtil.showToast("手机号码没注册");
                break;
            //账号已被禁用
            case 1110:
                UIUtil.showToast("账号已被禁用");
                break;
            case 1111:
                UIUtil.showToast("系统繁忙,请稍后");
                break;
            case 1112:
                UIUtil.showText("邀请码错误", Toast.LENGTH_LONG);
                break;
            case 1115:
                UIUtil.showText("该账号已被绑定", Toast.LENGTH_LONG);
                break;
            //下架
            case 1140:
                UIUtil.showText("商品已下架", Toast.LENGTH_LONG);
                break;
            //库存不足
            case 1141:
                UIUtil.showText("商品库存不足", Toast.LENGTH_LONG);
                break;
            //开团已下架或库存不足
            case 1161:
                UIUtil.showText("商品已下架或库存不足");
                break;
            //验证码错误
            case 1200:
                UIUtil.showText("验证码错误", Toast.LENGTH_LONG);
                break;
            case 1208:
                UIUtil.showToast("系统繁忙,请稍后");
                break;
            //验证码错误
            case 1209:
                UIUtil.showText("验证码错误", Toast.LENGTH_LONG);
                break;
            case 2900:
                UIUtil.showText("对不起,您为企业用户"+
                        "\n不能使用余额,提现请"+"\n登录后台提现", Toast.LENGTH_LONG);
                break;
            case 3000:
                UIUtil.showText("对不起,您的订单已取消,请重新下单");
                break;
            case 3100:
                UIUtil.showText("您在该商品已开过团了");
                break;
            //已经参加过了这个团,不能重复参加
            case 3103:
                UIUtil.showText("您已经参加过了这个团,不能重复参加");
                break;
            case 3104:
                UIUtil.showText(des);
                break;
            //活动已经结束
            case 3105:
                UIUtil.showText("该团购活动已结束");
                break;

            case 3150:
                UIUtil.showText("该团不存在");
                break;
            case 7000:
                UIUtil.showText("登录已失效,请重新登录", Toast.LENGTH_LONG);
                // Besides the message, 7000 stores "1" under the key off_line in Cache.
                Cache.create().put("off_line", "1");
                break;
            default:
                // Unlisted codes of 3000 or above show des; unlisted lower codes show nothing.
                if (code >= 3000) {
                    UIUtil.showText(des);
                }
                break;
        }
    }

    /**
     * 判断app是否在后台
     * true 应用在后台
     * false 应用在前台
     */
    public static boolean isBackground(Context context) {
        // Looks up this app's process by package name and reports background when its importance
        // is anything other than IMPORTANCE_FOREGROUND, so a visible state counts as background
        // too. If the process is not in the list, the result is false.
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace ="
                        + appProcess.importance
                        + ",context.getClass().getName()="
                        + context.getClass().getName());
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
