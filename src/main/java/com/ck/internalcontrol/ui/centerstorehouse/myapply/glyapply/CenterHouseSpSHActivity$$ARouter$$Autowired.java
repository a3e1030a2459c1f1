/*
 * Copies the string extras iso_bn, iso_id, type and tabId from the launching intent into the
 * matching fields of CenterHouseSpSHActivity when ARouter injects it.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterHouseSpSHActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is that activity, and any extra that is absent leaves its field
    // null.
    CenterHouseSpSHActivity substitute = (CenterHouseSpSHActivity)target;
    substitute.iso_bn = substitute.getIntent().getStringExtra("iso_bn");
    substitute.iso_id = substitute.getIntent().getStringExtra("iso_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.tabId = substitute.getIntent().getStringExtra("tabId");
  }
}
