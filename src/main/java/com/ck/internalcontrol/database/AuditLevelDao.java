/*
 * Storage contract for AuditLevelData rows: bulk save, single-row update, and lookup by audit
 * type.
 */
package com.ck.internalcontrol.database;

import java.util.List;

public interface AuditLevelDao {

    void saveData(List<AuditLevelData> list);

    void update(AuditLevelData auditLevelData);

    List<AuditLevelData> getAllList(String auditType);

}
