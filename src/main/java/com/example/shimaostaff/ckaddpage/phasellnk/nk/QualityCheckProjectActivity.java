/*
 * Lets the user pick one entry from a list fetched for the stored user id and returns its id and
 * name to the calling activity. initViews reads the user id, builds an adapter over dataList,
 * hooks up the search box and clicks, then calls getDataList. On success the response is
 * deduplicated and only entries with grade "ORG_DiKuai" are kept in rowsBeanList. searchList
 * copies either all of those or the ones whose name contains the typed text into dataList for
 * display. Picking an entry finishes with result code 99 and the extras "dkid" and "dkName".
 */
package com.example.shimaostaff.ckaddpage.phasellnk.nk;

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

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.phasell.QualityCheckListBean;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QualityCheckProjectActivity extends BaseActivity {
    @BindView(R.id.back_parent)
    RelativeLayout backParent;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<QualityCheckListBean> adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned.
     */
    private List<QualityCheckListBean> dataList = new ArrayList<>();

    /**
     * Holds only fetched entries whose grade equals "ORG_DiKuai"; it is the source that searchList
     * filters.
     */
    private List<QualityCheckListBean> rowsBeanList = new ArrayList<>();
    private String userid;


    @Override
    protected int setContentId() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initViews() {
        // Read before getDataList is called at the end of initViews, so the request always uses
        // it; an empty string is sent when no id was saved.
        userid = SPUtil.getString(this, "UserId", "");
        backParent.setVisibility(View.GONE);
        adapter = new CommonAdapter<QualityCheckListBean>(this, R.layout.item_search_project, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, QualityCheckListBean bean, int
                    position) {
                holder.setText(R.id.tv_name, dataList.get(position).getName());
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
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivDelSearch.setVisibility(View.GONE);
                } else {
                    ivDelSearch.setVisibility(View.VISIBLE);
                }
                // The filter runs on every edit; clearing through the icon sets empty text, which
                // brings back the whole list.
                searchList(s.toString().trim());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // position refers to the filtered dataList, so the returned id and name belong to
                // the entry shown at that spot.
                intent.putExtra("dkid", dataList.get(position).getId());
                intent.putExtra("dkName", dataList.get(position).getName());
                // The caller must check for result code 99, not RESULT_OK, to read the extras.
                setResult(99, intent);
                finish();
            }
        });
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            // Back closes the screen without calling setResult, so the caller receives
            // RESULT_CANCELED and no extras.
            onBackPressed();
        });
        getDataList();
    }

    private void searchList(String searchStr) {
        if (searchStr == null || "".equals(searchStr)) {
            dataList.clear();
            dataList.addAll(rowsBeanList);
            adapter.notifyDataSetChanged();
            return;
        }

        dataList.clear();
        for (QualityCheckListBean rowsBean : rowsBeanList) {
            String str = rowsBean.getName();
            // Case-sensitive substring match; entries with a null name are hidden whenever the
            // search is non-empty.
            if (str != null && str.contains(searchStr)) {
                dataList.add(rowsBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void getDataList() {
        RxRequestCenter.queryData(this, RxRequestCenter.api2(false).getUserListMerge(userid),
                new RxCallBack<List<QualityCheckListBean>>() {
            @Override
            public void onSuccess(List<QualityCheckListBean> userList) {
                // A null list leaves the current entries unchanged.
                if (userList == null) return;

                rowsBeanList.clear();
                // Duplicates are removed by QualityCheckListBean's equals and hashCode, and the
                // displayed order follows the HashSet, not the server response.
                Set<QualityCheckListBean> userSet = new HashSet<>(userList);
                List<QualityCheckListBean> list = new ArrayList<>(userSet);
                for (QualityCheckListBean bean : list) {
                    // Comparing with the constant first means an entry whose grade is null is
                    // dropped instead of throwing.
                    if ("ORG_DiKuai".equals(bean.getGrade())) {
                        rowsBeanList.add(bean);
                    }
                }
                // Passing null shows every kept entry, whatever text is already in the search box.
                searchList(null);
            }

            @Override
            public void onFailed(String msg) {
                // Failure shows only a toast, and the list keeps whatever was loaded before.
                ToastUtils.getInstance().showToast(QualityCheckProjectActivity.this, "网络异常");
            }
        });
    }


}
