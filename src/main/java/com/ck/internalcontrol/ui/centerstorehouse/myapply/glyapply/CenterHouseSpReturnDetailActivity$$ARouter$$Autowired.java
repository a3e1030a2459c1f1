/*
 * Copies five string extras from the activity's launching intent (iso_bn, iso_id, type, bz, tabId)
 * into the matching package-visible fields of CenterHouseSpReturnDetailActivity; a missing extra
 * leaves its field null.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterHouseSpReturnDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not that activity.
    CenterHouseSpReturnDetailActivity substitute = (CenterHouseSpReturnDetailActivity)target;
    substitute.iso_bn = substitute.getIntent().getStringExtra("iso_bn");
    substitute.iso_id = substitute.getIntent().getStringExtra("iso_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bz = substitute.getIntent().getStringExtra("bz");
    substitute.tabId = substitute.getIntent().getStringExtra("tabId");
  }
}
