/*
 * Lets the user pick a project from a server list that is filtered as they type, and returns the
 * choice to the caller. onCreate reads three filter extras, and getData sends them as a JSON body
 * and fills the master list dtoList. resultList, which the adapter shows, starts as a copy of
 * dtoList. Every text change rebuilds resultList from dtoList by substring match, and tapping a
 * row sets RESULT_OK with that project's id and name before finishing.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.base.recycleradapter.OnItemClickListener;
import com.example.shimaostaff.BaseActivity;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.SearchBean;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ArrayUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhasellSearchActivity extends BaseActivity implements TextWatcher, OnItemClickListener {

    @BindView(R.id.edt_text)
    EditText edtText;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.txt_title)
    TextView txtTitle;


    private Gson gson = new Gson();
    /**
     * Full list from the server. It is only appended to and is the source for every search.
     */
    private List<SearchBean.ValueDTO> dtoList = new ArrayList<>();
    /**
     * Rows currently shown. The adapter holds this same list instance, so clearing and refilling
     * it and then calling notifyDataSetChanged updates the screen.
     */
    private List<SearchBean.ValueDTO> resultList = new ArrayList<>();
    private CommonAdapter adapter;   // 项目列表适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String status = intent.getStringExtra("rectification_status");
        String auditType = intent.getStringExtra("rectification_auditType");
        String checkLevel = intent.getStringExtra("rectification_checkLevel");
        // The three extras are sent as given; a missing one is null, and Gson's addProperty stores
        // it as JSON null.
        getData(status,auditType,checkLevel);
        txtTitle.setText("项目");
        initView();
    }


    private void initView() {
        edtText.addTextChangedListener(this);
        adapter = new CommonAdapter<SearchBean.ValueDTO>(this, R.layout.item_rectification_search, resultList) {
            @Override
            protected void onBindData(BaseViewHolder holder, SearchBean.ValueDTO data, int position) {
                holder.setText(R.id.txt_text, data.getProjectName());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(PhasellSearchActivity.this);
        recyc.setLayoutManager(layoutManager);
        recyc.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void getData(String status, String auditType, String checkLevel) {
        // Loading is dismissed in both callbacks, so it closes on success and on failure.
        createLoading();
        showLoading();
        JsonObject jo = new JsonObject();
        jo.addProperty("status", status);
        jo.addProperty("auditType", auditType);
        jo.addProperty("checkLevel", checkLevel);

        RequestData.getRequest(jo.toString(), Constants.phase_ll_xm, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
            }

            @Override
            public void onResponse(String response) {
                dismissLoading();
                SearchBean searchBean = gson.fromJson(response, SearchBean.class);
                // A null parse result, as for an empty body, leaves both lists empty.
                if (searchBean == null) {
                    return;
                }
                // When state is false nothing is added, but resultList is still copied from
                // dtoList and refreshed.
                if (searchBean.isState()) {
                    dtoList.addAll(searchBean.getValue());
                }
                resultList.addAll(dtoList);
                adapter.notifyDataSetChanged();

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.txt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.txt_cancel:
                finish();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String str = s.toString(); //原字符串
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs on every change using the whole current text, not just the inserted
        // characters.
        String hintTxT = s.toString();
        if (hintTxT == null) {
            hintTxT = "";
        }
        doSearch(hintTxT);

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString(); //原字符串
    }


    private void doSearch(String hintTxT) {
        resultList.clear();
        // An empty query, or no data yet, shows the full list.
        if (TextUtils.isEmpty(hintTxT) || ArrayUtils.size(dtoList) == 0) {
            resultList.addAll(dtoList);
            adapter.notifyDataSetChanged();
            return;
        }
        // Matching is a case-sensitive substring test on the project name. For names "A区一期" and
        // "B区", query "区" keeps both and "一期" keeps only the first. Rows with no name never match,
        // and the contains check on resultList stops an equal entry from being listed twice.
        for (SearchBean.ValueDTO dto : dtoList) {
            if (dto.getProjectName() != null && dto.getProjectName().contains(hintTxT) && !resultList.contains(dto)) {
                resultList.add(dto);
            }
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(View view, int position) {

        // The position indexes resultList, so a tap picks the filtered entry, not the one at that
        // index in dtoList.
        SearchBean.ValueDTO dto = resultList.get(position);
        if (dto == null) {
            return;
        }

        Intent intent = new Intent();
        // The caller reads the selection back under the keys "XMId" and "XMName".
        intent.putExtra("XMId", dto.getProjectId());
        intent.putExtra("XMName", dto.getProjectName());
        setResult(RESULT_OK, intent);
        finish();

    }


}
