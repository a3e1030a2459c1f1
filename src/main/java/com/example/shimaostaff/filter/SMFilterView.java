/*
 * Builds and runs a slide-in filter panel whose groups depend on the list type given to
 * updateType. groupKeys lists the group keys for that type, and addGroup builds each one from
 * fixed arrays, an in-memory map or cached server responses. The selections map holds the chosen
 * option values per group key. Every rebuild first captures the adapter's state into it, then
 * regenerates all groups in key order, restoring choices, so child groups can read their parent's
 * choice. load returns null until a response is cached and then posts a rebuild, so server-backed
 * groups appear once their data arrives. Confirm collects the selection with getItemSelected,
 * notifies both listener types and hides the panel.
 */
package com.example.shimaostaff.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.wedgit.filterview.MyFilterAdapter;
import com.ck.internalcontrol.wedgit.filterview.MyFilterBean;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.ui.NKTempDataManager;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 工单类列表右侧滑出的筛选面板。updateType(type, divideId) 按列表类型给出筛选分组，每个分组有固定的键
 * （如 "9" 是否超时、"25" 创建人），确定后把选中结果按"分组键 → 选项值"交给回调（单选为 String，
 * 多选为 List&lt;String&gt;）。面板、列表与选项的显示沿用内控模块的 MyFilterAdapter / MyFilterBean。
 * <p>
 * 部分分组的选项来自服务端字典（与各列表原先的筛选层 view.shaixuan.* 用的是同一批接口）；
 * 有的分组依赖上一级的选择（报修区域 → 报修类别 → 小类、条线 → 工单类型、网格 → 楼栋 → 单元、审批大类 → 小类），
 * 所以每次点选后重新生成分组，已选的项保留。
 */
public class SMFilterView extends RelativeLayout {

    /**
     * These views are bound from layout_filter_view by ButterKnife.bind in the constructor and are
     * null before that call.
     */
    @BindView(R.id.rlRightParent)
    RelativeLayout m_rlRightParent;
    @BindView(R.id.rlLeftParent)
    RelativeLayout m_rlLeftParent;
    @BindView(R.id.rlAlphaBackground)
    RelativeLayout m_rlAlphaBackground;
    @BindView(R.id.rv_filter_content)
    RecyclerView m_rv_filter_content;
    @BindView(R.id.btn_cancel)
    TextView m_btn_cancel;
    @BindView(R.id.btn_confirm)
    TextView m_btn_confirm;

    /**
     * Both listener types may be set at once, and both are notified of confirm and of option
     * clicks.
     */
    public interface SMFilterViewInterface {
        /**
         * 点"确定"：keyvalues 为分组键 → 选中值
         */
        void onFilter(Map<String, Object> keyvalues);

        /**
         * 点了某个选项
         */
        void onItemClicked(SMFilterItem item);
    }

    public interface OnSMFilterViewCallBack {
        void onFilter(Map<String, Object> items);

        void onItemClicked(SMFilterItem item);

        /**
         * 由页面约定某个键此时的状态（不是该键是否被选中）
         */
        boolean isSelect(SMFilterItem item);

        /**
         * 点了"重置"
         */
        void onReset();
    }

    /**
     * The adapter holds the groups currently displayed, and its option states are what
     * getItemSelected and captureSelections read.
     */
    private MyFilterAdapter m_adapter;
    private SMFilterViewInterface m_interface;
    private OnSMFilterViewCallBack m_callBack;

    /**
     * Starts at -1 so the first updateType call always counts as a type change; -1 has no group
     * keys, so the panel stays empty until updateType is called.
     */
    private int m_type = -1;
    /**
     * When this is empty, addGridGroup returns early, so the grid, building and unit groups are
     * hidden.
     */
    private String m_divideId = "";

    /**
     * 各分组当前选中的选项值（分组键 → 值），重新生成分组时据此恢复选中状态。
     */
    private final Map<String, Set<String>> selections = new HashMap<>();
    /**
     * 已取回的服务端数据（请求地址 → 响应文本）与正在请求的地址。
     */
    private final Map<String, String> responseCache = new HashMap<>();
    /**
     * Cache keys are in this set while a request is in flight, and load returns null for them
     * instead of sending the request again. Both success and error remove the key, so a failed
     * request is sent again on the next rebuild.
     */
    private final Set<String> loading = new HashSet<>();

    public SMFilterView(Context context) {
        this(context, null);
    }

    public SMFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with attachToRoot set to true, so its views become children of
        // this layout; ButterKnife.bind needs them in place to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_view, this, true);
        ButterKnife.bind(this);

        // 面板本身吞掉点击，点左侧半透明区域等同取消：收起并恢复打开前的选择
        m_rlRightParent.setOnClickListener(v -> {
        });
        m_rlLeftParent.setOnClickListener(v -> animationHide(true));

        // Cancel resets all choices to the defaults and keeps the panel open, and onReset fires
        // only after the new groups are built.
        m_btn_cancel.setOnClickListener(v -> {
            resetSelected();
            if (m_callBack != null) {
                m_callBack.onReset();
            }
        });
        // The same result map goes to both listeners. The panel then hides with reservedBack
        // false, so the confirmed choices stay as they are.
        m_btn_confirm.setOnClickListener(v -> {
            Map<String, Object> selected = getItemSelected();
            if (m_interface != null) {
                m_interface.onFilter(selected);
            }
            if (m_callBack != null) {
                m_callBack.onFilter(selected);
            }
            animationHide(false);
        });

        m_adapter = new MyFilterAdapter(context, new MyFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyFilterBean floorItem) {
                // A click toggles the option. When it becomes selected, a sibling is cleared if
                // either the clicked option or that sibling is single-choice (discardBrothers).
                // For example, in "9" choosing 是 clears 否, but two statuses in the multi-choice
                // group "16" can stay selected together.
                floorItem.setSelected(!floorItem.isSelected());
                if (floorItem.isSelected()) {
                    for (MyFilterBean brother : floorItem.getM_parent().getM_items()) {
                        if (brother != floorItem && (floorItem.isDiscardBrothers() || brother.isDiscardBrothers())) {
                            brother.setSelected(false);
                        }
                    }
                }
                // 下级分组随上级的选择变化
                rebuild();
                if (m_interface != null) {
                    // The cast holds because every group and option this view creates is an
                    // SMFilterItem.
                    m_interface.onItemClicked((SMFilterItem) floorItem);
                }
                if (m_callBack != null) {
                    m_callBack.onItemClicked((SMFilterItem) floorItem);
                }
            }
        });

        // Uses a 3-column grid: group headers (LEVEL1) and date rows span all three columns, and
        // each option takes one cell, so three options fit per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = m_adapter.getItemViewType(position);
                return type == MyFilterAdapter.LEVEL1 || type == MyFilterAdapter.LEVEL_SEL_DATE ? 3 : 1;
            }
        });
        m_rv_filter_content.setLayoutManager(layoutManager);
        m_rv_filter_content.setAdapter(m_adapter);
    }

    public void setCallback(SMFilterViewInterface callBack) {
        m_interface = callBack;
    }

    public void setFilterViewCallBack(OnSMFilterViewCallBack callBack) {
        m_callBack = callBack;
    }

    /**
     * 切换到列表类型 type（divideId 为地块，网格类分组用）。类型变了时清空选择并恢复默认选中；
     * 同一类型再次调用时保留已选项，只按当前选择重新生成分组。
     */
    public void updateType(int type, String divideId) {
        // A null divideId is treated as "". For the same type, the adapter's on-screen choices are
        // captured first so they survive the rebuild. When the plot changes, the grid, building
        // and unit choices are dropped because their ids belong to the old plot. For example,
        // updateType(6, "A") followed by updateType(6, "B") keeps the "8" and "9" choices but
        // clears "12" to "14".
        String divide = divideId == null ? "" : divideId;
        if (type != m_type) {
            m_type = type;
            selections.clear();
            applyDefaultSelections();
        } else {
            captureSelections();
        }
        if (!divide.equals(m_divideId)) {
            m_divideId = divide;
            selections.remove("12");
            selections.remove("13");
            selections.remove("14");
        }
        buildAndShow();
    }

    /**
     * 某一项被点后按当前选择刷新分组；item 为 null 时清空全部选择（重置）。
     */
    public void updateType(SMFilterItem item) {
        // A null item resets without calling any listener. For a non-null item, only the rebuild
        // runs, and the item's own fields are not read.
        if (item == null) {
            selections.clear();
            applyDefaultSelections();
            buildAndShow();
        } else {
            rebuild();
        }
    }

    /**
     * 清空选择，创建人恢复为默认的"我创建的"。
     */
    public void resetSelected() {
        selections.clear();
        applyDefaultSelections();
        // No listener is notified here; the cancel button calls onReset itself after this.
        buildAndShow();
    }

    /**
     * 当前选中结果：分组键 → 选项值；一个分组选了多项时为 List&lt;String&gt;。
     * 条线下选了二级工单类型（"112"）时不再带一级（"111"）。
     */
    public Map<String, Object> getItemSelected() {
        // Reads the adapter's option states, not selections, so clicks that have not yet been
        // captured are included. Groups with nothing selected are left out. For example, "9" with
        // 是 selected gives "9" → "1", and two statuses chosen in "16" give a List of both values.
        Map<String, Object> result = new HashMap<>();
        for (MyFilterBean group : m_adapter.getItems()) {
            List<String> values = new ArrayList<>();
            for (MyFilterBean option : group.getM_items()) {
                if (option.isSelected()) {
                    values.add(option.getKeyName());
                }
            }
            if (values.size() == 1) {
                result.put(group.getKeyName(), values.get(0));
            } else if (values.size() > 1) {
                result.put(group.getKeyName(), values);
            }
        }
        if (result.containsKey("112")) {
            result.remove("111");
        }
        return result;
    }

    public void animationShowout() {
        // reservedSelected pairs with makeReservedBack in animationHide(true), which runs when the
        // panel is dismissed by tapping the left area.
        m_adapter.reservedSelected();
        setVisibility(View.VISIBLE);
        // The panel slides in from one full width to the right of its place to its resting
        // position over 300 ms, while the background fades in over the same time.
        TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAction.setDuration(300);
        m_rlRightParent.startAnimation(showAction);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(300);
        m_rlAlphaBackground.startAnimation(alphaAnimation);
    }

    /**
     * reservedBack is true only for the left-area tap. The confirm button passes false so the new
     * choices are kept.
     */
    private void animationHide(final boolean reservedBack) {
        TranslateAnimation hiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        hiddenAction.setDuration(300);
        hiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility becomes GONE only when the slide ends, so the exit animation is seen.
                setVisibility(View.GONE);
                if (reservedBack) {
                    m_adapter.makeReservedBack();
                    // After the adapter's option states are restored, they are captured and the
                    // groups are rebuilt, so selections and the dependent groups match the
                    // restored choices.
                    captureSelections();
                    buildAndShow();
                }
            }
        });
        m_rlRightParent.startAnimation(hiddenAction);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        m_rlAlphaBackground.startAnimation(alphaAnimation);
    }

    // ---------------------------------------------------------------- 分组

    /**
     * "25" 创建人默认选"我创建的"，与各列表首次只查本人记录一致。
     */
    private void applyDefaultSelections() {
        // The default is stored under "25" even for types that do not show that group;
        // buildAndShow then drops it because only the keys of displayed groups are kept.
        Set<String> creator = new LinkedHashSet<>();
        creator.add(currentUserId());
        selections.put("25", creator);
    }

    /**
     * Capturing first is needed because buildAndShow restores choices only from selections, so any
     * click still held only in the adapter would otherwise be lost.
     */
    private void rebuild() {
        captureSelections();
        buildAndShow();
    }

    /**
     * Overwrites the entry of every displayed group, storing an empty set where nothing is
     * selected. Values are collected in option display order, so selectedValue later returns the
     * first selected option on screen.
     */
    private void captureSelections() {
        if (m_adapter == null) {
            return;
        }
        for (MyFilterBean group : m_adapter.getItems()) {
            Set<String> values = new LinkedHashSet<>();
            for (MyFilterBean option : group.getM_items()) {
                if (option.isSelected()) {
                    values.add(option.getKeyName());
                }
            }
            selections.put(group.getKeyName(), values);
        }
    }

    /**
     * A single pass over the type's keys builds each group and restores its choices, so a child
     * group built later in the pass sees its parent's choice.
     */
    private void buildAndShow() {
        List<MyFilterBean> groups = new ArrayList<>();
        // 逐组生成并立即恢复选中状态，后面的下级分组据此取上级的选择；只保留新分组里还存在的选择
        Map<String, Set<String>> kept = new HashMap<>();
        for (String key : groupKeys(m_type)) {
            int before = groups.size();
            addGroup(groups, key);
            // addGroup adds nothing while data is still loading, when a parent has no choice or
            // when the key is unknown. A list size that has not changed marks the group as absent.
            if (groups.size() == before) {
                continue;
            }
            MyFilterBean group = groups.get(groups.size() - 1);
            Set<String> selected = selections.get(group.getKeyName());
            Set<String> values = new LinkedHashSet<>();
            for (MyFilterBean option : group.getM_items()) {
                // Stored values that match no current option are dropped. For example, if the
                // repair area changes and the old category key is not among the new categories,
                // "5" ends up with an empty set, selectedValue("5") returns null, and "6" is not
                // built.
                boolean isSelected = selected != null && selected.contains(option.getKeyName());
                option.setSelected(isSelected);
                if (isSelected) {
                    values.add(option.getKeyName());
                }
            }
            kept.put(group.getKeyName(), values);
            // This is written back at once because later builders in the same pass read the parent
            // choice through selectedValue.
            selections.put(group.getKeyName(), values);
        }
        // Replaces the whole map with the keys of displayed groups only, so choices for groups
        // that were not built are forgotten.
        selections.clear();
        selections.putAll(kept);
        m_adapter.updateItems(groups);
    }

    /**
     * 各列表类型的分组键（顺序即显示顺序）。
     */
    private static String[] groupKeys(int type) {
        switch (type) {
            case 1:     // 客户工单：投诉
                return new String[]{"1", "2"};
            case 2:     // 客户工单：报修
                return new String[]{"4", "5", "6"};
            case 3:     // 客户工单：问询
                return new String[]{"3"};
            case 4:     // 派工单
                return new String[]{"10", "111", "112", "113", "9"};
            case 5:     // 计划工单
                return new String[]{"8", "9"};
            case 6:     // 巡查工单待办
                return new String[]{"8", "9", "12", "13", "14"};
            case 31:    // 巡查工单已办
                return new String[]{"122"};
            case 7:     // 客户投诉
                return new String[]{"1", "2", "16", "25"};
            case 8:     // 客户报修
                return new String[]{"4", "5", "6", "18", "25"};
            case 9:     // 客户问询
                return new String[]{"3", "17", "25"};
            case 10:    // 派工单列表
                return new String[]{"10", "111", "112", "113", "19", "9", "25"};
            case 11:    // 计划工单列表
                return new String[]{"21", "20", "9"};
            case 12:    // 巡查工单列表
                return new String[]{"22", "23", "12", "13", "14", "20", "9"};
            case 13:    // 工单审批
                return new String[]{"30", "31", "32"};
            case 14:    // 工作预览
                return new String[]{"35"};
            case 15:    // 资源工单（待办 / 历史）
            case 16:
                return new String[]{"40", "19", "9", "25"};
            case 17:    // 内控审批
                return new String[]{"46", "42"};
            case 18:    // 整改单
                return new String[]{"46", "45", "47"};
            case 23:    // 超时审批
                return new String[]{"116", "117", "118"};
            case 24:    // 品质检查
                return new String[]{"121"};
            case 25:    // 抄表审批（我发起的）
                return new String[]{"42"};
            case 26:    // 阶段内控审批：我发起的、待审批、已审批
            case 27:
                return new String[]{"114", "42"};
            case 28:
                return new String[]{"114", "115"};
            case 29:    // 享和工单
            case 30:
                return new String[]{"49", "50", "51"};
            default:
                return new String[0];
        }
    }

    private void addGroup(List<MyFilterBean> groups, String key) {
        // Several keys share one builder and differ only in the key they pass, and keys with no
        // case add no group.
        switch (key) {
            case "1":
                addDictGroup(groups, key, "投诉性质", "complain_property", true);
                break;
            case "2":
                addBaseListGroup(groups, key, "投诉类别");
                break;
            case "3":
                addBaseListGroup(groups, key, "问询类别");
                break;
            case "4":
                addDictGroup(groups, key, "报修区域", "repair_area", true);
                break;
            case "5":
            case "6":
                addRepairTypeGroup(groups, key);
                break;
            case "8":
            case "122":
                // "8" and "122" build the same options, and each option's value is a period code.
                addStaticGroup(groups, key, "完成截止时间", new String[][]{{"当天", "day"}, {"本周", "week"}, {"本月", "month"}, {"本季度", "season"}});
                break;
            case "9":
            case "51":
                // "9" and "51" share the same two options, whose values are "0" and "1".
                addStaticGroup(groups, key, "是否超时", new String[][]{{"否", "0"}, {"是", "1"}});
                break;
            case "10":
            case "21":
            case "40":
            case "111":
            case "112":
            case "113":
                addWorkOrderTypeGroup(groups, key);
                break;
            case "12":
            case "13":
            case "14":
                addGridGroup(groups, key);
                break;
            case "16":
                addDictGroup(groups, key, "工单状态", "workorder_status_complain", false);
                break;
            case "17":
                addDictGroup(groups, key, "工单状态", "workorder_status_enquiry", false);
                break;
            case "18":
                addDictGroup(groups, key, "工单状态", "workorder_status_repair", false);
                break;
            case "19":
                addStaticGroup(groups, key, "工单状态", new String[][]{{"新生成", "1"}, {"处理中", "2"}, {"验收中", "3"}, {"已完成", "4"}});
                break;
            case "20":
                addStaticGroup(groups, key, "工单状态", new String[][]{{"处理中", "2"}, {"已关闭", "4"}});
                break;
            case "22":
            case "23":
                // "22" and "23" load the same URL with the same parent key, so one cached response
                // serves both the line group and the category group.
                addTreeGroup(groups, key, Constants.UrlxcgdGetLineAndType, "22", "22".equals(key) ? "条线" : "分类");
                break;
            case "25":
                // The value for "我创建的" is read from currentUserId on every build. Choosing 全部
                // gives "25" → "" in the result.
                addStaticGroup(groups, key, "创建人", new String[][]{{"我创建的", currentUserId()}, {"全部", ""}});
                break;
            case "30":
            case "31":
                // "30" and "31" load the same URL with "30" as the parent key, so one cached
                // response serves both the major and minor approval groups.
                addTreeGroup(groups, key, Constants.UrlxcgdGetByTypeKeyForComBo, "30", "30".equals(key) ? "审批大类" : "审批小类");
                break;
            case "32":
                addDictGroup(groups, key, "审批状态", "inner_audit_status", true);
                break;
            case "35":
                addStaticGroup(groups, key, "查询范围", new String[][]{{"1个月", "1"}, {"2个月", "2"}, {"3个月", "3"}});
                break;
            case "42":
                // 抄表审批取列表请求所用的状态（待审批 3、已审批 4），内控审批取列表行的状态
                if (m_type == 25) {
                    addStaticGroup(groups, key, "审批状态", new String[][]{{"待审批", "3"}, {"已审批", "4"}});
                } else {
                    addStaticGroup(groups, key, "审批状态", new String[][]{{"待审批", "0"}, {"审批通过", "1"}, {"拒绝", "2"}});
                }
                break;
            case "45":
                addStaticGroup(groups, key, "审核状态", new String[][]{{"待处理", "await_handle"}, {"整改超时", "time_out"},
                        {"待复核（一级）", "await_lv1_check"}, {"待复核（二级）", "await_lv2_check"}, {"待复核（总部）", "await_hq_check"},
                        {"整改完成", "finished"}, {"关闭", "closed"}});
                break;
            case "46":
            case "114":
                addAuditTypeGroup(groups, key, "46".equals(key) ? "审核类型" : "发起类型");
                break;
            case "47":
                addStaticGroup(groups, key, "检查层级", new String[][]{{"项目", "ORG_XiangMu"}, {"区域", "ORG_QuYu"}, {"城区", "ORG_ChengQu"}, {"片区", "ORG_PianQu"}});
                break;
            case "49":
                addStaticGroup(groups, key, "业务类型", new String[][]{{"保洁", "1"}, {"工程", "2"}, {"秩维", "3"}, {"机电", "4"}});
                break;
            case "50":
                addStaticGroup(groups, key, "时间范围", new String[][]{{"当天", "0"}, {"本周", "1"}, {"本月", "2"}, {"本季度", "3"}});
                break;
            case "115":
                addStaticGroup(groups, key, "审批状态", new String[][]{{"审批通过", "1"}, {"拒绝", "2"}});
                break;
            case "116":
                addDictGroup(groups, key, "审批类型", "overtime_audit_type", true);
                break;
            case "117":
                addStaticGroup(groups, key, "处理节点", new String[][]{{"响应", "response"}, {"验收", "check"}, {"回访", "visit"}, {"处理", "dealing"}});
                break;
            case "118":
                addStaticGroup(groups, key, "处理级别", new String[][]{{"一级超时", "1"}, {"二级超时", "2"}, {"三级超时", "3"}});
                break;
            case "121":
                addDictGroup(groups, key, "检查类型", "third_check_type", true);
                break;
            default:
                break;
        }
    }

    /**
     * A group uses its key as both id and keyName, has no parent and is not single-choice itself;
     * getItemSelected and selections use its keyName as the result key.
     */
    private static SMFilterItem newGroup(String key, String title, List<MyFilterBean> options) {
        return new SMFilterItem(key, title, key, MyFilterAdapter.LEVEL1, false, options, null);
    }

    /**
     * The value goes into keyName, which is what selections and the result hold, while id only
     * identifies the option. single becomes discardBrothers, which the click handler uses to clear
     * sibling options.
     */
    private static void addOption(SMFilterItem group, String id, String label, String value, boolean single) {
        group.getM_items().add(new SMFilterItem(id, label, value, MyFilterAdapter.LEVEL2, single, null, group));
    }

    /**
     * Returns the first value in display order, or null when the group has no entry or nothing
     * selected.
     */
    private String selectedValue(String key) {
        Set<String> values = selections.get(key);
        return values == null || values.isEmpty() ? null : values.iterator().next();
    }

    /**
     * Option ids are array indices as strings and values come from the second element; for "9", 否
     * gets id "0" and value "0".
     */
    private void addStaticGroup(List<MyFilterBean> groups, String key, String title, String[][] options) {
        SMFilterItem group = newGroup(key, title, new ArrayList<>());
        for (int i = 0; i < options.length; i++) {
            addOption(group, String.valueOf(i), options[i][0], options[i][1], true);
        }
        groups.add(group);
    }

    /**
     * 数据字典分组（portal/sys/dataDict/v1/getByTypeKey，项为 {key, name}），选项值为 key。
     */
    private void addDictGroup(List<MyFilterBean> groups, String key, String title, String typeKey, boolean single) {
        // The URL is the dictionary base plus typeKey. While the response is pending, failed or
        // empty, the group is omitted, and the rebuild that load posts on arrival adds it.
        JSONArray array = parseArray(load(Constants.UrlxcgdWorkOrderStatus + typeKey, null));
        if (array == null || array.isEmpty()) {
            return;
        }
        SMFilterItem group = newGroup(key, title, new ArrayList<>());
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            addOption(group, item.getString("key"), item.getString("name"), item.getString("key"), single);
        }
        groups.add(group);
    }

    /**
     * 审核类型（如 internal_audit → 内控评分），选项值为类型 key。
     */
    private static void addAuditTypeGroup(List<MyFilterBean> groups, String key, String title) {
        // Builds the options synchronously from NKTempDataManager's map in that map's iteration
        // order, and adds the group header even when the map is empty.
        SMFilterItem group = newGroup(key, title, new ArrayList<>());
        for (Map.Entry<String, String> type : NKTempDataManager.getInstance().getAuditTypeNameMap().entrySet()) {
            addOption(group, type.getKey(), type.getValue(), type.getKey(), true);
        }
        groups.add(group);
    }

    /**
     * 工单类别列表（workorder_type_and_line，项为 {dataName, dataKey}），选项值为 dataKey。
     */
    private void addBaseListGroup(List<MyFilterBean> groups, String key, String title) {
        // "2" and "3" use the same URL and so the same cache entry, so one request serves both.
        JSONArray array = parseArray(load(Constants.UrlxcgdTSGetBaseList, null));
        if (array == null || array.isEmpty()) {
            return;
        }
        SMFilterItem group = newGroup(key, title, new ArrayList<>());
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            addOption(group, item.getString("dataKey"), item.getString("dataName"), item.getString("dataKey"), true);
        }
        groups.add(group);
    }

    /**
     * 报修类别（"5"）与小类（"6"）：选了报修区域后出现，第一个区域对应室外类别（outdoor），其他区域对应室内（indoor）；
     * 选了类别后出现它的小类。选项值为 dataKey。
     */
    private void addRepairTypeGroup(List<MyFilterBean> groups, String key) {
        // The area list is read straight from the cache rather than through load, because group
        // "4" comes earlier in every type that has "5" or "6" and has already requested it. The
        // type map is requested before the null checks, so it is fetched even before an area is
        // chosen.
        String area = selectedValue("4");
        JSONArray areas = parseArray(responseCache.get(Constants.UrlxcgdWorkOrderStatus + "repair_area"));
        JSONObject typeMap = parseObject(load(Constants.UrlxcgdGetRepairTypeMapList, null));
        if (area == null || areas == null || typeMap == null) {
            return;
        }
        int areaIndex = -1;
        // Finds the chosen area's position in the list, where a later match overrides an earlier
        // one. For example, with areas [A, B, C] and B chosen, the index is 1, so the "indoor"
        // categories are used.
        for (int i = 0; i < areas.size(); i++) {
            if (area.equals(areas.getJSONObject(i).getString("key"))) {
                areaIndex = i;
            }
        }
        if (areaIndex < 0) {
            return;
        }
        JSONArray categories = typeMap.getJSONArray(areaIndex == 0 ? "outdoor" : "indoor");
        if (categories == null) {
            return;
        }
        JSONArray options = categories;
        // For "6", the chosen category is looked up in the current area's categories. If it is not
        // found there, options stay null and no subcategory group appears.
        if ("6".equals(key)) {
            String category = selectedValue("5");
            options = null;
            for (int i = 0; category != null && i < categories.size(); i++) {
                if (category.equals(categories.getJSONObject(i).getString("dataKey"))) {
                    options = categories.getJSONObject(i).getJSONArray("children");
                }
            }
        }
        if (options == null || options.isEmpty()) {
            return;
        }
        SMFilterItem group = newGroup(key, "5".equals(key) ? "报修类别" : "报修小类", new ArrayList<>());
        for (int i = 0; i < options.size(); i++) {
            JSONObject item = options.getJSONObject(i);
            addOption(group, item.getString("dataKey"), item.getString("dataName"), item.getString("dataKey"), true);
        }
        groups.add(group);
    }

    /**
     * 条线（"10"、"21"、"40"）与工单类型（"111"、"112"、"113"）。条线取派工单类型字典（pgdlx）中的顶级项，
     * 选项值为同名资源类型（RESOURCE_TYPE，typeKey 等于字典 key 去掉 "_map"）的 id；
     * "111" 为所选条线的下级类型，只有"环境"条线还有 "112"、"113" 两级。工单类型的选项值为字典 key。
     */
    private void addWorkOrderTypeGroup(List<MyFilterBean> groups, String key) {
        // Both responses are needed before any line or type group appears, and each call requests
        // whichever one is not yet cached.
        final JSONArray resourceTypes = parseArray(load(Constants.UrlxcgdRESOURCETYPE, null));
        final JSONArray types = parseArray(load(Constants.UrlxcgdPGdlx, null));
        if (resourceTypes == null || types == null) {
            return;
        }
        if ("10".equals(key) || "21".equals(key) || "40".equals(key)) {
            SMFilterItem group = newGroup(key, "条线", new ArrayList<>());
            for (int i = 0; i < types.size(); i++) {
                JSONObject type = types.getJSONObject(i);
                // A top-level item is one whose parentId equals its typeId.
                if (!TextUtils.equals(type.getString("parentId"), type.getString("typeId"))) {
                    continue;
                }
                String lineId = null;
                // Strips "_map" from the key to find the resource type. For example, key "abc_map"
                // matches the resource type whose typeKey is "abc", and that resource's id becomes
                // the option value. Lines with no matching resource type are left out. The option
                // id stays the dictionary item's id, which "111" uses as its parent id.
                String typeKey = type.getString("key") == null ? "" : type.getString("key").replace("_map", "");
                for (int j = 0; j < resourceTypes.size(); j++) {
                    if (typeKey.equals(resourceTypes.getJSONObject(j).getString("typeKey"))) {
                        lineId = resourceTypes.getJSONObject(j).getString("id");
                    }
                }
                if (lineId != null) {
                    addOption(group, type.getString("id"), type.getString("name"), lineId, true);
                }
            }
            groups.add(group);
            return;
        }
        // The parent is always read from the line group "10" built earlier in this pass.
        // selectedOption sees its restored state because buildAndShow has already applied it.
        MyFilterBean line = selectedOption(groups, "10");
        if (line == null) {
            return;
        }
        String parentId;
        if ("111".equals(key)) {
            parentId = line.getId();
        } else {
            if (!"环境".equals(line.getName())) {
                return;
            }
            // "112" takes its parent from "111", and "113" from "112". Each step needs a choice in
            // the step above, so the chain stops at the first group with nothing chosen.
            MyFilterBean parent = selectedOption(groups, "112".equals(key) ? "111" : "112");
            if (parent == null) {
                return;
            }
            parentId = parent.getId();
        }
        SMFilterItem group = newGroup(key, "111".equals(key) ? "工单类型" : "112".equals(key) ? "二级类型" : "三级类型", new ArrayList<>());
        for (int i = 0; i < types.size(); i++) {
            JSONObject type = types.getJSONObject(i);
            // Children are items whose parentId equals the chosen id, excluding top-level items; a
            // group with no children is not added.
            if (TextUtils.equals(parentId, type.getString("parentId")) && !TextUtils.equals(type.getString("parentId"), type.getString("typeId"))) {
                addOption(group, type.getString("id"), type.getString("name"), type.getString("key"), true);
            }
        }
        if (!group.getM_items().isEmpty()) {
            groups.add(group);
        }
    }

    /**
     * 两级分组，项为 {key, name, children}，值为 key：上级（parentKey）为全部顶级项，下级为所选上级的 children。
     * 巡查条线（"22"）与分类（"23"）来自 getLineAndType，审批大类（"30"）与小类（"31"）来自审批类型 inner_audit_category。
     */
    private void addTreeGroup(List<MyFilterBean> groups, String key, String url, String parentKey, String title) {
        JSONArray lines = parseArray(load(url, null));
        if (lines == null) {
            return;
        }
        JSONArray options = lines;
        // The parent group lists every top-level item. A child group lists the children of the
        // item whose key equals the parent's chosen value, and with nothing chosen it is omitted.
        if (!parentKey.equals(key)) {
            String line = selectedValue(parentKey);
            options = null;
            for (int i = 0; line != null && i < lines.size(); i++) {
                if (line.equals(lines.getJSONObject(i).getString("key"))) {
                    options = lines.getJSONObject(i).getJSONArray("children");
                }
            }
        }
        if (options == null || options.isEmpty()) {
            return;
        }
        SMFilterItem group = newGroup(key, title, new ArrayList<>());
        for (int i = 0; i < options.size(); i++) {
            JSONObject item = options.getJSONObject(i);
            addOption(group, item.getString("key"), item.getString("name"), item.getString("key"), true);
        }
        groups.add(group);
    }

    /**
     * 网格（"12"，值为网格 id）→ 楼栋（"13"，网格范围中 level 为 1 的项，值为 code）→ 单元（"14"，楼栋的下级，值为 code）。
     * 网格按地块查询，去掉公共区域网格与服务中心网格；没有地块时不显示。
     */
    private void addGridGroup(List<MyFilterBean> groups, String key) {
        if (TextUtils.isEmpty(m_divideId)) {
            return;
        }
        // Filters by massifId equal to the plot and enabledFlag equal to 1. "12", "13" and "14"
        // send the same body, so one request and one cache entry serve all three; a new plot gives
        // a new body and so a new request.
        JSONObject body = new JSONObject();
        JSONArray querys = new JSONArray();
        JSONObject massif = new JSONObject();
        massif.put("property", "massifId");
        massif.put("value", m_divideId);
        massif.put("operation", "EQUAL");
        massif.put("relation", "AND");
        JSONObject enabled = new JSONObject();
        enabled.put("property", "enabledFlag");
        enabled.put("value", 1);
        enabled.put("operation", "EQUAL");
        enabled.put("relation", "AND");
        querys.add(massif);
        querys.add(enabled);
        body.put("querys", querys);
        JSONObject response = parseObject(load(Constants.UrlxcgdGridBasicInfo, body.toJSONString()));
        JSONArray rows = response == null ? null : response.getJSONArray("rows");
        if (rows == null) {
            return;
        }
        JSONArray grids = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            String gridType = rows.getJSONObject(i).getString("gridType");
            // Grids of type public_area_grid or service_center_grid are left out of every level.
            if (!"public_area_grid".equals(gridType) && !"service_center_grid".equals(gridType)) {
                grids.add(rows.getJSONObject(i));
            }
        }
        if ("12".equals(key)) {
            if (grids.isEmpty()) {
                return;
            }
            SMFilterItem group = newGroup(key, "网格", new ArrayList<>());
            for (int i = 0; i < grids.size(); i++) {
                JSONObject grid = grids.getJSONObject(i);
                // The grid option's value is the grid id, and the building lookup below matches on
                // that id.
                addOption(group, grid.getString("id"), grid.getString("gridName"), grid.getString("id"), true);
            }
            groups.add(group);
            return;
        }
        String gridId = selectedValue("12");
        JSONArray range = null;
        for (int i = 0; gridId != null && i < grids.size(); i++) {
            if (gridId.equals(grids.getJSONObject(i).getString("id"))) {
                // gridRange is JSON text inside each row and is parsed again. With no grid chosen,
                // or an empty or unparseable range, the group is skipped.
                range = parseArray(grids.getJSONObject(i).getString("gridRange"));
            }
        }
        if (range == null) {
            return;
        }
        String buildingId = null;
        // Building options carry the code as their value, but units link to a building by id. The
        // chosen code is therefore mapped back to the level-1 item's id before units are matched
        // by parentId.
        if ("14".equals(key)) {
            String buildingCode = selectedValue("13");
            for (int i = 0; buildingCode != null && i < range.size(); i++) {
                JSONObject item = range.getJSONObject(i);
                if (item.getIntValue("level") == 1 && buildingCode.equals(item.getString("code"))) {
                    buildingId = item.getString("id");
                }
            }
            if (buildingId == null) {
                return;
            }
        }
        SMFilterItem group = newGroup(key, "13".equals(key) ? "楼栋" : "单元", new ArrayList<>());
        for (int i = 0; i < range.size(); i++) {
            JSONObject item = range.getJSONObject(i);
            boolean match = "13".equals(key) ? item.getIntValue("level") == 1 : TextUtils.equals(buildingId, item.getString("parentId"));
            if (match) {
                addOption(group, item.getString("id"), item.getString("name"), item.getString("code"), true);
            }
        }
        if (!group.getM_items().isEmpty()) {
            groups.add(group);
        }
    }

    /**
     * Returns the first selected option of the first group with this key built so far in the pass,
     * or null when that group is absent or nothing is chosen.
     */
    private static MyFilterBean selectedOption(List<MyFilterBean> groups, String key) {
        for (MyFilterBean group : groups) {
            if (key.equals(group.getKeyName())) {
                for (MyFilterBean option : group.getM_items()) {
                    if (option.isSelected()) {
                        return option;
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 数据

    /**
     * 取缓存的响应；没有时发起请求（body 为 null 时 GET，否则 POST JSON），响应到达后重新生成分组。
     */
    private String load(final String url, String body) {
        // The body is part of the cache key, so different POST bodies are cached separately. The
        // method returns the cached text, or null while a request is pending; a fresh request also
        // returns null at once.
        final String cacheKey = body == null ? url : url + "\n" + body;
        String cached = responseCache.get(cacheKey);
        // A cached empty response also counts as cached, so it is not requested again; the parsers
        // turn it into null and the group stays hidden.
        if (cached != null || loading.contains(cacheKey)) {
            return cached;
        }
        loading.add(cacheKey);
        ResponseCallBack callBack = new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loading.remove(cacheKey);
            }

            @Override
            public void onResponse(String response) {
                loading.remove(cacheKey);
                responseCache.put(cacheKey, response);
                // View.post runs the rebuild on the UI thread, where addGroup now finds the cached
                // text. An error triggers no rebuild, so the retry waits for the next rebuild.
                post(() -> rebuild());
            }
        };
        if (body == null) {
            RequestData.getRequest(url, callBack);
        } else {
            RequestData.getRequest(body, url, callBack);
        }
        return null;
    }

    /**
     * Returns null for null, empty or unparseable text, and callers treat that null as "skip this
     * group".
     */
    private static JSONArray parseArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject parseObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" when the application or its user id is null.
     */
    private static String currentUserId() {
        MyApplication app = MyApplication.get();
        String userId = app == null ? null : app.userId();
        return userId == null ? "" : userId;
    }
}
