/*
 * Shows the caller's selected materials in a list inside a dialog pinned to the bottom of the
 * screen at three quarters of the display height, and lets the user change each item's quantity.
 * Each row's minus/add control writes the new quantity into its bean, reports it to the listener
 * with the material code, and recounts the list to refresh the "selected N items" label. Tapping a
 * row's number opens a CenterHouseSubmitDialog for typed input, which is capped at the item's
 * usable stock. The submit and confirm buttons both report a picked event and then dismiss,
 * differing only in the last flag.
 */
package com.ck.internalcontrol.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;
import com.ck.internalcontrol.wedgit.CenterHouseMinusAddView;
import com.ck.internalcontrol.wedgit.CenterHouseSubmitDialog;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.List;

/**
 * @description:中心库选择物料,通过购物车形式
 **/
public class ShoppingCartDialog extends Dialog {

    private Context mContext;
    /**
     * Receives both per-row quantity changes and the final submit or confirm event.
     */
    private OnItemPickListener itemPickListener;
    private CommonAdapter adapter;
    /**
     * Header label holding the selected-item count; rewritten by every row's quantity listener, so
     * it is kept as a field rather than a local.
     */
    private TextView select_list;

    /**
     * Dialog calls this on first show, after the constructor has already set the content and size;
     * it makes the window background transparent and sets the dim behind it to 20%.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    //background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
//dim
        getWindow().setDimAmount(0.2f);
    }

    public ShoppingCartDialog(Context context,List<CenterHouseProductListBean.DataBean.ListBean> selection,OnItemPickListener onPayListener) {
        super(context);
        mContext = context;
        itemPickListener = onPayListener;
        View view = getLayoutInflater().inflate(R.layout.dialog_select_centerhouse_buttom, null);
        setContentView(view);
        // Views and adapter are built before the window is sized, since initView needs the
        // inflated layout.
        initView(view,selection);
        //最外层
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        window.setGravity(Gravity.BOTTOM);
        //初始化窗口大小
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Replaces the MATCH_PARENT height set above while the width stays full screen; int math
        // multiplies before dividing, e.g. 1920 px gives 5760 / 4 = 1440 px.
        lp.height = (dm.heightPixels) * 3 / 4;
        window.setAttributes(lp);
    }

    private void initView(View view,List<CenterHouseProductListBean.DataBean.ListBean> selection) {
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter(mContext,selection);
        recycler_view.setAdapter(adapter);

        TextView tvConfirm=view.findViewById(R.id.tv_sure);
        ImageView ivClose=view.findViewById(R.id.iv_close);
        select_list =view.findViewById(R.id.select_list);

        TextView  tv_submit = view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reports isPicked true with count 0 and code "0" rather than item data,
                // and islast true.
                itemPickListener.onPick(true, 0,"0",true);
                dismiss();

            }
        });

        select_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The initial label counts every item passed in, while later updates count only items
        // whose quantity is at least 1.
        select_list.setText("已选中"+selection.size()+"件商品");
        tvConfirm.setOnClickListener(v -> {
            // Confirm sends the same event as submit except islast is false.
            itemPickListener.onPick(true, 0,"0",false);
            dismiss();
        });

        ivClose.setOnClickListener(v->{
            dismiss();
        });
    }

    private void initAdapter(Context context,List<CenterHouseProductListBean.DataBean.ListBean> selection) {
        adapter=new CommonAdapter<CenterHouseProductListBean.DataBean.ListBean>(context, R.layout.item_center_house_select_wl, selection) {
            @Override
            protected void onBindData(BaseViewHolder holder, CenterHouseProductListBean.DataBean.ListBean  bean, int i) {
                CenterHouseMinusAddView addView=holder.getView(R.id.minus_add_view);
                TextView item_editText=addView.getEditText();
                item_editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CenterHouseSubmitDialog.showLoading(context, new CenterHouseSubmitDialog.CustomConfirmInterface() {
                            @Override
                            public void confirmCancalButtonClick() {
                            }

                            @Override
                            public void confirmSureButtonClick(String auditorsName) {
                                // Null or empty input closes the prompt without changing the
                                // quantity.
                                if(auditorsName == null || "".equals(auditorsName)){
                                    return;
                                }else {
                                    int aun = Integer.valueOf(auditorsName);
                                    // An empty or null usable stock means no cap; e.g. usable
                                    // stock "5" with input 8 gives aun 5 and a toast showing 5.
                                    int max = (bean.getUsableStore() == null || bean.getUsableStore().equals("")) ? Integer.MAX_VALUE : Integer.valueOf(bean.getUsableStore());
                                    if(aun > max){
                                        aun = max;
                                        ToastUtils.getInstance().showToast(context, "最大库存为" + max);
                                    }
                                    // Rows are recycled, so by the time the prompt is confirmed
                                    // this text view may show another bean; the tag set below is
                                    // compared to apply the number only if the row still belongs
                                    // to this bean.
                                    if (item_editText.getTag() == bean) {
                                        addView.setNumberes(aun);
                                    }
                                }
                            }
                        }, "请输入申请物料数量");
                    }
                });
                item_editText.setTag(bean);
                addView.setTextNumChangeListener(new CenterHouseMinusAddView.TextNumChangeListener() {
                    @Override
                    public void setTextNum(int selectNum) {
                        bean.setSelectNum(selectNum);
                        itemPickListener.onPick(false,selectNum,bean.getMaterial_bn(),false);
                        int num =0;
                        // Counts items, not units: quantities 0, 2 and 1 give a label of 2.
                        for (CenterHouseProductListBean.DataBean.ListBean bea :selection) {
                            if(bea.getSelectNum()>=1){
                                num++;
                            }
                        }
                        select_list.setText("已选中"+num+"件商品"); 
                    }
                });
        
                addView.setEnabled(true);
                // The control's maximum is set only when usable stock is present.
                if(bean.getUsableStore() != null && !bean.getUsableStore().equals("")){
                    addView.setMaxPoint(Integer.valueOf(bean.getUsableStore()));
                }
                // Rebinding restores the quantity saved in the bean, so a recycled row shows its
                // own item's count.
                addView.setNumber(bean.getSelectNum(),false);
                addView.getTextNumber().setTag(bean);
                addView.setTag(bean);
                holder.setText(R.id.name, bean.getMaterial_name());
                holder.setText(R.id.code, "物料编码  " + bean.getMaterial_bn());
                holder.setText(R.id.pc, "批次号  " + bean.getBatch_number());
                holder.setText(R.id.kc, "可用库存："+bean.getUsableStore());
            }
        };
    }
    /**
     * isPicked is false for per-row quantity changes, which carry the count and material code, and
     * true for the submit and confirm buttons.
     */
    public interface OnItemPickListener {
        void onPick(boolean isPicked, int count, String materialCode,boolean islast);
    }
}
