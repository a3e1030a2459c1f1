/*
 * Declares the Room operations on the device cache: batch insert of devices, insert of single unit
 * rows, filtered reads returned as RxJava Single, and a bulk delete of the device table. Each read
 * runs its query when subscribed and emits one list, which is empty when no rows match.
 */
package com.example.shimaostaff.device;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.shimaostaff.opendoor.been.Building;
import com.example.shimaostaff.opendoor.been.GetDevicesReq;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface DeviceLIstDao {

    /**
     * IGNORE keeps the stored row when a device with the same id already exists, so saving a list
     * again never updates changed devices. Calling deleteAll first makes a fresh save take effect.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void saveList(List<GetDevicesReq.Device> list);

    /**
     * Despite sitting in this DAO, this writes to the Building table, device_unit_list, and
     * REPLACE overwrites any row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveData(Building info);

    /**
     * Returns the given org's and building's devices whose unitId matches a saved unit row, sorted
     * by that unit's name. For example, a device whose unit was never saved through saveData is
     * left out even though it matches orgid and buildingid.
     */
    @Query("SELECT  device_detail_list.* from device_unit_list as a  inner join device_detail_list on device_detail_list.unitId = a.id  where :orgid = device_detail_list.orgId and :buildingid = device_detail_list.buildingId order by a.name")
    Single<List<GetDevicesReq.Device>> selectAll(String orgid, String buildingid);

    /**
     * All three values must match exactly; a null argument matches nothing because comparing with
     * NULL in SQL is never true.
     */
    @Query("SELECT * FROM device_detail_list WHERE unitId = :unitId AND orgId = :orgId AND buildingId = :buildingId")
    Single<List<GetDevicesReq.Device>> selectUnitAll(String unitId, String orgId, String buildingId);

    /**
     * Empties only device_detail_list; unit rows saved through saveData stay.
     */
    @Query("DELETE FROM device_detail_list")
    public void deleteAll();
}
