/*
 * Footer for a paged list that turns one of seven integer status codes into a text label and
 * spinner, both shown by a single LoadingImageView child. setStatus is the entry point that
 * changes what is displayed. setFinText overrides the finished message. Clicks are forwarded to a
 * LoadAgain callback set through setmLoadagain.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltelor.highup.utils.StringUtil;

/**
 * Footer that shows the load state. A click asks for a retry only in the BAD, NUL or MORE state.
 */
public class LoadMoreFtView extends LinearLayout implements View.OnClickListener {
    protected LoadingImageView mLoadingImageView; //正在加载
    /**
     * Holds one of the constants below; it starts as NOR because init calls setStatus(NOR).
     */
    protected int mStatus;  //状态
    protected LoadAgain mLoadagain;
    public static final int LOAD = 1;   //正在加载
    public static final int NOR = 2;   //什么也没有
    public static final int FINISH = 3; //没有更过了
    public static final int BAD = 4;   //网络不给力
    public static final int NUL = 5;   //数据为空
    /**
     * EMPTY has no text; it hides the whole inner view instead.
     */
    public static final int EMPTY = 6;
    public static final int MORE = 7;   //点击 加载更多

    protected static String LOADING = "加载中...";
    protected static String NORMAL = "";
    protected static String FIN = "已全部加载完毕";
    protected static String BADNET = "数据加载失败,点击重新加载";
    protected static String NULL = "网络有点问题,点击重新加载";
    protected static String MORE_DATA = "查看更多";

    /**
     * Without this callback, clicks in the retry states do nothing.
     */
    public void setmLoadagain(LoadAgain mLoadagain) {
        this.mLoadagain = mLoadagain;
    }

    public LoadMoreFtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreFtView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mLoadingImageView = new LoadingImageView(context);
        ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundColor(context.getResources().getColor(android.R.color.white));
        setPadding(0, dip2px(context, 12), 0, dip2px(context, 12));
        mLoadingImageView.setLayoutParams(contentLayoutParams);
        addView(mLoadingImageView);
        // Must come after mLoadingImageView is created, since setStatus uses it.
        setStatus(NOR);
        setOnClickListener(this);
    }

    /**
     * Custom finished message; an empty value means the default FIN text is used.
     */
    String finText = "";

    /**
     * Repaints only when already in FINISH; otherwise the text is kept for the next
     * setStatus(FINISH).
     */
    public void setFinText(String text) {
        this.finText = text;
        if (mStatus == FINISH) {
            mLoadingImageView.setLoadUi(finText);
            mLoadingImageView.setImageVisible(GONE);
            mLoadingImageView.setVisibility(VISIBLE);
        }
    }

    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 12 dp at density 1.5 gives 18 + 0.5 = 18.5, truncated to
        // 18.
        return (int) (dipValue * scale + 0.5f);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        // Reset to visible first so a previous EMPTY state does not keep the inner view hidden;
        // EMPTY then hides it again.
        mLoadingImageView.setVisibility(VISIBLE);
        mStatus = status;
        // A code outside the constants is still stored in mStatus but leaves the label unchanged.
        switch (status) {
            case NOR:
                mLoadingImageView.setLoadUi(NORMAL);
                mLoadingImageView.setImageVisible(GONE);
                mLoadingImageView.setVisibility(VISIBLE);
                break;
            // Making the view visible and then the image visible starts the rotation animation in
            // LoadingImageView.
            case LOAD:
                mLoadingImageView.setLoadUi(LOADING);
                mLoadingImageView.setVisibility(VISIBLE);
                mLoadingImageView.setImageVisible(VISIBLE);
                break;
            case FINISH:
                // An empty finText falls back to the default FIN text.
                if (StringUtil.isEmpty(finText)) {
                    mLoadingImageView.setLoadUi(FIN);
                } else {
                    mLoadingImageView.setLoadUi(finText);
                }
                mLoadingImageView.setImageVisible(GONE);
                mLoadingImageView.setVisibility(VISIBLE);
                break;
            case BAD:
                mLoadingImageView.setLoadUi(BADNET);
                mLoadingImageView.setImageVisible(GONE);
                mLoadingImageView.setVisibility(VISIBLE);
                break;
            // NUL changes only the text, so the spinner keeps whatever visibility the previous
            // status left.
            case NUL:
                mLoadingImageView.setVisibility(VISIBLE);
                mLoadingImageView.setLoadUi(NULL);
                break;
            case EMPTY:
                mLoadingImageView.setVisibility(GONE);
                break;
            case MORE:
                mLoadingImageView.setLoadUi(MORE_DATA);
                mLoadingImageView.setImageVisible(GONE);
                mLoadingImageView.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (mStatus == BAD || mStatus == NUL || mStatus == MORE) {
            if (mLoadagain != null) {
                mLoadagain.loadDataAgain();
            }
        }
    }

    public interface LoadAgain {
        void loadDataAgain();
    }
}
