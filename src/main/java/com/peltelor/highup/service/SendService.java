/*
 * Uploads local image files to a storage bucket and gives back the address the upload task
 * reports. A static block registers a token callback that builds one newline-separated string from
 * the request fields and passes it, with the fixed key pair, to b_2.a. The same block then
 * registers a host name and a default access setting. initialize must run before getInstance,
 * which throws otherwise. uploadPic2Url rewrites a list in place, calling uploadFile for each
 * local entry.
 */
package com.peltelor.highup.service;

import android.content.Context;
import android.text.TextUtils;

import com.a.a.a.a.f;
import com.a.a.a.a_2;
import com.a.a.a.c.b_2;
import com.peltelor.highup.utils.StringUtil;

import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.List;

public class SendService {

    static final String accessKey = "YOUR_ACCESS_KEY_ID";
    static final String screctKey = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Set once by the first initialize call and null until then.
     */
    private static SendService sendService = null;
    /**
     * Static but assigned in every constructor call, so all upload tasks share the bucket created
     * most recently.
     */
    private static com.a.a.a.b.a_2 myBucket;
    private Context mContext;

    public SendService(Context context) {
        mContext = context;
        a_2.a(mContext);
        myBucket = new com.a.a.a.b.a_2("iwant");
        myBucket.a(com.a.a.a.a.a_2.PUBLIC_READ_WRITE);
    }

    static {

        a_2.a(new f() {
            @Override
            public String generateToken(String method, String md5, String type, String date,
                                        String ossHeaders, String resource) {

                // The token is computed over exactly this string, so changing the field order or
                // separators changes every token.
                String content = method + "\n" + md5 + "\n" + type + "\n"
                        + date + "\n" + ossHeaders + resource;

                return b_2.a(accessKey, screctKey, content);

            }
        });

        a_2.a("oss-cn-hangzhou.aliyuncs.com");
        a_2.a(com.a.a.a.a.a_2.PRIVATE);
    }

    /**
     * Throws IllegalStateException when initialize has not run yet.
     */
    public static SendService getInstance() {
        if (sendService == null) {
            throw new IllegalStateException("Did you call SendService.initialize()?");
        }
        return sendService;
    }

    /**
     * Later calls are ignored, so the context from the first call is the one kept.
     */
    public static void initialize(Context context) {
        if (sendService == null) {
            sendService = new SendService(context);
        }
    }

    /**
     * Entries that are empty, start with "http:", or fail to upload stay unchanged. Only that
     * exact prefix marks an entry as already remote.
     */
    public void uploadPic2Url(List<String> pics) {
        for (int i = 0; i < pics.size(); i++) {
            String path = pics.get(i);
            if (!TextUtils.isEmpty(path) && !path.startsWith("http:")) {
                String result = uploadFile(path);
                // uploadFile returns null or "" on failure, and TextUtils.isEmpty covers both.
                if (!TextUtils.isEmpty(result)) {
                    pics.set(i, result);
                }
            }
        }
    }

    /**
     * Returns "" for empty input, null when the upload throws, and otherwise the task's c() value.
     */
    public String uploadFile(String pic) {
        if (StringUtil.isEmpty(pic)) {
            return "";
        }

        String result = null;
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. There is no zero padding, so the fifth day of
        // month index 2 gives ".../3/5/".
        String folder = "" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1)
                + "/" + calendar.get(Calendar.DAY_OF_MONTH) + "/";
        // The name is unique only as far as the millisecond timestamp is unique.
        String name = folder + "a" + calendar.getTimeInMillis() + ".jpg";
        com.a.a.a.b.b_2 task = new com.a.a.a.b.b_2(myBucket, name);
        task.a(pic, "jpg");

        try {
            // Either exception is printed and turned into a null return, which uploadPic2Url
            // treats as "keep the old entry".
            task.b();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            return null;
        } catch (com.a.a.a.a.b_2 e2) {
            e2.printStackTrace();
            return null;
        }

        result = task.c();

        return result;
    }
}
