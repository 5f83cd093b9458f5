package com.peltelor.highup;

/**
 * App-wide one-shot flags that one screen sets and another reads and clears.
 */
public class Constant {
    /** 1: the cart changed, the cart badge / cart tab must reload */
    public static int unReadShopflag = 0;
    /** 1: the home data must reload (login or membership changed) */
    public static int isRefresh = 0;
    /** 1: the message list must reload */
    public static int flag = 0;
    /** 1 when the current chat partner is a friend */
    public static int isFriend = 0;
    /** 1 while a WeChat sign-in (not a share) is in progress */
    public static int isLoginwx = 0;
    /** 1: a share has been sent */
    public static int isShareTag = 0;
    /** 1: balance changed, the "my" page must reload */
    public static int myflag = 0;
    /** 1: an order changed, the order lists must reload */
    public static int myorderflag = 0;
    /** 1: push switch / push list changed */
    public static int pushflag = 0;
    /** 1: a product was put into the cart */
    public static int shopflag = 0;
}
