/*
 * Declares reads, a bulk save and a full delete for TurnsDimsBean rows, with a Flowable lookup by
 * turnsId and a Single read of everything.
 */
package com.ck.internalcontrol.database;

import com.ck.internalcontrol.bean.OfflineTurnsDimenBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface TurnsDimensionDao {

    Flowable<List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean>> selectById(String turnsId);

    Single<List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean>> selectAll();

    void saveList(List<OfflineTurnsDimenBean.ValueBean.TurnsDimsBean> list);

    void deleteAll();
}
