/*
 * Room entity for one row of the project-user update table, keyed by id, recording the audit turn
 * and task ids, a timestamp and the local-only upload flag. Room maps its public fields directly,
 * and the DAO implementation builds rows through the five-argument constructor.
 */
package com.ck.internalcontrol.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_project_user_data_update")
public class ProjectUserDataUpdate {
    /**审计轮次id*/
    public String auditTurnsId;
    /**审计任务单id*/
    public String auditTurnsPrjId;
    @PrimaryKey()
    @NonNull
    public String id;
    /**本地标记上传*/
    public boolean localCacheNoUpload;
    /**时间戳*/
    public long timeStamp;

    public ProjectUserDataUpdate() {
    }

    /**
     * The argument order (id first, timeStamp before the flag) differs from the field order, so
     * callers must follow this signature rather than the column order.
     */
    public ProjectUserDataUpdate(@NonNull String id, String auditTurnsId, String auditTurnsPrjId, long timeStamp, boolean localCacheNoUpload) {
        this.id = id;
        this.auditTurnsId = auditTurnsId;
        this.auditTurnsPrjId = auditTurnsPrjId;
        this.timeStamp = timeStamp;
        this.localCacheNoUpload = localCacheNoUpload;
    }

    @Override
    public String toString() {
        return "ProjectUserDataUpdate{" +
                "auditTurnsId='" + auditTurnsId + '\'' +
                ", auditTurnsPrjId='" + auditTurnsPrjId + '\'' +
                ", id='" + id + '\'' +
                ", localCacheNoUpload=" + localCacheNoUpload +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
