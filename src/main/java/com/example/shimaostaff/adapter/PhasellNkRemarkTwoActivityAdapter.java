/*
 * Backs a RecyclerView for the remark detail activity. It shows required-document header rows,
 * each of which can be followed by the uploaded files under it. All rows live in one FileBean
 * list, where an item-type flag of 2 marks a file row and any other value marks a header. At most
 * one header is expanded at a time: expanding strips every file row and inserts the chosen
 * header's files, read from the activity's getFileBean, right after that header. Upload clicks
 * record the header and its index in itemP before starting a document picker; upData adds or
 * removes a file row and reports it through the activity's saveCurrentBean.
 */
package com.example.shimaostaff.adapter;

import android.annotation.SuppressLint;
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
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKRemarkDetailActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Produces two view types, 1 for header rows and 2 for file rows, chosen in getItemViewType from
 * each bean's item-type flag.
 */
public class PhasellNkRemarkTwoActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, so every expand, collapse, add and
     * delete changes the caller's list in place.
     */
    private ArrayList<FileBean> arrayList = new ArrayList<>();

    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;//监听器成员变量

    private int type;
    /**
     * Scratch list for rebuilding arrayList: each rebuild fills it, copies it into arrayList and
     * clears it again, so it is empty between calls.
     */
    private ArrayList<FileBean> arrayListEmpty = new ArrayList<>();
    /**
     * Holds the file rows that upData inserts under a header: the new file first, then those
     * already recorded for that document.
     */
    private ArrayList<FileBean> arrayListItemList = new ArrayList<>();
    /**
     * Index of the current header counted among header rows only, found by subtracting the file
     * rows above it from the adapter position; upData uses it to choose which header to expand and
     * where to insert files.
     */
    public int itemP = 0;
    /**
     * Controls the upload icon on header rows and the delete icon on file rows.
     */
    boolean isShowUpIco = true;
    private final String fileSpace="###";
    private AliyunOSSUtils ossUtils;
    /**
     * When true the icons stay hidden: the constructor clears isShowUpIco and setSelection returns
     * early.
     */
    private boolean defaultInfo;
    /**
     * Same object as mContext, used for activity calls such as startActivityForResult,
     * getFileBean, saveCurrentBean and runOnUiThread.
     */
    private PhasellNKRemarkDetailActivity fragment;

    public void loadList(List<UploadFilesBean> list) {

    }

    /**
     * Adds (isAdd true) or removes (isAdd false) one file row identified by url, then rebuilds the
     * list; a null url leaves the list unchanged. On add, every file row is stripped, the header
     * at itemP is marked expanded, and the new file plus that document's recorded files are
     * inserted after it. On delete, only the first file row with a matching url is dropped and
     * reported with size -1; later rows with the same url stay.
     */
    public void upData(String url, String docName, int size, boolean isAdd, String fileName) {
        // On add, the docName passed in is replaced by the name stored by the last upload click,
        // so the new row belongs to that header.
        if (isAdd) {
            docName = finalFileName;
        }
        arrayListEmpty.clear();
        arrayListEmpty.clear();
        if (url != null) {
            arrayListItemList.clear();
            FileBean addDocuments = new FileBean();
            addDocuments.setDocName(docName);
            addDocuments.setFileName(fileName);
            addDocuments.setItemTypeFlag(2);
            addDocuments.setzUrl(url);
            List<FileBean> itemPList = getItemPList(docName);
            if (itemPList != null) {
                arrayListItemList.addAll(itemPList);
            }
            // The new file goes first, above the files already recorded for the document.
            arrayListItemList.add(0, addDocuments);
            boolean delOne = false;
            // Example on add: with [A, B, b1, b2] and itemP 0, this loop keeps A and B, the next
            // loop marks A expanded, and A's files are inserted at index 1.
            for (int j = 0; j < arrayList.size(); j++) {
                if (isAdd) {
                    if (2 != arrayList.get(j).getItemTypeFlag()) {
                        arrayListEmpty.add(arrayList.get(j));
                    }
                } else {
                    if (2 == arrayList.get(j).getItemTypeFlag() && url.equals(arrayList.get(j).getzUrl())) {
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
            // Marks only the row at index itemP as expanded and clears the flag on every other
            // row.
            for (int j = 0; j < arrayListEmpty.size(); j++) {
                if (j == itemP) {
                    arrayListEmpty.get(j).setItemType(true);
                } else {
                    arrayListEmpty.get(j).setItemType(false);
                }
            }
            if (isAdd) {
                // itemP + 1 must not exceed the list size here, otherwise addAll throws
                // IndexOutOfBoundsException.
                arrayListEmpty.addAll(itemP + 1, arrayListItemList);
                // The name reported comes from the header at itemP, not from the docName argument.
                fragment.saveCurrentBean(arrayListEmpty.get(itemP).getDocName(), url, size, fileName);
            }
            // Copying into the existing list instead of reassigning keeps the caller's reference
            // in step with what is shown.
            arrayList.clear();
            arrayList.addAll(arrayListEmpty);
            arrayListEmpty.clear();
            notifyDataSetChanged();
        }

    }


    /**
     * Takes the detail activity both as the context and as the host for activity results and
     * upload bookkeeping; the list passed in becomes the backing list directly.
     */
    public PhasellNkRemarkTwoActivityAdapter(PhasellNKRemarkDetailActivity mContext, ArrayList<FileBean> arrayList, int type, boolean defaultInfo, AliyunOSSUtils ossUtils) {
        this.fragment = mContext;
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.type = type;
        this.ossUtils = ossUtils;
        this.defaultInfo = defaultInfo;
        if (defaultInfo) {
            isShowUpIco = false;
        }

    }


    /**
     * View type for header rows; also the fallback for any flag other than 2, including null.
     */
    public static final int TYPE2 = 1;
    /**
     * View type for file rows; it equals the item-type flag 2 set on file beans.
     */
    public static final int TYPE3 = 2;


    //按类型创建不同布局的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        //加载布局,创建ViewHolder
        RecyclerView.ViewHolder myViewHolder = null;
        View inflate = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE2:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_byzip_info, viewGroup, false);
                myViewHolder = new FilesLoadingType1(inflate);
                break;
            case TYPE3:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip, viewGroup, false);
                myViewHolder = new FilesLoadingType2(inflate);
                break;

        }
        // Applies the theme's selectableItemBackground so rows show touch feedback.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        inflate.setBackgroundResource(typedValue.resourceId);

        return myViewHolder;
    }


    //数据绑定
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //数据绑定
        FileBean rowsBean = arrayList.get(position);
        if (holder instanceof FilesLoadingType) {
            //这里无数据
        } else if (holder instanceof FilesLoadingType1) {
            ((FilesLoadingType1) holder).tv_title.setText(rowsBean.getDocName());
            ((FilesLoadingType1) holder).tv_content.setText("需提供资料数量：" + rowsBean.getDocQuantity() + "份");
            ((FilesLoadingType1) holder).upload_file.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);
            // A down arrow means the header is expanded; an up arrow means it is collapsed.
            if (rowsBean.isItemType()) {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_down_black);
            } else {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_up_black);
            }
            ((FilesLoadingType1) holder).arrow_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // twoP ends as the index of the last file row and twonum as the count of file
                    // rows; together they turn this adapter position into a header-only index.
                    // Example: in [A, B, b1, b2, C], clicking C at position 4 gives twoP 3 and
                    // twonum 2, so itemP is 2, which is C's index among the headers.
                    int twoP = 0;
                    int twonum = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (2 == arrayList.get(j).getItemTypeFlag()) {
                            twonum++;
                            twoP = j;
                        }
                    }
                    if (twoP >= 1) {
                        if (position > twoP) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    } else {
                        itemP = position;
                    }
                    // Toggles this header, then rebuilds the list with headers only and collapses
                    // every other header, so at most one stays expanded.
                    boolean itemType = rowsBean.isItemType();
                    rowsBean.setItemType(!itemType);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (2 == arrayList.get(j).getItemTypeFlag()) {

                        } else {
                            arrayListEmpty.add(arrayList.get(j));
                        }
                        if (j != position) {
                            arrayList.get(j).setItemType(false);
                        }

                    }
                    // The header was collapsed and is now expanded, so its recorded files go right
                    // after it at itemP + 1 in the header-only list.
                    if (!itemType) {
                        List<FileBean> listBean = getItemPList(arrayList.get(position).getDocName());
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
                    // Remembered so that a later upData with isAdd true files the new upload under
                    // this header.
                    finalFileName = rowsBean.getDocName();
                    // Same header-index derivation as the arrow click, so itemP points at this
                    // header for upData.
                    int twoP = 0;
                    int twonum = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (2 == arrayList.get(j).getItemTypeFlag()) {
                            twonum++;
                            twoP = j;
                        }
                    }
                    if (twoP >= 1) {
                        if (position > twoP) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    } else {
                        itemP = position;
                    }
                    //点上传按钮
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The request code is the adapter position plus 1000.
                    fragment.startActivityForResult(intent, position + 1000);
                }
            });
        } else  {
             if (holder instanceof FilesLoadingType2){
                ((FilesLoadingType2) holder).ic_del.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);
                ((FilesLoadingType2) holder).tv_title.setText(rowsBean.getFileName());
                // Only URLs longer than one character that Util.isPic accepts get the preview
                // icon; any other URL, including null, shows the download arrow.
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
                        // The callbacks switch to the UI thread with runOnUiThread before showing
                        // a toast; a null message shows nothing.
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
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // The preview list holds at most this row's one image; a URL that is not
                        // an image leaves it empty.
                        List<LocalMedia> selectList = new ArrayList<>();
                        //预览在线图片
                        if (Util.isPic(arrayList.get(position).getzUrl())) {
                            LocalMedia medias = new LocalMedia(arrayList.get(position).getzUrl(), 0, PictureMimeType.ofImage(), "image/*");
                            selectList.add(medias);
                        }
                        // Opens PictureSelector's external preview at index 0, with images loaded
                        // through Glide.
                        PictureSelector.create(fragment)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, selectList);//预览网络

                    }
                });
                ((FilesLoadingType2) holder).ic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes through upData with isAdd false; the size 100 passed here
                        // is not used on that path, where saveCurrentBean receives -1.
                        upData(rowsBean.getzUrl(), rowsBean.getDocName(), 100, false, rowsBean.getFileName());
                    }
                });
            }
        }
        // The row click listener is attached only if a listener was registered before binding; it
        // reads the layout position at click time rather than the bound position.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, layoutPosition);
                }

            });
        }

    }


    //获取数据大小
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //根据不同布局，返回不同的holder
    @Override
    public int getItemViewType(int position) {
        // A null flag is treated as a header.
        Integer type = arrayList.get(position).getItemTypeFlag();
        if (type==null){
            type = 1;
        }
        if (TYPE3 == type) {
            return type;
        } else {
            return TYPE2;
        }
    }

    /**
     * Shows or hides both kinds of icon on all rows and rebinds them; has no effect in defaultInfo
     * mode.
     */
    public void setSelection(boolean isShowUp) {
        if (defaultInfo) return;
        isShowUpIco = isShowUp;
        this.notifyDataSetChanged();
    }

    public class FilesLoadingType extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;

        public FilesLoadingType(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }

    }

    /**
     * Holder for header rows: title, required quantity, expand arrow and upload icon.
     */
    public class FilesLoadingType1 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;
        private final LinearLayout arrow_ll;
        private final ImageView arrow_iv;
        private final ImageView upload_file;

        public FilesLoadingType1(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            arrow_ll = (LinearLayout) itemView.findViewById(R.id.arrow_ll);
            arrow_iv = (ImageView) itemView.findViewById(R.id.arrow_iv);
            upload_file = (ImageView) itemView.findViewById(R.id.upload_file);
        }

    }

    /**
     * Holder for file rows: file name, download arrow, preview eye and delete icon.
     */
    public class FilesLoadingType2 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView arrow_dong;
        private final ImageView ic_eye;
        private final ImageView ic_del;

        public FilesLoadingType2(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            arrow_dong = (ImageView) itemView.findViewById(R.id.arrow_dong);
            ic_eye = (ImageView) itemView.findViewById(R.id.ic_eye);
            ic_del = (ImageView) itemView.findViewById(R.id.ic_del);
        }

    }


    /**
     * 点击监听
     */
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    /**
     * 添加监听接口
     * @param mOnItemClickListener 接口类
     */
    public void addRecycleItemListener(OnRecycleItemListener mOnItemClickListener) {
        // Keeps a single listener, so a later call replaces the earlier one; rows bound before the
        // call get it only when they are rebound.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义监听器，页面用于获取事件
     */
    public interface ItenViewInterface {
        /**
         * 点击监听
         * @param v     item视图
         * @param position  位置
         */
        void onclick(View v, int position);
    }

    /**
     * RecycleView 内部自定义View 时使用
     * @param mButtonInterface 监听器
     */
    public void ItemViewSetOnclick(ItenViewInterface mButtonInterface){
        ItenViewInterface = mButtonInterface;
    }

    private PhasellUploadBean needCheckUploadBean;

    /**
     * Builds file rows for docName from the activity's current upload bean. Every required
     * document whose name matches contributes one FileBean per ItemsFilesBean, with flag 2, its
     * file name, and its file path as the URL. Returns null when the activity has no bean and an
     * empty list when nothing matches.
     */
    private List<FileBean> getItemPList(String docName) {
        List<FileBean> needList = new ArrayList<>();
        // Read again on every call, so the rows reflect the activity's latest bean.
        needCheckUploadBean = fragment.getFileBean();
        if (needCheckUploadBean != null) {
            List<FileBean> beanList = needCheckUploadBean.getCc_itemRequiredDocuments();
            for (FileBean bean : beanList) {
                if (docName.equals(bean.getDocName())){
                   List<FileBean.ItemsFilesBean> fileList =  bean.getItemsFiles();
                   if (fileList!=null){
                       for (FileBean.ItemsFilesBean itemFile : fileList) {
                           FileBean documentsBean = new FileBean();
                           documentsBean.setDocName(docName);
                           documentsBean.setItemTypeFlag(2);
                           documentsBean.setFileName(itemFile.getFileName());
                           documentsBean.setzUrl(itemFile.getFilePath());
                           needList.add(documentsBean);
                       }
                   }
                }
            }
        }else {
            return null;
        }
        return needList;
    }
    /**
     * Header name recorded by the last upload click and read by upData on add; null until an
     * upload icon is clicked.
     */
    private String finalFileName;

}
