/*
 * Binds a RecyclerView to a new WorkNodeAdapter built from the edit, visibility and node
 * arguments, using a vertical LinearLayoutManager with nested scrolling off so the list scrolls
 * with its parent. setupData pushes node lists into the adapter, and getData reads its contents
 * back.
 */
package com.example.shimaostaff.checkworkordersdetail.model;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.shimaostaff.checkworkordersdetail.adapter.WorkNodeAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WorkNodeModel {

    private final WorkNodeAdapter adapter;

    public WorkNodeModel(RecyclerView recyclerView, boolean isEdit, boolean seeable, String node, String currentNode) {
        Context context = recyclerView.getContext();
        this.adapter = new WorkNodeAdapter(context, isEdit, seeable, node, currentNode);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    public void setupData(List<WorkNodeAdapter.WorkNode> list) {
        // Sorts the caller's list in place in ascending order of number before refreshData, so the
        // adapter gets it in that order; for example, numbers 3, 1, 2 arrive as 1, 2, 3.
        Collections.sort(list, new Comparator<WorkNodeAdapter.WorkNode>() {
            public int compare(WorkNodeAdapter.WorkNode p, WorkNodeAdapter.WorkNode s) {
                //升序
                return Integer.valueOf(p.number) - Integer.valueOf(s.number);
            }
        });
        adapter.refreshData(list);
    }

    public List<WorkNodeAdapter.WorkNode> getData() {
        return adapter.getData();
    }

}
