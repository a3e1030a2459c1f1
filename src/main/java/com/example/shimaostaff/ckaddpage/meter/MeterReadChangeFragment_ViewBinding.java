/*
 * Binds the view fields of a MeterReadChangeFragment to the views of an inflated layout, and later
 * clears them. The constructor looks up each field's view by resource id inside the given source
 * view and assigns it straight into the target's field. unbind later sets every one of those
 * fields back to null. The binding is used once: bind at construction, then unbind exactly once,
 * because a second unbind throws.
 */
package com.example.shimaostaff.ckaddpage.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the fragment between construction and unbind; the same set of fields is written in the
 * constructor and cleared in unbind, so a binding added in one must be added in the other.
 */
public class MeterReadChangeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and treats null as the
     * already-unbound state.
     */
    private MeterReadChangeFragment target;

    /**
     * The source view must contain every id listed below; any missing view makes the lookup throw,
     * and the quoted field name in each call is the text used in that failure message.
     */
    public MeterReadChangeFragment_ViewBinding(MeterReadChangeFragment target, View source) {
        this.target = target;

        // This is the only lookup without a class argument, so it returns a plain View with no
        // type check.
        target.change_tab_dianbiao_view = Utils.findRequiredView(source, R.id.change_tab_dianbiao_view, "field 'change_tab_dianbiao_view'");
        // The class argument makes the lookup check that the found view is a LinearLayout; a
        // mismatch fails here instead of at first use.
        target.change_tab_dianbiao = Utils.findRequiredViewAsType(source, R.id.change_tab_dianbiao, "field 'change_tab_dianbiao'", LinearLayout.class);
        // The tv-prefixed fields are bound as TextView and the et-prefixed ones as EditText, so
        // each id in the layout must be declared with a matching widget type.
        target.tvDivideName = Utils.findRequiredViewAsType(source, R.id.tv_divide_name, "field 'tvDivideName'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
        target.tvChildSystem = Utils.findRequiredViewAsType(source, R.id.tv_child_system, "field 'tvChildSystem'", TextView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.tvDeviceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_device_order_num, "field 'tvDeviceOrderNum'", TextView.class);
        target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
        target.tvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tvBuildingNumber'", TextView.class);
        target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tvUnitNumber'", TextView.class);
        target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", TextView.class);
        target.tvSpaceType = Utils.findRequiredViewAsType(source, R.id.tv_space_type, "field 'tvSpaceType'", TextView.class);
        target.tvSpaceName = Utils.findRequiredViewAsType(source, R.id.tv_space_name, "field 'tvSpaceName'", TextView.class);
        target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
        target.etSpecModel = Utils.findRequiredViewAsType(source, R.id.et_spec_model, "field 'etSpecModel'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvImportance = Utils.findRequiredViewAsType(source, R.id.tv_importance, "field 'tvImportance'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvInstuAttribute = Utils.findRequiredViewAsType(source, R.id.tv_instu_attribute, "field 'tvInstuAttribute'", TextView.class);
        target.etInstruBuildingNum = Utils.findRequiredViewAsType(source, R.id.et_instru_building_num, "field 'etInstruBuildingNum'", EditText.class);
        target.etDeviceCode = Utils.findRequiredViewAsType(source, R.id.et_device_code, "field 'etDeviceCode'", EditText.class);
        target.etLastLevelMeterNumber = Utils.findRequiredViewAsType(source, R.id.et_last_level_meter_number, "field 'etLastLevelMeterNumber'", EditText.class);
        target.etCoverage = Utils.findRequiredViewAsType(source, R.id.et_coverage, "field 'etCoverage'", EditText.class);
        target.etReadNumJian = Utils.findRequiredViewAsType(source, R.id.et_read_num_jian, "field 'etReadNumJian'", EditText.class);
        target.etReadNumFeng = Utils.findRequiredViewAsType(source, R.id.et_read_num_feng, "field 'etReadNumFeng'", EditText.class);
        target.etReadNumPing = Utils.findRequiredViewAsType(source, R.id.et_read_num_ping, "field 'etReadNumPing'", EditText.class);
        // This field is named in a different style from its neighbours; the quoted name still
        // matches the field exactly so a failure message points to the right member.
        target.et_read_num_all = Utils.findRequiredViewAsType(source, R.id.et_read_num_all, "field 'et_read_num_all'", EditText.class);
        target.etInstruHouseNum = Utils.findRequiredViewAsType(source, R.id.et_instru_house_num, "field 'etInstruHouseNum'", EditText.class);
        target.tvOldMeterNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_meter_number, "field 'tvOldMeterNumber'", TextView.class);
        // The container is bound as a LinearLayout, so the layout element with this id must be
        // one.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.etReadNumGu = Utils.findRequiredViewAsType(source, R.id.et_read_num_gu, "field 'etReadNumGu'", EditText.class);
        // The three iv-prefixed views are ImageViews; their ids must exist even if the fragment
        // hides them.
        target.ivBitianJian = Utils.findRequiredViewAsType(source, R.id.iv_bitian_jian, "field 'ivBitianJian'", ImageView.class);
        target.ivBitianFeng = Utils.findRequiredViewAsType(source, R.id.iv_bitian_feng, "field 'ivBitianFeng'", ImageView.class);
        target.ivBitianGu = Utils.findRequiredViewAsType(source, R.id.iv_bitian_gu, "field 'ivBitianGu'", ImageView.class);
        // The elec and water panels are MaterialCardView, so the layout must use that card type
        // for both ids.
        target.elecPanel = Utils.findRequiredViewAsType(source, R.id.elec_panel, "field 'elecPanel'", MaterialCardView.class);
        target.etWaterGckj = Utils.findRequiredViewAsType(source, R.id.et_water_gckj, "field 'etWaterGckj'", EditText.class);
        target.etWaterJldj = Utils.findRequiredViewAsType(source, R.id.et_water_jldj, "field 'etWaterJldj'", EditText.class);
        target.etWaterZxll = Utils.findRequiredViewAsType(source, R.id.et_water_zxll, "field 'etWaterZxll'", EditText.class);
        target.etWaterZxds = Utils.findRequiredViewAsType(source, R.id.et_water_zxds, "field 'etWaterZxds'", EditText.class);
        target.etWaterZdds = Utils.findRequiredViewAsType(source, R.id.et_water_zdds, "field 'etWaterZdds'", EditText.class);
        target.waterPanel = Utils.findRequiredViewAsType(source, R.id.water_panel, "field 'waterPanel'", MaterialCardView.class);
        target.etElecDl = Utils.findRequiredViewAsType(source, R.id.et_elec_dl, "field 'etElecDl'", EditText.class);
        target.etElecDy = Utils.findRequiredViewAsType(source, R.id.et_elec_dy, "field 'etElecDy'", EditText.class);
        target.etElecPl = Utils.findRequiredViewAsType(source, R.id.et_elec_pl, "field 'etElecPl'", EditText.class);
        target.etElecGlys = Utils.findRequiredViewAsType(source, R.id.et_elec_glys, "field 'etElecGlys'", EditText.class);
        target.etElecKwh = Utils.findRequiredViewAsType(source, R.id.et_elec_kwh, "field 'etElecKwh'", EditText.class);
        target.etElecHwh = Utils.findRequiredViewAsType(source, R.id.et_elec_hwh, "field 'etElecHwh'", EditText.class);
        target.etElecKw = Utils.findRequiredViewAsType(source, R.id.et_elec_kw, "field 'etElecKw'", EditText.class);
        target.etElecZddl = Utils.findRequiredViewAsType(source, R.id.et_elec_zddl, "field 'etElecZddl'", EditText.class);
        target.etElecBl = Utils.findRequiredViewAsType(source, R.id.et_elec_bl, "field 'etElecBl'", EditText.class);
    }

    /**
     * Releases the fragment's references to its views so they are not kept alive after the view
     * hierarchy is gone.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before the null check so the fields can still be cleared
        // after this.target is reset.
        MeterReadChangeFragment target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as finished before the fields are
        // touched.
        this.target = null;

        // Each field assigned in the constructor is set back to null here, in the same order; the
        // fragment must not use these views after unbind.
        target.change_tab_dianbiao_view = null;
        target.change_tab_dianbiao = null;
        target.tvDivideName = null;
        target.tvProfession = null;
        target.tvType = null;
        target.tvSystem = null;
        target.tvChildSystem = null;
        target.tvClassify = null;
        target.tvDeviceName = null;
        target.tvDeviceOrderNum = null;
        target.tvLocationType = null;
        target.tvBuildingNumber = null;
        target.tvUnitNumber = null;
        target.tvFloorNumber = null;
        target.tvSpaceType = null;
        target.tvSpaceName = null;
        target.tvSpecificAddress = null;
        target.etBrand = null;
        target.etSpecModel = null;
        target.etAmount = null;
        target.tvImportance = null;
        target.etRemark = null;
        target.tvInstuAttribute = null;
        target.etInstruBuildingNum = null;
        target.etDeviceCode = null;
        target.etLastLevelMeterNumber = null;
        target.etCoverage = null;
        target.etReadNumJian = null;
        target.etReadNumFeng = null;
        target.etReadNumPing = null;
        target.et_read_num_all = null;
        target.etInstruHouseNum = null;
        target.tvOldMeterNumber = null;
        target.container = null;
        target.etReadNumGu = null;
        target.ivBitianJian = null;
        target.ivBitianFeng = null;
        target.ivBitianGu = null;
        target.elecPanel = null;
        target.etWaterGckj = null;
        target.etWaterJldj = null;
        target.etWaterZxll = null;
        target.etWaterZxds = null;
        target.etWaterZdds = null;
        target.waterPanel = null;
        target.etElecDl = null;
        target.etElecDy = null;
        target.etElecPl = null;
        target.etElecGlys = null;
        target.etElecKwh = null;
        target.etElecHwh = null;
        target.etElecKw = null;
        target.etElecZddl = null;
        target.etElecBl = null;
    }
}
