/*
 * Custom frame that shows three counts, each paired with its own progress bar. Every constructor
 * inflates the same child layout, binds its views and starts in the loading state, so counts stay
 * hidden until setData is called. setData writes the three numbers and switches to the shown
 * state. showLoading toggles all three bars and containers together, using INVISIBLE so the layout
 * keeps its size in both states.
 */
package com.example.shimaostaff.ckaddpage.pos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.shimaostaff.R;

public class PosTopAllBuildingLayout extends FrameLayout {

    @BindView(R.id.all_number_past)
    TextView allNumberPast;
    @BindView(R.id.all_number_current)
    TextView allNumberCurrent;
    @BindView(R.id.all_number_none)
    TextView allNumberNone;

    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    @BindView(R.id.layout_3)
    LinearLayout layout3;
    @BindView(R.id.progress_bar_1)
    ProgressBar progressBar1;
    @BindView(R.id.progress_bar_2)
    ProgressBar progressBar2;
    @BindView(R.id.progress_bar_3)
    ProgressBar progressBar3;


    public PosTopAllBuildingLayout(Context context) {
        super(context);
        init(context);

    }

    public PosTopAllBuildingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PosTopAllBuildingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflating with a null parent drops the root element's layout params, so addView gives
        // the child FrameLayout's default params, which fill the parent in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.include_pos_top_all_building, null);
        // Binding must come before showLoading, which reads the bound fields; reversing the order
        // throws NullPointerException.
        ButterKnife.bind(this, view);
        showLoading(true);
        addView(view);
    }

    /**
     * Counts are shown as plain decimal text, e.g. 12, 0, 3; negatives are not rejected.
     */
    public void setData(int past, int current, int none){
        allNumberPast.setText(String.valueOf(past));
        allNumberCurrent.setText(String.valueOf(current));
        allNumberNone.setText(String.valueOf(none));
        showLoading(false);
    }

    /**
     * true shows the spinners and hides the counts; false does the reverse.
     */
    public void showLoading(boolean isShow){
        if (isShow){
            progressBar1.setVisibility(VISIBLE);
            progressBar2.setVisibility(VISIBLE);
            progressBar3.setVisibility(VISIBLE);
            layout1.setVisibility(INVISIBLE);
            layout2.setVisibility(INVISIBLE);
            layout3.setVisibility(INVISIBLE);
        }else{
            progressBar1.setVisibility(INVISIBLE);
            progressBar2.setVisibility(INVISIBLE);
            progressBar3.setVisibility(INVISIBLE);
            layout1.setVisibility(VISIBLE);
            layout2.setVisibility(VISIBLE);
            layout3.setVisibility(VISIBLE);
        }
    }

}
