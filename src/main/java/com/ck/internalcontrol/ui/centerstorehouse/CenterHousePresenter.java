/*
 * Counts the products in a shown list that have a selected quantity, gathers them into a
 * caller-supplied list and writes the count into a label.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.widget.TextView;

import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.CenterHouseProductListBean;

import java.util.List;

public class CenterHousePresenter extends CkBasePresenterImpl<CenterHouseContract.View> implements CenterHouseContract.Presenter {

    @Override
    public void getEnvelopeList(String pageSize) {

    }

    /**
     * An item counts as chosen when getSelectNum() is at least 1; for example, quantities 0, 2 and
     * 1 give the label 已选中2件商品 and append two items. Chosen items are added to whatever searchList
     * already holds, and searchList is emptied only when dataShowList is null or empty.
     */
    public void setCatNumber(TextView select_list,List<CenterHouseProductListBean.DataBean.ListBean>dataShowList,List<CenterHouseProductListBean.DataBean.ListBean>searchList){
        if (dataShowList != null && dataShowList.size()!=0) {
            int num=0;
            for (CenterHouseProductListBean.DataBean.ListBean listBean : dataShowList) {
                if(listBean.getSelectNum()>=1){
                    searchList.add(listBean);
                    num+=1;
                }
            }
            select_list.setText("已选中" + num + "件商品");
        }else{
            select_list.setText("已选中0件商品");
            searchList.clear();
        }
    }
}
