/*
 * Adapts an RxJava subscriber of BaseResult envelopes to a ReqCallBack. A retcode of 0 hands the
 * data to onNext, and any other code shows the error and calls OnFailed. A stream error is shown
 * as the ExceptionHandle message before onError.
 */
package com.peltelor.highup.net.http;

import com.peltelor.highup.ui.base.BaseResult;
import com.peltelor.highup.utils.UIUtil;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<BaseResult<T>> {
  ReqCallBack<T> callBack;

  public BaseSubscriber(ReqCallBack<T> callBack) {
    this.callBack = callBack;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {
    final ExceptionHandle.ResponeThrowable handle = ExceptionHandle.handleException(e);
    UIUtil.showText(handle.message);
    callBack.onError(e);
    callBack.onCompleted();
  }

  @Override public void onNext(BaseResult<T> result) {
    if (result != null) {

      if (result.getRetcode() == 0) {
        callBack.onNext(result.getData());
      } else {
        UIUtil.showErrorCode(result.getRetcode(),result.getMsg());
        callBack.OnFailed(result.getRetcode());
      }
    }
    // Reached even for a null result, so completion always follows.
    callBack.onCompleted();
  }
}
