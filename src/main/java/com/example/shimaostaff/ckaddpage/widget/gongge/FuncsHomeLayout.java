/*
 * Builds a paged grid of function tiles: the full item list is cut into pages of rows × columns
 * items, each page shown by a FunsHomeItemFragment inside a ViewPager, with a row of square page
 * indicators under it. Callers set rows, columns, items, badge counts and a click listener through
 * chained setters and call build last, since build is what reads those settings. A tile click
 * first runs that item's own OnActionClickListener, then passes the page-relative position and
 * code to the layout listener. The fragment manager comes from the AppCompatActivity context;
 * without one, init only shows a toast and attaches no content.
 */
package com.example.shimaostaff.ckaddpage.widget.gongge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ck.internalcontrol.adapter.CustomFragmentPagerAdapter;
import com.ck.internalcontrol.adapter.FragmentPagerBean;
import com.example.shimaostaff.R;
import com.example.shimaostaff.opendoor.weight.DisplayUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *方格的九宫格
 */
public class FuncsHomeLayout extends FrameLayout {

    /**
     * With these defaults a page holds 2 × 4 = 8 tiles.
     */
    private static final int DEFAULT_ROWS_NUM = 2;
    private static final int DEFAULT_COLUMNS_NUM = 4;

    AutoHeightViewPager viewPager;
    LinearLayout indicatorPanel;
    private ProgressBar progressBar;

    /**
     * This same list object is handed to the pager adapter, so build clears and refills it in
     * place rather than creating a new one.
     */
    private List<FragmentPagerBean> mFragmentList = new ArrayList<>();
    /**
     * Holds the caller's list reference set by setList, so setMsgCount changes the caller's own
     * beans.
     */
    private List<FuncsItemBean> mAllItemsList = new ArrayList<>(); //全部功能列表

    private int mRowsNum = DEFAULT_ROWS_NUM; //行数
    private int mColumnsNum = DEFAULT_COLUMNS_NUM; //列数

    private CustomFragmentPagerAdapter adapter;
    private AppCompatActivity activity;
    private FunsItemClickListener itemClickListener;

    public FuncsHomeLayout(Context context) {
        super(context);
        init(context);
    }

    public FuncsHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FuncsHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the root's layout params come only from lp added below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_funs_home, null);
        viewPager = view.findViewById(R.id.view_pager);
        indicatorPanel = view.findViewById(R.id.indicator_panel);
        progressBar = view.findViewById(R.id.progress_bar);
        // The fragment-based pager needs an AppCompatActivity; for any other context the method
        // returns before addView, leaving the layout empty.
        if (getContext() instanceof AppCompatActivity)
            activity = (AppCompatActivity) getContext();
        if (activity == null) {
            ToastUtil.show("FuncsHomeLayout配置失败,未继承AppCompatActivity");
            return;
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }

    /**
     * 首先调用
     * 设置行数
     */
    public FuncsHomeLayout setRowsNum(int rowsNum) {
        mRowsNum = rowsNum;
        return this;
    }

    /**
     * 首先调用
     * 设置列数
     */
    public FuncsHomeLayout setColumnsNum(int columnsNum) {
        mColumnsNum = columnsNum;
        return this;
    }

    /**
     * 首先调用
     * 自己维护数据源
     */
    public FuncsHomeLayout setList(List<FuncsItemBean> list) {
        // Stores the reference, not a copy.
        mAllItemsList = list;
        return this;
    }

    /**
     * 给code 设置msgNum的红色圆圈
     *
     * @param code
     * @param msgCount
     */
    public FuncsHomeLayout setMsgCount(String code, int msgCount) {
        // Updates every bean whose code matches; nothing is redrawn here.
        for (FuncsItemBean bean : mAllItemsList) {
            if (TextUtils.equals(bean.getCode(), code)) {
                bean.setMsgNum(msgCount);
            }
        }
        return this;
    }

    /**
     * 设置点击item的监听
     *
     * @param itemClickListener
     */
    public FuncsHomeLayout setItemClickListener(FunsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * build一下
     * 最后调用
     */
    public void build() {
        // An empty list returns before any page or adapter work.
        int list_size = mAllItemsList.size();
        if (list_size == 0) return;

        //分页之后页数
        int pageNum = list_size % (mColumnsNum * mRowsNum) == 0 ? list_size / (mColumnsNum * mRowsNum) : list_size / (mColumnsNum * mRowsNum) + 1;
        int index = 0;//位置下标

        mFragmentList.clear();

        for (int j = 0; j < pageNum; j++) {
            //选取子Item的个数
            int itemCount = list_size % (mColumnsNum * mRowsNum) == 0 ? mColumnsNum * mRowsNum : (j == pageNum - 1) ? list_size % (mColumnsNum * mRowsNum) : mColumnsNum * mRowsNum;
            //设置数据源
            List<FuncsItemBean> list = new ArrayList<>();
            // Takes the slice [index, index + itemCount) from the full list; index then moves past
            // it for the next page.
            for (int k = index; k < index + itemCount; k++) {
                list.add(mAllItemsList.get(k));
            }
            index += itemCount;

            // The cast holds because list was created as an ArrayList, which the fragment's
            // Parcelable argument list requires.
            FunsHomeItemFragment fragment = FunsHomeItemFragment.getInstance(mColumnsNum, (ArrayList<FuncsItemBean>) list);
            //设置监听
            fragment.setItemClickListener(new FunsItemClickListener() {
                @Override
                public void onFunsItemClick(int position, String code) {
                    // The fragment reports positions within its own page, so the lookup uses this
                    // page's slice; the bounds check skips positions outside it.
                    if (position < list.size() && list.get(position).getOnClick() != null) {
                        list.get(position).getOnClick().onClick();
                    }

                    if (itemClickListener != null) {
                        itemClickListener.onFunsItemClick(position, code);
                    }
                }
            });
            mFragmentList.add(new FragmentPagerBean(fragment, ""));
        }

        // The adapter and page listener are set up only on the first build; later builds notify
        // the adapter and rebuild the indicator. The offscreen limit equals the page count, so every page
        // stays alive.
        if (adapter == null) {
            adapter = new CustomFragmentPagerAdapter(activity.getSupportFragmentManager(), getContext(), mFragmentList);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(mFragmentList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    refreshIndicator(false, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A single page needs no indicator, so the panel is hidden instead of filled.
            if (mFragmentList.size() == 1) {
                indicatorPanel.setVisibility(GONE);
            } else {
                indicatorPanel.setVisibility(VISIBLE);
                refreshIndicator(true, viewPager.getCurrentItem());
            }
            // The progress bar is hidden once the first adapter is in place.
            progressBar.setVisibility(GONE);

        } else {
            adapter.notifyDataSetChanged();
            indicatorPanel.setVisibility(mFragmentList.size() == 1 ? GONE : VISIBLE);
            // The indicator is always rebuilt here because the page count may differ from the
            // previous build.
            refreshIndicator(true, viewPager.getCurrentItem());
        }

    }


    /**
     * 刷新分页指示器
     *
     * @param reset true时初始化页码
     */
    private void refreshIndicator(boolean reset, int currentItem) {
        // With reset, the panel is emptied and gets one ImageView per page, the current one using
        // car_square_1 and each after the first spaced 6dp to the left. Without reset, the
        // existing children are only re-imaged, which needs the panel to already hold one child
        // per page.
        int size = mFragmentList.size();
        if (reset) {
            indicatorPanel.removeAllViews();
            for (int i = 0; i < size; i++) {
                final ImageView imageView = new ImageView(getContext());

                if (i == currentItem) {
                    imageView.setImageResource(R.drawable.car_square_1);
                } else {
                    imageView.setImageResource(R.drawable.car_square_2);
                }
                if (i > 0) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DisplayUtil.dp2px(getContext(), 6);
                    imageView.setLayoutParams(lp);
                }
                indicatorPanel.addView(imageView);
            }
        } else {
            for (int i = 0; i < size; i++) {
                final ImageView imageView = (ImageView) indicatorPanel.getChildAt(i);

                if (i == currentItem) {

                    // The selected square shrinks to zero over 150 ms and the end listener grows
                    // it back to full size.
                    imageView.animate().scaleX(0f).scaleY(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            imageView.animate().scaleX(1f).scaleY(1f);
                        }
                    });
                    // The image is swapped right away, so the square shrinks and grows back
                    // already showing the selected drawable.
                    imageView.setImageResource(R.drawable.car_square_1);
                } else {
                    imageView.setImageResource(R.drawable.car_square_2);
                }

            }
        }
    }

}
