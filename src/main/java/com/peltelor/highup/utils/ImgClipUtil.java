package com.peltelor.highup.utils;

public class ImgClipUtil {
    /**
     * Address of the image scaled to w x h at the given quality. Only the OSS image service can
     * do that; other addresses are returned as they are.
     */
    public static String urlChange(String url, int w, int h, int quality) {
        if (StringUtil.isEmpty(url)) return "";
        if (url.contains("aliyuncs.com") && !url.contains("?"))
            return url + "?x-oss-process=image/resize,m_fill,w_" + w + ",h_" + h + "/quality,q_" + quality;
        return url;
    }
}
