/*
 * Shows a staged-acceptance checklist as one flat RecyclerView list: each TYPE2 row is a required
 * document, and the TYPE3 rows under at most one expanded document are its files. Rows are
 * regrouped in place: the header rows are copied into the scratch list arrayListEmpty, the
 * expanded document's files are inserted after it, and the result is copied back into arrayList.
 * File data comes from the activity through getFileBean, and file changes are reported through
 * saveCurrentBean. An upload starts when the upload icon records finalFileName and itemP and opens
 * a file picker; upData later uses both values to add the chosen file.
 */
package com.example.shimaostaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.bean.UploadFilesBean;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKDetailActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期验收类型文件管理
 */
public class PhasellNkistActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type and row flag for a document header; getItemViewType also uses it for rows with no
     * flag.
     */
    public static final int TYPE2 = 1;
    /**
     * View-type and row flag for a file row listed under an expanded header.
     */
    public static final int TYPE3 = 2;
    PhasellNKDetailActivity fragment;
    private final String fileSpace = "###";
    /**
     * Index of the chosen header counted among header rows only, so it is also that header's index
     * in a list of headers alone. Both click handlers set it, and upData reads it to decide where
     * the file rows go.
     */
    public int itemP = 0;
    boolean isShowUpIco = true;
    private ArrayList<FileBean> arrayList = new ArrayList<>();
    /**
     * Scratch buffer that holds the rebuilt row list before it replaces arrayList; each rebuild
     * clears it at the end so it starts empty next time.
     */
    private ArrayList<FileBean> arrayListEmpty = new ArrayList<>();
    private ArrayList<FileBean> arrayListItemList = new ArrayList<>();
    private Context mContext;
    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;

    /**
     * Document name saved when an upload icon is tapped; upData uses it in place of its docName
     * argument when adding a file.
     */
    private String finalFileName;
    private AliyunOSSUtils ossUtils;
    private boolean defaultInfo;//是否默认查看详情带的list

    /**
     * When defaultInfo is true the upload and delete icons stay hidden for the adapter's whole
     * life, because setSelection then returns early.
     */
    public PhasellNkistActivityAdapter(PhasellNKDetailActivity mContext, ArrayList<FileBean> arrayList, boolean defaultInfo, AliyunOSSUtils ossUtils) {
        this.fragment = mContext;
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.defaultInfo = defaultInfo;
        this.ossUtils = ossUtils;
        if (defaultInfo) {
            isShowUpIco = false;
        }
    }


    /**
     * Shows or hides the upload icons on headers and the delete icons on files, then rebinds every
     * row. It does nothing in defaultInfo mode.
     */
    public void setSelection(boolean isShowUp) {
        if (defaultInfo) {
            return;
        }
        this.isShowUpIco = isShowUp;
        notifyDataSetChanged();
    }

    public void loadList(List<UploadFilesBean> fileList) {

    }

    /**
     * With isItemL true, adds the file at url to the header at itemP: all file rows are dropped,
     * that header's existing files are fetched, the new file is put first, and the group is
     * inserted after the header. With isItemL false, removes the first file row whose URL equals
     * url, keeps every other row, and reports the removal with index -1. The index argument is
     * only used on the add path.
     */
    public void upData(String url, String docName, int index, boolean isItemL, String fileName) {
        if (isItemL) {
            docName = finalFileName;
        }
        arrayListEmpty.clear();
        arrayListEmpty.clear();
        if (url != null) {
            arrayListItemList.clear();
            //添加item下面条目
            FileBean newBean = new FileBean();
            newBean.setDocName(docName);
            newBean.setFileName(fileName);
            newBean.setItemTypeFlag(TYPE3);
            newBean.setzUrl(url);
            // Files are read from the activity's data before saveCurrentBean is called below,
            // which is why the new bean is prepended by hand.
            List<FileBean> itemPList = getItemPList(docName);
            if (itemPList != null) {
                arrayListItemList.addAll(itemPList);
            }
            arrayListItemList.add(0, newBean);
            boolean delOne = false;
            // Add path: keep headers only, because the expanded group is rebuilt. Delete path:
            // keep everything except the first matching file, so two rows with the same URL lose
            // only one.
            for (int j = 0; j < arrayList.size(); j++) {
                if (isItemL) {
                    if (arrayList.get(j).getItemTypeFlag() != TYPE3) {
                        arrayListEmpty.add(arrayList.get(j));
                    }
                } else {
                    if (arrayList.get(j).getItemTypeFlag() == TYPE3 && url.equals(arrayList.get(j).getzUrl())) {
                        //只删除第一个匹配的文件并保存
                        if (delOne) {
                            arrayListEmpty.add(arrayList.get(j));
                        } else {
                            fragment.saveCurrentBean(arrayList.get(j).getDocName(), url, -1, fileName);
                        }
                        delOne = true;
                    } else {
                        arrayListEmpty.add(arrayList.get(j));
                    }
                }
            }
            // Marks the row at itemP as expanded and all others as collapsed. On the add path the
            // list holds only headers, so itemP points straight at the chosen header.
            for (int j = 0; j < arrayListEmpty.size(); j++) {
                if (j == itemP) {
                    arrayListEmpty.get(j).setItemType(true);
                } else {
                    arrayListEmpty.get(j).setItemType(false);
                }
            }

            if (isItemL) {
                // Inserting at itemP + 1 puts the files right under their header. For example,
                // with headers A, B, C and itemP 1, B's files land between B and C.
                arrayListEmpty.addAll(itemP + 1, arrayListItemList);
                // Reports the new file against the header at itemP, which is the header just
                // expanded.
                fragment.saveCurrentBean(arrayListEmpty.get(itemP).getDocName(), url, index, fileName);
            }

            arrayList.clear();
            arrayList.addAll(arrayListEmpty);
            arrayListEmpty.clear();
            notifyDataSetChanged();
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder myViewHolder = null;
        View inflate = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType returns only TYPE2 or TYPE3, so one of these cases always runs and
        // inflate is never null below.
        switch (type) {
            case TYPE2:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_byzip_info, viewGroup, false);
                myViewHolder = new FilesLoadingType1(inflate);
                break;
            case TYPE3:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip, viewGroup, false);
                myViewHolder = new FilesLoadingType2(inflate);
                break;
        }
        //水波纹效果
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so each row shows the standard touch
        // feedback.
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        inflate.setBackgroundResource(typedValue.resourceId);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final FileBean rowsBean = arrayList.get(position);
        if (holder instanceof FilesLoadingType) {


        } else if (holder instanceof FilesLoadingType1) {
            ((FilesLoadingType1) holder).tv_title.setText(rowsBean.getDocName());
            ((FilesLoadingType1) holder).tv_content.setText("需提供资料数量：" + rowsBean.getDocQuantity() + "份");
            ((FilesLoadingType1) holder).upload_file.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);

            // The arrow icon shows each header's expanded flag.
            if (rowsBean.isItemType()) {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_down_black);
            } else {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_up_black);
            }
            ((FilesLoadingType1) holder).arrow_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loop ends with firstItemType as the index of the last file row and twonum as
                    // the number of file rows. Because the files sit right under their expanded
                    // header, a header below them is shifted down by twonum. For example, headers
                    // at 0 and 1, three files at 2 to 4 and a header at 5: tapping row 5 gives
                    // itemP = 5 - 3 = 2. A file row can never be at index 0, so firstItemType 0
                    // means there are no files.
                    int firstItemType = 0;
                    int twonum = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).getItemTypeFlag() == TYPE3) {
                            twonum++;
                            firstItemType = j;
                        }
                    }
                    if (firstItemType >= 1) {
                        //当list中有第二类
                        if (position > firstItemType) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    } else {//没有第二类，则不需要调整itemP
                        itemP = position;
                    }

                    // Keeps the old state: false means this tap expands the header, true means it
                    // collapses.
                    boolean itemType = rowsBean.isItemType();
                    //当前条目展开关闭
                    rowsBean.setItemType(!itemType);

                    // Rebuilds a header-only list and collapses every other header, so only one
                    // document is open at a time.
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).getItemTypeFlag() != TYPE3) {
                            arrayListEmpty.add(arrayList.get(j));
                        }
                        if (j != position) {
                            arrayList.get(j).setItemType(false);
                        }

                    }

                    // Files are inserted only when expanding; when collapsing, the header-only
                    // list is left as it is.
                    if (!itemType) {
                        //获取新条目的链表
                        List<FileBean> listBean = getItemPList(arrayList.get(position).getDocName());
                        //赋值
                        if (listBean != null && listBean.size() != 0) {
                            arrayListEmpty.addAll(itemP + 1, listBean);
                        }
                    }
                    arrayList.clear();
                    arrayList.addAll(arrayListEmpty);
                    arrayListEmpty.clear();
                    notifyDataSetChanged();
                }
            });
            ((FilesLoadingType1) holder).upload_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取文件名字
                    finalFileName = rowsBean.getDocName();
                    // Same header-index calculation as the arrow click, so upData inserts at the
                    // right place.
                    int firstItemType = 0;
                    int twonum = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).getItemTypeFlag() == TYPE3) {
                            twonum++;
                            firstItemType = j;
                        }
                    }
                    if (firstItemType >= 1) {
                        //当list中有第二类
                        if (position > firstItemType) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    } else {//没有第二类，则不需要调整itemP
                        itemP = position;
                    }
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Request code is the adapter position plus 1000. For example, a tap on row 3
                    // gives request code 1003.
                    fragment.startActivityForResult(intent, position + 1000);
                }
            });


        } else if (holder instanceof FilesLoadingType2) {
            ((FilesLoadingType2) holder).ic_del.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);
            ((FilesLoadingType2) holder).tv_title.setText(rowsBean.getFileName());
            // Only non-trivial URLs that Util.isPic accepts get the preview icon; all other files
            // get the download icon instead.
            if (rowsBean.getzUrl() != null && rowsBean.getzUrl().length() > 1 && Util.isPic(rowsBean.getzUrl())) {
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.VISIBLE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.GONE);
            } else {
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.GONE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.VISIBLE);
            }

            ((FilesLoadingType2) holder).arrow_dong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Download results arrive through callbacks. Each one posts to runOnUiThread
                    // before showing a toast, and skips the toast when the message is null.
                    ossUtils.downLoadFile(fragment, rowsBean.getzUrl(), new AliyunOSSUtils.OnLoadListener() {
                        @Override
                        public void onSuccess(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null) {
                                        ToastUtil.show(mag);
                                    }

                                }
                            });
                        }

                        @Override
                        public void onFailure(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null) {
                                        ToastUtil.show(mag);
                                    }
                                }
                            });
                        }
                    });

                }
            });

            ((FilesLoadingType2) holder).ic_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview list holds at most this one image, which is opened at index 0. A
                    // non-picture URL gives an empty list.
                    List<LocalMedia> selectList = new ArrayList<>();
                    if (Util.isPic(arrayList.get(position).getzUrl())) {
                        selectList.add(new LocalMedia(arrayList.get(position).getzUrl(), 0L, PictureMimeType.ofImage(), "image/*"));
                    }
                    PictureSelector.create(fragment).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selectList);

                }
            });

            ((FilesLoadingType2) holder).ic_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Delete goes through upData's remove path. Index 100 is ignored there,
                    // because the removal is reported with -1.
                    upData(rowsBean.getzUrl(), rowsBean.getDocName(), 100, false, rowsBean.getFileName());
                }
            });

        }
        // Reads the position when the row is clicked instead of using the bound one, because rows
        // move whenever groups expand or collapse.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts headers plus any file rows currently shown.
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null flag is treated as a header. Any value other than TYPE3 also ends up as TYPE2.
        Integer ItemTypeFlag = arrayList.get(position).getItemTypeFlag();
        if (ItemTypeFlag == null) {
            ItemTypeFlag = TYPE2;
        }
        switch (ItemTypeFlag) {
            case TYPE2:
                return TYPE2;
            case TYPE3:
                return TYPE3;
            default:
                return TYPE2;

        }
    }


    /**
     * Refreshes every row; the position argument is not read.
     */
    public void setSelection(int position) {
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Only rows bound after this call get the whole-row click
     * handler.
     */
    public void addRecycleItemListener(OnRecycleItemListener Listener) {
        mOnItemClickListener = Listener;
    }

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }


    /**
     * Callback type stored by ItemViewSetOnclick.
     */
    public interface ItenViewInterface {
        void onclick(View view, int position);
    }

    /**
     * Receives whole-row clicks with the row's position at the moment of the click.
     */
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    //标题
    public class FilesLoadingType extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;

        public FilesLoadingType(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for a document header: name, required count, expand arrow and upload icon.
     */
    public class FilesLoadingType1 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;
        private final LinearLayout arrow_ll;
        private final ImageView arrow_iv;
        private final ImageView upload_file;

        public FilesLoadingType1(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            arrow_ll = itemView.findViewById(R.id.arrow_ll);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
            upload_file = itemView.findViewById(R.id.upload_file);
        }
    }

    //关联的文件条目
    public class FilesLoadingType2 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView arrow_dong;
        private final ImageView ic_eye;
        private final ImageView ic_del;

        public FilesLoadingType2(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            arrow_dong = itemView.findViewById(R.id.arrow_dong);
            ic_eye = itemView.findViewById(R.id.ic_eye);
            ic_del = itemView.findViewById(R.id.ic_del);
        }
    }

    /**
     * Holds the most recent result of fragment.getFileBean(), refreshed on every getItemPList
     * call.
     */
    private PhasellUploadBean needCheckUploadBean;

    /**
     * Builds new TYPE3 rows from the file entries of every required document whose name equals
     * docName. It returns null when the activity has no data, and an empty list when nothing
     * matches. The rows are new objects, so changing their flags does not affect the activity's
     * data.
     */
    private List<FileBean> getItemPList(String docName) {
        List<FileBean> needList = new ArrayList<>();
        //获取所有条目
        needCheckUploadBean = fragment.getFileBean();
        if (needCheckUploadBean != null) {
            List<FileBean> beanList = needCheckUploadBean.getItemRequiredDocuments();
            for (FileBean bean : beanList) {
                if (docName.equals(bean.getDocName())) {
                    List<FileBean.ItemsFilesBean> fileList = bean.getItemsFiles();
                    if (fileList != null) {
                        for (FileBean.ItemsFilesBean bean1 : fileList) {
                            FileBean documentsBean = new FileBean();
                            documentsBean.setDocName(docName);
                            documentsBean.setItemTypeFlag(TYPE3);
                            documentsBean.setFileName(bean1.getFileName());
                            documentsBean.setzUrl(bean1.getFilePath());
                            needList.add(documentsBean);
                        }
                    }
                }
            }
            return needList;
        } else {
            return null;
        }
    }


}
