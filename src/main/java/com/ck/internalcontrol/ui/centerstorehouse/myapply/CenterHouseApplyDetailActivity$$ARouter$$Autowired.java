/*
 * Copies the launching intent's string extras "iso_bn", "iso_id", "type" and "tabId" into the
 * same-named fields of CenterHouseApplyDetailActivity. An absent extra leaves its field null, and
 * for tabId the activity treats null as the non-return case.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterHouseApplyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    CenterHouseApplyDetailActivity substitute = (CenterHouseApplyDetailActivity)target;
    substitute.iso_bn = substitute.getIntent().getStringExtra("iso_bn");
    substitute.iso_id = substitute.getIntent().getStringExtra("iso_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.tabId = substitute.getIntent().getStringExtra("tabId");
  }
}
