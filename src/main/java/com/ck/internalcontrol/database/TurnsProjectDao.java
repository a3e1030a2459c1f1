/*
 * Declares a Flowable read of all MainListBean.ValueBean rows, a bulk save and a full delete.
 */
package com.ck.internalcontrol.database;

import com.ck.internalcontrol.bean.MainListBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TurnsProjectDao {

    Flowable<List<MainListBean.ValueBean>> selectAll();

    void saveList(List<MainListBean.ValueBean> list);

    void deleteAll();
}
