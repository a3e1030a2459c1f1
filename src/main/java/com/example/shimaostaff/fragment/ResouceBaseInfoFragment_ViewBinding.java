/*
 * Binds the views of ResouceBaseInfoFragment's layout to that fragment's fields and releases them
 * later. The constructor receives the fragment and the root view of its inflated layout. It looks
 * up each view by resource id, checks its type, and stores it in the matching fragment field.
 * unbind() then drops every one of those references and the binding's own link to the fragment.
 * The binding therefore has two states, bound and cleared, and a second unbind() fails.
 */
package com.example.shimaostaff.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.shimaostaff.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object as an Unbinder and call
 * unbind() without knowing the concrete class.
 */
public class ResouceBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private ResouceBaseInfoFragment target;

  /**
   * Assigns the fragment's fields directly, so each bound field in ResouceBaseInfoFragment must be
   * visible from this package and must not be private. The source view must already hold the
   * layout that contains every id used below.
   */
  public ResouceBaseInfoFragment_ViewBinding(ResouceBaseInfoFragment target, View source) {
    // Stored before any lookup runs. If a lookup below throws, the binding object is never
    // returned, so there is nothing to unbind.
    this.target = target;

    // Each findRequiredViewAsType searches source for the id and casts the result to the given
    // class. If the view is missing or has another type, it throws, and the quoted field text
    // appears in the message. Fields assigned before a failing line stay set, and the later ones
    // are not assigned.
    target.infoTvDikuai = Utils.findRequiredViewAsType(source, R.id.info_tv_dikuai, "field 'infoTvDikuai'", TextView.class);
    target.infoTvResoucecode = Utils.findRequiredViewAsType(source, R.id.info_tv_resoucecode, "field 'infoTvResoucecode'", TextView.class);
    target.infoTvResoucename = Utils.findRequiredViewAsType(source, R.id.info_tv_resoucename, "field 'infoTvResoucename'", TextView.class);
    target.infoTvType = Utils.findRequiredViewAsType(source, R.id.info_tv_type, "field 'infoTvType'", TextView.class);
    target.infoTvSys = Utils.findRequiredViewAsType(source, R.id.info_tv_sys, "field 'infoTvSys'", TextView.class);
    target.infoTvSonsys = Utils.findRequiredViewAsType(source, R.id.info_tv_sonsys, "field 'infoTvSonsys'", TextView.class);
    target.infoTvSystype = Utils.findRequiredViewAsType(source, R.id.info_tv_systype, "field 'infoTvSystype'", TextView.class);
    target.infoTvPinpai = Utils.findRequiredViewAsType(source, R.id.info_tv_pinpai, "field 'infoTvPinpai'", TextView.class);
    target.infoTvGuigexinghao = Utils.findRequiredViewAsType(source, R.id.info_tv_guigexinghao, "field 'infoTvGuigexinghao'", TextView.class);
    target.infoTvShuliang = Utils.findRequiredViewAsType(source, R.id.info_tv_shuliang, "field 'infoTvShuliang'", TextView.class);
    target.infoTvZhongyaodu = Utils.findRequiredViewAsType(source, R.id.info_tv_zhongyaodu, "field 'infoTvZhongyaodu'", TextView.class);
    target.infoTvBeizhu = Utils.findRequiredViewAsType(source, R.id.info_tv_beizhu, "field 'infoTvBeizhu'", TextView.class);
    target.infoTvWeizhileixing = Utils.findRequiredViewAsType(source, R.id.info_tv_weizhileixing, "field 'infoTvWeizhileixing'", TextView.class);
    target.infoTvLoucenghao = Utils.findRequiredViewAsType(source, R.id.info_tv_loucenghao, "field 'infoTvLoucenghao'", TextView.class);
    target.infoTvDanyuanhao = Utils.findRequiredViewAsType(source, R.id.info_tv_danyuanhao, "field 'infoTvDanyuanhao'", TextView.class);
    target.infoTvLouceng = Utils.findRequiredViewAsType(source, R.id.info_tv_louceng, "field 'infoTvLouceng'", TextView.class);
    target.infoTvKongjianleixing = Utils.findRequiredViewAsType(source, R.id.info_tv_kongjianleixing, "field 'infoTvKongjianleixing'", TextView.class);
    target.infoTvKongjian = Utils.findRequiredViewAsType(source, R.id.info_tv_kongjian, "field 'infoTvKongjian'", TextView.class);
    target.infoTvJutiweizhi = Utils.findRequiredViewAsType(source, R.id.info_tv_jutiweizhi, "field 'infoTvJutiweizhi'", TextView.class);
    // Row containers are bound as RelativeLayout, so the layout must declare these ids with a
    // RelativeLayout or a subclass. Declaring a different view type makes the cast check fail when
    // the fragment binds.
    target.infoRlSys = Utils.findRequiredViewAsType(source, R.id.info_rl_sys, "field 'infoRlSys'", RelativeLayout.class);
    target.infoTvSubtype = Utils.findRequiredViewAsType(source, R.id.info_tv_subtype, "field 'infoTvSubtype'", TextView.class);
    target.infoRlSubtype = Utils.findRequiredViewAsType(source, R.id.info_rl_subtype, "field 'infoRlSubtype'", RelativeLayout.class);
    target.infoRlSubsys = Utils.findRequiredViewAsType(source, R.id.info_rl_subsys, "field 'infoRlSubsys'", RelativeLayout.class);
    target.infoRlSystype = Utils.findRequiredViewAsType(source, R.id.info_rl_systype, "field 'infoRlSystype'", RelativeLayout.class);
    target.infoRlZhongyaodu = Utils.findRequiredViewAsType(source, R.id.info_rl_zhongyaodu, "field 'infoRlZhongyaodu'", RelativeLayout.class);
    target.infoRlLoudonghao = Utils.findRequiredViewAsType(source, R.id.info_rl_loudonghao, "field 'infoRlLoudonghao'", RelativeLayout.class);
    target.infoRlDanyuanhao = Utils.findRequiredViewAsType(source, R.id.info_rl_danyuanhao, "field 'infoRlDanyuanhao'", RelativeLayout.class);
    target.infoRlLouchen = Utils.findRequiredViewAsType(source, R.id.info_rl_louchen, "field 'infoRlLouchen'", RelativeLayout.class);
    target.infoRlKongjian = Utils.findRequiredViewAsType(source, R.id.info_rl_kongjian, "field 'infoRlKongjian'", RelativeLayout.class);
    target.infoRlType = Utils.findRequiredViewAsType(source, R.id.info_rl_type, "field 'infoRlType'", RelativeLayout.class);
    target.infoTvResoucetype = Utils.findRequiredViewAsType(source, R.id.info_tv_resoucetype, "field 'infoTvResoucetype'", TextView.class);
    target.infoRlResoucetype = Utils.findRequiredViewAsType(source, R.id.info_rl_resoucetype, "field 'infoRlResoucetype'", RelativeLayout.class);
    target.infoRlPinpai = Utils.findRequiredViewAsType(source, R.id.info_rl_pinpai, "field 'infoRlPinpai'", RelativeLayout.class);
    target.infoRlGuigexinghao = Utils.findRequiredViewAsType(source, R.id.info_rl_guigexinghao, "field 'infoRlGuigexinghao'", RelativeLayout.class);
    target.infoTvJiliangdanwei = Utils.findRequiredViewAsType(source, R.id.info_tv_jiliangdanwei, "field 'infoTvJiliangdanwei'", TextView.class);
    target.infoRlJiliangdanwei = Utils.findRequiredViewAsType(source, R.id.info_rl_jiliangdanwei, "field 'infoRlJiliangdanwei'", RelativeLayout.class);
    target.infoTvGaodu = Utils.findRequiredViewAsType(source, R.id.info_tv_gaodu, "field 'infoTvGaodu'", TextView.class);
    target.infoRlGaodu = Utils.findRequiredViewAsType(source, R.id.info_rl_gaodu, "field 'infoRlGaodu'", RelativeLayout.class);
    target.infoTvXiongjing = Utils.findRequiredViewAsType(source, R.id.info_tv_xiongjing, "field 'infoTvXiongjing'", TextView.class);
    target.infoRlXiongjing = Utils.findRequiredViewAsType(source, R.id.info_rl_xiongjing, "field 'infoRlXiongjing'", RelativeLayout.class);
    target.infoTvPengjing = Utils.findRequiredViewAsType(source, R.id.info_tv_pengjing, "field 'infoTvPengjing'", TextView.class);
    target.infoRlPengjing = Utils.findRequiredViewAsType(source, R.id.info_rl_pengjing, "field 'infoRlPengjing'", RelativeLayout.class);
    target.infoTvWeizhi = Utils.findRequiredViewAsType(source, R.id.info_tv_weizhi, "field 'infoTvWeizhi'", TextView.class);
    target.infoRlWeizhi = Utils.findRequiredViewAsType(source, R.id.info_rl_weizhi, "field 'infoRlWeizhi'", RelativeLayout.class);
    // Two separate LinearLayout groups, each with its own id. Both must exist in the layout even
    // if the fragment only shows or hides one of them.
    target.infoLlKongjian = Utils.findRequiredViewAsType(source, R.id.info_ll_kongjian, "field 'infoLlKongjian'", LinearLayout.class);
    target.infoLlKongjianAll = Utils.findRequiredViewAsType(source, R.id.info_ll_kongjian_all, "field 'infoLlKongjianAll'", LinearLayout.class);
    // Text fields for the llTypeQiaomu group bound a few lines below. They are required like all
    // the others, so they must be present in the layout whether or not that group is visible.
    target.infoTvLadinwen = Utils.findRequiredViewAsType(source, R.id.info_tv_ladinwen, "field 'infoTvLadinwen'", TextView.class);
    target.infoTvKe = Utils.findRequiredViewAsType(source, R.id.info_tv_ke, "field 'infoTvKe'", TextView.class);
    target.infoTvShu = Utils.findRequiredViewAsType(source, R.id.info_tv_shu, "field 'infoTvShu'", TextView.class);
    target.infoTvYuanchandi = Utils.findRequiredViewAsType(source, R.id.info_tv_yuanchandi, "field 'infoTvYuanchandi'", TextView.class);
    target.infoTvXixing = Utils.findRequiredViewAsType(source, R.id.info_tv_xixing, "field 'infoTvXixing'", TextView.class);
    target.llTypeQiaomu = Utils.findRequiredViewAsType(source, R.id.ll_type_qiaomu, "field 'llTypeQiaomu'", LinearLayout.class);
    // The three divider images are bound as ImageView. A divider declared as a plain View in the
    // layout would fail the type check.
    target.ivDashLine1 = Utils.findRequiredViewAsType(source, R.id.iv_dash_line_1, "field 'ivDashLine1'", ImageView.class);
    target.ivDashLine2 = Utils.findRequiredViewAsType(source, R.id.iv_dash_line_2, "field 'ivDashLine2'", ImageView.class);
    // Last lookup. When adding a field, add its lookup here and its matching null assignment in
    // unbind(), so the two lists stay parallel.
    target.ivDashLine3 = Utils.findRequiredViewAsType(source, R.id.iv_dash_line_3, "field 'ivDashLine3'", ImageView.class);
  }

  /**
   * Meant to be called once, after the fragment's view is torn down, so the fragment stops holding
   * views from a destroyed layout.
   */
  @Override
  public void unbind() {
    // Copied into a local first, so the field can be cleared right away while the rest of the
    // method keeps using the local.
    ResouceBaseInfoFragment target = this.target;
    // Guards against a double call: a second unbind() finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer refers to the fragment once the
    // method starts releasing views.
    this.target = null;

    // Each field the constructor assigned is set back to null here, in the same order. After this,
    // code in the fragment that still reads a view field gets null, so it must not touch views
    // after unbinding.
    target.infoTvDikuai = null;
    target.infoTvResoucecode = null;
    target.infoTvResoucename = null;
    target.infoTvType = null;
    target.infoTvSys = null;
    target.infoTvSonsys = null;
    target.infoTvSystype = null;
    target.infoTvPinpai = null;
    target.infoTvGuigexinghao = null;
    target.infoTvShuliang = null;
    target.infoTvZhongyaodu = null;
    target.infoTvBeizhu = null;
    target.infoTvWeizhileixing = null;
    target.infoTvLoucenghao = null;
    target.infoTvDanyuanhao = null;
    target.infoTvLouceng = null;
    target.infoTvKongjianleixing = null;
    target.infoTvKongjian = null;
    target.infoTvJutiweizhi = null;
    // Row container references are released the same way as the text fields. A null here means any
    // later show/hide call on a row must be skipped.
    target.infoRlSys = null;
    target.infoTvSubtype = null;
    target.infoRlSubtype = null;
    target.infoRlSubsys = null;
    target.infoRlSystype = null;
    target.infoRlZhongyaodu = null;
    target.infoRlLoudonghao = null;
    target.infoRlDanyuanhao = null;
    target.infoRlLouchen = null;
    target.infoRlKongjian = null;
    target.infoRlType = null;
    target.infoTvResoucetype = null;
    target.infoRlResoucetype = null;
    target.infoRlPinpai = null;
    target.infoRlGuigexinghao = null;
    target.infoTvJiliangdanwei = null;
    target.infoRlJiliangdanwei = null;
    target.infoTvGaodu = null;
    target.infoRlGaodu = null;
    target.infoTvXiongjing = null;
    target.infoRlXiongjing = null;
    target.infoTvPengjing = null;
    target.infoRlPengjing = null;
    target.infoTvWeizhi = null;
    target.infoRlWeizhi = null;
    target.infoLlKongjian = null;
    target.infoLlKongjianAll = null;
    target.infoTvLadinwen = null;
    target.infoTvKe = null;
    target.infoTvShu = null;
    target.infoTvYuanchandi = null;
    target.infoTvXixing = null;
    target.llTypeQiaomu = null;
    target.ivDashLine1 = null;
    target.ivDashLine2 = null;
    // Last reset. It mirrors the last lookup in the constructor, so after this line none of the
    // fragment's bound fields refers to a view.
    target.ivDashLine3 = null;
  }
}
