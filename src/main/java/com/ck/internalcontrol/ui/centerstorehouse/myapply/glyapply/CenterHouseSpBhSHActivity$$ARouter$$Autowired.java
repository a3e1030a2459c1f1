/*
 * Fills this activity's routing fields from its launch Intent: inject casts the target to
 * CenterHouseSpBhSHActivity and copies the string extras iso_bn, iso_id, type, sptype and tabId
 * into the fields of the same names.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterHouseSpBhSHActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CenterHouseSpBhSHActivity substitute = (CenterHouseSpBhSHActivity)target;
    // If an extra is missing, its field stays null, because getStringExtra returns null for an
    // absent key.
    substitute.iso_bn = substitute.getIntent().getStringExtra("iso_bn");
    substitute.iso_id = substitute.getIntent().getStringExtra("iso_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.sptype = substitute.getIntent().getStringExtra("sptype");
    substitute.tabId = substitute.getIntent().getStringExtra("tabId");
  }
}
