/*
 * Adds what ReqSubscriber reads at construction to decode a response: the Gson class, the field
 * key, and whether that field is an array. These chainable setters must run before the subscriber
 * is built.
 */
package com.peltelor.highup.net.http;

public abstract class ReqDataCallBack<T> extends ReqCallBack<T> {
    String key;
    Class clazz;
    public Class getClazz(){
        return clazz;
    }
    public String getKey(){
        return key;
    }
    private boolean isArrayPojo=false;
    public boolean isArrayPojo() {
        return isArrayPojo;
    }
    public ReqDataCallBack<T> setKey(String key){
        this.key=key;
        return this;
    }

    public ReqDataCallBack<T> setClazz(Class clazz){
        this.clazz=clazz;
        return this;
    }
     public ReqDataCallBack<T> setisArrayPojo(){
         isArrayPojo=true;
        return this;
    }
}
