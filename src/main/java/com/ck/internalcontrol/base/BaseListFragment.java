/*
 * Runs a paged list on a BaseLazyFragment, using the SmartRefreshLayout, RecyclerView and optional
 * ProgressBar and error ViewStub that the subclass returns from getComponents. There is one
 * BaseViewModel observer per tag from initObserverTags, and it stops both refresh animations on
 * every result before routing it. TAG_REFRESH success goes to onRefreshSuccess, TAG_LOADMORE and
 * TAG_LOADMORE_PHASELL success go to onLoadMoreSuccess, other tags go to onSuccess and errors go
 * to onError. A failed refresh can replace the list with an error panel inflated from the stub,
 * and tapping that panel retries.
 */
package com.ck.internalcontrol.base;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.aac.BaseViewModel;
import com.ck.internalcontrol.aac.ModelProvider;
import com.ck.internalcontrol.aac.StatusData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseListFragment<T>
        extends BaseLazyFragment
        implements OnRefreshLoadMoreListener {

    /**
     * Turned true by the stub's inflate listener; from then on the panel is toggled with
     * setVisibility, since a ViewStub inflates only once.
     */
    private boolean isInfale;

    public static final int TAG_REFRESH = 0x10000;
    public static final int TAG_LOADMORE = 0x10001;
    /**
     * Handled like TAG_LOADMORE, but it is not among the default tags, so a subclass must add it
     * in initObserverTags to receive its results.
     */
    public static final int TAG_LOADMORE_PHASELL = 0x10002;

    @Override
    protected void initViews(View v) {
        // Only refreshLayout and recyclerView are required; a null progressBar or errorView is
        // allowed and checked at each use.
        if (getComponents() == null) {
            throw new IllegalStateException("请重写getComponents()方法,传递基本组件!");
        }
        if (getComponents().refreshLayout == null || getComponents().recyclerView == null) {
            throw new IllegalStateException("请重写getComponents()方法,SmartRefreshLayout、RecyclerView组件!");
        }
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        if (initObserverTags() == null) {
            return;
        }
        BaseViewModel<T> viewModel = ModelProvider.getModel(this, BaseViewModel.class);
        for (final int tag : initObserverTags()) {
            viewModel.getObserVer(getClass(), tag)
                    .observe(this, new Observer<StatusData<T>>() {
                        @Override
                        public void onChanged(StatusData<T> data) {
                            // Called before the branch for every tag and outcome, so no header or
                            // footer stays animating once a result arrives.
                            finishRefresh();
                            if (StatusData.IS_ERROR(data)) {
                                // A refresh error shows the error panel when a stub exists, or
                                // otherwise hides the spinner and restores the list; other tags'
                                // errors only reach onError.
                                if (getComponents().errorView != null && tag == TAG_REFRESH) {
                                    onShowError();
                                } else if (tag == TAG_REFRESH && getComponents().progressBar != null) {
                                    getComponents().progressBar.setVisibility(View.GONE);
                                    getComponents().refreshLayout.setVisibility(View.VISIBLE);
                                }
                                onError(tag, data.message);
                            } else {
                                switch (tag) {
                                    case TAG_REFRESH:

                                        if (getComponents().progressBar != null) {
                                            getComponents().progressBar.setVisibility(View.GONE);
                                        }
                                        // The list may be hidden after autoRefresh or onShowError,
                                        // so a successful refresh shows it again.
                                        if (!getComponents().refreshLayout.isShown()) {
                                            getComponents().refreshLayout.setVisibility(View.VISIBLE);
                                        }
                                        if (getComponents().errorView != null && isInfale) {
                                            getComponents().errorView.setVisibility(View.GONE);
                                        }
                                        onRefreshSuccess(data.data);
                                        break;
                                    case TAG_LOADMORE:
                                    case TAG_LOADMORE_PHASELL:
                                        onLoadMoreSuccess(data.data);
                                        break;
                                    default:
                                        onSuccess(tag, data.data);
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Stops both the refresh and the load-more state whichever request finished.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        if (getComponents().refreshLayout != null) {
            getComponents().refreshLayout.finishRefresh();
            getComponents().refreshLayout.finishLoadMore();
        }
        if (getComponents().refreshLayout != null) {
            getComponents().refreshLayout.finishRefresh();
            getComponents().refreshLayout.finishLoadMore();
        }
    }

    protected abstract void onRefreshSuccess(T data);

    protected abstract void onLoadMoreSuccess(T data);

    protected void onError(int tag, String msg) {

    }

    protected void onSuccess(int tag, T data) {
    }

    /**
     * Overrides may add tags; any tag that is not a refresh or load-more tag reaches onSuccess.
     */
    protected int[] initObserverTags() {
        return new int[]{TAG_REFRESH, TAG_LOADMORE};
    }

    /**
     * With a progress bar, the list is hidden, the spinner is shown and onRefresh(null) runs
     * immediately, so delayed has no effect. Without one, the layout's autoRefresh plays its
     * header after delayed milliseconds.
     */
    protected void autoRefresh(int delayed) {
        if (getComponents().progressBar != null) {
            getComponents().refreshLayout.setVisibility(View.GONE);
            getComponents().progressBar.setVisibility(View.VISIBLE);
            onRefresh(null);
        } else {
            getComponents().refreshLayout.setVisibility(View.VISIBLE);
            getComponents().refreshLayout.autoRefresh(delayed);
        }
    }

    /**
     * The first call inflates the stub and sets up the retry tap, and later calls just show the
     * panel. The inflate listener is attached before inflate, so isInfale is already true
     * afterwards.
     */
    private void onShowError() {
        if (getComponents().progressBar != null) {
            getComponents().progressBar.setVisibility(View.GONE);
        }
        getComponents().refreshLayout.setVisibility(View.GONE);
        if (isInfale) {
            getComponents().errorView.setVisibility(View.VISIBLE);
        } else {
            getComponents().errorView.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View view) {
                    isInfale = true;
                }
            });
            View inflate = getComponents().errorView.inflate();
            // The inflated layout must hold a LinearLayout with id error_panel for this cast and
            // the click setup to work.
            LinearLayout llError = (LinearLayout) inflate.findViewById(R.id.error_panel);
            llError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On retry, refreshLayout stays hidden while autoRefresh runs; the TAG_REFRESH
                    // success branch later finds it not shown and makes it visible.
                    if (getComponents().progressBar != null) {
                        getComponents().progressBar.setVisibility(View.VISIBLE);
                    }
                    getComponents().errorView.setVisibility(View.GONE);
                    getComponents().refreshLayout.autoRefresh();
                }
            });
        }
    }

    protected abstract ComponentsBean getComponents();

    /**
     * Empty here; only a subclass override gives refresh or getLocalTag any behaviour.
     */
    public void refresh() {
    }

    public void getLocalTag() {
    }

    /**
     * Holder that the subclass fills in getComponents; as a non-static inner class, it is built
     * from within an instance.
     */
    public class ComponentsBean {
        protected SmartRefreshLayout refreshLayout;
        protected RecyclerView recyclerView;
        protected ProgressBar progressBar;
        protected ViewStub errorView;

        public ComponentsBean(SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ProgressBar progressBar, ViewStub errorView) {
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
            this.progressBar = progressBar;
            this.errorView = errorView;
        }
    }
}
