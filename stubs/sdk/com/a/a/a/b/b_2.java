/*
 * Stand-in for the old object-storage SDK's file upload (its OSSFile) under the obfuscated name
 * com.a.a.a.b.b_2 and method names the callers use. Own code, written from the calls in
 * service/SendService.
 * The storage here is the API server stand-in at the base URL in the system property
 * highup.baseUrl: b() posts the file (form fields key and data, the bytes in Base64) to
 * "<base>oss/put", which keeps it under "oss/<key>"; c() is then the file's URL "<base>oss/<key>".
 */
package com.a.a.a.b;

import android.util.Base64;

import com.a.a.a.a.f;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class b_2 {
    private final a_2 bucket;
    private final String key;
    private String path;
    private String contentType;

    public b_2(a_2 bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }

    /** setUploadFilePath(path, contentType). */
    public void a(String path, String contentType) {
        this.path = path;
        this.contentType = contentType;
    }

    /** upload(): stores the file; FileNotFoundException when it is not there. */
    public void b() throws FileNotFoundException, com.a.a.a.a.b_2 {
        byte[] bytes = read(new File(path));
        String base = base();
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = fmt.format(new Date());
            HttpURLConnection con = (HttpURLConnection) new URL(base + "oss/put").openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("Date", date);
            f signer = com.a.a.a.a_2.tokenGenerator();
            if (signer != null) {
                con.setRequestProperty("Authorization",
                        signer.generateToken("POST", "", contentType, date, "", "/" + bucket.name + "/" + key));
            }
            String form = "key=" + URLEncoder.encode(key, "UTF-8")
                    + "&data=" + URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8");
            try (OutputStream out = con.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            if (con.getResponseCode() != 200) {
                throw new com.a.a.a.a.b_2("upload refused: HTTP " + con.getResponseCode());
            }
            JSONObject reply;
            try (InputStream in = con.getInputStream()) {
                reply = new JSONObject(new String(readAll(in), "UTF-8"));
            }
            if (reply.optInt("retcode", -1) != 0) {
                throw new com.a.a.a.a.b_2("upload refused: " + reply.optString("msg"));
            }
        } catch (IOException | org.json.JSONException e) {
            throw new com.a.a.a.a.b_2("upload failed", e);
        }
    }

    /** getResourceURL(): where the stored file is served. */
    public String c() {
        return System.getProperty("highup.baseUrl") + "oss/" + key;
    }

    private static String base() throws com.a.a.a.a.b_2 {
        String base = System.getProperty("highup.baseUrl");
        if (base == null) {
            throw new com.a.a.a.a.b_2("no storage server set (system property highup.baseUrl)");
        }
        return base;
    }

    private static byte[] read(File file) throws FileNotFoundException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(file + ": " + e.getMessage());
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
