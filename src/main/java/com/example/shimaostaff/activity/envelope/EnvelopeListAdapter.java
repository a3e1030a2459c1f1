/*
 * Binds notification rows to item_envelope_list views. Each row shows the push time, the type as
 * its title, the content, and a red dot while the row is unread. The row list is the caller's own
 * instance, so the caller must call the notify methods after changing it. When an item listener is
 * registered, each bound row reports its bean and bind-time position to that listener.
 */
package com.example.shimaostaff.activity.envelope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.DateUtil;
import com.example.shimaostaff.opendoor.weight.DisplayUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EnvelopeListAdapter extends RecyclerView.Adapter<EnvelopeListAdapter.EnvelopeAdapterViewHolder> {
    private Context mContext;
    private List<EnvelopeListBean.RowsBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    private View view;
    /**
     * This pattern is used only by StringToDate, so input strings must match it for parsing to
     * succeed.
     */
    private SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public EnvelopeListAdapter(Context mContext, List<EnvelopeListBean.RowsBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public EnvelopeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_envelope_list, parent, false);
        // The context must implement View.OnClickListener, or this cast throws ClassCastException.
        // When an item listener is registered, the listener set in onBindViewHolder replaces this
        // one.
        view.setOnClickListener((View.OnClickListener) mContext);
        return new EnvelopeAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EnvelopeAdapterViewHolder holder, final int position) {
        EnvelopeListBean.RowsBean rowsBean = dataList.get(position);
        // pushTime is passed to Date(long), so it is treated as epoch milliseconds.
        setText(holder.time, DateUtil.getDateByHM(new Date(rowsBean.getPushTime())));
        holder.time.setPadding(DisplayUtil.dp2px(mContext,20),0,DisplayUtil.dp2px(mContext,20),0);
        setText(holder.mItemEnvelopeListTitle,rowsBean.getNotificationType());
        setText(holder.mItemEnvelopeListTime,rowsBean.getContent());
        //1表示已读  0表示未读
        holder.mItemEnvelopeListCircleRed.setVisibility(rowsBean.getReadStatus()==0? View.VISIBLE:View.GONE);
        // The listener is set again on every bind, so it always captures the row and position
        // currently shown in a recycled holder.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(view, rowsBean, position);
                }
            });
        }

    }
    protected void setText(TextView textView,String msg){
        if (textView == null)
            return;
        // A null or empty text clears the view instead of leaving a recycled row's old text in
        // place.
        if(StringUtil.isEmpty(msg)){
            textView.setText("");
        }else{
            textView.setText(msg);
        }
    }
    public static interface OnItemClickLitener {
        void onItemClick(View view, EnvelopeListBean.RowsBean bean, int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class EnvelopeAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView mItemEnvelopeListTitle;
        private TextView mItemEnvelopeListTime;
        private ImageView mItemEnvelopeListCircleRed;
        public EnvelopeAdapterViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            mItemEnvelopeListTitle = (TextView) itemView.findViewById(R.id.item_envelope_list_title);
            mItemEnvelopeListTime = (TextView) itemView.findViewById(R.id.item_envelope_list_time);
            mItemEnvelopeListCircleRed = (ImageView) itemView.findViewById(R.id.item_envelope_list_circle_red);
        }
    }
    /**
     * Prints the stack trace and returns null when the string does not match the yyyy-MM-dd
     * hh:mm:ss pattern, so callers must handle a null result.
     */
    public Date StringToDate(String dateString) {

        // 注意format的格式要与日期String的格式相匹配
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return  date;
    }
    public void getTime(){
        String str = "2020-11-11 17:31:19";
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");//日期格式
            Date date=format.parse(str);
            long start =date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
