/*
 * Lists the charge items of a payment bill as editable rows, each with a select icon, an item
 * name, an amount field, a delete button and a charge-type caption. Rows come from the constructor
 * list, and setData appends to them. Select and delete taps do not change any row here; they are
 * only reported through OnRecyclePayNumListener. Typed amounts are written into the row bean and
 * reported too. Tapping an item name opens PublicWebActivity with request code 99, so the hosting
 * Activity receives the chosen item.
 */
package com.example.shimaostaff.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.pos.PaymentBillList;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.view.AlertDialog;
import com.example.shimaostaff.view.PublicWebActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayListCombineAdapter extends RecyclerView.Adapter {

    private Activity context;
    private OnRecyclePayNumListener payNumListener;//声明接口
    private int payType;
    /**
     * Starts empty with the first constructor. The second constructor replaces it with the
     * caller's list itself, so setData then appends into that same list.
     */
    private List<PaymentBillList.RowsBean>  rowsBeans = new ArrayList<>();
    /**
     * Sent as the divideId query parameter of the charge-item page; it stays null until setData
     * receives a non-empty value.
     */
    private String mDivideiD;

    public PayListCombineAdapter(Activity context,OnRecyclePayNumListener payNumListener){
        this.context=context;
        this.payNumListener=payNumListener;
    }

    public PayListCombineAdapter(Activity mcontext, int payType,
                                 List<PaymentBillList.RowsBean> approvalBean, OnRecyclePayNumListener payNumListener) { //传入数据源
        context = mcontext;
        this.payType = payType;
        this.payNumListener=payNumListener;
        rowsBeans = approvalBean;
    }

    public List<PaymentBillList.RowsBean> getData(){
      return rowsBeans;
    }

    /**
     * Appends list to the current rows and redraws them all. A null list still updates payType,
     * and mDivideiD when that is non-empty, but leaves the rows and the display unchanged.
     */
    public void setData(List<PaymentBillList.RowsBean> list,String mDivideiD,int payType) {
        if (StringUtil.isNotEmpty(mDivideiD)) {
            this.mDivideiD = mDivideiD;
        }
        this. payType=payType;
        if (list == null) return;
        rowsBeans.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_ls_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (rowsBeans==null)return;
           final PaymentBillList.RowsBean  data = rowsBeans.get(position);
        if (data==null)return;

        // Each view is tagged with the position it now shows. The delete and text handlers compare
        // this tag with their captured position to ignore events on a holder recycled for another
        // row.
        holder.edit_text.setTag(position);
        holder.im_delete.setTag(position);
        holder.ls_iv_select.setTag(position);
        // Rows with a bill id belong to an existing bill, so their edit backgrounds are removed
        // and the amount field is disabled.
        if(StringUtil.isNotEmpty(data.getId())){ //已有账单的收费项不可编辑
            holder.ls_iv_name.setBackground(null);
            holder.edit_text.setBackground(null);
            holder.edit_text.setEnabled(false);
        }else {
            holder.edit_text.setEnabled(true);
        }
        //收费类型
        setText(holder.ls_iv_name, data.getFeeItemName());
        // payType 1 is captioned as a temporary charge; any other value, including null, as a
        // deposit charge.
        if (data.getPayType()!=null&&1==data.getPayType()){
            setText(holder.tv_ed_title, "临时性收费");
        }else {
            setText(holder.tv_ed_title, "押金收费");
        }

        if(StringUtil.isEmpty(data.getPrice())){ //收费数量
            setText(holder.edit_text, "");
        }else {
            // Existing-bill amounts that ButtonUtils.isDouble accepts are shown with two decimals,
            // e.g. "12.5" becomes "12.50". "0" and amounts of new rows are shown as stored.
            if(StringUtil.isNotEmpty(data.getId())&&ButtonUtils.isDouble(data.getPrice())&&!"0".equals(data.getPrice())){ //收费数量
                DecimalFormat df = new DecimalFormat("#0.00");
                String free =df.format(Double.valueOf(data.getPrice()));
                setText(holder.edit_text, free);
            }else {
                setText(holder.edit_text, data.getPrice());
            }
        }
        holder.ls_iv_select.setImageResource( rowsBeans.get(position).isEnable() ? R.drawable.ic_pos_selected : R.drawable.ic_pos_unselected);
        holder.ls_iv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isNotEmpty(rowsBeans.get(position).getId())){ //在临时账单中不能选择收费项
                    return;
                }
                // The page receives divideId and payType as query parameters. The row's
                // updationDate goes along as an extra, and the result returns to the Activity's
                // onActivityResult with request code 99.
                String tempUrl = Consts.commonBaseUrl+"wx-work/#/choseChargeItem?divideId="+mDivideiD+"&payType="+payType;
                Intent intent = new Intent(context, PublicWebActivity.class);
                intent.putExtra("webUrl", tempUrl);
                intent.putExtra("payType", payType);
                intent.putExtra("title", "选择收费项");
                intent.putExtra("upDationDate", data.getUpdationDate());
                context.startActivityForResult(intent, 99);

            }
        });
        holder.ls_iv_select.setOnClickListener(new View.OnClickListener() { //选中
            @Override
            public void onClick(View v) {
                // The flipped flag is only reported, together with the row's bill id. The icon
                // changes only when a later bind finds a different isEnable().
                boolean enable = rowsBeans.get(position).isEnable();
                enable =!enable;
                if (payNumListener!=null){
                    payNumListener.selectItem(rowsBeans.get(position).getPayType(),rowsBeans.get(position).getUpdationDate(),rowsBeans.get(position).getId(),enable);
                }
            }
        });

        holder.im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if (position==(int)holder.im_delete.getTag()){
                 if (payNumListener!=null){
                     showDialog(rowsBeans,position);
                 }
             }
            }
        });
        // A recycled holder still carries the watcher of the row it showed before; removing it
        // stops typed text from being written into that earlier row's bean.
        if (holder.textWatcher != null) {
            holder.edit_text.removeTextChangedListener(holder.textWatcher);
        }
        // The watcher is attached only after the field text is set above, so filling the field
        // during binding reports nothing.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("ls","afterTextChanged: "+ s.toString());
                Log.i("ls","afterTextChanged: "+ holder.edit_text.getTag());

                    if (position==(int)holder.edit_text.getTag()){ //防止在滚动时被再次触发
                        Double doubleprice = new Double("0");
                        String value = "" ;
                        if (s!=null&&s.length()>0){
                            value = s.toString().trim();
                            // Text containing ".." clears the stored price and reports an empty
                            // amount, while the field keeps the typed text.
                            if (value.contains("..")){
                                ToastUtil.show("请输入正确的数字");
                                rowsBeans.get(position).setPrice("");
                                if (payNumListener!=null){
                                    payNumListener.checkNumItem(rowsBeans.get(position).getPayType(),rowsBeans.get(position).getUpdationDate(),"");
                                }
                                return;
                            }
                            // Keeps at most two decimals: "12.345" splits into "12" and "345", so
                            // value becomes substring(0, 2 + 3) = "12.34". Text ending in a dot,
                            // e.g. "12.", splits into one part and is kept as typed.
                            if(value.contains(".") ){
                                String [] v =  value.split("\\.");
                                if(v.length==2){
                                    String vv = v[1];
                                    //小数点后面是否保留两位
                                    if(vv.length()>2){
                                        value = value.substring(0,v[0].length()+3);
                                        // setText re-enters afterTextChanged with "12.34", which
                                        // stores and reports it. Back in this call the stored
                                        // price already equals value, so the value is not reported
                                        // twice.
                                        holder.edit_text.setText(value);
                                        Log.i("TAG","afterTextChanged8888 " + value);
                                    }
                                }
                            }
                            Log.i("TAG","afterTextChanged: value=" + value);
                        }

                        // Only a changed value is stored and reported. The amount is updated only
                        // when ButtonUtils.isDouble accepts the text; otherwise the previous
                        // amount stays.
                        if(rowsBeans.get(position).getPrice()==null||!value.equals(rowsBeans.get(position).getPrice())){
                            rowsBeans.get(position).setPrice(value);
                            if (ButtonUtils.isDouble(value)){
                                rowsBeans.get(position).setAmount(Double.parseDouble(value));
                            }
                            if (payNumListener!=null){
                                payNumListener.checkNumItem(rowsBeans.get(position).getPayType(),rowsBeans.get(position).getUpdationDate(),value);
                            }
                        }
                    }
            }
        };
        holder.edit_text.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return rowsBeans == null ? 0 : rowsBeans.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ls_iv_select)
        ImageView ls_iv_select;//是否包行选择
        @BindView(R.id.ls_iv_name)
        TextView ls_iv_name;//收费项
        @BindView(R.id.edit_text)
        EditText edit_text;//输入框
        @BindView(R.id.im_delete)
        TextView im_delete;//删除
        @BindView(R.id.tv_ed_title)
        TextView tv_ed_title;//收费类型
        TextWatcher textWatcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does nothing for a null view, and shows an empty string for any msg that StringUtil.isEmpty
     * reports as empty.
     */
    private void setText(TextView text, String msg) {
        if (text == null) return;
        if (StringUtil.isEmpty(msg)) {
            msg = "";
        }
        text.setText(msg);
    }
    /**
     * Asks for confirmation before reporting a delete. The confirm handler calls payNumListener
     * without a null check, so this is only called while that listener is set. New rows report an
     * empty billId, and existing rows report their id.
     */
    private void showDialog(List<PaymentBillList.RowsBean> rowsBeans,int position){
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg("确定删除收费项?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String billID = rowsBeans.get(position).getId();
                        if (StringUtil.isEmpty(billID)){//是新增数据
                            payNumListener.deleteItem(rowsBeans.get(position).getPayType(),rowsBeans.get(position).getUpdationDate(),"");
                        }else {//编辑数据 需要账单id参数
                            payNumListener.deleteItem(rowsBeans.get(position).getPayType(),rowsBeans.get(position).getUpdationDate(),rowsBeans.get(position).getId());
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
    /**
     * Host callbacks; each one gets the row's payType and updationDate, plus the bill id where one
     * applies.
     */
    public interface OnRecyclePayNumListener { //声明接口
        //输入金额
        void checkNumItem( int payType,Long updationDate, String nums);
        //选中
        void selectItem( int payType,Long updationDate, String billId,boolean enable);
        //删除
        void deleteItem( int payType,Long updationDate, String billId);

    }

}
