/*
 * Lets the user pick a storehouse branch by name and returns the choice to the calling screen with
 * result code 125 and the extras name, branch_id and branch_bn. On start it loads every branch for
 * the person number saved in preferences into both addressList (the full set) and ckList (the rows
 * shown). A keyboard search then filters addressList locally by substring, and it falls back to a
 * server search with search_word only when nothing is currently shown. Item clicks index into
 * ckList, so positions match the filtered rows on screen.
 */
package com.ck.internalcontrol.ui.centerstorehouse;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.CKListSearchBean;
import com.ck.internalcontrol.bean.CenterAddressBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCenterStoreHouseCKActivity extends BaseActivity {

    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    private Context mContext;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private List<CenterAddressBean.ValueBean.ListBean> dataList = new ArrayList<>();
    private String type;//搜索的类型
    private String mDivideId;
    private String divideName;
    //分页
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Full branch list from the first load with no search word; local filtering reads from it, and
     * it is never replaced by a filtered server answer once set.
     */
    List<CKListSearchBean.DataBean.ListBean> addressList;
    /**
     * Rows shown by the adapter, either the full list or the current filter result; doSearch
     * clears and refills it in place so the adapter keeps the same list instance.
     */
    private List<CKListSearchBean.DataBean.ListBean> ckList = new ArrayList<>();
    private String centerUserID;
    private CommonAdapter adapter;

    @Override
    protected int setContentId() {
        return R.layout.activity_search_meter;
    }

    @Override
    protected void initViews() {
        mContext = this;
        // With nothing stored this is "", and doSearch then returns without sending any request.
        centerUserID = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("centerUserID", "");
        etSearch.setHint("请输入仓库名称");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search, but true is returned for every
                // action so the editor's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is passed on, so an empty box sends "", which every name
                    // contains; on a loaded list that shows all branches again.
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });

        ivDelSearch.setOnClickListener(view -> {
            etSearch.setText("");
        });

        findViewById(R.id.tv_back).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.backParent).setOnClickListener(v -> {
            finish();
        });
        initListView();
        // null marks the first, unfiltered load, which is what lets onSuccess store the result as
        // addressList.
        doSearch(null);
    }

    private void initListView() {
        // The adapter wraps ckList directly, which is why doSearch mutates that list and then
        // calls notifyDataSetChanged instead of creating a new one.
        adapter = new CommonAdapter<CKListSearchBean.DataBean.ListBean>(mContext, R.layout.item_center_house_ck_list, ckList) {
            protected void onBindData(BaseViewHolder holder, CKListSearchBean.DataBean.ListBean item, int position) {
                String caName = item.getName();
                holder.setText(R.id.type_name, caName);
            }
        };


        //搜索结果填充
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(mContext));
        xrvSendworkorderList.setAdapter(adapter);
        srfList.setEnableRefresh(false);
        srfList.setEnableLoadMore(false);
        //禁止手动刷新
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent();
                // position comes from the adapter over ckList, so after filtering it selects the
                // row the user sees, not an index in addressList.
                intent.putExtra("name", ckList.get(position).getName());
                intent.putExtra("branch_id", ckList.get(position).getBranch_id());
                intent.putExtra("branch_bn", ckList.get(position).getBranch_bn());
                // The caller receives result code 125 together with the branch name, id and bn,
                // and the screen closes at once.
                setResult(125, intent);
                finish();
            }
        });
    }

    /**
     * Picks local or remote search. For example, with addressList holding 东仓 and 西仓, and both
     * shown, searching 东 clears ckList and keeps only 东仓 without a request. If the last filter
     * matched nothing, ckList is empty, so the next search goes to the server instead.
     */
    private void doSearch(String search) {
        Map<String, Object> map_ck = new HashMap<>();
        //本地已有仓库数据且有搜索词时，直接在本地筛选
        if (ckList != null && ckList.size() != 0 && search != null) {
            ckList.clear();
            for (CKListSearchBean.DataBean.ListBean s : addressList) {
                if (s.getName() != null && s.getName().contains(search)) {
                    ckList.add(s);
                }
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Without a person number no request is sent and the list stays as it was.
        if ("".equals(centerUserID)) {
            return;
        }
        map_ck.put("person_no", centerUserID);
        if (search != null) {
            map_ck.put("search_word", search);
        }

        RxRequestCenter.queryData(this, RxRequestCenter.getCenterHouseApi().getBranchListSearch(RequestBodyWrap.wrap(map_ck)), new RxCallBack<CKListSearchBean>() {
            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onSuccess(CKListSearchBean turnsScreenBean) {

                if (turnsScreenBean != null) {
                    if (turnsScreenBean != null && turnsScreenBean.getData() != null) {
                        List<CKListSearchBean.DataBean.ListBean> result = turnsScreenBean.getData().getList();
                        // A search-word response becomes addressList only if no full list exists
                        // yet, so filtering later still works from the complete set.
                        if (search == null || addressList == null) {
                            addressList = result;
                        }
                        // The shown rows are replaced by the server result, whether or not it was
                        // stored as addressList.
                        ckList.clear();
                        ckList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
}
