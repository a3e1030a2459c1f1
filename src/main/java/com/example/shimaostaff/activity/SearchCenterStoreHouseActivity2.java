/*
 * Shows a pickable list of plots fetched for the user stored under "UserId" and filters it locally
 * as the user types. On start, doSearch(null) sends a GET request whose JSON array response is
 * narrowed to two grades, sorted by the pinyin of each name's first character, and kept in
 * addressList. Later text changes filter that kept list into ckList, which backs the adapter.
 * Tapping a row returns its name, id and code to the caller with result code 123 and closes the
 * screen.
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
import com.ck.internalcontrol.bean.CenterAddressBean;
import com.ck.internalcontrol.bean.DKMassifIdBean;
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

public class SearchCenterStoreHouseActivity2 extends com.ck.internalcontrol.base.BaseActivity {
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
    private List<DKMassifIdBean> addressList;
    private List<DKMassifIdBean> ckList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_search_center_meter;
    }

    @Override
    protected void initViews() {
        mContext = this;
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
                // The clear icon is shown only while the trimmed text is non-empty, so pure
                // whitespace also hides it.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, not only on the search key, so the list narrows while
                // typing; an empty trimmed string matches every kept item because contains("") is
                // true.
                doSearch(etSearch.getText().toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                // Returning true for every action, not only search, consumes all editor actions
                // from this field.
                return true;
            }
        });
        ivDelSearch.setOnClickListener(v -> {
            // Setting empty text fires the watcher above, which hides the icon and re-filters with
            // "", restoring the full kept list.
            etSearch.setText("");
        });
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.backParent).setOnClickListener(v -> finish());
        initListView();
        doSearch(null);
    }

    private void initListView() {
        // The adapter holds ckList itself, so doSearch changes that same list in place and then
        // calls notifyDataSetChanged to redraw.
        adapter = new CommonAdapter<DKMassifIdBean>(mContext, R.layout.item_center_house_list, ckList) {
            @Override
            protected void onBindData(BaseViewHolder holder, DKMassifIdBean listBean, int position) {
                holder.setText(R.id.type_name, listBean.getName());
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
                // position indexes ckList as currently filtered, which is the list the adapter
                // draws.
                intent.putExtra("name", ckList.get(position).getName());
                intent.putExtra("id", ckList.get(position).getId());
                intent.putExtra("code", ckList.get(position).getCode());
                setResult(123, intent);
                finish();
            }
        });
    }

    /**
     * Filters locally once a response has been kept and search is non-null. Before the first
     * response the request is sent instead, and it then replaces the list in full, whatever was typed.
     */
    private void doSearch(String search) {
        if (addressList != null && search != null) {
            ckList.clear();
            for (DKMassifIdBean bean : addressList) {
                // No re-sort is needed here because addressList was already sorted when it was
                // kept, and this loop preserves its order.
                if (bean.getName() != null && bean.getName().contains(search)) {
                    ckList.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A missing "UserId" entry yields "", so the request goes to the bare base path.
            String centerUserID = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE).getString("UserId", "");
            RequestData.getRequest(Constants.centerAddressSearchList + centerUserID, new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response) {
                    // A null parse leaves the list and addressList as they were; the empty onError
                    // above does the same when the request fails.
                    List<DKMassifIdBean> parseArray = JSON.parseArray(response, DKMassifIdBean.class);
                    if (parseArray != null) {
                        addressList = parseArray;
                        ckList.clear();
                        for (DKMassifIdBean bean : addressList) {
                            // Only the two grades "ORG_DiKuai" and "ORG_XiangMu" are listed; other
                            // entries in the response are dropped.
                            if ("ORG_DiKuai".equals(bean.getGrade()) || "ORG_XiangMu".equals(bean.getGrade())) {
                                ckList.add(bean);
                            }
                        }
                        sort(ckList);
                        adapter.notifyDataSetChanged();
                        // addressList is the parsed list object itself, so it is emptied and
                        // refilled with the filtered, sorted items; later local searches then see
                        // only those grades, already in display order.
                        addressList.clear();
                        addressList.addAll(ckList);
                    }

                }

            });
        }
    }

    private void sort(List<DKMassifIdBean> listBean) {
        Collections.sort(listBean, new Comparator<DKMassifIdBean>() {
            @Override
            public int compare(DKMassifIdBean o1, DKMassifIdBean o2) {
                String type1 = o1.getName();
                String type2 = o2.getName();
                // Null names count as "", so an empty or missing name sorts before any non-empty
                // one, since "".compareTo("x") is negative.
                if (type1 == null || type2 == null || type1.equals("") || type2.equals("")) {
                    type1 = type1 == null ? "" : type1;
                    type2 = type2 == null ? "" : type2;
                    return type1.compareTo(type2);
                }
                // Only the first character is compared, so "张三" and "张四" compare equal;
                // Collections.sort is stable and keeps such names in response order.
                String p1 = HanyuUtil.Convert2Pinyu(type1.substring(0, 1));
                String p2 = HanyuUtil.Convert2Pinyu(type2.substring(0, 1));
                return p1.compareTo(p2);
            }
        });
    }
}
