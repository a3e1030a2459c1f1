/*
 * Declares storage for Building rows: save one or many, delete all, and a reactive selectAll
 * taking a code.
 */
package com.example.shimaostaff.device;

import com.example.shimaostaff.opendoor.been.Building;

import io.reactivex.Single;

import java.util.List;

public interface DeviceUnitDao {
    void saveData(Building data);

    void deleteAll();

    Single<List<Building>> selectAll(String code);

    void saveList(List<Building> list);

}
