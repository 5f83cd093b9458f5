package com.peltelor.highup.ui.base;

/**
 * Lazy fragment with a presenter: getPresenter() builds it before initView, and the presenter is
 * attached to this fragment so its requests use the fragment's cover and subscriptions.
 */
public abstract class BaseMvpFra<P extends BasePt> extends BaseLazyFra {
    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    protected void setPresenter() {
        mPresenter = getPresenter();
        if (mPresenter != null)
            mPresenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
