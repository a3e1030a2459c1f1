/*
 * Filters the project list held by TempDataManager by name and hands the tapped project back
 * through EventBus. initViews sets up the adapter over dataList and fills it with every project.
 * Each edit of the search box calls searchList with the trimmed text, which re-reads the shared
 * list and rebuilds dataList in place. A tap posts MessageEvent(0, project) and closes the screen;
 * the back button first posts a sticky MessageEvent(2).
 */
package com.ck.internalcontrol.ui;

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
import com.ck.internalcontrol.bean.MainListBean;
import com.ck.internalcontrol.utils.MessageEvent;
import com.ck.internalcontrol.utils.TempDataManager;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchProjectActivity extends BaseActivity {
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

    private CommonAdapter<MainListBean.ValueBean> adapter;
    /**
     * Rows on screen. The adapter holds this same object, so it is only cleared and refilled.
     */
    private List<MainListBean.ValueBean> dataList = new ArrayList<>();

    @Override
    protected int setContentId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initViews() {
        backParent.setVisibility(View.GONE);
        adapter = new CommonAdapter<MainListBean.ValueBean>(this, R.layout.item_search_project, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, MainListBean.ValueBean bean, int position) {
                holder.setText(R.id.tv_name, dataList.get(position).getProjectName());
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
                // The clear icon is visible only for non-blank text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
                searchList(s.toString().trim());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A plain post, not sticky, so only subscribers registered at this moment receive
                // the selected project.
                MessageEvent event = new MessageEvent(0, dataList.get(position));
                EventBus.getDefault().post(event);
                finish();
            }
        });
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Sticky, so a subscriber registered later still receives it.
            EventBus.getDefault().postSticky(new MessageEvent(2));
            onBackPressed();
        });
        // null shows every project, including those with no name.
        searchList(null);
    }

    private void searchList(String searchStr) {
        // Read on every call, so changes to TempDataManager's list appear on the next keystroke.
        List<MainListBean.ValueBean> list = TempDataManager.getInstance().getAllProjectList();
        // Only the initial call passes null. Emptied text arrives as "", which goes through the
        // loop: every non-null name contains "", so all projects except those with null names are
        // listed. For names "Bridge A" and "Road B", "Road" lists one and "road" lists none,
        // because contains is case-sensitive.
        if (searchStr == null) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            dataList.clear();
            //模糊搜索
            for (MainListBean.ValueBean bean : list) {
                String str = bean.getProjectName();
                if (str != null && str.contains(searchStr)) {
                    dataList.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
