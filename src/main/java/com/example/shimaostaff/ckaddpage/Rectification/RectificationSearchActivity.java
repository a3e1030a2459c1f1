/*
 * Lets the user pick one project or region from a list supplied by the server, narrowing it by the
 * typed text. onCreate sends the status, audit type and check level from the launching intent to
 * the search endpoint. The reply fills dtoList, which holds the full set, and resultList, which
 * holds the subset the adapter shows. Each text change rebuilds resultList from dtoList. Tapping a
 * row returns its id and name to the caller with RESULT_OK and closes the activity.
 */
package com.example.shimaostaff.ckaddpage.Rectification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class RectificationSearchActivity extends BaseActivity implements TextWatcher, OnItemClickListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    private CommonAdapter adapter;
    @BindView(R.id.edt_text)
    EditText edtText;
    private Gson gson = new Gson();
    /**
     * Full set of results from the server; only the response handler adds to it.
     */
    private List<SearchBean.ValueDTO> dtoList = new ArrayList<>();
    /**
     * Backing list of the adapter, which is built over this same instance, so changes here appear
     * after notifyDataSetChanged.
     */
    private List<SearchBean.ValueDTO> resultList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rectification_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String status = intent.getStringExtra("rectification_status");
        String auditType = intent.getStringExtra("rectification_auditType");
        String checkLevel = intent.getStringExtra("rectification_checkLevel");
        getData(status, auditType, checkLevel);
        // The title uses the first label only when checkLevel is exactly "ORG_XiangMu". Any other
        // value, null included, gives the second label.
        txtTitle.setText(TextUtils.equals("ORG_XiangMu",checkLevel)?"项目":"区域");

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyc.setLayoutManager(layoutManager);
        recyc.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void getData(String status, String auditType, String checkLevel) {
        createLoading();
        showLoading();
        JsonObject jo = new JsonObject();
        jo.addProperty("status", status);
        jo.addProperty("auditType", auditType);
        jo.addProperty("checkLevel", checkLevel);
        // The loading indicator is shown before the request and dismissed in both the error and
        // the response branch.
        RequestData.getRequest(jo.toString(), Constants.RECTIFICATION_SEARCH_URL, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
            }

            @Override
            public void onResponse(String response) {
                dismissLoading();

                // Gson returns null for an empty body, which ends the handler with nothing added
                // to the list.
                SearchBean searchBean = gson.fromJson(response, SearchBean.class);
                if (searchBean == null)
                    return;
                // Items are kept only when the reply's state flag is true. Otherwise dtoList stays
                // as it was, and resultList receives that unchanged content.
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
                finish();
                break;
            case R.id.txt_cancel:
                finish();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String hintTxT = s.toString();
        doSearch(hintTxT);

    }

    @Override
    public void afterTextChanged(Editable s) {
        s.toString();
    }

    private void doSearch(String hintTxT) {
        // Rebuilds the visible list from scratch on each keystroke.
        resultList.clear();
        // Empty text, or nothing loaded yet, shows the whole set. Otherwise only names containing
        // the text are kept, matched case-sensitively by String.contains. For example, with names
        // "A-1" and "B-1", typing "1" keeps both and typing "A" keeps only "A-1".
        if (!TextUtils.isEmpty(hintTxT)&&ArrayUtils.size(dtoList)!=0) {
            for (SearchBean.ValueDTO dto : dtoList) {
                if (dto.getProjectName().contains(hintTxT)) {
                    // Skips an entry that is already present, as judged by the DTO's equals.
                    if(!resultList.contains(dto))
                        resultList.add(dto);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            resultList.addAll(dtoList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes resultList, the filtered list on screen, not dtoList.
        SearchBean.ValueDTO dto = resultList.get(position);
        if(dto==null)
            return;
        Intent intent = new Intent();
        // The caller reads the choice from the result extras "XMId" and "XMName".
        intent.putExtra("XMId", dto.getProjectId());
        intent.putExtra("XMName", dto.getProjectName());
        setResult(RESULT_OK,intent);
        finish();

    }
}
