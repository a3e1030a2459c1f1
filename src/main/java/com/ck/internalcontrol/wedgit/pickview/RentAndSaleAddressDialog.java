/*
 * Shows a half-screen dialog pinned to the bottom where the user picks an entry level by level
 * across up to three tabs. Lists arrive through setAdapter, which also stores the presenter, the
 * mode and the tab being filled. Tapping an item writes it into the current tab, asks the
 * presenter for the next level and empties the list. Tapping a tab reloads that level, and the
 * confirm button checks the tabs before passing the selection to the presenter. The presenter is
 * only assigned in setAdapter, so the click handlers rely on setAdapter having been called with a
 * presenter first.
 */
package com.ck.internalcontrol.wedgit.pickview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.ui.rentandsale.RentSalePresenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.CreateRentSaleTabSelectView;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RentAndSaleAddressDialog extends Dialog{
    private final RecyclerView recyclerview;
    private CommonAdapter adapter;
    private final CreateRentSaleTabSelectView tab_select;
    private int type;//2-楼盘
    /**
     * Tracks which tab the list is filling. Item clicks advance it for types other than 2, and
     * setAdapter overwrites it.
     */
    private int currentTabPosition;//当前是第几个tab 1. 2. 3.
    private String gardenStageId = "";//上次选中的楼盘Id
    private OnDialogClickListener dialogClickListener;
    private RentSalePresenter mPresenter;
    /**
     * Backing list of the adapter. It is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    public List<String> adapterList = new ArrayList<>();

    public RentAndSaleAddressDialog(Activity context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rent_and_sale_address_select, null);
        ImageView cancel_action = view.findViewById(R.id.cancel_action);
        TextView ok_action = view.findViewById(R.id.ok_action);
        tab_select = view.findViewById(R.id.tab_select);
        recyclerview = view.findViewById(R.id.recyclerview);
        initAdapter(context,recyclerview);
        ok_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result means the selection is complete. Anything else is a message
                // shown as a toast, and the dialog stays open.
                String selectFinish = tab_select.getSelectSuccess(type);
                if (StringUtil.isEmpty(selectFinish)){
                    mPresenter.getOkActionData(tab_select.getSelectData(),type,dialogClickListener);
                    dismiss();
                }else { //提示并且不选中
                    ToastUtils.getInstance().showToast(context,selectFinish);
                }
            }
        });
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tab_select.setOnTabClickListener(new CreateRentSaleTabSelectView.OnTabClickListener() {
            @Override
            public void onTabClick(int tabPosition, String tabInfo) {
                // Tab 1 reloads its list from the tapped text: the stage list for type 2,
                // otherwise house-list level 2. Tabs 2 and 3 request level 3, but only for types
                // other than 2.
                if (1==tabPosition){ //点击第一个
                    if (type==2){//楼盘PresenterStage获取
                        mPresenter.getStageList(context,tabInfo,RentAndSaleAddressDialog.this);
                    }else {
                        mPresenter.getHouseList(context,tabInfo,RentAndSaleAddressDialog.this,2);
                    }
                }else {//点击第二或者第三个
                    if (type==2)return;//楼盘点击没有第三个了
                    mPresenter.getHouseList(context,tabInfo,RentAndSaleAddressDialog.this,3);
                }
            }
        });
        Window win = getWindow();
        // Without removing the decor padding, a MATCH_PARENT width would still leave side gaps.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The dialog takes half the screen height; for example, a 1920 px display gives 960 px.
        lp.height = dm.heightPixels / 2;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Animation_Bottom_Rising);
        setContentView(view);
        // Touching outside and pressing back both do nothing, so only the cancel and confirm
        // buttons close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 点击无数据时候
     * @param type
     * @param currentTabPosition
     */
    public void setAdapterEmpty(int type,int currentTabPosition){
        // Resets the tab state for the given type and tab when a request returns no data.
        if (tab_select!=null){
            tab_select.setTabEmpty(type,currentTabPosition);
        }
    }
    /**
     * @param list 列表数据
     * @param presenter P层
     * @param type 类型，2-楼盘
     * @param currentTabPosition 当前第几个
     * @param dialogClickListener 事件实现接口
     * @param gardenStageId 楼盘Id
     */
    public   void setAdapter(List<String> list, RentSalePresenter presenter, int type, int currentTabPosition, OnDialogClickListener dialogClickListener,
                             String gardenStageId) {
        this.type = type;
        this.currentTabPosition = currentTabPosition;
        // An empty id, a null listener or a null presenter keeps the previous value, so later
        // calls may pass null to keep them.
        if (StringUtil.isNotEmpty(gardenStageId)){//看下有没有上次的楼盘id
            this.gardenStageId = gardenStageId;
        }
        if (dialogClickListener!=null){
            this.dialogClickListener = dialogClickListener;
        }
        if (presenter!=null){
            mPresenter = presenter;
        }
        if (tab_select!=null){
            // The tabs are reset before the empty-list check, so they update even when no items
            // come back.
            tab_select.setTabEmpty(type,this.currentTabPosition);
        }
        // An empty or null list returns early and leaves adapterList as it was.
        if (list == null || list.size() <= 0) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapterList.clear();
        adapterList.addAll(list);
        // Jumps back to the top so each new level starts at its first item.
        recyclerview.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置适配器
     */
    private void initAdapter(Context context,RecyclerView recyc) {
        adapter = new CommonAdapter<String>(context, R.layout.item_rentandsale_dialog_adapter, adapterList) {
            @Override
            protected void onBindData(BaseViewHolder holder, String obj, int position) {
                String text = "";
                // Only the part before the delimiter is shown. For example, "A￥#￥1" shows "A",
                // while "A￥#￥" splits into one element and shows empty text, as does an item
                // without the delimiter.
                if (StringUtil.isNotEmpty(obj) && obj.contains("￥#￥")){
                    String[] split = obj.split("￥#￥");
                    if (split.length>=2){
                        text = split[0];
                    }
                }
                holder.setText(R.id.txt_text,text);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyc.setLayoutManager(layoutManager);
        recyc.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int listSize = adapterList.size();
                if (listSize==0||position>=listSize)return;//越界保护 或者为空不处理
                // The chosen item is written into the current tab before the next level is
                // requested.
                tab_select.setTabSelect(currentTabPosition, adapterList.get(position));
                if (type==2){//楼盘点击处理
                    // In type 2, only clicks on tab 1 load more (the stage list); later tabs are
                    // just marked.
                    if (currentTabPosition==1){
                        mPresenter.getStageList(context,adapterList.get(position),RentAndSaleAddressDialog.this);
                        // The list is cleared after the call, so get(position) is read while it is
                        // still valid. The list stays empty until setAdapter supplies new items.
                        adapterList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A click on tab 1 moves to 2 and requests level 2, and a click on tab 2
                    // requests level 3. Tab 3 is the last, so a click there only marks it.
                    if (currentTabPosition >=1 && currentTabPosition <=2) {//只有前两个tab会加载下一级
                        currentTabPosition++;
                        mPresenter.getHouseList(context,adapterList.get(position),RentAndSaleAddressDialog.this,currentTabPosition);
                        adapterList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 事件实现接口
     */
    public interface OnDialogClickListener {
        /**
         * Receives the final selection as seven strings. It is handed to the presenter in
         * getOkActionData, which is what calls it.
         */
        void onTabClick(String circleId, String streetId, String houseId, String text, String rooms, String halls, String area);
    }

}
