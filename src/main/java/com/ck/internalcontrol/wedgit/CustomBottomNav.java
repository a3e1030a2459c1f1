/*
 * Builds a horizontal bottom navigation bar of num equal-width tabs, each an icon over a label,
 * from attributes or built-in defaults. The constructor reads colours, count, text size and the
 * '%'-separated text and image-name lists, then init inflates one tab layout per position. Icons
 * are found by resource name at run time. A tab tap only forwards its position to
 * OnBottomClickListener; the highlight moves only when setSelect is called.
 */
package com.ck.internalcontrol.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ck.internalcontrol.R;

/**
 * 自定义底部导航栏
 */
public class CustomBottomNav extends LinearLayout {

    private LinearLayout[] tabs;
    private TextView[] tvTabs;
    private ImageView[] ivTabs;

    /**
     * -1 means no tab is highlighted yet, which lets the first setSelect call skip the unhighlight
     * step.
     */
    private int lastIndex = -1;

    public interface OnBottomClickListener {
        void onBottomClick(int pos);
    }
    private OnBottomClickListener onBottomClickListener;

    private int textUnselectCololor;
    private int textSelectColor;
    private float textSize;
    /**
     * Both fields are overwritten in the constructor when the attributes are set; otherwise these
     * defaults reach init.
     */
    private String textUnion = DEFAULT_TEXT_UNION;
    private String imageUnion = DEFAULT_IMAGES_UNION;
    private int num;
    private String[] texts;
    private String[] images;
    private static final int DEFAULT_TEXT_SIZE = 20;
    private static final int DEFAULT_NUM = 3;
    private static final int DEFAULT_UNSELECT_COLOR = Color.parseColor("#5a5a5a");
    /**
     * Default colours: grey for unselected labels and pink for the selected one.
     */
    private static final int DEFAULT_SELECT_COLOR = Color.parseColor("#fb7299");
    /**
     * Splits into four names; only the first num (default 3) are used.
     */
    private static final String DEFAULT_TEXT_UNION = "tab1%tab2%tab3%tab4";
    private static final String DEFAULT_IMAGES_UNION = "ic_launcher%ic_launcher%ic_launcher";

    public CustomBottomNav(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomNav);
        textUnselectCololor = ta.getColor(R.styleable.CustomBottomNav_textUnselectColor, DEFAULT_UNSELECT_COLOR);
        textSelectColor = ta.getColor(R.styleable.CustomBottomNav_textSelectColor, DEFAULT_SELECT_COLOR);
        // Must not exceed the number of pieces in either list, or resolveTexts throws.
        num = ta.getInteger(R.styleable.CustomBottomNav_num, DEFAULT_NUM);
        String textAttr = ta.getString(R.styleable.CustomBottomNav_textUnion);
        if (textAttr != null) {
            textUnion = textAttr;
        }
        String imageAttr = ta.getString(R.styleable.CustomBottomNav_iamgeUnion);
        if (imageAttr != null) {
            imageUnion = imageAttr;
        }
        // getDimension returns pixels, and init applies the size with COMPLEX_UNIT_PX, so the
        // default 20 is also treated as 20 pixels.
        textSize = ta.getDimension(R.styleable.CustomBottomNav_textSize, DEFAULT_TEXT_SIZE);
        ta.recycle();
        init();
    }

    public CustomBottomNav(Context context) {
        this(context, null);
    }

    public CustomBottomNav(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        tabs = new LinearLayout[num];
        ivTabs = new ImageView[num];
        tvTabs = new TextView[num];
        texts = resolveTexts(textUnion);
        images = resolveTexts(imageUnion);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < num; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_bottom_bav, null);
            LinearLayout bottomTab = (LinearLayout) view.findViewById(R.id.bottom_tab);
            ImageView ivTab = (ImageView) view.findViewById(R.id.iv_tab);
            TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
            // Zero width with weight 1 makes every tab take an equal share of the bar.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            bottomTab.setLayoutParams(lp);
            tvTab.setTextColor(textUnselectCololor);
            tvTab.setText(texts[i]);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Looks the icon up by name at run time; a name that does not match a drawable gives
            // id 0 from getIdentifier.
            ivTab.setImageResource(getResource(images[i],"drawable"));
            final int pos = i;
            tabs[i] = bottomTab;
            tvTabs[i] = tvTab;
            ivTabs[i] = ivTab;
            // Notifies the listener only; the tab is not highlighted here, so the caller must call
            // setSelect to move the highlight.
            bottomTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                   if (onBottomClickListener != null) {
                       onBottomClickListener.onBottomClick(pos);
                   }
                }
            });
            addView(view);
        }
        // Highlights the first tab; since lastIndex is still -1, no tab is unhighlighted.
        setSelect(0);
    }

    /**
     * 根据文件名和类型获取资源文件id
     * @param name 资源文件名
     * @param type 资源文件类型
     */
    private int getResource(String name, String type) {
        // Resolves names against a fixed package string, not the context's package.
        return getResources().getIdentifier(name, type, "com.telriza.shimapstaff");
    }

    private String[] resolveTexts(String texts) {
        // A single name without '%' is rejected even when num is 1.
        if (!texts.contains("%")) {
            throw new RuntimeException("请添加【%】分隔字符串！");
        }
        String[] tempTexts = texts.split("%");
        // Extra pieces are allowed and ignored; for example "a%b" with num 3 gives two pieces and
        // throws.
        if (tempTexts.length < num) {
            throw new RuntimeException("tab数量小于所需数量！");
        }
        return tempTexts;
    }

    /**
     * 选中哪个tab
     */
    public void setSelect(int position) {
        if (position < 0 || position > num - 1) {
            return;
        }
        // Selecting the highlighted tab again does nothing.
        if (lastIndex == position) {
            return;
        }
        tvTabs[position].setTextColor(textSelectColor);
        ivTabs[position].setSelected(true);
        if (lastIndex >= 0 && lastIndex <= num - 1) {
            tvTabs[lastIndex].setTextColor(textUnselectCololor);
            ivTabs[lastIndex].setSelected(false);
        }
        lastIndex = position;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }
}
