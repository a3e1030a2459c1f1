/*
 * A quantity stepper made of a minus button, a count and a plus button, inflated into this
 * FrameLayout. Clicks change the boxed count only after setEnabled(true). changeState then clamps
 * the count, updates the minus button, notifies the listener and shows the text. setNumber sets
 * the count and whether negatives are allowed. setMaxPoint should come first, since setNumber
 * chooses the plus icon and clamps against the max stored at that moment.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.internalcontrol.R;

public class CenterHouseMinusAddView extends FrameLayout {

    private ImageView ivMinus, ivAdd;
    private TextView tvNumber;
    /**
     * Null means no count yet. The text shows empty and changeState is skipped, because it unboxes
     * this value.
     */
    private Integer mNumber;
    private boolean mSupportNegative;
    /**
     * A separate flag from View's enabled state. It defaults to false, so clicks do nothing until
     * setEnabled(true).
     */
    private boolean isEnabled;

    /**
     * Bounds the count to [-max, max]. At Integer.MAX_VALUE the negation, -2147483647, does not
     * overflow.
     */
    private int mMaxPoint = Integer.MAX_VALUE;

    public CenterHouseMinusAddView(Context context) {
        super(context);
        init(context);
    }

    public CenterHouseMinusAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CenterHouseMinusAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_minus_add_panel_by_centerhouse, null);
        ivMinus = view.findViewById(R.id.iv_minus);
        ivAdd = view.findViewById(R.id.iv_add);
        tvNumber = view.findViewById(R.id.tv_number);

        // mSupportNegative is still false during construction, so init starts the minus button
        // greyed and disabled.
        if (!mSupportNegative){
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
        }else {
            ivMinus.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_minus));
            ivMinus.setEnabled(true);
        }

        ivMinus.setOnClickListener(v -> {
            if (!isEnabled) return;
            // A null count is treated as 0, so minus gives -1, which changeState turns into 0
            // unless negatives are allowed.
            if (mNumber == null) {
                mNumber = 0;
            }
            mNumber--;
            changeState();
        });

        ivAdd.setOnClickListener(v -> {
            if (!isEnabled) return;
            // Starting from -1 makes the first plus on a null count give 1.
            if (mNumber == null) {
                mNumber = -1;
            }
            mNumber++;
            changeState();
        });

        this.addView(view);
    }

    public void  setNumberes(int position){
        mNumber = position;
        changeState();
    }
    /**
     * 设置数量
     *
     * @param mNumber                数值
     * @param mSupportNegative 是否支持负数
     */
    public void setNumber(Integer mNumber, boolean mSupportNegative) {
        this.mNumber = mNumber;
        this.mSupportNegative = mSupportNegative;
        tvNumber.setText(mNumber == null ? "" : String.valueOf(mNumber));
        // The plus icon depends only on the max at this call. For example, a max of 0 from empty
        // stock gives the gray icon.
        if (mMaxPoint >= 1){
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_add));
        }else {
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_gray_add));
        }
        if (this.mNumber != null) {
            changeState();
        }
    }

    public void setMaxPoint(int maxPoint) {
        mMaxPoint = maxPoint;
    }

    /**
     * Does not call super, so the View's own enabled state and its children's are unchanged. Only
     * the click handlers check this flag.
     */
    @Override
    public void setEnabled(boolean enable) {
        isEnabled = enable;
    }

    /**
     * 获取数量
     */
    public Integer getNumber() {
        return mNumber;
    }

    /**
     * 获取显示数量的TextView
     */
    public TextView getEditText() {
        return tvNumber;
    }

    /**
     * Needs a non-null count; the listener is optional. With max 5, a count of 7 becomes 5. Without
     * negatives, -1 becomes 0.
     */
    private void changeState() {
        // With negatives allowed, the count is clamped to [-max, max] and the minus button stays
        // active.
        if (!mSupportNegative&&mNumber<=0) {
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
            mNumber=0;
        } else {
            if (mNumber < -mMaxPoint) {
                mNumber = -mMaxPoint;
            }
            if (mNumber > mMaxPoint) {
                mNumber = mMaxPoint;
            }
            ivMinus.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_minus));
            ivMinus.setEnabled(true);
        }

        setHide(mNumber);

        if (mNumber == null) {
            return;
        }

        // The listener receives the count after clamping and before the text is updated.
        if (numChangeListener != null) {
            numChangeListener.setTextNum(mNumber);
        }
        tvNumber.setText(String.valueOf(mNumber));
    }

    /**
     * Hides the minus button at 0 with INVISIBLE, so it keeps its space. The count text stays
     * visible at every value.
     */
    private void setHide(int position){
        if (ivMinus == null || tvNumber == null) {
            return;
        }
        ivMinus.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
        tvNumber.setVisibility(VISIBLE);
    }

    public TextView getTextNumber(){
        return tvNumber;
    }

    public void setTextNumChangeListener(TextNumChangeListener listener){
        numChangeListener= listener;
    }

    public interface TextNumChangeListener{
        void setTextNum(int i);
    }
    public TextNumChangeListener numChangeListener;


}
