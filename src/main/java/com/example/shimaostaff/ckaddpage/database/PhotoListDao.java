/*
 * Declares storage for SavePicture rows: bulk and single saves, clearing everything or the rows of
 * one taskId, and reads of all rows, by taskIdandresId or by taskId.
 */
package com.example.shimaostaff.ckaddpage.database;

import com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture;

import io.reactivex.Single;

import java.util.List;

public interface PhotoListDao {

    void saveList(List<SavePicture> savePicture);

    void saveData(SavePicture valueBean);

    void deleteAll();

    void deleteBtMeterId(String taskId);

    Single<List<SavePicture>> selectAll();

    Single<List<SavePicture>> selectAll(String taskIdandresId);

    Single<List<SavePicture>> selectListAll(String taskId);

}
