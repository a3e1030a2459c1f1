/*
 * Declares storage for meter-change value beans: saving one, clearing all, and reading by task or
 * meter id, with reads returned as RxJava Singles.
 */
package com.example.shimaostaff.ckaddpage.database;

import com.example.shimaostaff.ckaddpage.bean.MeterChangeInfoBean;

import io.reactivex.Single;

import java.util.List;

public interface MeterChangeDao {

    void saveData(MeterChangeInfoBean.ValueBean valueBean);

    void deleteAll();

    Single<List<MeterChangeInfoBean.ValueBean>> selectAll(String taskId);

    Single<MeterChangeInfoBean.ValueBean> selectByMeterId(String meterId);
}
