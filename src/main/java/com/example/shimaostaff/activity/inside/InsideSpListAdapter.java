/*
 * Feeds a RecyclerView of inspection items, showing only the items whose dimension id matches the
 * one passed to setData. setData flags those items as shown, sort moves them to the front, and
 * getItemCount returns their count, so only that front block is ever bound. Each bound row fills
 * its detail texts and scores, a three-column grid of check pictures parsed from JSON, an editable
 * appeal remark written back into the list item, and an attachment list with preview, delete and
 * download. Photo taking and downloading go out to the CustomConfirmInterface given to the
 * constructor; row clicks go to an optional OnItemClickListener.
 */
package com.example.shimaostaff.activity.inside;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ck.internalcontrol.bean.phasell.ApplyFileBean;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.Util;
import com.ck.internalcontrol.wedgit.CustomRecyclerView;
import com.ck.internalcontrol.wedgit.InnerScollEditText;
import com.ck.internalcontrol.wedgit.InsideUpAndDownArrow;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.bean.CheckBillPicBean;
import com.example.shimaostaff.bean.DivideItemsBean;
import com.example.shimaostaff.checkworkordersdetail.adapter.SelectMorePhotoSelectAdapter;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InsideSpListAdapter extends RecyclerView.Adapter {

    /**
     * Hosting activity, used to inflate rows and as the context for nested adapters and the
     * picture preview.
     */
    private InsideSpCheckListActivity context;
    /**
     * Labels keyed by a leading code, read by getBillType to turn a survey method code into its
     * text.
     */
    private ArrayList<String> billType;

    /**
     * Holds the items of all dimensions; after sort the shown items come first.
     */
    private List<DivideItemsBean.ValueBean> list = new ArrayList<>();
    /**
     * Dimension id last passed to setData; the count below of items carrying it is the adapter's
     * item count.
     */
    private String currentDimId = "";
    private int currentDimIdSize = 0;

    /**
     * The confirm interface is stored here and called from upload and download clicks without a
     * null check, so it must be given.
     */
    public InsideSpListAdapter(InsideSpCheckListActivity context, ArrayList<String> billType,CustomConfirmInterface m_interface) {
        this.context = context;
        this.m_interface =m_interface;
        this.billType = billType;
    }

    /**
     * The list is taken from valueBeanList only while the held list is null or empty. Once it has
     * items, later calls ignore valueBeanList and re-filter the held list by the new type. Each
     * item's show flag is set by whether its dimension id equals type, matches are counted, and
     * the empty view is shown when none match, including when no list is held.
     */
    public void setData(List<DivideItemsBean.ValueBean> valueBeanList, String type,LinearLayout empty_view) {
        currentDimId = type;
        currentDimIdSize = 0;
        if ((list == null || list.size() == 0)) {
            list = valueBeanList;
        }
        boolean currentEmpty = true;
        if (list != null) {
            for (DivideItemsBean.ValueBean valueBean : list) {
                if (valueBean.getDimId().equals(currentDimId)) {
                    currentDimIdSize++;
                    currentEmpty = false;
                    valueBean.setShow(true);
                } else {
                    valueBean.setShow(false);
                }
            }
        }

        // Must run after the flags are set, since it orders by them and calls
        // notifyDataSetChanged.
        sort(list);

        empty_view.setVisibility(currentEmpty ? View.VISIBLE : View.GONE);

    }

    /**
     * Builds a new list with shown items at the front and the rest behind in their old order.
     * Because each shown item is inserted at index 0, shown items end up reversed: shown A, B, C
     * with hidden X give C, B, A, X. Replaces the field and refreshes the whole list.
     */
    private void sort(List<DivideItemsBean.ValueBean> listBean) {
        List<DivideItemsBean.ValueBean> listBeanCopy = new ArrayList<>();
        for (DivideItemsBean.ValueBean valueBean : listBean) {
            if (valueBean.isShow()) {
                listBeanCopy.add(0, valueBean);
            } else {
                listBeanCopy.add(valueBean);
            }
        }
        list = listBeanCopy;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so edits made through the rows, such as appeal remarks and
     * removed attachments, are included.
     */
    public List<DivideItemsBean.ValueBean> getData() {
        return list;
    }

    /**
     * 添加点击事件
     */
    public interface OnItemClickListener {
        /**
         * index is the adapter position captured when the row was bound.
         */
        void onItemClick(int index);
    }

    private OnItemClickListener onItemClickListener;

    public InsideSpListAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(InsideSpListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sp_insidecheck,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        DivideItemsBean.ValueBean data = list.get(position);
        if (data == null) {
            return;
        }
        holder.item_view.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        holder.container.setVisibility(View.GONE);
        // The edit box is tagged with the bound position. Each bind adds another watcher to the
        // same holder, and each watcher writes only while the tag still equals the position it
        // captured. Watchers left from earlier binds of a recycled holder therefore leave other
        // items untouched.
        holder.et_points_deduction.setTag(String.valueOf(position));
        holder.rv_standard_zip.setTag(String.valueOf(position));
        // An empty item type means collapsed: down arrow and head_ss_ll hidden. The im_select
        // click sets it to "1", giving the up arrow and a visible head_ss_ll.
        holder.im_select.setImageResource(StringUtil.isEmpty(data.getItemType()) ? R.drawable.ic_inside_selectdown : R.drawable.ic_inside_selectup);
        holder.title.setText(data.getDimName());
        // Likewise an empty show-close value keeps head_view_ll visible, and "1" hides it; the
        // item_show_close click toggles between the two.
        holder.item_show_close.setDefaultType(StringUtil.isEmpty(data.getItemShowClose()));
        holder.head_view_ll.setVisibility(StringUtil.isEmpty(data.getItemShowClose()) ? View.VISIBLE : View.GONE);
        holder.head_ss_ll.setVisibility(StringUtil.isEmpty(data.getItemType()) ? View.GONE : View.VISIBLE);
        // Overwrites the title set just above with the sn/target path. It runs before the new
        // watcher is added, so loading the stored remark into the edit box does not pass through
        // that watcher.
        setCurrentCheckState(holder, data);
        initAdapter(holder, data);
        holder.et_points_deduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pos = (String) holder.et_points_deduction.getTag();
                if (StringUtil.isNotEmpty(pos)) {
                    // Stores the trimmed text in the item and shows its length out of 300: "  ab c
                    // " is stored as "ab c" and shown as 4/300, and empty text as 0/300.
                    if (Integer.valueOf(pos) == position) {
                        list.get(Integer.valueOf(pos)).setAppealRemark(s.toString().trim());
                        holder.tv_text_num.setText(StringUtil.isEmpty(s.toString().trim()) ? "0/300" : String.valueOf(s.toString().trim().length()) + "/300");
                    }
                }
            }
        });
        // Photo taking is left to the interface, which gets the bind-time position.
        holder.upload_file.setOnClickListener(v -> {
            m_interface.itemtakePhoto(position);
        });

        holder.item_show_close.setOnClickListener(v -> {
            // Toggles between empty and "1", then rebinds just this row so the visibility rules
            // above apply.
            data.setItemShowClose(StringUtil.isEmpty(data.getItemShowClose()) ? String.valueOf(1) : "");
            notifyItemChanged(position);
        });
        holder.im_select.setOnClickListener(v -> {
            data.setItemType(StringUtil.isEmpty(data.getItemType()) ? String.valueOf(1) : "");
            notifyItemChanged(position);
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the matching items count; the hidden ones behind them are never bound.
        return currentDimIdSize;
    }


    /**
     * Builds a new attachment adapter on each bind over the item's own picBeanList, so removals
     * change the item itself.
     */
    public void initAdapter(ItemViewHolder holder, DivideItemsBean.ValueBean data) {
        CommonAdapter<ApplyFileBean> standardAdapter = new CommonAdapter<ApplyFileBean>(context, R.layout.item_ic_remark_standard_details_file_byzip, data.getPicBeanList()) {
            @Override
            protected void onBindData(BaseViewHolder holder, ApplyFileBean bean, int position) {
                if (bean == null) {
                    return;
                }
                ImageView del = holder.getView(R.id.ic_del);
                ImageView ic_eye = holder.getView(R.id.ic_eye);
                ImageView arrow_dong = holder.getView(R.id.arrow_dong);

                // A non-empty path that Util.isPic accepts gets the preview eye; anything else,
                // including an empty path, gets the download arrow.
                if (StringUtil.isNotEmpty(bean.getFilePath()) && Util.isPic(bean.getFilePath())) {
                    arrow_dong.setVisibility(View.GONE);
                    ic_eye.setVisibility(View.VISIBLE);
                } else {
                    arrow_dong.setVisibility(View.VISIBLE);
                    ic_eye.setVisibility(View.GONE);
                }


                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(Html.fromHtml("<u>" + bean.getFileName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ic_eye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean == null) {
                            return;
                        }


                        // This local list shadows the adapter's list field inside the click
                        // handler.
                        List<LocalMedia> list = new ArrayList<>();


                        if (Util.isPic(bean.getFilePath())) {
                            // The preview URL is Consts.commonBaseUrl followed by media/ and the
                            // stored path.
                            list.add(new LocalMedia(Consts.commonBaseUrl + "media/" + bean.getFilePath(), 0, PictureMimeType.ofImage(), "image/*"));
                        }


                        if (list.size() == 0) {
                            return;
                        }
                        PictureSelector.create(context)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, list);
                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the file from the item's list and calls the attachment adapter's
                        // own notifyDataSetChanged, which the anonymous class inherits; the outer
                        // list is not refreshed.
                        data.getPicBeanList().remove(bean);
                        notifyDataSetChanged();
                    }
                });
                arrow_dong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        m_interface.downLoad(bean.getFileName(), bean.getFilePath());
                    }
                });

            }
        };


        holder.detailRvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.detailRvPhoto.setAdapter(standardAdapter);
    }

    private void setCurrentCheckState(ItemViewHolder holder, DivideItemsBean.ValueBean currentCheckBean) {
        // Every row shows item_zr_ll and hides item_zr_select_ll; the container was already hidden
        // in onBindViewHolder.
        holder.item_zr_ll.setVisibility(View.VISIBLE);
        holder.item_zr_select_ll.setVisibility(View.GONE);
        setText(holder.item_zr_tv, currentCheckBean.getFunName());
        holder.et_points_deduction.setText(StringUtil.isEmpty(currentCheckBean.getAppealRemark()) ? "" : currentCheckBean.getAppealRemark());
        holder.tv_text_num.setText(StringUtil.isEmpty(currentCheckBean.getAppealRemark()) ? "0/300" : String.valueOf(currentCheckBean.getAppealRemark().length()) + "/300");
        // Joins sn and the three targets, putting a slash before each non-empty target. For
        // example, sn 3.1 with targets A, empty and C gives 3.1/A/C, and an empty sn with target A
        // gives /A.
        setText(holder.title, new StringBuilder().append(StringUtil.isEmpty(currentCheckBean.getSn()) ? "" : currentCheckBean.getSn()).append(StringUtil.isEmpty(currentCheckBean.getTargetOne()) ? "" : "/" + currentCheckBean.getTargetOne()).append(StringUtil.isEmpty(currentCheckBean.getTargetTwo()) ? "" : "/" + currentCheckBean.getTargetTwo()).append(StringUtil.isEmpty(currentCheckBean.getTargetThree()) ? "" : "/" + currentCheckBean.getTargetThree()).toString());
        setText(holder.yw_wd_tv, currentCheckBean.getTargetOne());
        setText(holder.zr_wd_tv, currentCheckBean.getSampling());
        setText(holder.jc_wd_tv, currentCheckBean.getFullMarks());
        setText(holder.item_pf_tv, currentCheckBean.getStandardsOfGrading());
        // The survey method code is shown through getBillType, not as the raw code.
        setText(holder.item_dc_tv, getBillType(billType, currentCheckBean.getSurveyMethod()));
        setText(holder.item_bz_tv, currentCheckBean.getRemark());
        setText(holder.score_msg, currentCheckBean.getCheckComment());

        if (currentCheckBean.getSettingScore() != null) {
            // The score string is parsed as a double and truncated toward zero, so 8.9 shows as 8
            // and -0.5 as 0. A string that is not a number throws NumberFormatException.
            int scoreNum = new Double(currentCheckBean.getSettingScore()).intValue();
            setText(holder.score, String.valueOf(scoreNum));
        }
        if (currentCheckBean.getCheckDeductScore() != null) {
            int scoreNum = new Double(currentCheckBean.getCheckDeductScore()).intValue();
            setText(holder.score_num, String.valueOf(scoreNum));
        }

        String picString = currentCheckBean.getCheckPictures();
        // Needs at least three characters, so an empty JSON array [] of length 2 hides the grid.
        if (!StringUtil.isEmpty(picString) && picString.length() >= 3) {
            holder.rv_standard_zip.setVisibility(View.VISIBLE);
            //初始化RecyclerView
            SelectMorePhotoSelectAdapter photoSelectAdapter = new SelectMorePhotoSelectAdapter(context);
            holder.rv_standard_zip.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rv_standard_zip.setAdapter(photoSelectAdapter);
            photoSelectAdapter.setEnableState(false);
            //数据加载
            Type type = new TypeToken<List<CheckBillPicBean>>() {
            }.getType();
            // The JSON is read as a list of CheckBillPicBean through Gson with a TypeToken, since
            // a generic list type cannot be passed as a class.
            ArrayList<CheckBillPicBean> picBeanList = HttpUtilApp.getGson().fromJson(picString, type);
            photoSelectAdapter.addPhotos(picBeanList);
        } else {
            holder.rv_standard_zip.setVisibility(View.GONE);
        }

    }

    /**
     * A null view is skipped. An empty message sets empty text, so a recycled row does not keep
     * the earlier item's text.
     */
    protected void setText(TextView textView, String msg) {
        if (textView == null) {
            return;
        }

        if (StringUtil.isEmpty(msg)) {
            textView.setText("");
        } else {
            textView.setText(msg);
        }
    }

    /**
     * Returns the text after the code in the last entry that starts with it, or empty text when
     * none does; with no list or an empty code, the code itself is returned. Matching is by
     * prefix, so entries 1A and 12B with code 1 both match and the result is 2B.
     */
    public String getBillType(ArrayList<String> billType, String type) {
        if (billType == null || StringUtil.isEmpty(type)) {
            return type;
        }
        String name = "";
        for (String s : billType) {
            if (s.startsWith(type)) {
                name = s.substring(type.length());
            }
        }
        return name;
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row; they are package-private so the
     * binding class can set them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        NestedScrollView item_view;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.im_select)
        ImageView im_select;
        @BindView(R.id.item_show_close)
        InsideUpAndDownArrow item_show_close;
        @BindView(R.id.head_view_ll)
        LinearLayout head_view_ll;
        @BindView(R.id.head_ss_ll)
        LinearLayout head_ss_ll;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.yw_wd_tv)
        TextView yw_wd_tv;
        @BindView(R.id.item_zr_ll)
        LinearLayout item_zr_ll;
        @BindView(R.id.item_zr_select_ll)
        LinearLayout item_zr_select_ll;
        @BindView(R.id.zr_wd_tv_again)
        TextView zr_wd_tv_again;
        @BindView(R.id.item_zr_tv)
        TextView item_zr_tv;
        @BindView(R.id.zr_wd_tv)
        TextView zr_wd_tv;
        @BindView(R.id.jc_wd_tv)
        TextView jc_wd_tv;
        @BindView(R.id.item_pf_tv)
        TextView item_pf_tv;
        @BindView(R.id.item_dc_tv)
        TextView item_dc_tv;
        @BindView(R.id.item_bz_tv)
        TextView item_bz_tv;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.score_num)
        TextView score_num;
        @BindView(R.id.score_msg)
        TextView score_msg;
        @BindView(R.id.et_points_deduction)
        InnerScollEditText et_points_deduction;
        @BindView(R.id.rv_standard_zip)
        RecyclerView rv_standard_zip;
        @BindView(R.id.upload_file)
        TextView upload_file;
        @BindView(R.id.detail_rv_photo)
        CustomRecyclerView detailRvPhoto;
        @BindView(R.id.tv_text_num)
        TextView tv_text_num;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    /**
     * Callbacks to the hosting side: itemtakePhoto gets the row position for the upload button,
     * and downLoad gets the file name and path of an attachment.
     */
    public interface CustomConfirmInterface {
        void itemtakePhoto(int position);
        void downLoad(String name, String url);
    }

    private CustomConfirmInterface m_interface;

}
