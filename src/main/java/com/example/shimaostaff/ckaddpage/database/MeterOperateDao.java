/*
 * Declares storage for meter value beans: single and bulk saves, clearing all or by id, a state
 * update keyed by taskId, and lookups by task, by unit and set name, by id or by meter code, with
 * reads returned as RxJava Singles.
 */
package com.example.shimaostaff.ckaddpage.database;

import com.example.shimaostaff.ckaddpage.bean.MeterInfoBean;

import io.reactivex.Single;

import java.util.List;

public interface MeterOperateDao {

    void saveData(MeterInfoBean.ValueBean valueBean);

    void saveList(List<MeterInfoBean.ValueBean> list);

    void deleteAll();

    void deleteByMeterId(String taskId);

    Single<List<MeterInfoBean.ValueBean>> selectAll(String taskId);

    void updateState(String taskId, String statu);

    Single<List<MeterInfoBean.ValueBean>> selectByName(String taskId, String mUnitName, String mSetName);

    Single<MeterInfoBean.ValueBean> selectByMeterId(String taskId);

    Single<MeterInfoBean.ValueBean> selectByMeterCode(String mMeterCode);
}
