/*
 * A FrameLayout that pages tool-entry panels in a ViewPager. The constructor inflates
 * layout_slideshow and then builds the default pages by passing setImageData2 the empty list that
 * initUI created. Callers rebuild by passing a list of codes to setImageData2 or setImageData.
 * Each rebuild replaces linearLayoutList, shows the entries those codes select, wires their
 * clicks, and installs a new MyPagerAdapter. MyPageChangeListener switches the rl_1/rl_2 indicator
 * on each page change. redTV and redTV_SP are looked up again on every rebuild, so setRed and
 * setRed_SP affect the newest first page.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.ApprovalActivity;
import com.example.shimaostaff.activity.CreateWorkListsActivity;
import com.example.shimaostaff.activity.GrabSheetActivity;
import com.example.shimaostaff.ckaddpage.Rectification.RectificationEntryActivity;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.opendoor.OpenDoorListActivity;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.example.shimaostaff.worklook.WorkLookActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 描述：自定义轮播view
 * 1、将 布局 和子控件初始化
 * 2、设置数据源，创建对应的View显示
 */
public class SlideShowView extends FrameLayout {

    private ImageView oneIV;
    /**
     * setImageData shows twoIV only when its second page has more than one extra entry, and hides
     * it otherwise.
     */
    private ImageView twoIV;
    /**
     * Looked up again from each rebuilt first page; the constructor's rebuild sets it before
     * setRed can be called.
     */
    private TextView redTV;    // 工单红色数字背景
    private TextView redTV_SP;//审批红色数字背景
    private ViewPager mViewPager;
    /**
     * rl_1 is visible on page 0 and rl_2 on any other page, per setImageBackground.
     */
    private RelativeLayout rl_1,rl_2;
    private Context mContext;
    /**
     * Pages in pager order; the adapter reads this list directly, so it is replaced, never edited,
     * before a new adapter is set.
     */
    private List<LinearLayout> linearLayoutList;
    private ScheduledExecutorService scheduledExecutorService;

    private List<String> dataList;

    private int currentItem = 0;

    //切换当前显示的图片
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPager.setCurrentItem(currentItem);
        }

    };



    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initUI must run first, since setImageData2 needs mViewPager and the empty dataList it
     * creates; with no codes, only entries visible by default in the layouts show.
     */
    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initUI(context);
        setImageData2(dataList);
    }




    //初始化布局
    private void initUI(Context context) {
        linearLayoutList = new ArrayList<LinearLayout>();
        dataList=new ArrayList<String>();
        LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
        oneIV = (ImageView) findViewById(R.id.iv_one);
        twoIV = (ImageView) findViewById(R.id.iv_two);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl_2);


    }

    /**
     * 设置第一个轮播装饰图数量
     * @param red
     */
    public void setRed(int red) {
        if (red == 0) {
            redTV.setVisibility(View.GONE);

        } else if (red > 99) {
            redTV.setText("···");
            redTV.setVisibility(View.VISIBLE);

        } else {
            redTV.setVisibility(View.VISIBLE);
            redTV.setText("" + red);
        }

    }

    /**
     * Same rule as setRed, applied to the second badge on the first page.
     */
    public void setRed_SP(int red) {
        if (red == 0) {
            redTV_SP.setVisibility(View.GONE);

        } else if (red > 99) {
            redTV_SP.setText("···");
            redTV_SP.setVisibility(View.VISIBLE);

        } else {
            redTV_SP.setVisibility(View.VISIBLE);
            redTV_SP.setText("" + red);
        }

    }
    /**
     * Builds two fixed pages from gongju_three and gongju_four. Each known code ("qd", "gdlb",
     * "sp", "smcl", "nkpf", "zgd", "pos") makes its entry visible, and unknown or repeated codes
     * have no further effect. Codes can only show entries, never hide them, so other entries keep
     * their layout default. A null list or a null element throws.
     */
    public void setImageData2(final List<String> dataList) {
        this.dataList=dataList;
        linearLayoutList = new ArrayList<LinearLayout>();
        LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LP_WW.setMargins(5, 0, 0, 0);
        LinearLayout firstLayout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gongju_three, null);
        final View qiangdanLL = firstLayout.findViewById(R.id.ll_work_qiangdan);
        final View gdlbLL = firstLayout.findViewById(R.id.ll_work_gongdanliebiao);
        View gzylLL = firstLayout.findViewById(R.id.ll_work_gongzuoyulan);
        final View approvalLL = firstLayout.findViewById(R.id.ll_approval);
        final View saoma = firstLayout.findViewById(R.id.ll_saoma);
        LinearLayout secondLayout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gongju_four, null);
        final View nkRemark = secondLayout.findViewById(R.id.ll_nk_remark);
        final View nkRectification = secondLayout.findViewById(R.id.ll_work_rectification_list);
        final View openDoor = secondLayout.findViewById(R.id.ll_work_open_door);
        final View pos = secondLayout.findViewById(R.id.ll_pos);// POS 入口
        for (int i = 0; i < dataList.size(); i++) {
            String data = dataList.get(i);
            if (data.equals("qd")) {
                qiangdanLL.setVisibility(View.VISIBLE);
            }
            if (data.equals("gdlb")) {
                gdlbLL.setVisibility(View.VISIBLE);
            }
            if (data.equals("sp")) {
                approvalLL.setVisibility(View.VISIBLE);
            }
            if (data.equals("smcl")) {
                saoma.setVisibility(View.VISIBLE);
            }
            // "nkpf" and "zgd" also hide view_1 and view_2 on the second page, alongside showing
            // their entries.
            if (data.equals("nkpf")) {
                nkRemark.setVisibility(View.VISIBLE);
                secondLayout.findViewById(R.id.view_1).setVisibility(View.GONE);
            }
            if (data.equals("zgd")) {
                nkRectification.setVisibility(View.VISIBLE);
                secondLayout.findViewById(R.id.view_2).setVisibility(View.GONE);
            }
            if (data.equals("pos")) {
                pos.setVisibility(View.VISIBLE);
            }
        }
        redTV = (TextView) firstLayout.findViewById(R.id.qiangdan_tv_red);
        redTV_SP = (TextView) firstLayout.findViewById(R.id.shenpi_tv_red);

        // Clicks are wired whatever the visibility, so an entry works as soon as it is shown.
        gzylLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(WorkLookActivity.class);
            }
        });

        approvalLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalEntryActivity.goTo(getContext());
            }
        });

        gdlbLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(WorkListsActivity.class);
            }
        });
        firstLayout.findViewById(R.id.ll_work_chuangjiangongdan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(CreateWorkListsActivity.class);
            }
        });

        qiangdanLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GrabSheetActivity.start(getContext());
            }
        });
        // Starts the scanner with plain startActivity and no "type" extra, so its mType is null
        // and scans are routed by content rather than returned here.
        firstLayout.findViewById(R.id.ll_saoma).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(SimpleScannerActivity.class);
            }
        });
        // Page order follows the add order: the first layout is position 0, which is what
        // setImageBackground keys on.
        linearLayoutList.add(firstLayout);
        nkRectification.setOnClickListener(v -> {
            Intent mIntent=new Intent(getContext(),RectificationEntryActivity.class);
            getContext().startActivity(mIntent);
        });
        openDoor.setOnClickListener(v -> {
            Intent mIntent=new Intent(getContext(),OpenDoorListActivity.class);
            getContext().startActivity(mIntent);
        });
        pos.setOnClickListener(v -> BuildingListActivity.goTo(getContext(),BuildingListActivity.class));
        linearLayoutList.add(secondLayout);


        // A new adapter is set on each rebuild so the pager reads the new list's size and pages.
        mViewPager.setFocusable(true);
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }
    /**
     * Builds the older layout set. Page one comes from gongju_one; a second page from gongju_two
     * is added only when the code list has more than four items, counting unknown codes too.
     */
    public void setImageData(final List<String> dataList) {
        this.dataList=dataList;
        linearLayoutList = new ArrayList<LinearLayout>();
        LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LP_WW.setMargins(5, 0, 0, 0);
        LinearLayout firstLayout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gongju_one, null);
        final View qiangdanLL = firstLayout.findViewById(R.id.ll_work_qiangdan);
        final View gdlbLL = firstLayout.findViewById(R.id.ll_work_gongdanliebiao);
        final View gzylLL = firstLayout.findViewById(R.id.ll_work_gongzuoyulan);
        final View approvalLL = firstLayout.findViewById(R.id.ll_approval);
        final View saoma = firstLayout.findViewById(R.id.ll_saoma);
        // Counts matches of "qd", "gdlb" and "sp"; for example ["qd","sp","a","b","c"] gives index
        // 2 and size 5, so the second page is built, gzylLL moves to page one and twoIV shows.
        int index = 0;
        for (int i = 0; i < dataList.size(); i++) {
            String data = dataList.get(i);
            if (data.equals("qd")) {
                index++;
                qiangdanLL.setVisibility(View.VISIBLE);
            }
            if (data.equals("gdlb")) {
                index++;
                gdlbLL.setVisibility(View.VISIBLE);
            }
            if (data.equals("sp")) {
                index++;
                approvalLL.setVisibility(View.VISIBLE);
            }
        }
        redTV = (TextView) firstLayout.findViewById(R.id.qiangdan_tv_red);
        redTV_SP = (TextView) firstLayout.findViewById(R.id.shenpi_tv_red);

        gzylLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(WorkLookActivity.class);
            }
        });

        approvalLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApprovalActivity.start(getContext());
            }
        });

        gdlbLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(WorkListsActivity.class);
            }
        });

        firstLayout.findViewById(R.id.ll_saoma).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(SimpleScannerActivity.class);
            }
        });
        firstLayout.findViewById(R.id.ll_work_chuangjiangongdan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(CreateWorkListsActivity.class);
            }
        });

        qiangdanLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GrabSheetActivity.start(getContext());
            }
        });
        linearLayoutList.add(firstLayout);

        if (dataList.size() > 4) {
            LinearLayout secondLayout= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gongju_two, null);
            View ylLL = secondLayout.findViewById(R.id.ll_work_gongzuoyulan);
            View appLL = secondLayout.findViewById(R.id.ll_saoma);

            secondLayout.findViewById(R.id.ll_work_gongzuoyulan).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(WorkLookActivity.class);
                }
            });
            secondLayout.findViewById(R.id.ll_saoma).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    readyGo(SimpleScannerActivity.class);
                }
            });
            linearLayoutList.add(secondLayout);

            // With one match or none, both entries move to page one and their page-two copies are
            // hidden, yet the second page is still added to the pager.
            if (index <= 1) {
                gzylLL.setVisibility(VISIBLE);
                saoma.setVisibility(VISIBLE);
                ylLL.setVisibility(View.GONE);
                appLL.setVisibility(View.GONE);
            } else if (index == 2) {
                gzylLL.setVisibility(VISIBLE);
                ylLL.setVisibility(View.GONE);
            }
            if (index <= 1) {
                twoIV.setVisibility(View.GONE);
            } else {
                twoIV.setVisibility(View.VISIBLE);
            }
        } else {
            twoIV.setVisibility(View.GONE);
        }

        mViewPager.setFocusable(true);
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * Starts the target with getContext() and no extra flags, so the view must live in an Activity
     * context.
     */
    protected void readyGo(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        getContext().startActivity(intent);
    }


    /**
     * Only onPageSelected acts; it forwards the new position to setImageBackground.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        boolean isAutoPlay = false;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int pos) {
            setImageBackground(pos);
        }
    }


    /**
     * Position 0 shows rl_1 and any other position shows rl_2, so with two pages each page has its
     * own indicator.
     */
    private void setImageBackground(int selectItems) {
        if (selectItems == 0) {
            rl_1.setVisibility(View.VISIBLE);
            rl_2.setVisibility(View.GONE);
        } else {
            rl_1.setVisibility(View.GONE);
            rl_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves the prebuilt pages in linearLayoutList by position rather than creating views, so a
     * page removed by destroyItem can be added again later.
     */
    private class MyPagerAdapter extends PagerAdapter {


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);//删除页卡
        }

        @Override
        public Object instantiateItem(View container, int position) { //这个方法用来实例化页卡


            ((ViewPager) container).addView(linearLayoutList.get(position));//添加页卡
            // The page view itself is returned as the key, which isViewFromObject matches by
            // identity.
            return linearLayoutList.get(position);

        }

        @Override
        public int getCount() {
            // The page count comes straight from the list, so it is one or two depending on the
            // last rebuild.
            return linearLayoutList.size();//返回页卡的数量

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returns no saved state, so the pager position is not kept through state saving.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

}
