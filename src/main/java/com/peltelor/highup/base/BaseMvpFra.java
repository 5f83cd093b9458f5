package com.peltelor.highup.base;

/**
 * BaseFra with a presenter: getPresenter() builds it before initView runs, and it drops the view
 * when the fragment is destroyed.
 */
public abstract class BaseMvpFra<P extends BasePresenter> extends BaseFra {
    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    protected void setPresenter() {
        mPresenter = getPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
