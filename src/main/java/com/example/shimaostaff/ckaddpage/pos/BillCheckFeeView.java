/*
 * Shows meter fee rows inside a LinearLayout and keeps a list of BillMeterDetails in step with
 * what the user types or taps. bindGoodView builds the list from an untyped object, inflates one
 * row per meter, fills in the amounts and attaches listeners; edits and selection taps write back
 * into the same list objects and report each change through OnPeriodFeeClickListerner.
 * meterFlagCheckMore chooses between two modes: a per-meter mode that shows every row and uses
 * payMoney, and a combined mode that adds only the first row and uses allTotal. getSelect and
 * getItemBean hand that shared list to callers.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.utils.ConnectUtils;
import com.example.shimaostaff.tools.ButtonUtils;
import com.example.shimaostaff.tools.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BillCheckFeeView extends LinearLayout {
    @BindView(R.id.ll_container)
    LinearLayout m_ll_container; //添加view的容器

    boolean m_expand = false;
    List<BillCombineList.DataBean.BillMeterDetails> allList;

    public boolean meterFlagCheckMore = false;
    Context m_context;
    TextView m_tvChakan;
    private String arrearsAmountAll;

    /**
     * Clears isSelected on every meter in the current list; neither argument is read, and the row
     * icons stay as they are until setPeriodFee runs.
     */
    public void setCheck(boolean b, String val) {
        Log.i("============0 ", "setCheck: " + this.meterFlagCheckMore);
        if (null != allList) {
            for (BillCombineList.DataBean.BillMeterDetails allList : allList) {
                allList.isSelected = false;
            }
        }
    }

    String feeItemName = "";
    /**
     * Passed unchanged as the type argument of every onClick callback; nothing in this class
     * changes it from 100.
     */
    int selectType = 100;

    /**
     * Serializes the live meter list, including edits and selection flags, to JSON with the shared
     * Gson instance; a null list becomes the JSON null literal.
     */
    public String getItemBean() {
        return HttpUtilApp.getGson().toJson(allList);
    }

    /**
     * Does not inflate the layout or bind m_ll_container, so bindGoodView, setPeriodFee and the
     * other container loops need the constructor that takes attributes.
     */
    public BillCheckFeeView(Context context) {
        super(context);
        this.m_context = context;
    }

    public void upData() {

    }


    public BillCheckFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_period_fee_container_view, this, true);
        ButterKnife.bind(this);
    }

    OnPeriodFeeClickListerner m_listerner;

    /**
     * Replaces the list and every row, and the old rows' listeners leave with the old views.
     * arrearsAmountAll is the combined amount owed, shown in combined mode. Returns this for
     * chaining.
     */
    public BillCheckFeeView bindGoodView(Object billCombineList, TextView tv_chakan, boolean meterFlagCheckMore, String arrearsAmountAll) {
        allList = ConnectUtils.getListItem(billCombineList);
        this.meterFlagCheckMore = meterFlagCheckMore;
        this.arrearsAmountAll = arrearsAmountAll;
        m_ll_container.removeAllViews();
        m_tvChakan = tv_chakan;
        // Every row gets the listeners below, even in combined mode, where only the row for index
        // 0 is added to the container.
        for (int j = 0; j < allList.size(); j++) {
            final int finalJ = j;
            View view = LayoutInflater.from(m_context).inflate(R.layout.item_period_check, m_ll_container, false);
            final TextView name = (TextView) view.findViewById(R.id.name);
            final TextView need_money = (TextView) view.findViewById(R.id.need_money);
            final TextView to_money = (TextView) view.findViewById(R.id.to_money);
            final EditText editText = (EditText) view.findViewById(R.id.oneself_input_num_check);
            ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            View ll_qf_help = view.findViewById(R.id.ll_qf_help);
            // The meterId tag lets the text watcher confirm that an edit belongs to this row's
            // meter before it writes to the list.
            editText.setTag(allList.get(finalJ).meterId);
            name.setText("仪表名: " + allList.get(j).meterName);
            Log.i("TAG", "bindGoodView: isSelected " + allList.get(j).isSelected + "===" + allList.get(j).payMoney);
            ivSelect.setImageResource(allList.get(j).isSelected ? R.drawable.ic_pos_selected : R.drawable.ic_pos_unselected);
            // Per-meter mode: an empty payMoney prefills the box with the full arrears and shows 0
            // extra. Otherwise to_money shows how far payMoney exceeds the arrears; for example,
            // arrears 100 and payMoney 120.5 give 20.50.
            if (meterFlagCheckMore) {
                name.setVisibility(View.VISIBLE);
                need_money.setText(String.valueOf(allList.get(j).arrearsAmount));
                if (StringUtil.isEmpty(allList.get(j).payMoney)) {
                    to_money.setText("0");
                    editText.setText(String.valueOf(allList.get(j).arrearsAmount));
                } else {
                    editText.setText(allList.get(j).payMoney.toString());
                    to_money.setText(getToMoney(String.valueOf(allList.get(j).arrearsAmount), allList.get(j).payMoney.toString()));
                }
            } else {
                // Combined mode: the amount owed comes from arrearsAmountAll, and the excess is
                // measured against ConnectUtils.getAll over the whole list rather than against one
                // meter's arrears.
                name.setVisibility(View.GONE);
                need_money.setText(arrearsAmountAll);
                // One of the two branches just below replaces the text set here.
                editText.setText(allList.get(j).allTotal);
                if (StringUtil.isEmpty(allList.get(j).allTotal)) {
                    to_money.setText("0");
                    editText.setText(arrearsAmountAll);
                } else {
                    to_money.setText(getToMoney(ConnectUtils.getAll(allList), allList.get(j).allTotal.toString()));
                    editText.setText(allList.get(j).allTotal.toString());
                }
            }

            // Per-meter mode asks for this meter's detail and arrears; combined mode passes two
            // nulls. m_listerner is not null-checked here, so setListerner must be called before
            // any tap.
            ll_qf_help.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (meterFlagCheckMore) {
                        m_listerner.detail(allList.get(finalJ).meterId, allList.get(finalJ).arrearsAmount);
                    } else {
                        m_listerner.detail(null, null);
                    }
                }
            });
            // The watcher is attached after the initial text is set, so prefilling does not fire
            // it; only later edits fire it, including setText calls made from inside the watcher.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.i("ls", "afterTextChanged: " + s.toString());
                    Log.i("ls", allList.get(finalJ).meterId + " meterId ==afterTextChanged: " + editText.getTag());
                    // Skips the edit unless the tag still matches this row's meterId.
                    if (allList.get(finalJ).meterId.equals(String.valueOf(editText.getTag()))) {
                        String value = "";
                        if (s != null && !s.toString().isEmpty() && s.toString().length() > 0) {
                            value = s.toString().trim();
                            // Input with a double dot is rejected: the stored amount becomes "0"
                            // and the listener is told, though the box keeps the typed text.
                            if (value.contains("..")) {
                                ToastUtil.show("请输入正确的数字");
                                if (meterFlagCheckMore) {
                                    allList.get(finalJ).payMoney = "0";
                                } else {
                                    allList.get(finalJ).allTotal = "0";
                                }
                                m_listerner.onClick(allList.get(finalJ), selectType);
                                return;
                            }
                            // keep at most two decimal places
                            if (value.contains(".")) {
                                // Truncates rather than rounds: 12.345 splits into 12 and 345, and
                                // substring(0, 2 + 3) gives 12.34. setText re-enters this watcher
                                // with the shorter text, which then passes through unchanged.
                                String[] v = value.split("\\.");
                                if (v.length == 2) {
                                    String vv = v[1];
                                    if (vv.length() > 2) {
                                        value = value.substring(0, v[0].length() + 3);
                                        editText.setText(value);
                                        Log.i("TAG", "afterTextChanged8888 " + value);
                                    }

                                }
                            }
                            Log.i("TAG", "afterTextChanged:5555 " + value);

                            // A value that is not a valid double is not stored, yet the listener
                            // below is still notified with the previous amount.
                            if (ButtonUtils.isDouble(value)) {
                                if (meterFlagCheckMore) {
                                    allList.get(finalJ).payMoney = value;
                                    to_money.setText(getToMoney(String.valueOf(allList.get(finalJ).arrearsAmount), allList.get(finalJ).payMoney.toString()));
                                } else {
                                    allList.get(finalJ).allTotal = value;
                                    to_money.setText(getToMoney(ConnectUtils.getAll(allList), allList.get(finalJ).allTotal.toString()));
                                }
                            }
                        } else {
                            // Cleared input stores an empty string, which getToMoney and the
                            // prefill logic treat as no amount.
                            if (meterFlagCheckMore) {
                                allList.get(finalJ).payMoney = value;
                            } else {
                                allList.get(finalJ).allTotal = value;
                            }
                        }
                        m_listerner.onClick(allList.get(finalJ), selectType);
                    }
                }
            });

            // Toggles the selection only when a listener is present and does not change the icon
            // itself; setPeriodFee redraws the icons.
            ivSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listerner != null) {
                        allList.get(finalJ).isSelected = !allList.get(finalJ).isSelected;
                        m_listerner.onClick(allList.get(finalJ), selectType);
                    }
                }
            });
            Log.i("TAG", feeItemName + "==feeItemName: " + meterFlagCheckMore);
            if (meterFlagCheckMore) {
                m_ll_container.addView(view);
            } else {
                if (j == 0) {
                    m_ll_container.addView(view);
                }
            }
        }

        return this;
    }

    /**
     * Returns toMoney minus payMoney, rounded half-up to two decimals, when the difference is
     * positive, and "0" otherwise. A missing or non-numeric payMoney counts as 0, while a missing
     * or non-numeric toMoney gives "0". Example: payMoney "100" and toMoney "120.555" give 20.56.
     */
    private String getToMoney(String payMoney, String toMoney) {

        if (StringUtil.isEmpty(payMoney) || !ButtonUtils.isDouble(payMoney)) {
            payMoney = "0";
        }
        if (StringUtil.isEmpty(toMoney) || !ButtonUtils.isDouble(toMoney)) {
            return "0";
        }
        BigDecimal toMoneyB = new BigDecimal(toMoney);
        BigDecimal payMoneyB = new BigDecimal(payMoney);
        if (toMoneyB.subtract(payMoneyB).doubleValue() > 0) {
            return toMoneyB.subtract(payMoneyB).setScale(2, RoundingMode.HALF_UP).toString();
        } else {
            return "0";
        }


    }

    /**
     * Returns the live list, not a copy, so the caller's changes show up in later callbacks and in
     * getItemBean.
     */
    public List<BillCombineList.DataBean.BillMeterDetails> getSelect() {
        return allList;
    }

    /**
     * Redraws each shown row's select icon from isSelected, pairing child i with list item i. That
     * pairing holds because rows are added in list order, and in combined mode only child 0
     * exists.
     */
    public BillCheckFeeView setPeriodFee() {
        for (int i = 0; i < m_ll_container.getChildCount(); i++) {
            ImageView ivSelect = (ImageView) m_ll_container.getChildAt(i).findViewById(R.id.iv_select);
            if (allList.get(i).isSelected) {
                ivSelect.setImageResource(R.drawable.ic_pos_selected);
            } else {
                ivSelect.setImageResource(R.drawable.ic_pos_unselected);
            }
        }
        return this;
    }

    public BillCheckFeeView setListerner(OnPeriodFeeClickListerner periodFeeClickListerner) {
        m_listerner = periodFeeClickListerner;
        return this;
    }

    public BillCheckFeeView setExpand(boolean b) {
        for (int i = 3; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
        }
        return this;
    }


    public BillCheckFeeView setUpData(boolean b) {
        for (int i = 3; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
        }
        return this;

    }


    public BillCheckFeeView onClickItem() {
        for (int i = 0; i < m_ll_container.getChildCount(); i++) {
            View view = m_ll_container.getChildAt(i);
        }
        return this;
    }

    /**
     * onClick gets the changed meter item and selectType (100); detail gets a meterId and its
     * arrears in per-meter mode, or two nulls in combined mode.
     */
    public interface OnPeriodFeeClickListerner {
        void onClick(BillCombineList.DataBean.BillMeterDetails item, int type);

        void detail(String meterId, Object arrearsAmount);
    }
}
