/*
 * Screen that reassigns an after-sales task to another person. initView reads the task data from
 * the intent extras and asks the presenter for candidate assignees, which arrive in
 * getPersonListSuccess and are kept in beanList. The user picks a person through the presenter's
 * picker, enters a reason, and submits. The full name is then matched against beanList to find the
 * user id, which goes to delegateOrder together with the taskId. Of the view callbacks, only
 * getPersonListSuccess has a body.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDealerBean;
import com.ck.internalcontrol.bean.AfterSaleListBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.CreateFiltrateBean;
import com.ck.internalcontrol.data.BasePersionBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SendAfterSalesActivity extends
        CkBaseActivity<AfterSaleContract.View, AfterSalePresenter> implements AfterSaleContract.View {
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.iv_action)
    ImageView ivAction;

    @BindView(R.id.type_tv)
    TextView type_tv;

    @BindView(R.id.center_msg)
    EditText center_msg;

    /**
     * Candidate assignees; the list is replaced by reference when the person list loads. It starts
     * empty, so a submit before loading finishes finds no match.
     */
    private List<AfterSaleSendlBean> beanList = new ArrayList<>();

    private String dealer_id;
    private String taskId;
    /**
     * Filled in only on submit, from the candidate whose full name matches the selection.
     */
    private String userId;
    private String dispatch_role;
    private String positionCode;

    /**
     * Stays false unless the intent carries the iszj extra.
     */
    private boolean iszj = false;

    @Override
    protected int setContentId() {
        return R.layout.activity_send_aftersale;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        dealer_id = intent.getStringExtra("dealer_id");
        taskId = intent.getStringExtra("taskId");
        dispatch_role = intent.getStringExtra("dispatch_role");
        // positionCode and iszj are read only when iszj is present. QuestionPresenter's transfer
        // route always puts iszj=true together with positioncode.
        if (intent.hasExtra("iszj")){
            positionCode = intent.getStringExtra("positioncode");
            iszj = intent.getBooleanExtra("iszj",false);
        }
        headerTitle.setText("安装工单");
        // The result comes back asynchronously in getPersonListSuccess, which fills beanList.
        mPresenter.getPersonList(this, dealer_id, dispatch_role, iszj,positionCode);
    }

    @OnClick({R.id.backParent, R.id.rv_work_node,R.id.list ,R.id.img_tit_type})
    public void onClick(View v) {
        // A click within the fast-double-click window is ignored, which prevents double
        // submission.
        if (!ButtonClickUtils.isFastDoubleClick()) {
            // Both the back area and the list view close the screen.
            if (v.getId() == R.id.backParent || v.getId() == R.id.list) {
                finish();
            } else if (v.getId() == R.id.img_tit_type) {
                // Passes type_tv and the current candidate list to the presenter's picker; the
                // submit branch later reads the chosen name back from type_tv.
                mPresenter.personClickList(this, type_tv, beanList);
            }else if (v.getId() == R.id.rv_work_node) {
                String name = type_tv.getText().toString().trim();
                // Checks run in order: first an assignee must be chosen, then a reason must be
                // entered. Each failure shows a toast and stops the submit.
                if (StringUtil.isEmpty(name)){
                    ToastUtils.getInstance().showToast(this,"请选择转派人");
                    return;
                }
                if (StringUtil.isEmpty(center_msg.getText().toString().trim())){
                    ToastUtils.getInstance().showToast(this,"请输入转派原因");
                    return;
                }

                // Resolve the selected assignee's id by full name
                for (AfterSaleSendlBean bean:beanList){
                    // With duplicate names the last match wins. With no match, userId keeps its
                    // earlier value, which is null on the first submit.
                    if (name.equals(bean.getFullName())){
                        userId = bean.getId();
                    }
                }
                // Sends the trimmed reason; iszj is passed through from the intent.
                mPresenter.delegateOrder(this,taskId,userId,center_msg.getText().toString().trim(),iszj);
            }
        }
    }

    /**
     * The remaining contract callbacks have empty bodies, so those results have no effect on this
     * screen.
     */
    @Override
    public void getAddressSelectSuccess(String address, int isShow) {

    }

    @Override
    public void getAddressSelectError() {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> keyBeans, String key) {

    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void createAfterSaleSuccess(BasePhasellBean basePhasellBean) {

    }

    @Override
    public void createAfterSaleError() {

    }

    @Override
    public void getListSuccess(AfterSaleListBean afterSaleListBean) {

    }

    @Override
    public void getListError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> list) {
        // Keeps the presenter's list object itself; the submit loop reads the current contents.
        beanList = list;
    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getDealerInfoSuccess(AfterSaleDealerBean afterSaleDealerBean) {

    }

    @Override
    public void getDealerInfoError() {

    }


    @Override
    public void getFiltrateBeanSuccess(CreateFiltrateBean beanList) {

    }

    @Override
    public void getFiltrateBeanError() {

    }


    @Override
    public void getDealerMemberSuccess(BasePersionBean basePersionBean) {

    }

    @Override
    public void getDealerMemberError() {

    }
}
