/*
 * Registers each screen of the "center" route group into a caller-supplied map from path string to
 * RouteMeta, which the ARouter runtime uses to resolve a path to an Activity class. Each RouteMeta
 * carries the target class, the path, the group name, an optional map of injectable parameter
 * names, a priority and an extra value. The root table in ARouter$$Root$$internalcontrol maps the
 * group name "center" to this class, so that name must match the group argument given in every
 * entry here. Entries only add to the map and nothing is read back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ck.internalcontrol.ui.aftersales.AfterSaleAZListActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleCancelDetailActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleCancelShowDetailActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleCheckDetailActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleHistoryActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleHistoryApiActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleResponseDetailActivity;
import com.ck.internalcontrol.ui.aftersales.AfterSaleShowCheckDetailActivity;
import com.ck.internalcontrol.ui.aftersales.CreateAfterSalesActivity;
import com.ck.internalcontrol.ui.aftersales.PaiAfterSalesActivity;
import com.ck.internalcontrol.ui.aftersales.QuestionListActivity;
import com.ck.internalcontrol.ui.aftersales.SendAfterSalesActivity;
import com.ck.internalcontrol.ui.centerstorehouse.CenterStoreApplyActivity;
import com.ck.internalcontrol.ui.centerstorehouse.CenterStoreApplyWLActivity;
import com.ck.internalcontrol.ui.centerstorehouse.WlListSearchActivity;
import com.ck.internalcontrol.ui.centerstorehouse.approve.CenterHouseMyApproveActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterHouseApplyDetailActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterHouseApplyProcessHIstoryActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterHouseApplyReturnActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterHouseMyApplyActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.CenterStoreApplyAgainActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpBhSHActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpDetailActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpReturnDetailActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CenterHouseSpSHActivity;
import com.ck.internalcontrol.ui.centerstorehouse.myapply.glyapply.CgyCenterHouseMyApplyActivity;
import com.ck.internalcontrol.ui.centerstorehouse.scannerstorage.CenterHouseApproveDetailActivity;
import com.ck.internalcontrol.ui.rentandsale.CreateRentAndSaleActivity;
import com.ck.internalcontrol.ui.rentandsale.RentAndSaleListActivity;
import com.ck.internalcontrol.ui.rentandsale.RentAndSaleSearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; all work happens in loadInto, which writes into the map it is handed and keeps
 * no reference to it.
 */
public class ARouter$$Group$$center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In this entry the map key and the path argument are the same string, and the group argument
    // "center" equals the first path segment. The parameter map is a double-brace anonymous
    // HashMap subclass, built new on each call, listing the extras that can be injected into the
    // Activity, here only "type", each tagged with type code 8. The trailing -1 is the priority
    // and Integer.MIN_VALUE the extra value; both stay the same in every entry below.
    atlas.put("/center/aftersale/all", RouteMeta.build(RouteType.ACTIVITY, CreateAfterSalesActivity.class, "/center/aftersale/all", "center", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means this route declares no injectable extras, unlike the entries that
    // pass a HashMap.
    atlas.put("/center/aftersale/apihistory", RouteMeta.build(RouteType.ACTIVITY, AfterSaleHistoryApiActivity.class, "/center/aftersale/apihistory", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/azlist", RouteMeta.build(RouteType.ACTIVITY, AfterSaleAZListActivity.class, "/center/aftersale/azlist", "center", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/cancel", RouteMeta.build(RouteType.ACTIVITY, AfterSaleCancelDetailActivity.class, "/center/aftersale/cancel", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/check", RouteMeta.build(RouteType.ACTIVITY, AfterSaleCheckDetailActivity.class, "/center/aftersale/check", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/history", RouteMeta.build(RouteType.ACTIVITY, AfterSaleHistoryActivity.class, "/center/aftersale/history", "center", null, -1, Integer.MIN_VALUE));
    // Every key in this method is distinct; a repeated path would make Map.put replace the earlier
    // RouteMeta, so only the last one would be kept.
    atlas.put("/center/aftersale/pai", RouteMeta.build(RouteType.ACTIVITY, PaiAfterSalesActivity.class, "/center/aftersale/pai", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/question", RouteMeta.build(RouteType.ACTIVITY, QuestionListActivity.class, "/center/aftersale/question", "center", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/responsedetail", RouteMeta.build(RouteType.ACTIVITY, AfterSaleResponseDetailActivity.class, "/center/aftersale/responsedetail", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/send", RouteMeta.build(RouteType.ACTIVITY, SendAfterSalesActivity.class, "/center/aftersale/send", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/showcancel", RouteMeta.build(RouteType.ACTIVITY, AfterSaleCancelShowDetailActivity.class, "/center/aftersale/showcancel", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/aftersale/showcheck", RouteMeta.build(RouteType.ACTIVITY, AfterSaleShowCheckDetailActivity.class, "/center/aftersale/showcheck", "center", null, -1, Integer.MIN_VALUE));
    // The storehouse apply routes from here on mostly declare the same three names, iso_id, iso_bn
    // and type, so one set of extra names serves these screens.
    atlas.put("/center/apply/applyreturn", RouteMeta.build(RouteType.ACTIVITY, CenterHouseApplyReturnActivity.class, "/center/apply/applyreturn", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/approve", RouteMeta.build(RouteType.ACTIVITY, CenterHouseApproveDetailActivity.class, "/center/apply/approve", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The map key is written "/center/apply/mySpdetail" while the path stored inside RouteMeta is
    // "/center/apply/myspdetail"; String keys compare with equals, which is case-sensitive, so a
    // lookup in this map must use the key's exact spelling.
    atlas.put("/center/apply/mySpdetail", RouteMeta.build(RouteType.ACTIVITY, CenterHouseSpDetailActivity.class, "/center/apply/myspdetail", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("tabId", 8); put("iso_bn", 8); put("bz", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/mySpreturn", RouteMeta.build(RouteType.ACTIVITY, CenterHouseSpReturnDetailActivity.class, "/center/apply/myspreturn", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("tabId", 8); put("iso_bn", 8); put("bz", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The two list routes myapply and myapplycgy declare no parameters, unlike the detail routes
    // around them.
    atlas.put("/center/apply/myapply", RouteMeta.build(RouteType.ACTIVITY, CenterHouseMyApplyActivity.class, "/center/apply/myapply", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/myapplycgy", RouteMeta.build(RouteType.ACTIVITY, CgyCenterHouseMyApplyActivity.class, "/center/apply/myapplycgy", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/myapplydetail", RouteMeta.build(RouteType.ACTIVITY, CenterHouseApplyDetailActivity.class, "/center/apply/myapplydetail", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("tabId", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/myapplyhistory", RouteMeta.build(RouteType.ACTIVITY, CenterHouseApplyProcessHIstoryActivity.class, "/center/apply/myapplyhistory", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/myapprove", RouteMeta.build(RouteType.ACTIVITY, CenterHouseMyApproveActivity.class, "/center/apply/myapprove", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // This search route declares act1, name and act2 instead of the iso_id and iso_bn names its
    // neighbours use.
    atlas.put("/center/apply/searchwl", RouteMeta.build(RouteType.ACTIVITY, WlListSearchActivity.class, "/center/apply/searchwl", "center", new HashMap<String, Integer>() {{put("act1", 8); put("name", 8); put("act2", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/spsh", RouteMeta.build(RouteType.ACTIVITY, CenterHouseSpSHActivity.class, "/center/apply/spsh", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("tabId", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Compared with spsh above, this route adds sptype to the iso_id, tabId, iso_bn and type
    // names.
    atlas.put("/center/apply/spshtk", RouteMeta.build(RouteType.ACTIVITY, CenterHouseSpBhSHActivity.class, "/center/apply/spshtk", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("tabId", 8); put("iso_bn", 8); put("sptype", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The wl and wlagain routes declare the same msg, address_code and address_id names, so both
    // screens can take the same set of extras.
    atlas.put("/center/apply/wl", RouteMeta.build(RouteType.ACTIVITY, CenterStoreApplyActivity.class, "/center/apply/wl", "center", new HashMap<String, Integer>() {{put("msg", 8); put("address_code", 8); put("address_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/wlagain", RouteMeta.build(RouteType.ACTIVITY, CenterStoreApplyAgainActivity.class, "/center/apply/wlagain", "center", new HashMap<String, Integer>() {{put("msg", 8); put("address_code", 8); put("address_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/center/apply/wllist", RouteMeta.build(RouteType.ACTIVITY, CenterStoreApplyWLActivity.class, "/center/apply/wllist", "center", new HashMap<String, Integer>() {{put("iso_id", 8); put("iso_bn", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // These rent-and-sale routes belong to the "center" group even though their second path
    // segment is "sale"; group membership comes from the group argument and the first path
    // segment, not from the middle of the path.
    atlas.put("/center/sale/create", RouteMeta.build(RouteType.ACTIVITY, CreateRentAndSaleActivity.class, "/center/sale/create", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/sale/list", RouteMeta.build(RouteType.ACTIVITY, RentAndSaleListActivity.class, "/center/sale/list", "center", null, -1, Integer.MIN_VALUE));
    atlas.put("/center/sale/search", RouteMeta.build(RouteType.ACTIVITY, RentAndSaleSearchActivity.class, "/center/sale/search", "center", null, -1, Integer.MIN_VALUE));
  }
}
