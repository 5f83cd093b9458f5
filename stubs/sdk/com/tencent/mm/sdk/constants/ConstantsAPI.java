/*
 * Stand-in for the WeChat SDK's request/response type numbers (com.tencent.mm.sdk.constants.ConstantsAPI).
 * Own code: the types of the requests the project sends (sign-in, share, pay).
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
