/*
 * The object-storage part of the server stand-in: what the app's old storage SDK (its stand-in in
 * stubs/sdk/com/a/a/a) uploads to. POST oss/put with form fields key and data (the file's bytes in
 * Base64) keeps the file under "oss/<key>", which the server then serves as a plain file.
 */
package com.peltelor.highup.server;

import java.util.Base64;

public class OssApi {
    public static void register(ApiServer s) {
        s.route("oss/put", r -> {
            String key = r.str("key");
            if (key.isEmpty()) throw new ApiServer.ApiError(1000, "参数错误");
            byte[] data;
            try {
                data = Base64.getDecoder().decode(r.str("data"));
            } catch (IllegalArgumentException e) {
                throw new ApiServer.ApiError(1000, "参数错误");
            }
            r.server.state.files.put("oss/" + key, data);
            return ApiServer.Req.ok("url", r.server.baseUrl() + "oss/" + key);
        });
    }
}
