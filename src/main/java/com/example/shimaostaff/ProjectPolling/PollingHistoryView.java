/*
 * Panel that lists a polling item's check history in a RecyclerView, with a close icon and a done
 * button that both run the listener passed by the caller. The list always begins with a header
 * row: a ValueBean whose instId is "-1". AdapterHolder draws that row as column titles and every
 * other row as time, user and a details link. Tapping a details link calls the
 * PollingHistoryInterface that the most recent constructor stored.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

public class PollingHistoryView extends RelativeLayout {

    @BindView(R.id.rv_sources)
    RecyclerView rvHistory;
    @BindView(R.id.close)
    ImageView ivClose;
    @BindView(R.id.done)
    TextView tvDone;

    private CommonAdapter<PollingHistoryBean.ValueBean, AdapterHolder> adapter;
    /**
     * Static, so all instances and all AdapterHolders share whichever interface was assigned last.
     * The static AdapterHolder reaches the callback only through this field.
     */
    private static PollingHistoryInterface pollingHistoryInterface;
    private Context mContext;

    public PollingHistoryView(Context context, OnClickListener closeListener,
                              PollingHistoryInterface pollingHistoryInterface) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_polling_history,this,true);
        ButterKnife.bind(this);
        this.mContext = context;
        PollingHistoryView.pollingHistoryInterface = pollingHistoryInterface;
        initView();
        ivClose.setOnClickListener(closeListener);
        tvDone.setOnClickListener(closeListener);
    }

    private void initView() {
        // The list stays empty until showHistorys or resetHistorys fills it.
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        rvHistory.setLayoutManager(new LinearLayoutManager(rvHistory.getContext()));
        rvHistory.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void showHistorys(PollingHistoryBean historyBean) {

        // Clearing first makes repeated calls replace the rows rather than append. For example,
        // two records produce three rows: the header, then the two records.
        adapter.clear();

        // The header is a bare bean marked only by instId "-1", which bindData checks for.
        PollingHistoryBean.ValueBean header = new PollingHistoryBean.ValueBean();
        header.setInstId("-1");
        adapter.add(header);
        // An empty value list leaves only the header row.
        adapter.addAll(historyBean.getValue());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the same header as showHistorys but adds no records, leaving exactly one row.
     */
    public void resetHistorys() {

        adapter.clear();
        PollingHistoryBean.ValueBean header = new PollingHistoryBean.ValueBean();
        header.setInstId("-1");
        adapter.add(header);
        adapter.notifyDataSetChanged();
    }

    @LayoutId(R.layout.item_polling_history)
    public static class AdapterHolder extends CommonHolder<PollingHistoryBean.ValueBean> {

        @ViewId(R.id.history_line)
        RelativeLayout rlHistoryLine;
        @ViewId(R.id.date)
        TextView tvDate;
        @ViewId(R.id.user)
        TextView tvUser;
        @ViewId(R.id.history)
        TextView tvHistory;

        @Override
        public void bindData(PollingHistoryBean.ValueBean s) {

            // "-1" marks the header. A record whose getInstId returns null makes this call throw a
            // NullPointerException.
            if (s.getInstId().equalsIgnoreCase("-1")) {

                makeAsHead();
            }
            else {

                makeAsValue(s);
            }

            // The listener is attached only when the label is the one makeAsValue just wrote. The
            // header's title text differs, so a freshly bound header gets no listener.
            if ("详情".equals(tvHistory.getText().toString().trim())) {
                tvHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the row's own bean to the static interface, so the newest
                        // PollingHistoryView's listener receives it.
                        pollingHistoryInterface.onCheckHistoryDetails(s);
                    }
                });
            }

        }

        /**
         * Header row: title texts in #3F5270, with the history_line view hidden.
         */
        private void makeAsHead() {

            tvDate.setTextColor(Color.parseColor("#3F5270"));
            tvUser.setTextColor(Color.parseColor("#3F5270"));
            tvHistory.setTextColor(Color.parseColor("#3F5270"));

            tvDate.setText("时间");
            tvUser.setText("用户");
            tvHistory.setText("检查记录");

            rlHistoryLine.setVisibility(GONE);
        }

        /**
         * Value row: time and name come from the bean in #9EA7B8, the link label is in #4A5BEF,
         * and history_line is shown.
         */
        private void makeAsValue(PollingHistoryBean.ValueBean valueBean) {

            tvDate.setTextColor(Color.parseColor("#9EA7B8"));
            tvUser.setTextColor(Color.parseColor("#9EA7B8"));
            tvHistory.setTextColor(Color.parseColor("#4A5BEF"));

            tvDate.setText(valueBean.getTime());
            tvUser.setText(valueBean.getName());
            tvHistory.setText("详情");

            rlHistoryLine.setVisibility(VISIBLE);
        }
    }

    /**
     * The owner implements this to open the details of one history record.
     */
    public interface PollingHistoryInterface {
        void onCheckHistoryDetails(PollingHistoryBean.ValueBean history);
    }
}
