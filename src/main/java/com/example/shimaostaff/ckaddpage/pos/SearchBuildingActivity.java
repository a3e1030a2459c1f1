/*
 * Lets the user search for houses inside one divide and pick one to open its bills. The divide id
 * arrives in the "divideId" extra. Pressing the keyboard search key sends the trimmed keyword to
 * the common API's searchBuilding call. The returned houses fill a three-column grid, each tagged
 * by whether it owes fees. Tapping a house opens BillPayListCombineActivity and closes this
 * screen. dataList is shared by the grid adapter, the click handler and the request callbacks, and
 * the callbacks refill it in place.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.UIUtils;
import com.example.shimaostaff.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Pos 收费 账单搜索
 */
public class SearchBuildingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del_search)
    ImageView ivDelSearch;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyParent)
    RelativeLayout emptyParent;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Built once in initViews over dataList; onBindData and the click handler read rows from
     * dataList by position, so results must be written into that same list object.
     */
    private CommonAdapter<SearchBuildingBean.ValueBean.HouseDataBean> adapter;
    private List<SearchBuildingBean.ValueBean.HouseDataBean> dataList = new ArrayList<>();
    /**
     * Read once from the "divideId" extra; it stays null if the extra is absent, and doSearch then
     * refuses to search.
     */
    private String mDivideId;

    @Override
    protected int setContentId() {
        return R.layout.activity_search_building;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            mDivideId = getIntent().getStringExtra("divideId");
        }
        // backParent is hidden; back navigation goes through the tv_back click listener set at the
        // end of this method.
        backParent.setVisibility(View.GONE);

        adapter = new CommonAdapter<SearchBuildingBean.ValueBean.HouseDataBean>(this, R.layout.item_building_list_item, dataList) {
            @Override
            protected void onBindData(BaseViewHolder holder, SearchBuildingBean.ValueBean.HouseDataBean bean, int position) {
                holder.setText(R.id.tv_building_name, dataList.get(position).getHouseName());
                // Only an exact match of this string gets the arrears icon and red text; any other
                // value, including null, gets the grey non-arrears style. The tag then shows the
                // raw isOwe text.
                if (TextUtils.equals("有欠费", dataList.get(position).getIsOwe())) {
                    ((ImageView) holder.getView(R.id.iv_tag)).setImageResource(R.drawable.ic_pos_arrears);
                    holder.getTextView(R.id.tv_tag).setTextColor(Color.parseColor("#FF6161"));
                } else {
                    ((ImageView) holder.getView(R.id.iv_tag)).setImageResource(R.drawable.ic_pos_arrears_non);
                    holder.getTextView(R.id.tv_tag).setTextColor(Color.parseColor("#9DA3B5"));
                }
                holder.setText(R.id.tv_tag, dataList.get(position).getIsOwe());
            }
        };

        // Results are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input also hides the clear icon.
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
                // Only the IME search action starts a query, but returning true consumes every
                // editor action, including ones that are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getText().toString().trim());
                }
                return true;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The divide name is not passed in by the caller; it is read from shared
                // preferences under "pos_sel_divideName" with a null default, so it can be null.
                // finish() removes this screen after the next one starts.
                String houseId = dataList.get(position).getHouseId();
                String houseName = dataList.get(position).getHouseName();
                String mDivideName = SPUtil.getString(SearchBuildingActivity.this, "pos_sel_divideName", null);
                BillPayListCombineActivity.goTo(SearchBuildingActivity.this, mDivideId, mDivideName, houseId, houseName);
                finish();
            }
        });

        // Setting empty text fires afterTextChanged, which hides this icon again.
        ivDelSearch.setOnClickListener(v -> etSearch.setText(""));
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Requires a non-null divide id and non-blank input, and shows a toast and returns otherwise.
     * The emptiness check reads etSearch again rather than keyWord. The progress bar replaces the
     * grid until either callback restores it.
     */
    private void doSearch(String keyWord) {
        if (mDivideId == null) {
            ToastUtil.show("未获取到地块信息");
            return;
        }
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.show("请输入房屋全称");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        RxRequestCenter.queryData(this, ((MyApplication) getApplication()).getCommonApi().searchBuilding(mDivideId, keyWord), new RxCallBack<SearchBuildingBean>() {
            @Override
            public void onSuccess(SearchBuildingBean bean) {
                // Both callbacks hide the keyboard and swap the progress bar back for the grid
                // before looking at the result.
                UIUtils.hideInput(etSearch, SearchBuildingActivity.this);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // When the server reports failure, its message is shown and the previous results
                // and empty-view state are left untouched.
                if (!bean.isState()) {
                    ToastUtil.show(bean.getMessage());
                    return;
                }
                // Clearing and refilling in place keeps the adapter and click handler reading
                // current rows. For example, zero returned houses leave dataList empty, so the
                // empty view is shown.
                dataList.clear();
                dataList.addAll(bean.getValue().getHouseData());
                adapter.notifyDataSetChanged();
                emptyParent.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg) {
                UIUtils.hideInput(etSearch, SearchBuildingActivity.this);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ToastUtil.show(msg);
                // On failure the old results stay, so the empty view reflects the previous search,
                // or the initial empty list.
                emptyParent.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The extra key written here must match the one initViews reads.
     */
    public static void goTo(Context context, String divideId) {
        Intent intent = new Intent(context, SearchBuildingActivity.class);
        intent.putExtra("divideId", divideId);
        context.startActivity(intent);
    }

}
