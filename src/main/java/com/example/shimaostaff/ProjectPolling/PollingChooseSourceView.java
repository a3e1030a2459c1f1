/*
 * Vertical list of inspection sources that marks each one done or not done and highlights one
 * selected row. The constructor and updata copy a list of SavePicture records, copy each matching
 * record's finish value onto the source with the same resId, and reload the adapter. A tap moves
 * the highlight and reports the index to the callback. A row's colour comes first from that copied
 * finish value and otherwise from the source's own done flag and content.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.Rectification.bean.SavePicture;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.adapter.CommonAdapter;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class PollingChooseSourceView extends LinearLayout {
    @BindView(R.id.rv_sources)
    RecyclerView rvSources;
    private List<PollingDetailsBean.InstructionDtoBean> sources;
    private PollingChooseSourceInterface interfaceAction;
    Context mContext;

    private CommonAdapter<PollingDetailsBean.InstructionDtoBean, AdapterHolder> adapter;
    private List<SavePicture> list= new ArrayList<>();

    private int currentSelectedIndex = 0;

    public PollingChooseSourceView(Context context, List<PollingDetailsBean.InstructionDtoBean> sources, List<SavePicture> list, PollingChooseSourceInterface interfaceAction) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_polling_sources, this, true);
        ButterKnife.bind(this);

        // this.list is still the fresh empty list from its initialiser here, so this check always
        // passes; the incoming list is copied only when it is non-null and non-empty.
        if(this.list==null ||this.list.size()==0){
            if(list!=null && list.size()!=0){
                this.list.addAll(list);
            }

        }

        this.sources = sources;
        this.interfaceAction = interfaceAction;
        this.mContext=context;
        initView();

        if(this.list!=null &&this.list.size()!=0) {
            // findID writes into the same bean objects held in sources, so the caller's list sees
            // the updated finish values too.
            for (PollingDetailsBean.InstructionDtoBean dd : sources) {
                findID(this.list,dd,"");
            }
        }


        adapter.clear();
        adapter.addAll(sources);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the stored records with the given list, then re-marks and redraws every source.
     * Sources without a matching record keep any finish value set earlier.
     */
    public void updata( List<SavePicture> list,String successId){
        this.list.clear();
        this.list.addAll(list);
        if(this.list!=null &&this.list.size()!=0) {
            for (PollingDetailsBean.InstructionDtoBean dd : sources) {
                findID(this.list,dd,successId);
            }
        }
        adapter.clear();
        adapter.addAll(sources);
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans every record instead of stopping at the first match, so when several share a resId the
     * last one decides. Example: records A (resId r1, finish 0) then B (r1, finish 1) leave the
     * source with finish "1".
     */
    private void findID( List<SavePicture> list, PollingDetailsBean.InstructionDtoBean dto,String successId) {

        for (SavePicture sp : list){
            if(dto.getResId().equals(sp.getResId())){
                dto.setFinish(String.valueOf(sp.getFinish()));
            }
        }
    }

    public void setDataSources(PollingDetailsBean.InstructionDtoBean dto, int index) {
        adapter.getData().set(index, dto);
        adapter.notifyDataSetChanged();
    }

    public List<PollingDetailsBean.InstructionDtoBean> getDataSources() {
        return adapter.getData();
    }


    private void initView() {
        adapter = new CommonAdapter<>(getContext(), AdapterHolder.class);
        rvSources.setLayoutManager(new LinearLayoutManager(rvSources.getContext()));
        rvSources.setAdapter(adapter);
        adapter.setOnBindListener(new CommonAdapter.OnBindListener<PollingDetailsBean.InstructionDtoBean, AdapterHolder>() {
            @Override
            public void onBind(int index, PollingDetailsBean.InstructionDtoBean data, AdapterHolder holder) {
                // currentSelectedIndex starts at 0, so the first row shows the selection flag
                // before any tap.
                holder.ivSelectFlag.setVisibility(index == currentSelectedIndex ? VISIBLE : GONE);

            }
        });
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<PollingDetailsBean.InstructionDtoBean>() {
            @Override
            public void onClick(int index, PollingDetailsBean.InstructionDtoBean data) {
                // The whole list is redrawn so that the old row loses its flag and the new row
                // gains it.
                currentSelectedIndex = index;
                adapter.notifyDataSetChanged();
                if (interfaceAction != null) {
                    interfaceAction.onSourceCilck(index);
                }
            }
        });

    }

    interface PollingChooseSourceInterface {
        public void onSourceCilck(int index);
    }

    @LayoutId(R.layout.item_polling_source_name)
    public static class AdapterHolder extends CommonHolder<PollingDetailsBean.InstructionDtoBean> {

        @ViewId(R.id.select_flag)
        ImageView ivSelectFlag;
        @ViewId(R.id.status)
        RelativeLayout rlStatus;
        @ViewId(R.id.name)
        TextView tvName;


        @Override
        public void bindData(PollingDetailsBean.InstructionDtoBean data) {
            tvName.setText(data.getName());

            // A non-empty finish value decides on its own. "1" gives the checked background and
            // green text; any other value, such as "0", gives unchecked grey even when the bean is
            // done.
            if (data.getFinish()!=null && !"".equals(data.getFinish())){
                String s =  data.getFinish();
                rlStatus.setBackgroundResource(s.equals("1")?R.drawable.polling_checked:R.drawable.polling_unchecked);
                tvName.setTextColor(s.equals("1")?Color.parseColor("#69BA00"):Color.parseColor("#A9A9A9"));
            }else {
                // Without a finish value, a row counts as checked only if it is done and its
                // content is non-empty.
                if (data.isDone() && !TextUtils.isEmpty(data.getContent())) {
                    rlStatus.setBackgroundResource(R.drawable.polling_checked);
                    tvName.setTextColor(Color.parseColor("#69BA00"));
                } else {
                    rlStatus.setBackgroundResource(R.drawable.polling_unchecked);
                    tvName.setTextColor(Color.parseColor("#A9A9A9"));
                }
            }



        }
    }
}
