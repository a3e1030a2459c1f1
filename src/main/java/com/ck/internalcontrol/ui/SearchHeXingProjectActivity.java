/*
 * Lets the user pick one project from a list loaded once from the server and narrowed as they
 * type. getRemoteTurnsAuditData appends the response to dkListBean, the full copy. searchList then
 * rebuilds searchBean, the list the adapter was built on, from that copy. A tapped row ends the
 * activity with RESULT_OK and the row's id, name and code as extras. The back button instead posts
 * a sticky MessageEvent(2) before going back.
 */
package com.ck.internalcontrol.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.HeXinDKBean;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchHeXingProjectActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;

    private CommonAdapter<HeXinDKBean.ValueBean> adapter;
    /**
     * Every row received from the server; only onSuccess adds to it.
     */
    private List<HeXinDKBean.ValueBean> dkListBean = new ArrayList<>();

    /**
     * Rows on screen. The adapter holds this same list object, so searchList changes it in place
     * rather than replacing it.
     */
    private List<HeXinDKBean.ValueBean> searchBean = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_search_project;
    }

    private void getRemoteTurnsAuditData() {
        RxRequestCenter.queryData(this, RxRequestCenter.api().getHeXinQueryHxGridOrgList(), new RxCallBack<HeXinDKBean>() {
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(HeXinDKBean bean) {
                // A null or empty response shows a toast and leaves both lists unchanged; onFailed
                // does nothing, so a failure shows no message.
                if (bean == null || bean.getValue() == null || bean.getValue().size() == 0) {
                    ToastUtils.getInstance().showToast(SearchHeXingProjectActivity.this, "没有项目信息");
                    return;
                }
                List<HeXinDKBean.ValueBean> lisbean = bean.getValue();
                dkListBean.addAll(lisbean);
                // Shows all rows even if text was typed before the response arrived; the typed
                // filter applies again only on the next edit.
                searchList(null);
            }
        });
    }


    @Override
    protected void initViews() {
        backParent.setVisibility(View.GONE);
        adapter = new CommonAdapter<HeXinDKBean.ValueBean>(this, R.layout.item_search_project, searchBean) {
            @Override
            protected void onBindData(BaseViewHolder holder, HeXinDKBean.ValueBean bean, int position) {
                // Reads searchBean at position, which is the same row as bean.
                holder.setText(R.id.tv_name, searchBean.get(position).getName());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
                // The trimmed text is what gets filtered, so "  North " searches for "North".
                searchList(s.toString().trim());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes searchBean, the filtered list, so the returned row is the one
                // that was tapped.
                Intent intent = new Intent();
                intent.putExtra("DiKuaiID", searchBean.get(position).getId());
                intent.putExtra("DiKuaiValue", searchBean.get(position).getName());
                intent.putExtra("DiKuaiCode", searchBean.get(position).getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Clearing the text triggers afterTextChanged, which hides this icon and restores the full
        // list.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Sticky, so a subscriber that registers after this post still receives the event.
            EventBus.getDefault().postSticky(new MessageEvent(2));
            onBackPressed();
        });
        // Runs once per activity; dkListBean only ever grows.
        getRemoteTurnsAuditData();
    }

    /**
     * A null or "" query shows every row. Otherwise a row stays when its name contains searchStr
     * as a case-sensitive substring, and rows with null names are dropped. For names "North Plot"
     * and "South Plot", "North" keeps the first, while "north" keeps neither.
     */
    private void searchList(String searchStr) {
        searchBean.clear();
        if (searchStr == null || "".equals(searchStr)) {
            searchBean.addAll(dkListBean);
            adapter.notifyDataSetChanged();
        } else {
            //模糊搜索
            for (HeXinDKBean.ValueBean bean : dkListBean) {
                String str = bean.getName();
                if (str != null && str.contains(searchStr)) {
                    searchBean.add(bean);
                }
            }
            adapter.notifyDataSetChanged();

        }
    }
}
