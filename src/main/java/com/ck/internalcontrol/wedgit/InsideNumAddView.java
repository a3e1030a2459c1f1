/*
 * Counter control with a minus image, a plus image and a number text between them. The value lives
 * in mNumber, which stays null until it is set. Taps, setNumberes and setNumber all pass through
 * changeState. changeState clamps the value, updates which buttons are visible, writes the text
 * and reports the result to numChangeListener. mMaxPoint bounds the value from above, and from
 * below when negatives are allowed; otherwise the floor is 0.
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

public class InsideNumAddView extends FrameLayout {

    private TextView tvNumber;
    private ImageView ivMinus, ivAdd;
    private boolean mSupportNegative;
    /**
     * Defaults to no practical limit.
     */
    private int mMaxPoint = Integer.MAX_VALUE;
    private Integer mNumber;
    /**
     * Starts true, so taps work until setEnabled(false) is called.
     */
    private boolean isEnabled = true;
    public TextNumChangeListener numChangeListener;

    public InsideNumAddView(Context context) {
        super(context);
        init(context);
    }

    public InsideNumAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InsideNumAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法，自动获取子控件
     * @param context 上下文
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_inside_add_panel_by_centerhouse, null);
        ivMinus = (ImageView) view.findViewById(R.id.iv_minus);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        tvNumber = (TextView) view.findViewById(R.id.tv_number);

        ivMinus.setOnClickListener(v -> {
            if (!isEnabled) return;
            // An unset value counts as 0, so the first minus tap gives -1 before clamping.
            if (mNumber == null) {
                mNumber = 0;
            }
            mNumber--;
            changeState();
        });
        ivAdd.setOnClickListener(v -> {
            if (!isEnabled) return;
            // Starting at -1 makes the first plus tap from an unset value land on 0.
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
     * @param defalutNum 默认所要输入的值
     */
    public void setNumberes(int defalutNum) {
        // Leaves mSupportNegative unchanged. It stays false unless setNumber set it, and in that
        // case a negative default becomes 0.
        mNumber = defalutNum;
        changeState();
    }

    /**
     * 设置初始值
     * @param number 初始值
     * @param supportNegative 是否支持负数
     */
    public void setNumber(Integer number, boolean supportNegative) {
        mNumber = number;
        mSupportNegative = supportNegative;
        // A null number shows empty text and skips changeState, so the buttons and the listener
        // are left as they were.
        tvNumber.setText(number == null ? "" : String.valueOf(number));
        if (mMaxPoint >= 1) {
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_add));
        } else {
            ivAdd.setBackground(getContext().getResources().getDrawable(R.drawable.ic_add));
        }
        if (mNumber != null) {
            changeState();
        }
    }

    /**
     * 设置最大进度上限，大于当前值时显示加号按钮
     * @param maxPoint 最大进度
     */
    public void setMaxPoint(int maxPoint) {
        this.mMaxPoint = maxPoint;
        // Can only reveal the plus button. A max at or below the current value does not hide it
        // here or clamp the number until the next changeState.
        if (mNumber != null && maxPoint > mNumber) {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    public int getMaxPoint() {
        return mMaxPoint;
    }

    /**
     * 设置控件是否可点击
     * @param enabled 是否可点击
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Overrides View.setEnabled without calling super, so only the two tap handlers react to
        // this flag.
        this.isEnabled = enabled;
    }

    public Integer getNumber() {
        // Reports 0 for an unset value.
        return mNumber == null ? 0 : mNumber;
    }

    public TextView getEditText() {
        return tvNumber;
    }

    private void changeState() {
        // Example with max 5. Without negatives, -1 becomes 0, and 7 goes to the else branch and
        // becomes 5. With negatives, -7 becomes -5 and 7 becomes 5.
        if (!mSupportNegative && mNumber <= 0) {
            mNumber = 0;
        } else {
            if (mNumber < -mMaxPoint) {
                mNumber = -mMaxPoint;
            }
            if (mNumber > mMaxPoint) {
                mNumber = mMaxPoint;
            }
        }
        setHide(mNumber);
        if (mNumber == null) {
            return;
        }
        tvNumber.setText(String.valueOf(mNumber));

        if (numChangeListener != null) {
            numChangeListener.setTextNum(mNumber);
        }
    }

    private void setHide(int num) {
        if (ivMinus == null || ivAdd == null) return;
        // Minus hides at exactly 0 and plus hides at or above mMaxPoint. INVISIBLE keeps their
        // space in the layout.
        ivMinus.setVisibility(num == 0 ? View.INVISIBLE : View.VISIBLE);
        ivAdd.setVisibility(num >= mMaxPoint ? View.INVISIBLE : View.VISIBLE);
    }

    public TextView getTextNumber () {
        return tvNumber;
    }

    public void setTextNumChangeListener(TextNumChangeListener textNumChangeListener) {
        this.numChangeListener = textNumChangeListener;
    }

    public interface TextNumChangeListener {
        void setTextNum(int number);
    }
}
