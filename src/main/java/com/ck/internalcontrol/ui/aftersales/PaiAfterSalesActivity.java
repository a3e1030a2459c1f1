/*
 * Shows a form for assigning an after-sales work order to a person. On start it reads the order
 * and dispatch ids from the launching intent, hides the parts of the shared layout this screen
 * does not use, and relabels the rest. It then asks the presenter for the order detail and for the
 * list of candidate assignees. The presenter's callbacks store the detail and the candidates.
 * Confirming maps the chosen name back to a user id and asks the presenter to dispatch. On success
 * the caller gets result code 100.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ButtonClickUtils;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PaiAfterSalesActivity extends CkBaseActivity<AfterSalesDetailContract.View, AfterSalesDetailPresenter> implements AfterSalesDetailContract.View {


    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.sp_type_tv)
    TextView type_tv;
    @BindView(R.id.center_msg)
    EditText center_msg;
    @BindView(R.id.check_view)
    LinearLayout check_view;
    @BindView(R.id.wl_list)
    TextView type_tilte;
    @BindView(R.id.rv_work_node)
    TextView rv_work_node;

    /**
     * instid, dealer_id, taskId and dispatch_role come from intent extras and may be null if the
     * caller omits them. userId is only set when the confirm button resolves a name.
     */
    private String instid,  userId, dealer_id, dispatch_role, taskId;

    /**
     * Candidate assignees, filled by getPersonListSuccess. The confirm step searches this list by
     * full name.
     */
    private List<AfterSaleSendlBean> beanList = new ArrayList<>();

    /**
     * Stays null until getDetailCheckSuccess arrives. A confirm before that passes null to
     * paiBill.
     */
    private AfterSaleDetailBean detailBean;

    @Override
    protected int setContentId() {
        return R.layout.activity_send_aftersale;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        instid = intent.getStringExtra("instid");
        dealer_id = intent.getStringExtra("dealer_id");
        taskId = intent.getStringExtra("taskId");
        dispatch_role = intent.getStringExtra("dispatch_role");
        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        center_msg.setVisibility(View.INVISIBLE);
        check_view.setVisibility(View.INVISIBLE);
        headerTitle.setText("安装工单");
        type_tilte.setText("指派为");
        rv_work_node.setText("确认");
        mPresenter.getDetailCheck(this, instid);
        mPresenter.getPersonList(this, dealer_id,dispatch_role);

    }


    @OnClick({R.id.backParent, R.id.list, R.id.img_tit_type, R.id.rv_work_node})
    public void onClick(View view) {
        // Adds a second guard against fast repeat taps on top of the binding's debouncing.
        if (!ButtonClickUtils.isFastDoubleClick()) {

            // Tapping the list view closes the screen, just like the back header.
            if (view.getId() == R.id.backParent || view.getId() == R.id.list) {
                finish();
            } else if (view.getId() == R.id.img_tit_type) {
                // Passes the name field and the candidate list to the presenter. The confirm
                // branch later reads back whatever name ends up in type_tv.
                mPresenter.personClickList(this, type_tv, beanList);
            } else if (view.getId() == R.id.rv_work_node) {

                String name = type_tv.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtils.getInstance().showToast(this, "请选择指派人");
                    return;
                }
                // The loop does not stop at the first match, so with duplicate full names the last
                // one wins. If no name matches, userId keeps its earlier value, which is null on
                // the first try.
                for (AfterSaleSendlBean bean : beanList) {
                    if (name.equals(bean.getFullName())) {
                        userId = bean.getId();
                    }
                }
                mPresenter.paiBill(this, detailBean, taskId, userId, type_tv.getText().toString().trim());

            }

        }
    }


    @Override
    public void getDetailCheckSuccess(AfterSaleDetailBean bean) {
        detailBean = bean;
    }

    @Override
    public void getDetailCheckError() {

    }

    @Override
    public void onResponseSuccess() {
        Intent intent = new Intent();
        // Result code 100 with an empty intent tells the launching screen that the dispatch
        // succeeded.
        setResult(100, intent);
        finish();
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void RentAndSaleKeySuccess(List<ComplaintMethodBean> list) {

    }

    @Override
    public void RentAndSaleKeyError() {

    }

    @Override
    public void getPersonListSuccess(List<AfterSaleSendlBean> bean) {
        // Appends without clearing first, so a second successful load would duplicate the
        // candidates.
        beanList.addAll(bean);
    }

    @Override
    public void getPersonListError() {

    }

    @Override
    public void getQuestionDelSuccess(QuestionDetailBean bean) {

    }

    @Override
    public void getQuestionDelError() {

    }
}
