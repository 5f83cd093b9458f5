/*
 * Stand-in for the WeChat SDK's web page share object (com.tencent.mm.sdk.modelmsg.WXWebpageObject). Own code.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
