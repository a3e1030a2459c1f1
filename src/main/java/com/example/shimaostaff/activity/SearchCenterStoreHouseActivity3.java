/*
 * Shows a pickable list of warehouses for the branch stored under "centerUserID" and lets the user
 * search it by name. On start, doSearch(null) sends a PUT request whose CKListBean value list
 * becomes both addressList and the displayed ckList, sorted by the pinyin of each name's first
 * character. A search runs only on the keyboard's search action. When ckList is non-empty, the
 * search filters addressList locally; otherwise it asks the server with the term. Tapping a row
 * returns name, branch_id and branch_bn with result code 125 and closes the screen.
 */
package com.example.shimaostaff.activity;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.bean.CKListBean;
import com.ck.internalcontrol.bean.CenterAddressBean;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.HanyuUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

public class SearchCenterStoreHouseActivity3 extends com.ck.internalcontrol.base.BaseActivity {
    @BindView(R.id.xrv_sendworkorder_list)
    RecyclerView xrvSendworkorderList;
    @BindView(R.id.ll_listwsj)
    LinearLayout llListwsj;

    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.backParent)
    RelativeLayout backParent;

    private CommonAdapter adapter;
    private List<CenterAddressBean.ValueBean.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    private String type;
    private int mPage = 1;
    private int mPageSize = 15;
    private String mDivideId;
    private String divideName;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private List<CKListBean.ValueBean> addressList;
    private List<CKListBean.ValueBean> ckList = new ArrayList<>();
    private String centerUserID;

    @Override
    protected int setContentId() {
        return R.layout.activity_search_center_meter;
    }

    @Override
    protected void initViews() {
        mContext = this;
        // A missing entry yields "", which is then sent as branch_bn in every request body.
        centerUserID = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("centerUserID", "");
        etSearch.setHint("请输入地块名称");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike typing in a live filter, this watcher only toggles the clear icon, so the
                // list stays unchanged until the search action.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key is the only path to doSearch after start, so clearing the
                    // field with the icon does not restore the list until search is pressed again.
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });
        ivDelSearch.setOnClickListener(v -> {
            etSearch.setText("");
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.backParent).setOnClickListener(v -> finish());
        initListView();
        doSearch(null);
    }

    private void initListView() {
        adapter = new CommonAdapter<CKListBean.ValueBean>(mContext, R.layout.item_center_house_list, ckList) {
            @Override
            protected void onBindData(BaseViewHolder holder, CKListBean.ValueBean listBean, int position) {
                holder.setText(R.id.type_name, listBean.getName());
                // Empty names skip conversion, and type_pic is set only when the pinyin string is
                // non-empty; for example "李四" gives a pinyin beginning with "l", shown as "L".
                String s = TextUtils.isEmpty(listBean.getName()) ? "" : HanyuUtil.Convert2Pinyu(listBean.getName().substring(0, 1));
                if (s.length()>0) {
                    holder.setText(R.id.type_pic,s.substring(0,1).toUpperCase());
                }
            }
        };
        xrvSendworkorderList.setLayoutManager(new LinearLayoutManager(mContext));
        xrvSendworkorderList.setAdapter(adapter);

        //下拉刷新
        srfList.setEnableRefresh(false);
        // Both gestures are disabled, so the listener below is not reached by pulling; it only
        // resets mPage.
        srfList.setEnableLoadMore(false);
        srfList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name", ckList.get(position).getName());
                // position indexes ckList as currently shown, which may be a filtered subset of
                // addressList.
                intent.putExtra("branch_id",ckList.get(position).getBranch_id());
                intent.putExtra("branch_bn",ckList.get(position).getBranch_bn());
                setResult(125, intent);
                finish();
            }
        });
    }

    private void doSearch(String search) {
        // The local branch depends on ckList being non-empty, not on addressList existing.
        // Example: if a search for "甲" matches nothing, ckList becomes empty, and the next search
        // for "乙" goes to the server.
        if (ckList != null && ckList.size() != 0 && search != null) {
            //搜索
            ckList.clear();
            // Filtering reads addressList, the last server result, so after a server search with a
            // term, later local searches only narrow that narrower result.
            for (CKListBean.ValueBean bean : addressList) {
                if (bean.getName() != null && bean.getName().contains(search)) {
                    ckList.add(bean);
                }
            }
            // Re-sorting keeps the displayed order consistent with the initial load, even though
            // addressList itself is never sorted.
            sort(ckList);
            adapter.notifyDataSetChanged();
        } else {
            JSONObject object = new JSONObject();
            object.put("branch_bn", centerUserID);
            // A null or empty term sends only branch_bn, requesting the unfiltered list.
            if (search != null && !"".equals(search)) {
                object.put("search_word", search);
            }
            String s = object.toString();
            RequestData.putRequest(s, Constants.centerHouseDKList, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response) {
                    CKListBean ckListBean = JSON.parseObject(response, CKListBean.class);
                    // A null body or null value leaves both lists as they were; the empty onError
                    // above does the same when the request fails.
                    if (ckListBean != null && ckListBean.getValue() != null) {
                        addressList = ckListBean.getValue();
                        ckList.clear();
                        // ckList receives a copy of the items, so the sort below reorders ckList
                        // without reordering addressList.
                        ckList.addAll(addressList);
                        sort(ckList);
                        adapter.notifyDataSetChanged();
                    }

                }

            });
        }
    }

    private void sort(List<CKListBean.ValueBean> listBean) {
        Collections.sort(listBean, new Comparator<CKListBean.ValueBean>() {
            @Override
            public int compare(CKListBean.ValueBean o1, CKListBean.ValueBean o2) {
                String type1 = o1.getName();
                String type2 = o2.getName();
                // Null names count as "", so an empty or missing name sorts before any non-empty
                // one.
                if (type1 == null || type2 == null || type1.equals("") || type2.equals("")) {
                    type1 = type1 == null ? "" : type1;
                    type2 = type2 == null ? "" : type2;
                    return type1.compareTo(type2);
                }
                // Only the first character is compared, so names sharing it compare equal and keep
                // their server order under the stable Collections.sort.
                String p1 = HanyuUtil.Convert2Pinyu(type1.substring(0, 1));
                String p2 = HanyuUtil.Convert2Pinyu(type2.substring(0, 1));
                return p1.compareTo(p2);
            }
        });
    }
}
