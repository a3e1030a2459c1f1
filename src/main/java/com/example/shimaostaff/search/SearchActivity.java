package com.example.shimaostaff.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索：输入关键字后以 RESULT_OK 返回（extra "keyword"），并记入搜索历史（最近的在前，不重复）。
 * 历史保存在 SharedPreferences，点历史项即用它搜索。
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String SP_NAME = "SP_SEARCH_HISTORY";
    private static final String KEY_HISTORY = "history";
    /**
     * 历史项之间的分隔符
     */
    private static final String SEPARATOR = "\n";

    private EditText etSearch;
    private final List<String> historyList = new ArrayList<>();
    private historysearchAdapter adapter;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear_history).setOnClickListener(this);

        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        loadHistory();
        adapter = new historysearchAdapter(this, historyList);
        adapter.addRecycleItemListener(new historysearchAdapter.OnRecycleItemListener() {
            @Override
            public void OnRecycleItemClick(View v, int pos) {
                search(historyList.get(pos));
            }
        });
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            search(etSearch.getText().toString().trim());
        } else if (id == R.id.tv_clear_history) {
            historyList.clear();
            sp.edit().remove(KEY_HISTORY).apply();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 空关键字不搜索
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        historyList.remove(keyword);
        historyList.add(0, keyword);
        sp.edit().putString(KEY_HISTORY, TextUtils.join(SEPARATOR, historyList)).apply();
        Intent data = new Intent();
        data.putExtra("keyword", keyword);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadHistory() {
        String saved = sp.getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(saved)) {
            historyList.addAll(Arrays.asList(saved.split(SEPARATOR)));
        }
    }
}
