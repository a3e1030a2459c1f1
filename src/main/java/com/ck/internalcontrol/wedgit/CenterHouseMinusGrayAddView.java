/*
 * The same quantity stepper as CenterHouseMinusAddView, inflated from its own layout. It differs
 * in two ways: the plus icon turns gray once the count reaches the max, and at zero the count text
 * is hidden along with the minus button. Clicks work only after setEnabled(true). Each change goes
 * through changeState, which clamps the count, updates both buttons and visibility, notifies the
 * listener and shows the text. setMaxPoint should be called before setNumber, because clamping and
 * icon choice read the stored max.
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

public class CenterHouseMinusGrayAddView extends FrameLayout {

    private ImageView ivMinus, ivAdd;
    private TextView tvNumber;
    private Integer mNumber;
    private boolean mSupportNegative;
    private boolean isEnabled;
    /**
     * The symmetric bound applied in changeState. The default leaves the count practically
     * unbounded.
     */
    private int mMaxPoint = Integer.MAX_VALUE;
    public CenterHouseMinusGrayAddView(Context context) {
        super(context);
        init(context);
    }

    public CenterHouseMinusGrayAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CenterHouseMinusGrayAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Takes an int, so the count is never null here, and changeState runs with its clamping and
     * listener call.
     */
    public void  setNumberes(int position){
        mNumber = position;
        changeState();
    }


    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_minus_gray_add_panel_by_centerhouse, null);
        ivMinus = view.findViewById(R.id.iv_minus);
        ivAdd = view.findViewById(R.id.iv_add);
        tvNumber = view.findViewById(R.id.tv_number);

        // mSupportNegative is false during construction, so init starts the minus button grey and
        // disabled.
        if (!mSupportNegative){
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
        }else {
            ivMinus.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_minus));
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_gray_add));
            ivMinus.setEnabled(true);
        }

        ivMinus.setOnClickListener(v -> {
            if (!isEnabled) return;
            // A null count starts from 0, so minus gives -1, which is clamped back to 0 without
            // negative support.
            if (mNumber == null) {
                mNumber = 0;
            }
            mNumber--;
            changeState();
        });

        ivAdd.setOnClickListener(v -> {
            if (!isEnabled) return;
            if (mNumber == null) {
                mNumber = -1;
            }
            mNumber++;
            changeState();
        });

        this.addView(view);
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
        // An initial plus icon based on max alone. When the count is non-null, changeState below
        // replaces it according to the count.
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
     * Needs a non-null count, since it is used unguarded; the listener may be unset.
     */
    private void changeState() {
        // The zero case restores the normal plus icon, since a count of 0 is below any positive
        // max.
        if(!mSupportNegative&&mNumber<=0){
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_add));
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
            mNumber=0;
        }else {
            if (mNumber < -mMaxPoint) {
                mNumber = -mMaxPoint;
            }
            if (mNumber > mMaxPoint) {
                mNumber = mMaxPoint;
            }
            // Example: with max 5, a count of 5 shows the gray plus and 4 shows the normal one.
            // Plus still responds at the max: 6 is clamped back to 5 and the listener fires again
            // with 5.
            if (mNumber == mMaxPoint) {
                ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_gray_add));
            }else {
                ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_add));
            }
            ivMinus.setBackground(getContext().getResources().getDrawable(R.drawable.ic_center_house_minus));
            ivMinus.setEnabled(true);
        }

        setHide(mNumber);


        // Receives the clamped value, so callers never see a count outside the bounds.
        if (numChangeListener != null) {
            numChangeListener.setTextNum(mNumber);
        }
        tvNumber.setText(String.valueOf(mNumber));
    }

    /**
     * At 0 both the minus button and the count are INVISIBLE, keeping their space, so only the
     * plus button shows.
     */
    private void setHide(int position){
        if (ivMinus == null || tvNumber == null) {
            return;
        }
        ivMinus.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
        tvNumber.setVisibility(position == 0 ? INVISIBLE : VISIBLE);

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
