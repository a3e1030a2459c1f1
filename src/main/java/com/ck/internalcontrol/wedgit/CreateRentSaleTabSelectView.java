/*
 * Draws a step indicator of up to three labelled circles for picking an address one level at a
 * time and keeps the chosen names in dateMap under the keys "1", "2" and "3". setTabSelect records
 * a choice, fills the circle and reveals the next step; setTabEmpty resets a step to its prompt
 * text and clears the entries for that step and later ones. tabNum, set by setTabEmpty, decides
 * whether a third step can appear. Taps on steps 1 and 2 hand back the stored name through
 * OnTabClickListener, and getSelectSuccess reports the first missing step.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.utils.StringUtil;

import java.util.HashMap;

public class CreateRentSaleTabSelectView extends ConstraintLayout {
    private ImageView tap_1_im;
    private TextView tap_1_tv;
    private ImageView tap_2_im;
    private TextView tap_2_tv;
    private ImageView tap_3_im;
    private TextView tap_3_tv;
    public OnTabClickListener onTabClickListener;
    /**
     * Keyed by step number as a string; values are the full names passed to setTabSelect,
     * including any part after the separator.
     */
    private HashMap<String, String> dateMap = new HashMap<>();
    /**
     * Number of steps in use: at 2, setTabSelect for step 2 does not reveal step 3.
     */
    private int tabNum = 2;

    public CreateRentSaleTabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CreateRentSaleTabSelectView(Context context) {
        this(context, null);
    }

    public CreateRentSaleTabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_rent_and_sale_address_tab, null);
        tap_1_im = view.findViewById(R.id.tap_1_im);
        tap_1_tv = view.findViewById(R.id.tap_1_tv);
        tap_2_im = view.findViewById(R.id.tap_2_im);
        tap_2_tv = view.findViewById(R.id.tap_2_tv);
        tap_3_im = view.findViewById(R.id.tap_3_im);
        tap_3_tv = view.findViewById(R.id.tap_3_tv);
        // Only steps 1 and 2 get click handlers; both the circle and the label of a step lead to
        // the same callback.
        tap_1_im.setOnClickListener(v -> {
            tabOneClick();
        });
        tap_1_tv.setOnClickListener(v -> {
            tabOneClick();
        });
        tap_2_tv.setOnClickListener(v -> {
            tabTowClick();
        });
        tap_2_im.setOnClickListener(v -> {
            tabTowClick();
        });
        this.addView(view);
    }

    /**
     * tab 点击 1
     */
    private void tabOneClick() {
        if (onTabClickListener != null) {
            // Passes null as the name if step 1 has not been chosen or was cleared by setTabEmpty.
            onTabClickListener.onTabClick(1, dateMap.get(String.valueOf(1)));
        }
    }

    /**
     * tab 点击 2
     */
    private void tabTowClick() {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(2, dateMap.get(String.valueOf(2)));
        }
    }

    /**
     * 按 "￥#￥" 分割名称，显示第一段
     */
    private void setText(TextView tv, String name) {
        String msg = "";
        // For "A￥#￥42" the label shows "A"; a name without the separator leaves msg empty, so the
        // label and its colour stay as they were.
        if (StringUtil.isNotEmpty(name) && name.contains("￥#￥")) {
            String[] v1 = name.split("￥#￥");
            if (v1.length >= 1) {
                msg = v1[0];
            }
        }
        if (StringUtil.isNotEmpty(msg)) {
            tv.setText(msg);
            tv.setTextColor(getResources().getColor(R.color.color_3F5270));
        }
    }

    public void setTabSelect(int positionSelect, String name) {
        Log.i("setTabSelect", "setTabSelect:  " + positionSelect);
        if (positionSelect == 1) {
            // Choosing step 1 hides step 3 and shows step 2 with an empty circle, so later steps
            // must be chosen again.
            setText(tap_1_tv, name);
            dateMap.put(String.valueOf(1), name);
            tap_1_im.setBackgroundResource(R.drawable.bg_4a5bef_circle);
            tap_2_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            tap_3_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            tap_2_im.setVisibility(View.VISIBLE);
            tap_2_tv.setVisibility(View.VISIBLE);
            tap_3_im.setVisibility(View.GONE);
            tap_3_tv.setVisibility(View.GONE);
        } else if (positionSelect == 2) {
            setText(tap_2_tv, name);
            dateMap.put(String.valueOf(2), name);
            tap_2_im.setBackgroundResource(R.drawable.bg_4a5bef_circle);
            tap_3_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            // Step 3 appears only when setTabEmpty last received a type above 2.
            if(tabNum > 2) {
                tap_3_im.setVisibility(View.VISIBLE);
                tap_3_tv.setVisibility(View.VISIBLE);
            }
        } else if (positionSelect == 3) {
            setText(tap_3_tv, name);

            dateMap.put(String.valueOf(3), name);
            tap_3_im.setBackgroundResource(R.drawable.bg_4a5bef_circle);
        }
    }

    public void setTabEmpty(int type, int positionSelect) {
        Log.i("TAG", "setTabEmpty: " + type);
        Log.i("TAG", "setTabEmpty: " + positionSelect);
        // The type is kept as the step count, so it should be called before setTabSelect for step
        // 2 for step 3 to be revealed.
        tabNum = type;
        if (positionSelect == 1) {
            tap_1_tv.setText(type == 2 ? "请选择城市" : "请选择楼栋号");
            tap_1_tv.setTextColor(getResources().getColor(R.color.color_5162FE));

            // Clears every entry, including steps 2 and 3, since a new first choice voids them.
            dateMap.clear();
            tap_1_tv.setVisibility(View.VISIBLE);
            tap_1_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            tap_2_im.setVisibility(View.GONE);
            tap_2_tv.setVisibility(View.GONE);
            tap_3_im.setVisibility(View.GONE);
            tap_3_tv.setVisibility(View.GONE);

        } else if (positionSelect == 2) {
            tap_2_tv.setText(type == 2 ? "请选择小区" : "请选择单元号");
            tap_2_tv.setTextColor(getResources().getColor(R.color.color_5162FE));

            // Step 1 stays recorded while steps 2 and 3 are blanked with empty strings rather than
            // removed.
            dateMap.put(String.valueOf(2), "");
            dateMap.put(String.valueOf(3), "");

            tap_2_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            tap_2_im.setVisibility(View.VISIBLE);
            tap_2_tv.setVisibility(View.VISIBLE);
            tap_3_im.setVisibility(View.GONE);
            tap_3_tv.setVisibility(View.GONE);
        } else if (positionSelect == 3) {
            // With type 2 there is no third level, so the label is set to an empty string.
            tap_3_tv.setText(type == 2 ? "" : "请选择房间号");
            tap_3_tv.setTextColor(getResources().getColor(R.color.color_5162FE));

            dateMap.put(String.valueOf(3), "");

            tap_3_tv.setVisibility(View.VISIBLE);
            tap_3_im.setBackgroundResource(R.drawable.bg_4a5bef_empty_circle);
            tap_3_im.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returns the prompt text of the first step still empty, or null when every needed step is
     * filled. Type 2 checks steps 1 and 2; any other type also checks step 3.
     */
    public String getSelectSuccess(int type) {
        String type1 = dateMap.get(String.valueOf(1));
        String type2 = dateMap.get(String.valueOf(2));
        String type3 = dateMap.get(String.valueOf(3));
        if (type == 2) {
            if (StringUtil.isEmpty(type1)) {
                return "请选择城市";
            } else if (StringUtil.isEmpty(type2)) {
                return "请选择小区";
            }
        } else {
            if (StringUtil.isEmpty(type1)) {
                return "请选择楼栋号";
            } else if (StringUtil.isEmpty(type2)) {
                return "请选择单元号";
            } else if (StringUtil.isEmpty(type3)) {
                return "请选择房间号";
            }
        }


        return null;
    }

    public HashMap<String, String> getSelectData() {
        // Returns the live map, so changes made by the caller also change what this view reports.
        return dateMap;
    }

    public interface OnTabClickListener {
        void onTabClick(int position, String name);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }
}
