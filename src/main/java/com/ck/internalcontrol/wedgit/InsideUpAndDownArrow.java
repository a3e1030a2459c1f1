/*
 * Expand/collapse header showing a title and an arrow image. It has two states: the default one
 * (up arrow, label 收起) and the click one (right arrow, label 展开). setDefaultType applies one of
 * them. The image setters only store a drawable id, so a change appears on the next setDefaultType
 * call. The view does not switch state on its own when tapped; callers drive it.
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

public class InsideUpAndDownArrow extends FrameLayout {

    private TextView title;
    private ImageView iv_arrow;
    /**
     * Drawable ids for the two states. Replace them before calling setDefaultType.
     */
    private int clickType = R.drawable.ic_inside_right_arrow;
    private int defaultType = R.drawable.ic_inside_up_arrow;
    private String clickTypeName = "展开";
    private String defaultTypeName = "收起";

    public TextNumChangeListener numChangeListener;

    public InsideUpAndDownArrow(Context context) {
        super(context);
        init(context);
    }

    public InsideUpAndDownArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InsideUpAndDownArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化方法，自动获取子控件
     * @param context 上下文
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_inside_up_down_arrow, null);
        title = (TextView) view.findViewById(R.id.title);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
        addView(view);
    }

    /**
     * 设置默认状态图片
     * @param isDefauleType 默认是否为收起
     */
    public void setDefaultType (boolean isDefauleType) {
        // true applies the default image and label, false the click image and label. The two label
        // texts cannot be changed.
        iv_arrow.setImageResource(isDefauleType ? defaultType : clickType);
        title.setText(isDefauleType ? defaultTypeName : clickTypeName);
    }

    /**
     * 默认状态图片
     */
    public void setDefaultTypeIm(int im) {
        defaultType = im;
    }

    /**
     * 点击状态图片
     */
    public void setClickTypeIm(int im) {
        clickType = im;
    }

    /**
     * Gives callers the title view so they can change its text or look directly.
     */
    public TextView getTextNumber () {
        return title;
    }

    public ImageView getImageArrow () {
        return iv_arrow;
    }

    public void setTextNumChangeListener(TextNumChangeListener textNumChangeListener) {
        this.numChangeListener = textNumChangeListener;
    }

    public interface TextNumChangeListener {
        void setTextNum(int number);
    }
}
