/*
 * Storage contract for common-issue records: bulk save, a deferred lookup by project and audit
 * turns id, and full deletion.
 */
package com.ck.internalcontrol.database;

import io.reactivex.Single;

import java.util.List;

public interface CommonIssuesDao {

    void saveList(List<CommonIssuesData> list);

    Single<List<CommonIssuesData>> selectByPrjId(String projectId, String auditTurnsId);

    void deleteAll();

}
