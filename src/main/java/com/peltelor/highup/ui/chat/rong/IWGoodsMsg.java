/*
 * Custom message content carrying goods data as strings; obtain fills the fields and the getters
 * read them.
 */
package com.peltelor.highup.ui.chat.rong;

import io.rong.imlib.model.MessageContent;

/**
 * A goods card sent in a chat: the goods' title, picture and prices, or a link to open.
 */
public class IWGoodsMsg extends MessageContent {
    private String title;
    private String imgurl;
    private String originprice;
    private String finalprice;
    private String productid;
    private String link;
    private String agentPrice;
    private String normalPrice;

    /**
     * Sets six fields; agentPrice and normalPrice are not set here and stay null unless assigned
     * elsewhere.
     */
    public static IWGoodsMsg obtain(String title, String imgurl, String originprice, String finalprice, String productid, String link) {
        IWGoodsMsg msg = new IWGoodsMsg();
        msg.title = title;
        msg.imgurl = imgurl;
        msg.originprice = originprice;
        msg.finalprice = finalprice;
        msg.productid = productid;
        msg.link = link;
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    /**
     * Prices stay as the sender's text, so displaying them needs no parsing, but comparing them
     * would.
     */
    public String getOriginprice() {
        return originprice;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public String getProductid() {
        return productid;
    }

    public String getLink() {
        return link;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public String getNormalPrice() {
        return normalPrice;
    }
}
