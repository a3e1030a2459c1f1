/*
 * Slide-in filter panel that hosts MyFilterAdapter in a three-column grid and turns the user's
 * choices into a key/value map. animationShowout saves the current child selections before sliding
 * in. A tap on the left area hides the panel and restores that saved state, while confirm sends
 * getItemSelected() to the SMFilterViewInterface callback and hides while keeping the choices.
 * Cancel clears every selection in place and, when a MutableLiveData is set, posts "reset" to it.
 */
package com.ck.internalcontrol.wedgit.filterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFilterView extends RelativeLayout {
    @BindView(R.id.rlRightParent)
    RelativeLayout m_rlRightParent;
    @BindView(R.id.rlLeftParent)
    RelativeLayout m_rlLeftParent;
    @BindView(R.id.rlAlphaBackground)
    RelativeLayout m_rlAlphaBackground;
    @BindView(R.id.rv_filter_content)
    RecyclerView m_rv_filter_content;
    @BindView(R.id.btn_cancel)
    public TextView m_btn_cancel;
    @BindView(R.id.btn_confirm)
    TextView m_btn_confirm;


    private MyFilterAdapter m_adapter;
    private Context m_context;

    private String m_extreValue;
    private int m_type;

    public void setLiveData(MutableLiveData<String> liveData) {
        this.liveData = liveData;
    }

    private MutableLiveData<String> liveData;

    /**
     * 得到选中的项
     */
    public void getItemSelected(Map<String, Object> container, MyFilterBean item) {
        List<MyFilterBean> selected = new ArrayList<>();
        for (MyFilterBean son : item.getM_items()) {
            boolean istime=false;
            if (son.getLevel()!=null&&son.getLevel()==3) {
                istime=true;
            }

            if ((son.isSelected() ||istime)) {
                selected.add(son);
            }
        }

        if (selected.size() == 1) {
            MyFilterBean itemSelected = selected.get(0);
            if (itemSelected.getLevel()!=null&&itemSelected.getLevel()==3) {
                container.put(item.getKeyName(), itemSelected.getSelStartTime() + "&&" + itemSelected.getSelEndTime());
            } else {
                container.put(item.getKeyName(), itemSelected.getKeyName());
            }

            MyFilterBean itemGrandSon = itemSelected.getM_grandSon();
            if (itemGrandSon != null) {
                getItemSelected(container, itemGrandSon);
            }
        } else if (selected.size() > 1) {
            List<String> keyName = new ArrayList<>();
            for (MyFilterBean son : selected) {
                if (son.getLevel()!=null&&son.getLevel()==3) {
                    keyName.add(son.getSelStartTime() + "&&" + son.getSelEndTime());
                } else {
                    keyName.add(son.getId());
                }

                MyFilterBean sonGradSon = son.getM_grandSon();
                if (sonGradSon != null) {
                    getItemSelected(container, sonGradSon);
                }
            }

            container.put(item.getKeyName(), keyName);
        }
    }

    /**
     * A group with no selected child adds no key, so a filter nobody touched returns an empty map.
     */
    public Map<String, Object> getItemSelected() {
        List<MyFilterBean> currentFilterData = m_adapter.getItems();

        Map<String, Object> selectedKeyvalue = new HashMap<>();
        for (MyFilterBean parent : currentFilterData) {
            getItemSelected(selectedKeyvalue, parent);
        }


        return selectedKeyvalue;
    }

    public interface SMFilterViewInterface {
        /**
         * 筛选被点击
         *
         * @param keyvalues 被选中项目的键值对，其中的key是MyFilterBean的keyName
         */
        void onFilter(Map<String, Object> keyvalues);

        /**
         * 选项被点击
         */
        void onItemClicked(MyFilterBean select);
    }

    private SMFilterViewInterface m_interface;

    public void setCallback(SMFilterViewInterface callBack) {
        m_interface = callBack;
    }

    public void updateData(List<MyFilterBean> filterData) {
        if (m_adapter != null) {
            m_adapter.updateItems(filterData);
        }
    }

    public void resetSelected() {
        if (m_adapter != null) {
            m_adapter.resetSelected();
        }
    }

    public MyFilterView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        m_context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_filter_view, this, true);
        ButterKnife.bind(this);

        // The empty listener makes the panel clickable, so taps inside it are taken by the panel
        // itself.
        m_rlRightParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A tap outside the panel hides it and restores the selections saved when it was shown.
        m_rlLeftParent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                animationHide(true);
            }
        });

        m_btn_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches reset the adapter. When live data is set it also receives the
                // value "reset". The panel stays open.
                if (liveData == null) {
                    m_adapter.resetSelected();
                } else {
                    m_adapter.resetSelected();
                    liveData.setValue("reset");
                }

            }
        });
        m_btn_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm hides without restoring, so the selections just sent become the current
                // state.
                if (m_interface != null) {
                    m_interface.onFilter(MyFilterView.this.getItemSelected());
                }
                animationHide(false);
            }
        });

        m_adapter = new MyFilterAdapter(getContext(), new MyFilterAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(MyFilterBean floorItem) {
                // Toggles the tapped bean.
                floorItem.setSelected(!floorItem.isSelected());

                // 丢弃兄弟选项
                if (floorItem.isSelected()) {
                    // On selecting, each sibling under the same parent is cleared if either it or
                    // the tapped bean is marked discardBrothers. This gives single choice within
                    // that group. Deselecting leaves siblings alone.
                    for (MyFilterBean brother : floorItem.getM_parent().getM_items()) {
                        if (brother != floorItem) {
                            if (floorItem.isDiscardBrothers() || brother.isDiscardBrothers()) {
                                brother.setSelected(false);
                            }
                        }
                    }
                }

                if (m_interface != null) {
                    m_interface.onItemClicked(floorItem);
                }
                // The whole list is redrawn because siblings may have changed as well.
                m_adapter.notifyDataSetChanged();
            }
        });


        // Headers and date rows take all 3 spans and plain items take 1, so items sit three to a
        // line under their header.
        GridLayoutManager layoutManager = new GridLayoutManager(m_rv_filter_content.getContext(), 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = m_adapter.getItemViewType(position);
                return type == MyFilterAdapter.LEVEL1 || type == MyFilterAdapter.LEVEL_SEL_DATE ? 3 : 1;
            }
        });
        m_rv_filter_content.setLayoutManager(layoutManager);
        m_rv_filter_content.setAdapter(m_adapter);

        m_adapter.notifyDataSetChanged();
    }

    /**
     * 動畫顯示
     */
    public void animationShowout() {


        // The snapshot is taken before showing so that a later animationHide(true) can restore
        // exactly this state.
        m_adapter.reservedSelected();

        setVisibility(View.VISIBLE);
        // Slides the right panel in from one full width to the right while the background fades
        // in, both over 300 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        m_rlRightParent.startAnimation(mShowAction);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(300);
        m_rlAlphaBackground.startAnimation(alphaAnimation);
    }

    /**
     * 隐藏界面动画
     *
     * @param reservedBack 隐藏后是否恢复到显示前的选择状态
     */
    public void animationHide(final boolean reservedBack) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        m_rlRightParent.startAnimation(mHiddenAction);
        // The view is set to GONE only when the slide-out ends, and the optional restore runs
        // after that.
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
                if (reservedBack) {
                    m_adapter.makeReservedBack();
                }
            }
        });

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        m_rlAlphaBackground.startAnimation(alphaAnimation);
    }

}
