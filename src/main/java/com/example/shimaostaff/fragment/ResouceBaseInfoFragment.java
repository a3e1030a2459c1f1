/*
 * Shows the detail record of one resource, identified by the zyId string in the fragment's
 * arguments. onCreateView inflates the layout and binds its views. Every onResume then issues a
 * GET request whose URL is a base constant followed by zyId. The JSON reply is parsed into
 * ResourceDetailBean. When its state flag is true, the resource type in the value picks one of
 * three layouts (work-order, engineering or greening), and each one hides or shows a set of rows
 * and fills the matching text views from the bean.
 */
package com.example.shimaostaff.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.ResourceDetailBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class ResouceBaseInfoFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView and appended to the detail URL, so it is set before
     * onResume starts the request.
     */
    private String zyId;
    /**
     * ButterKnife.bind in onCreateView fills these fields. The TextViews hold values, and the
     * RelativeLayouts are the rows whose visibility the response handler toggles for each resource
     * type.
     */
    @BindView(R.id.info_tv_type)
    TextView infoTvType;
    @BindView(R.id.info_rl_resoucetype)
    RelativeLayout infoRlResoucetype;
    @BindView(R.id.info_tv_resoucetype)
    TextView infoTvResoucetype;
    @BindView(R.id.ll_type_qiaomu)
    LinearLayout llTypeQiaomu;
    @BindView(R.id.info_tv_ladinwen)
    TextView infoTvLadinwen;
    @BindView(R.id.info_tv_ke)
    TextView infoTvKe;
    @BindView(R.id.info_tv_shu)
    TextView infoTvShu;
    @BindView(R.id.info_tv_xixing)
    TextView infoTvXixing;
    @BindView(R.id.info_tv_yuanchandi)
    TextView infoTvYuanchandi;
    @BindView(R.id.info_tv_subtype)
    TextView infoTvSubtype;
    @BindView(R.id.info_tv_dikuai)
    TextView infoTvDikuai;

    @BindView(R.id.info_tv_resoucecode)
    TextView infoTvResoucecode;

    @BindView(R.id.info_tv_resoucename)
    TextView infoTvResoucename;
    @BindView(R.id.info_tv_systype)
    TextView infoTvSystype;
    @BindView(R.id.info_tv_pinpai)
    TextView infoTvPinpai;
    @BindView(R.id.info_tv_guigexinghao)
    TextView infoTvGuigexinghao;
    @BindView(R.id.info_tv_shuliang)
    TextView infoTvShuliang;
    @BindView(R.id.info_tv_zhongyaodu)
    TextView infoTvZhongyaodu;
    @BindView(R.id.info_tv_beizhu)
    TextView infoTvBeizhu;
    @BindView(R.id.info_tv_weizhileixing)
    TextView infoTvWeizhileixing;
    @BindView(R.id.info_tv_loucenghao)
    TextView infoTvLoucenghao;
    @BindView(R.id.info_tv_danyuanhao)
    TextView infoTvDanyuanhao;
    @BindView(R.id.info_tv_louceng)
    TextView infoTvLouceng;
    @BindView(R.id.info_tv_kongjianleixing)
    TextView infoTvKongjianleixing;
    @BindView(R.id.info_tv_kongjian)
    TextView infoTvKongjian;
    @BindView(R.id.info_tv_weizhi)
    TextView infoTvWeizhi;
    @BindView(R.id.info_tv_jutiweizhi)
    TextView infoTvJutiweizhi;
    @BindView(R.id.info_tv_sonsys)
    TextView infoTvSonsys;
    @BindView(R.id.info_tv_sys)
    TextView infoTvSys;
    @BindView(R.id.info_rl_xiongjing)
    RelativeLayout infoRlXiongjing;
    @BindView(R.id.info_tv_xiongjing)
    TextView infoTvXiongjing;
    @BindView(R.id.iv_dash_line_1)
    ImageView ivDashLine1;
    @BindView(R.id.info_rl_sys)
    RelativeLayout infoRlSys;
    @BindView(R.id.info_rl_type)
    RelativeLayout infoRlType;
    @BindView(R.id.info_rl_systype)
    RelativeLayout infoRlSystype;
    @BindView(R.id.info_rl_zhongyaodu)
    RelativeLayout infoRlZhongyaodu;
    @BindView(R.id.info_rl_louchen)
    RelativeLayout infoRlLouchen;
    @BindView(R.id.info_rl_loudonghao)
    RelativeLayout infoRlLoudonghao;
    @BindView(R.id.info_rl_danyuanhao)
    RelativeLayout infoRlDanyuanhao;
    @BindView(R.id.info_rl_subtype)
    RelativeLayout infoRlSubtype;
    @BindView(R.id.info_rl_kongjian)
    RelativeLayout infoRlKongjian;
    @BindView(R.id.info_rl_subsys)
    RelativeLayout infoRlSubsys;
    @BindView(R.id.info_rl_jiliangdanwei)
    RelativeLayout infoRlJiliangdanwei;
    @BindView(R.id.info_tv_jiliangdanwei)
    TextView infoTvJiliangdanwei;
    @BindView(R.id.iv_dash_line_2)
    ImageView ivDashLine2;
    @BindView(R.id.iv_dash_line_3)
    ImageView ivDashLine3;
    @BindView(R.id.info_rl_gaodu)
    RelativeLayout infoRlGaodu;
    @BindView(R.id.info_tv_gaodu)
    TextView infoTvGaodu;
    @BindView(R.id.info_rl_pengjing)
    RelativeLayout infoRlPengjing;
    @BindView(R.id.info_tv_pengjing)
    TextView infoTvPengjing;
    @BindView(R.id.info_rl_weizhi)
    RelativeLayout infoRlWeizhi;
    @BindView(R.id.info_rl_pinpai)
    RelativeLayout infoRlPinpai;
    @BindView(R.id.info_rl_guigexinghao)
    RelativeLayout infoRlGuigexinghao;
    @BindView(R.id.info_ll_kongjian)
    LinearLayout infoLlKongjian;
    @BindView(R.id.info_ll_kongjian_all)
    LinearLayout infoLlKongjianAll;
    private String DiKuaiID;
    private String userToken;

    /**
     * The caller must put a "zyId" string into the bundle, because onCreateView reads that key
     * from the arguments.
     */
    public static ResouceBaseInfoFragment newInstance(Bundle bundle) {
        ResouceBaseInfoFragment fragment = new ResouceBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resouce_base_info, container, false);
        // Binding has to come before the dash-line calls below, which use bound fields.
        ButterKnife.bind(this, view);
        zyId = getArguments().getString("zyId");
        // dashed lines need software rendering to be drawn
        ivDashLine1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ivDashLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ivDashLine3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the detail each time the screen returns to the
        // foreground. The views are already bound, because onCreateView runs before onResume.
        initData();
    }

    private void initData() {
        // The URL is the constant with zyId appended directly, so a zyId of "123" gives
        // Constants.UrlxcgdResourceDetail + "123".
        RequestData.getRequest(Constants.UrlxcgdResourceDetail + zyId, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                // fastjson maps the reply onto the bean, and nothing on screen changes unless
                // isState() returns true.
                ResourceDetailBean resourceDetailBean = JSON.parseObject(response, ResourceDetailBean.class);
                if (resourceDetailBean.isState()) {
                    ResourceDetailBean.ValueBean valueBean = resourceDetailBean.getValue();
                    // Each branch changes only the rows it names, and rows it leaves alone keep
                    // the visibility the layout gives them. A resource type matching none of the
                    // three strings changes no view at all.
                    if (valueBean.getResourceType().equals("order_resources")) {  //工单资源
                        infoRlSubsys.setVisibility(View.GONE);
                        infoRlSys.setVisibility(View.GONE);
                        infoRlSystype.setVisibility(View.GONE);
                        infoRlZhongyaodu.setVisibility(View.GONE);
                        infoRlLoudonghao.setVisibility(View.GONE);
                        infoRlDanyuanhao.setVisibility(View.GONE);
                        infoRlLouchen.setVisibility(View.GONE);
                        infoRlKongjian.setVisibility(View.GONE);
                        // The work-order layout shows the subtype row.
                        infoRlSubtype.setVisibility(View.VISIBLE);

                        // Here the subtype text holds the subsystem name, whereas the engineering
                        // branch puts the subsystem name into infoTvSonsys.
                        infoTvSubtype.setText(valueBean.getSubsystemName());
                        infoTvDikuai.setText(resourceDetailBean.getValue().getMassifName());
                        infoTvResoucecode.setText(resourceDetailBean.getValue().getResourceCode());
                        infoTvResoucename.setText(resourceDetailBean.getValue().getResourceName());
                        infoTvType.setText(resourceDetailBean.getValue().getCategoryName());
                        infoTvPinpai.setText(resourceDetailBean.getValue().getBasicBrand());
                        infoTvGuigexinghao.setText(resourceDetailBean.getValue().getBasicSpecificationType());
                        // Concatenating with a string turns the value into text. A bare int passed
                        // to setText would be looked up as a string resource id instead.
                        infoTvShuliang.setText("" + resourceDetailBean.getValue().getBasicNumber());
                        infoTvBeizhu.setText(resourceDetailBean.getValue().getBasicRemark());
                        infoTvWeizhileixing.setText(resourceDetailBean.getValue().getResourceLocationTypeValue());
                        infoTvKongjianleixing.setText(resourceDetailBean.getValue().getSpaceTypeValue());
                        infoTvJutiweizhi.setText(resourceDetailBean.getValue().getSpecificLocation());


                    } else if (valueBean.getResourceType().equals("engineering_resources")) {  //工程资源
                        // For location type "gq" the building, unit and floor rows are hidden, and
                        // for any other value they are shown. Both cases are set explicitly, so
                        // the rows follow the current response.
                        if (resourceDetailBean.getValue().getResourceLocationType().equals("gq")) {
                            infoRlLoudonghao.setVisibility(View.GONE);
                            infoRlDanyuanhao.setVisibility(View.GONE);
                            infoRlLouchen.setVisibility(View.GONE);
                        } else {
                            infoRlLoudonghao.setVisibility(View.VISIBLE);
                            infoRlDanyuanhao.setVisibility(View.VISIBLE);
                            infoRlLouchen.setVisibility(View.VISIBLE);
                        }
                        // Plot, code, name, quantity and remark are filled in all three branches;
                        // the remaining fields differ by type.
                        infoTvDikuai.setText(resourceDetailBean.getValue().getMassifName());
                        infoTvResoucecode.setText(resourceDetailBean.getValue().getResourceCode());
                        infoTvResoucename.setText(resourceDetailBean.getValue().getResourceName());
                        infoTvType.setText(resourceDetailBean.getValue().getCategoryName());
                        infoTvSys.setText(resourceDetailBean.getValue().getSystemName());
                        infoTvSonsys.setText(resourceDetailBean.getValue().getSubsystemName());
                        infoTvSystype.setText(resourceDetailBean.getValue().getResourceClassificationValue());
                        infoTvPinpai.setText(resourceDetailBean.getValue().getBasicBrand());
                        infoTvGuigexinghao.setText(resourceDetailBean.getValue().getBasicSpecificationType());
                        infoTvShuliang.setText("" + resourceDetailBean.getValue().getBasicNumber());
                        infoTvZhongyaodu.setText(resourceDetailBean.getValue().getBasicImportanceDegree());
                        infoTvBeizhu.setText(resourceDetailBean.getValue().getBasicRemark());
                        infoTvWeizhileixing.setText(resourceDetailBean.getValue().getResourceLocationTypeValue());
                        infoTvLoucenghao.setText(resourceDetailBean.getValue().getBuildingNumber());
                        infoTvDanyuanhao.setText(resourceDetailBean.getValue().getBuildingUnitNumber());
                        // The floor is concatenated into text for the same reason as the quantity.
                        infoTvLouceng.setText("" + resourceDetailBean.getValue().getBuildingFloor());
                        infoTvKongjianleixing.setText(resourceDetailBean.getValue().getSpaceTypeValue());
                        infoTvKongjian.setText(resourceDetailBean.getValue().getSpaceNameValue());
                        infoTvJutiweizhi.setText(resourceDetailBean.getValue().getSpecificLocation());
                    } else if (valueBean.getResourceType().equals("environmental_resources")) {  //绿化资源
                        // The greening layout hides the category, system, subtype, brand,
                        // specification and importance rows. It shows the resource-type, unit,
                        // height, trunk-diameter, canopy and location rows.
                        infoRlType.setVisibility(View.GONE);
                        infoRlSys.setVisibility(View.GONE);
                        infoRlSubtype.setVisibility(View.GONE);
                        infoRlSubsys.setVisibility(View.GONE);
                        infoRlSystype.setVisibility(View.GONE);
                        infoRlPinpai.setVisibility(View.GONE);
                        infoRlGuigexinghao.setVisibility(View.GONE);
                        infoRlZhongyaodu.setVisibility(View.GONE);
                        infoRlResoucetype.setVisibility(View.VISIBLE);
                        infoRlJiliangdanwei.setVisibility(View.VISIBLE);
                        infoRlGaodu.setVisibility(View.VISIBLE);
                        infoRlXiongjing.setVisibility(View.VISIBLE);
                        infoRlPengjing.setVisibility(View.VISIBLE);
                        infoRlWeizhi.setVisibility(View.VISIBLE);
                        // The block with Latin name, branch, genus, origin and habit is shown only
                        // when the classification code equals this literal. Other classifications
                        // hide it, although its text views are still filled just below.
                        if (resourceDetailBean.getValue().getResourceClassification().equals("482922")) {  //乔木
                            llTypeQiaomu.setVisibility(View.VISIBLE);
                        } else {
                            llTypeQiaomu.setVisibility(View.GONE);
                        }
                        infoTvLadinwen.setText(resourceDetailBean.getValue().getLatin());
                        infoTvKe.setText(resourceDetailBean.getValue().getBranch());
                        infoTvShu.setText(resourceDetailBean.getValue().getGenus());
                        infoTvYuanchandi.setText(resourceDetailBean.getValue().getPlaceOfOrigin());
                        infoTvXixing.setText(resourceDetailBean.getValue().getHabit());
                        infoTvDikuai.setText(resourceDetailBean.getValue().getMassifName());
                        infoTvResoucecode.setText(resourceDetailBean.getValue().getResourceCode());
                        infoTvResoucename.setText(resourceDetailBean.getValue().getResourceName());
                        // Here the resource-type row shows the classification value, which the
                        // engineering branch puts into infoTvSystype instead.
                        infoTvResoucetype.setText(valueBean.getResourceClassificationValue());
                        infoTvShuliang.setText("" + resourceDetailBean.getValue().getBasicNumber());
                        infoTvJiliangdanwei.setText(valueBean.getBasicMeasurementUnitValue());
                        infoTvGaodu.setText(valueBean.getBasicHeightRangeValue());
                        infoTvXiongjing.setText(valueBean.getBasicDbhValue());
                        infoTvPengjing.setText(valueBean.getBasicCanopyDiameterValue());
                        // The location goes into infoTvWeizhi, not infoTvJutiweizhi as in the
                        // other two branches.
                        infoTvWeizhi.setText(valueBean.getSpecificLocation());

                        infoTvBeizhu.setText(resourceDetailBean.getValue().getBasicRemark());
                        // Both space containers are hidden for greening, which is why the space
                        // fields are left unfilled in this branch.
                        infoLlKongjian.setVisibility(View.GONE);
                        infoLlKongjianAll.setVisibility(View.GONE);
                    }
                }


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
