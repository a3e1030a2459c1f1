/*
 * Screen for submitting a rent-or-sale recommendation. initView starts in have-listing mode and
 * asks the presenter for option keys. When RentAndSaleKeySuccess delivers them, the presenter
 * configures the two commission-type buttons from saleKey. The have/no-listing radio group swaps
 * labels and visible sections and clears the entered text. The garden, building-unit-room and
 * three demand rows each pick values through one shared address dialog whose callbacks fill this
 * screen's fields. OK passes everything to the presenter, which returns a request map or null, and
 * a successful add shows a toast and closes the screen.
 */
package com.ck.internalcontrol.ui.rentandsale;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.RentAndSaleListBean;
import com.ck.internalcontrol.data.BaseRentAndSaleBean;
import com.ck.internalcontrol.wedgit.pickview.RentAndSaleAddressDialog;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateRentAndSaleActivity extends CkBaseActivity<RentSaleContract.View, RentSalePresenter> implements RentSaleContract.View {

    @BindView(R.id.center_house_ctcx_tv)
            TextView center_house_ctcx_tv;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.center_house_zjly_tv)   //添加楼栋单元
            TextView center_house_zjly_tv;
    @BindView(R.id.radio)   //出租或出售有无房源
            RadioGroup radio;
    @BindView(R.id.have_house_ll)
    LinearLayout have_house_ll;
    @BindView(R.id.sale_house_ll)
    LinearLayout sale_house_ll;
    @BindView(R.id.msg)
    EditText msg;    //房屋描述
    @BindView(R.id.cc_rb_yes)  //委托类型（有委托 出租 、出售）
            RadioButton cc_rb_yes_wt;
    @BindView(R.id.cc_rd_no)
    RadioButton cc_rd_no_wt;
    @BindView(R.id.house_type_tv)  //委托类型 / 客户需求
            TextView house_type_tv;



    @BindView(R.id.xq_1_tv) TextView xq_1_tv;
    @BindView(R.id.xq_2_tv) TextView xq_2_tv;
    @BindView(R.id.xq_3_tv) TextView xq_3_tv;

    @BindView(R.id.house_power_tv) TextView house_power_tv;
    @BindView(R.id.house_power_name) EditText house_power_name;  //业主姓名（有委托）
    @BindView(R.id.house_phone_name) EditText house_phone_name;  //业主电话（有委托）


    /**
     * Set to true in initView and changed only by the radio group listener; it selects the labels,
     * the visible section and the mode passed to the presenter.
     */
    private boolean haveHouse;  //有无房源
    /**
     * Filled only by RentAndSaleKeySuccess through addAll and passed to every presenter call that
     * configures or submits.
     */
    private List<ComplaintMethodBean> saleKey = new ArrayList<>();
    private RentAndSaleAddressDialog addressDialog;
    /**
     * Stage chosen in the garden row; it scopes the building-unit-room dialog and stays "" until
     * the first pick.
     */
    private String gardenStageId = "";
    /**
     * Stage ids picked in the three demand rows, each set only by its own row's callback and sent
     * with the recommendation.
     */
    private String gardenStageId1 = "";
    private String gardenStageId2 = "";
    private String gardenStageId3 = "";
    /**
     * Keys and names from the building-unit-room dialog, kept apart from the combined label shown
     * in center_house_zjly_tv.
     */
    private String buildingId = "", buildingName = "", unitId = "", unitName = "", roomId = "", roomName = "";
    /**
     * Independent toggle flags for the two commission-type buttons; after each click the presenter
     * recomputes wtValue from both, and wtValue stays null until the first click.
     */
    private boolean wt_left = false;
    private boolean wt_right = false;
    private List<Integer> wtValue;



    @Override
    protected void initViews() {

    }

    @Override
    protected int setContentId() {
        return R.layout.activity_create_rent_and_sale;
    }

    @Override
    protected void initView() {
        haveHouse = true; //默认有房源
        headerTitle.setText("推荐");
        // The keys arrive later through RentAndSaleKeySuccess, which is where setSelectList first
        // runs.
        mPresenter.getRentAndSaleKey(this);
        addressDialog = new RentAndSaleAddressDialog(this);
        // Touching outside does not dismiss the shared dialog.
        addressDialog.setCanceledOnTouchOutside(false);

        //出租或出售有无房源
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            // A checked id other than these two leaves haveHouse unchanged, but the resets below
            // still run.
            if (group.getCheckedRadioButtonId() == R.id.cc_rb_yes) {
                haveHouse = true;
                Log.d("RadioGroup", "1");
            } else if (group.getCheckedRadioButtonId() == R.id.cc_rd_no) {
                haveHouse = false;
                Log.d("RadioGroup", "2");
            }
            // Switching mode drops the commission choice: both flags go false, and wtValue, if
            // any, is emptied in place.
            wt_left = false;
            wt_right = false;
            if (wtValue != null)
                wtValue.clear();
            // The presenter reconfigures the two commission buttons for the new mode from the same
            // saleKey.
            mPresenter.setSelectList(haveHouse, saleKey, cc_rb_yes_wt, cc_rd_no_wt);

            if (haveHouse) {
                setText(house_type_tv, "委托类型");
                setText(house_power_tv,"业主姓名");
            } else {
                setText(house_type_tv, "客户需求");
                setText(house_power_tv,"客户姓名");
            }
            // Exactly one section is shown: have_house_ll when there is a listing, sale_house_ll
            // when there is none.
            have_house_ll.setVisibility(haveHouse ? View.VISIBLE : View.GONE);
            sale_house_ll.setVisibility(haveHouse ? View.GONE : View.VISIBLE);
            house_power_name.setText("");
            house_phone_name.setText("");

            // Only the visible text is cleared; gardenStageId, the building/unit/room keys and the
            // three demand stage ids keep their values.
            msg.setText("");
            center_house_zjly_tv.setText("");
            center_house_ctcx_tv.setText("");
            xq_1_tv.setText("");
            xq_2_tv.setText("");
            xq_3_tv.setText("");
        });

        //有委托  存在互斥性
        cc_rb_yes_wt.setChecked(wt_left);
        // Each click flips the flag and sets the checked state from it, so a second click unchecks
        // the button, which a plain RadioButton click does not do.
        cc_rb_yes_wt.setOnClickListener(v -> {
            wt_left = !wt_left;
            cc_rb_yes_wt.setChecked(wt_left);
            wtValue = mPresenter.setWtValue(saleKey, haveHouse, wt_left, wt_right);
        });
        //无委托 存在互斥性
        cc_rd_no_wt.setChecked(wt_right);
        cc_rd_no_wt.setOnClickListener(v -> {
            wt_right = !wt_right;
            cc_rd_no_wt.setChecked(wt_right);
            wtValue = mPresenter.setWtValue(saleKey, haveHouse, wt_left, wt_right);
        });
        // Logs the Umeng event "rentSaleRecommend" each time initView runs.
        MobclickAgent.onEvent(this, "rentSaleRecommend");
    }

    @OnClick({R.id.iv_back, R.id.center_house_ctcx_ll,
            R.id.tv_ok, R.id.xq_1_ll, R.id.xq_2_ll, R.id.xq_3_ll,
            R.id.center_house_zjly_ll  //房源信息
    })
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {  //返回
            finish();
        } else if (view.getId() == R.id.center_house_ctcx_ll) {
            // Opened with 2 and no stage id; the callback uses only tab2name and stageId.
            mPresenter.showAddressDialog(this, 2, "", addressDialog, mPresenter,
                    (tab1name, tab1key, tab2name, tab2key, tab3name, tab3key, stageId) -> {
                setText(center_house_ctcx_tv, tab2name);
                // For example, gardenStageId starts as "", so the first pick always clears the
                // building label, while picking the same stage again keeps it.
                if (!gardenStageId.equals(stageId)) { //编号不一样 说明切换了, 清空已选楼栋单元
                    gardenStageId = stageId;
                    setText(center_house_zjly_tv, "");
                }
            });
        } else if (view.getId() == R.id.center_house_zjly_ll) {  //选择  楼栋  单元
            // Opened with 3 and the current gardenStageId, so this choice is scoped by the garden
            // pick, or by "" if none was made.
            mPresenter.showAddressDialog(this, 3, gardenStageId, addressDialog, mPresenter,
                    (tab1name, tab1key, tab2name, tab2key, tab3name, tab3key, stageId) -> {
                buildingId = tab1key;
                buildingName = tab1name;
                unitId = tab2key;
                unitName = tab2name;
                roomId = tab3key;
                roomName = tab3name;
                // The label joins the three names with hyphens, so A, 1 and 101 give "A-1-101".
                setText(center_house_zjly_tv, tab1name + "-" + tab2name + "-" + tab3name);
            });
        } else if (view.getId() == R.id.tv_ok) { //添加推荐
            // Builds the request from trimmed field text plus the stored ids; wtValue is still
            // null here if neither commission button was ever clicked.
            Map<String, Object> map = mPresenter.getAddRecommendMap(this, saleKey, haveHouse, wtValue,
                    center_house_ctcx_tv.getText().toString().trim(), center_house_zjly_tv.getText().toString().trim(),
                    xq_1_tv.getText().toString().trim(),  gardenStageId,

                    house_power_name.getText().toString().trim(), house_phone_name.getText().toString().trim(), //业主信息
                    msg.getText().toString().trim(),  //房间描述
                    buildingId, buildingName, unitId, unitName, roomId, roomName,gardenStageId1,gardenStageId2,gardenStageId3,
                    xq_1_tv.getText().toString().trim(),xq_2_tv.getText().toString().trim(),xq_3_tv.getText().toString().trim());
            // No request is sent when the presenter returns null.
            if (map != null) {
                mPresenter.addRecommend(this, map);
            }
        } else if (view.getId() == R.id.xq_1_ll) {
            // Each demand row opens the same dialog with 2 and stores only its own label and stage
            // id; unlike the garden row, it clears nothing.
            mPresenter.showAddressDialog(this, 2, "", addressDialog, mPresenter,
                    (tab1name, tab1key, tab2name, tab2key, tab3name, tab3key, stageId) -> {
                setText(xq_1_tv, tab2name);
                gardenStageId1 = stageId;
            });
        } else if (view.getId() == R.id.xq_2_ll) {
            mPresenter.showAddressDialog(this, 2, "", addressDialog, mPresenter,
                    (tab1name, tab1key, tab2name, tab2key, tab3name, tab3key, stageId) -> {
                setText(xq_2_tv, tab2name);
                gardenStageId2 = stageId;
            });
        }
        else if (view.getId() == R.id.xq_3_ll) {
            mPresenter.showAddressDialog(this, 2, "", addressDialog, mPresenter,
                    (tab1name, tab1key, tab2name, tab2key, tab3name, tab3key, stageId) -> {
                setText(xq_3_tv, tab2name);
                gardenStageId3 = stageId;
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void getListSuccess(int page, RentAndSaleListBean bean) {

    }

    @Override
    public void getListError(String msg) {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> list) {
        // Appends the keys and then lets the presenter set up the commission buttons now that
        // saleKey has entries.
        saleKey.addAll(list);
        mPresenter.setSelectList(haveHouse, saleKey, cc_rb_yes_wt, cc_rd_no_wt);
    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void AddRecommendSuccess(BaseRentAndSaleBean baseRentAndSaleBean) {
        // After a successful add the toast is shown and the screen closes.
        ToastUtils.getInstance().showToast(this, "新增成功");
        finish();
    }

    @Override
    public void AddRecommendError() {

    }
}
