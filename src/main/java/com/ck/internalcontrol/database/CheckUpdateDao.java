/*
 * Storage contract for CheckUpdateData rows, which are keyed by audit type, turns id and model:
 * save, update, a timestamp read and write, full wipe, and listing by audit type.
 */
package com.ck.internalcontrol.database;

import io.reactivex.Single;

import java.util.List;

public interface CheckUpdateDao {

    void saveData(CheckUpdateData checkUpdateData);

    void update(CheckUpdateData checkUpdateData);

    void updateTimestamp(String auditType, long timestamp, String auditTurnsId, String model);

    Single<Long> getTimestamp(String auditType, String auditTurnsId, String model);

    void deleteAll();

    List<CheckUpdateData> getAllListByAuditType(String auditType);

}
