/*
 * Counter with minus and plus images: each tap moves mNumber by one, changeState clamps it, and
 * the result is shown in the text. Besides clamping, changeState greys out and disables the minus
 * image when negatives are not allowed and the value reaches 0, and restores it otherwise. No
 * listener is told about changes, so callers read getNumber.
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

public class MinusAddView extends FrameLayout {

    private TextView tvNumber;
    private ImageView ivMinus, ivAdd;
    private boolean mSupportNegative;
    private int mMaxPoint = Integer.MAX_VALUE;
    private Integer mNumber;
    /**
     * Starts false, so taps are ignored until setEnabled(true) is called.
     */
    private boolean isEnabled;

    public MinusAddView(Context context) {
        super(context);
        init(context);
    }

    public MinusAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MinusAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法，自动获取子控件
     * @param context 上下文
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_minus_add_panel, null);
        ivMinus = (ImageView) view.findViewById(R.id.iv_minus);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        tvNumber = (TextView) view.findViewById(R.id.tv_number);

        // mSupportNegative is still false at this point, so the minus image always starts grey and
        // disabled.
        if (!mSupportNegative) {
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
        } else {
            ivMinus.setBackground(null);
            ivMinus.setEnabled(true);
        }
        ivMinus.setOnClickListener(v -> {
            if (!isEnabled) return;
            // An unset value counts as 0 here and as -1 in the plus handler, so the first tap
            // gives -1 or 0 before clamping.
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
        addView(view);
    }

    /**
     * 设置初始值
     * @param number 初始值
     * @param supportNegative 是否支持负数，不支持时数值到0禁用减号
     */
    public void setNumber(Integer number, boolean supportNegative) {
        mNumber = number;
        mSupportNegative = supportNegative;
        // A null number shows empty text and leaves the minus image as it was.
        tvNumber.setText(number == null ? "" : String.valueOf(number));
        if (mNumber != null) {
            changeState();
        }
    }

    /**
     * 设置最大进度上限
     * @param maxPoint 最大进度
     */
    public void setMaxPoint(int maxPoint) {
        // Only stores the limit. The value is clamped again on the next tap or setNumber.
        this.mMaxPoint = maxPoint;
    }

    /**
     * 设置控件是否可点击
     * @param enabled 是否可点击
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public Integer getNumber() {
        // Null when the value was never set or was set to null.
        return mNumber;
    }

    private void changeState() {
        // Example with max 3: setNumber(-2, false) shows 0 with the minus image disabled. With
        // negatives allowed, -4 becomes -3 and 4 becomes 3. Without negatives, a positive value
        // takes the else branch, so it is clamped to the max and the minus image is enabled again.
        if (!mSupportNegative && mNumber <= 0) {
            ivMinus.setBackground(getContext().getResources().getDrawable(R.color.grey_common));
            ivMinus.setEnabled(false);
            mNumber = 0;
        } else {
            if (mNumber < -mMaxPoint) {
                mNumber = -mMaxPoint;
            }
            if (mNumber > mMaxPoint) {
                mNumber = mMaxPoint;
            }
            ivMinus.setBackground(null);
            ivMinus.setEnabled(true);
        }
        tvNumber.setText(String.valueOf(mNumber));
    }
}
