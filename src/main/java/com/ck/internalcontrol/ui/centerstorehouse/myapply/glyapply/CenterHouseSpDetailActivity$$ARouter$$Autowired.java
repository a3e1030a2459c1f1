/*
 * Copies the five string extras of the launching Intent into the same-named fields of
 * CenterHouseSpDetailActivity when ARouter injects that activity, one getStringExtra call per
 * field.
 */
package com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterHouseSpDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CenterHouseSpDetailActivity substitute = (CenterHouseSpDetailActivity)target;
    // Each extra is read by its exact key, and a missing key leaves the field null. The activity
    // null-checks bz before comparing it, while type and tabId are compared with the constant on
    // the left, so null is fine there.
    substitute.iso_bn = substitute.getIntent().getStringExtra("iso_bn");
    substitute.iso_id = substitute.getIntent().getStringExtra("iso_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bz = substitute.getIntent().getStringExtra("bz");
    substitute.tabId = substitute.getIntent().getStringExtra("tabId");
  }
}
