/*
 * Shows live-camera previews for one selected area: it loads the area's blocks as tabs, lists the
 * cameras of the selected tab in a two-column grid, and opens the player for the current camera.
 * Control runs through TianyanPresenter callbacks. The regional data builds the tabs and requests
 * cameras for the first block. The camera list selects its first camera and requests that camera's
 * stream URL, which is stored for the preview click. Choosing another area through
 * BlockChooseActivity first checks whether the feature is open there and, if so, rebuilds the
 * tabs. The fields url, mDKOrgId and mallSelectionRespList are shared between these callbacks and
 * the click handlers.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.TianyanBaseBean;
import com.example.shimaostaff.bean.TianyanListBean;
import com.example.shimaostaff.bean.TianyanOpenBean;
import com.example.shimaostaff.bean.TianyanUrlBean;
import com.example.shimaostaff.bean.WorkOrderStatusBean;
import com.example.shimaostaff.blockchoose.BlockChooseActivity;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.opendoor.weight.DisplayUtil;
import com.example.shimaostaff.opendoor.weight.RoundRectImageView;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraBroadcastActivity extends MVPBaseActivity<TianyanContract.View, TianyanPresenter>
        implements TianyanContract.View {

    @BindView(R.id.head_view)
    RelativeLayout headView;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.address)
    LinearLayout address;

    @BindView(R.id.currentVillage)
    TextView currentVillage;

    @BindView(R.id.horizon_tab_layout)
    TabLayout horizonTabLayout;
    public final static int TAG_NO_RELATION = 0x107;

    @BindView(R.id.rv_mall_sel)
    RecyclerView rvMallSel;

    @BindView(R.id.tianyan_empty)
    LinearLayout tianyan_empty;

    @BindView(R.id.tianyan_data)
    LinearLayout tianyan_data;

    @BindView(R.id.ty_item_name)
    TextView ty_item_name;

    @BindView(R.id.tianyan_bg)
    RoundRectImageView tianyan_bg;

    /**
     * Stream URL of the current camera, written only by onTianyanUrlBeanSuccess and reset to empty
     * when a camera list fails or is missing; the preview click plays it only when non-empty.
     */
    private String url = "";

    /**
     * Copy of the block names from the last regional response; only its size is read, to count the
     * tabs to add.
     */
    ArrayList baseArrayList = new ArrayList<>();
    private CameraBroadcastSelectionAdapter broadcastSelectionAdapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place and then
     * notified, so the adapter always sees this same instance.
     */
    private List<TianyanListBean.DataBean> mallSelectionRespList = new ArrayList<>();
    /**
     * Area id sent as areaId with every camera-list and open-check request; set from the launching
     * intent or from the block chooser's result.
     */
    protected String mDKOrgId = "";
    protected String mDKName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_broadcast);
        ButterKnife.bind(this);
        // initView runs before initData so that the area id and the adapter exist before any
        // response from the requests started in initData is handled.
        initView();
        initData();
    }


    protected void initView() {
        if (getIntent() != null) {
            mDKOrgId = getIntent().getStringExtra("DiKuaiCode");
            mDKName = getIntent().getStringExtra("DiKuaiValue");
        }
        // An empty name keeps the layout's default text in the header.
        if (!(mDKName.equals(""))) {
            currentVillage.setText(mDKName);
        }
        baseArrayList.clear();
        initMallSelection();
    }

    private void initMallSelection() {
        broadcastSelectionAdapter = new CameraBroadcastSelectionAdapter(this, mallSelectionRespList);
        rvMallSel.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with an 8dp gap; GridItemDecoration splits that gap so cells stay equal
        // width.
        rvMallSel.addItemDecoration(new GridItemDecoration(2,
                DisplayUtil.dp2px(this, 8.0F)));
        rvMallSel.setAdapter(broadcastSelectionAdapter);

        tianyan_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url stays empty until a stream-URL response arrives, so an early tap shows the
                // no-device toast instead of opening the player.
                if (url != null && !url.equals("")) {
                    LiveCameraPlayActivity.goTo(CameraBroadcastActivity.this, url, ty_item_name.getText().toString());
                }else {
                    ToastUtil.show("该区域无设备");
                }

            }
        });

        // Tapping a grid item shows its name and requests its stream URL, which later lands in url
        // through onTianyanUrlBeanSuccess.
        broadcastSelectionAdapter.setOnItemClick(new CameraBroadcastSelectionAdapter.OnItemClick() {
            @Override
            public void onClick(List<TianyanListBean.DataBean> list, int item) {
                ty_item_name.setText(list.get(item).getCameraName());
                mPresenter.getVideoUrl(list.get(item).getCameraIndexCode());
            }
        });
    }

    protected void initData() {
        mPresenter.requestListStatus("");
        mPresenter.getRegionalBasicData();

        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMUtils.onEvent(CameraBroadcastActivity.this, "celestialeyeSelect");
                Intent intent = new Intent(getContext(), BlockChooseActivity.class);
                // Request code 10 is matched in onActivityResult.
                startActivityForResult(intent, 10);
            }
        });

    }

    protected void onActivityResultA(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed choice (request 10, RESULT_OK) switches the area; cancelling leaves the
        // current tabs and cameras as they are.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            mDKName = data.getStringExtra("DiKuaiValue");
            mDKOrgId = data.getStringExtra("DiKuaiCode");
            currentVillage.setText(mDKName);

            // The new area is not loaded directly: onTianyanOpenSuccess rebuilds the tabs only
            // when the feature is open there.
            mPresenter.tianyanIsOpen(mDKOrgId);
        }
    }

    @Override
    public void regionalBasicDataSucceed(TianyanBaseBean message) {
        // Any missing level in the response returns early and leaves the existing tabs untouched.
        if (message == null || message.getData() == null || message.getData().getBlocks() == null) {
            return;
        }
        baseArrayList.clear();
        baseArrayList.addAll(message.getData().getBlocks());
        // The first block is requested here because this call's tab listener is attached only
        // after the tabs are added.
        if (!message.getData().getBlocks().isEmpty() && message.getData().getBlocks().get(0) != null) {
            mPresenter.getCameraList(mDKOrgId, message.getData().getBlocks().get(0));
        }
        for (int i = 0; i < baseArrayList.size(); i++) {
            // The tab text is the block value itself; it is read back, trimmed, and sent to
            // getCameraList when the tab is selected.
            horizonTabLayout.addTab(horizonTabLayout.newTab().setText((CharSequence) message.getData().getBlocks().get(i)));
        }
        horizonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.getCameraList(mDKOrgId, tab.getText().toString().trim());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void cameraListSucceed(TianyanListBean message) {
        // A missing list is handled like a failure: the grid empties, the no-device message shows
        // and url is cleared so the preview cannot open a camera that is no longer listed.
        if(message == null || message.getData() == null){
            url = "";
            ty_item_name.setText("该区域无设备");
            mallSelectionRespList.clear();
            broadcastSelectionAdapter.notifyDataSetChanged();
        } else {
            mallSelectionRespList.clear();
            // The first camera is preselected: its flag is set to "1" before the list reaches the
            // adapter, its name is shown and its stream URL requested. An empty list selects
            // nothing.
            if(!message.getData().isEmpty() && message.getData().get(0) != null){
                message.getData().get(0).setIsSelect("1");
                ty_item_name.setText(message.getData().get(0).getCameraName());
                mPresenter.getVideoUrl(message.getData().get(0).getCameraIndexCode());
            }
            mallSelectionRespList.addAll(message.getData());
            broadcastSelectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cameraListFailed(String message) {
        url = "";
        ty_item_name.setText("该区域无设备");
        mallSelectionRespList.clear();
        broadcastSelectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTianyanOpenSuccess(TianyanOpenBean bean) {
        if(bean == null || bean.getData() == null){
            return;
        } else {
            // When the feature is open, the old tabs are removed before the regional data is
            // fetched again, since regionalBasicDataSucceed only appends tabs.
            if(bean.getData().isIsopen()){
                tianyan_empty.setVisibility(View.GONE);
                tianyan_data.setVisibility(View.VISIBLE);
                horizonTabLayout.removeAllTabs();
                mPresenter.getRegionalBasicData();
            } else {
                // Closed area: the empty panel replaces the data panel, whose old tabs and grid
                // stay hidden behind it.
                tianyan_empty.setVisibility(View.VISIBLE);
                tianyan_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTianyanOpenFailed(String message) {
        tianyan_empty.setVisibility(View.VISIBLE);
        tianyan_data.setVisibility(View.GONE);
    }

    @Override
    public void onTianyanUrlBeanSuccess(TianyanUrlBean bean) {
        // A reply without a URL leaves url as it was.
        if (bean == null || bean.getData() == null || bean.getData().getUrl() == null) {
            return;
        }
        url = bean.getData().getUrl();
    }

    @Override
    public void onTianyanLoginSuccess(WorkOrderStatusBean bean) {
        if (bean == null || bean.getName() == null) {
            return;
        }
        // The name of the first status entry is loaded as an image into the preview background.
        Glide.with(this).load(bean.getName()).into(tianyan_bg);
    }
}
