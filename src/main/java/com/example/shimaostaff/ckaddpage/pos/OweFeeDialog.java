/*
 * Bottom-sheet dialog that shows one fee item's outstanding amount and a list of owed periods. The
 * constructor inflates the layout, binds the views and attaches an empty vertical list adapter.
 * initData then sets the icon, title, amount text and settled state and empties the list, and
 * refreshData fills the list with OweDetail rows. Because initData clears the rows, rows must be
 * loaded after it.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.List;

public class OweFeeDialog extends BottomSheetDialog {

    @BindView(R.id.iv_qf)
    ImageView ivQf;
    @BindView(R.id.tv_qf_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvQf;
    @BindView(R.id.tv_is_owe)
    TextView tvIsOwe;
    @BindView(R.id.rv_owe_detail)
    RecyclerView rvOwnDetail;

    /**
     * Shared by initData and refreshData; both clear it and call notifyDataSetChanged so the list
     * redraws.
     */
    private CommonAdapter<OweDetailResp.OweDetail, OweFeeDialog.OweItemDetailHolder> m_adpapter;

    private Context m_context;

    public OweFeeDialog(Context context) {
        super(context);
        m_context = context;
        View view = getLayoutInflater().inflate(R.layout.layout_view_fee_detail, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        m_adpapter = new CommonAdapter<>(m_context, OweFeeDialog.OweItemDetailHolder.class);
        rvOwnDetail.setLayoutManager(new LinearLayoutManager(m_context, LinearLayoutManager.VERTICAL, false));
        rvOwnDetail.setAdapter(m_adpapter);
    }

    /**
     * Codes other than 1, 2, 4 and 5 keep the default icon, which is the same one case 4 sets.
     */
    public void initData(int chargeTypeCode, String title, String fee) {
        int imgId = R.drawable.ic_pos_wuye;
        switch (chargeTypeCode) {
            case 1:
                imgId = R.drawable.ic_pos_water;
                break;
            case 2:
                imgId = R.drawable.ic_pos_chewei;
                break;
            case 4:
                imgId = R.drawable.ic_pos_wuye;
                break;
            case 5:
                imgId = R.drawable.ic_pos_dianfei;
                break;
        }
        ivQf.setImageResource(imgId);
        tvTitle.setText(title);
        tvQf.setText("待缴" + fee + "元");
        // fee must parse as a float: null throws NullPointerException and non-numeric text throws
        // NumberFormatException, after the title and amount text are already set. "0.00" gives 0
        // and reads as settled; "0.01" exceeds 0.0001 and reads as unsettled.
        float f = Float.parseFloat(fee);
        if (f > 0.0001)
            tvIsOwe.setText("未结清");
        else
            tvIsOwe.setText("已结清");
        m_adpapter.clear();
        m_adpapter.notifyDataSetChanged();
    }

    public void refreshData(List<OweDetailResp.OweDetail> data) {
        m_adpapter.clear();
        // data must not be null; an empty list just leaves the rows cleared.
        if (data.size() > 0) {
            m_adpapter.addAll(data);
        }
        m_adpapter.notifyDataSetChanged();
    }

    @LayoutId(R.layout.item_qf_fee)
    public static class OweItemDetailHolder extends CommonHolder<OweDetailResp.OweDetail> {

        @ViewId(R.id.tv_period)
        TextView tvPeriod;
        @ViewId(R.id.tv_fee)
        TextView tvFee;

        @Override
        public void bindData(OweDetailResp.OweDetail oweDetail) {
            // Null fields print as "null" through string concatenation, e.g. a missing endDate
            // gives "2020-01~null".
            tvPeriod.setText(oweDetail.startDate + "~" + oweDetail.endDate);
            tvFee.setText("应缴" + oweDetail.amount + "元/已缴" + oweDetail.paidAmount + "元");
        }
    }

}
