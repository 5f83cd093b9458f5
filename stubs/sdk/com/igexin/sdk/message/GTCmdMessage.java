/*
 * Stand-in for the Getui push SDK's command result (com.igexin.sdk.message.GTCmdMessage). The app
 * only takes it as a parameter type; the stand-in never sends one.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
