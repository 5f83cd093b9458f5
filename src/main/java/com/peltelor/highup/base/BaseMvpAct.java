package com.peltelor.highup.base;

/**
 * BaseAct with a presenter: getPresenter() builds it before initView runs, and it drops the view
 * when the screen is destroyed.
 */
public abstract class BaseMvpAct<P extends BasePresenter> extends BaseAct {
    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    protected void setPresenter() {
        mPresenter = getPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
