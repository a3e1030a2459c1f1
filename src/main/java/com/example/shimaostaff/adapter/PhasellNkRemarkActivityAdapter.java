/*
 * Shows a two-level list of required documents and their files in one flat RecyclerView list:
 * parent rows have any item type flag other than 2, and file rows have flag 2. Tapping a parent's
 * arrow rebuilds the list from parent rows only and inserts that parent's files, taken from the
 * host activity's upload bean, right after it. The upload button records the document name and the
 * focused parent index, then starts a file picker from the host activity. upData, given a file
 * URL, adds or removes a file row and reports it through the host's saveCurrentBean. Every rebuild
 * fills the shared scratch list arrayListEmpty, copies it into arrayList and ends with
 * notifyDataSetChanged.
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

public class PhasellNkRemarkActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String fileSpace = "###";
    /**
     * Backing list that is shown, holding parent and file rows mixed; every rebuild clears it and
     * refills it from arrayListEmpty.
     */
    private ArrayList<FileBean> arrayList = new ArrayList<>();
    /**
     * Scratch buffer for rebuilding arrayList; each rebuild leaves it empty, because the arrow
     * handler appends to it without clearing it first.
     */
    private ArrayList<FileBean> arrayListEmpty = new ArrayList<>();
    /**
     * Rows that upData inserts under the focused parent: the new file first, then the parent's
     * existing files.
     */
    private ArrayList<FileBean> arrayListItemList = new ArrayList<>();
    private ItenViewInterface ItenViewInterface;
    private boolean defaultInfo;
    private int type;
    private Context mContext;
    private OnRecycleItemListener mOnItemClickListener;
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 2;
    private String finalFileName;
    /**
     * Index of the focused parent counted among parent rows only, so it stays valid once the file
     * rows are removed; it is the place after which files are inserted.
     */
    public int itemP = 0;
    private AliyunOSSUtils ossUtils;
    PhasellNKRemarkDetailActivity fragment;
    boolean isShowUpIco = true;

    public PhasellNkRemarkActivityAdapter(PhasellNKRemarkDetailActivity mContext
            , ArrayList<FileBean> arrayList, int type, boolean defaultInfo, AliyunOSSUtils ossUtils) {
        this.fragment = mContext;
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.ossUtils = ossUtils;
        this.type = type;
        this.defaultInfo = defaultInfo;
        // In defaultInfo mode the upload and delete icons start hidden, and setSelection cannot
        // show them again.
        if (defaultInfo) isShowUpIco = false;
    }

    public void loadList(List<UploadFilesBean> d) {

    }

    /**
     * With isAdd true, every file row is dropped, the focused parent is expanded and the new file
     * plus its siblings go under it; with isAdd false, the first file row whose URL matches is
     * removed and the rest of the list is kept. A null url does nothing.
     */
    public void upData(String url, String docName, int size, boolean isAdd, String fileName) {
        // The docName argument is ignored on add; the name saved by the last upload-button click
        // is used instead.
        if (isAdd) docName = finalFileName;
        arrayListEmpty.clear();
        arrayListEmpty.clear();
        if (url != null) {
            arrayListItemList.clear();
            FileBean newBean = new FileBean();
            newBean.setDocName(docName);
            newBean.setFileName(fileName);
            newBean.setItemTypeFlag(2);
            newBean.setzUrl(url);

            // The new bean is put in front of the parent's existing files, so it is listed first
            // under the parent.
            arrayListItemList.addAll(getItemPList(docName));
            arrayListItemList.add(0, newBean);
            boolean delOne = false;
            for (int j = 0; j < arrayList.size(); j++) {
                if (isAdd) {
                    if (TYPE3 != arrayList.get(j).getItemTypeFlag())
                        arrayListEmpty.add(arrayList.get(j));
                } else {
                    // Only the first row with this URL is dropped and reported to the host with
                    // size -1, so the size argument is unused on delete; later rows with the same
                    // URL are kept.
                    if (TYPE3 == arrayList.get(j).getItemTypeFlag() && url.equals(arrayList.get(j).getzUrl())) {
                        if (delOne)
                            arrayListEmpty.add(arrayList.get(j));
                        else // 删除后台数据
                            fragment.saveCurrentBean(arrayList.get(j).getDocName(), url, -1, fileName);
                        delOne = true;
                    } else arrayListEmpty.add(arrayList.get(j));
                }
            }

            // Marks only the row at index itemP as expanded. On add, arrayListEmpty holds only
            // parent rows here, so that index is the focused parent.
            for (int j = 0; j < arrayListEmpty.size(); j++) {
                if (j == itemP) {
                    arrayListEmpty.get(j).setItemType(true);
                } else arrayListEmpty.get(j).setItemType(false);
            }
            if (isAdd) {
                // Files go right after the focused parent; the host is then told the parent's
                // name, the URL and the size.
                arrayListEmpty.addAll(itemP + 1, arrayListItemList);
                //保存后台数据
                fragment.saveCurrentBean(arrayListEmpty.get(itemP).getDocName(), url, size, fileName);
            }
            arrayList.clear();
            arrayList.addAll(arrayListEmpty);
            arrayListEmpty.clear();
            notifyDataSetChanged();
        }

    }


    /**
     * @param viewType 根据type 添加相应布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        View itemView = null;

        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType only returns TYPE2 or TYPE3, so one of the two cases always sets
        // itemView before the ripple background is applied.
        switch (viewType) {
            case TYPE2:
                itemView = mInflater.inflate(R.layout.item_ic_remark_standard_details_byzip_info, viewGroup, false);
                myViewHolder = new FilesLoadingType1(itemView);
                break;
            case TYPE3:
                itemView = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip, viewGroup, false);
                myViewHolder = new FilesLoadingType2(itemView);
                break;
            default:
                break;
        }

        // 添加水波纹效果
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        itemView.setBackgroundResource(typedValue.resourceId);


        return myViewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 4 is the value of View.INVISIBLE, so hidden icons still take up their space in the
        // layout.
        int invisible = 4;
        // 获取当前 item 实体
        FileBean rowsBean = arrayList.get(position);

        if (holder instanceof FilesLoadingType) {
            //头部暂空
        } else if (holder instanceof FilesLoadingType1) {
            ((FilesLoadingType1) holder).tv_title.setText(rowsBean.getDocName());
            ((FilesLoadingType1) holder).tv_content.setText("需提供资料数量：" + rowsBean.getDocQuantity() + "份");

            ((FilesLoadingType1) holder).upload_file.setVisibility(isShowUpIco ? View.VISIBLE : invisible);

            // Expanded parents show the down arrow and collapsed ones show the up arrow.
            if (rowsBean.isItemType()) {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_down_black);
            } else {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_up_black);
            }
            ((FilesLoadingType1) holder).arrow_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the adapter position to an index among parent rows. Example: parents A,
                    // B, C with A expanded over two files gives rows A, f, f, B, C; tapping C at
                    // position 4 finds twonum 2 and twoP 2, so itemP = 4 - 2 = 2, C's index among
                    // parents alone.
                    int twonum = 0;
                    int twoP = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (TYPE3 == arrayList.get(j).getItemTypeFlag()) {
                            twonum++;
                            twoP = j;
                        }
                    }
                    // No file rows, or only one at index 0, means positions already equal parent
                    // indexes.
                    if (twoP < 1)
                        itemP = position;
                    else {
                        if (position > twoP)
                            itemP = position - twonum;
                        else itemP = position;
                    }

                    // ih is the state before the tap: false means this tap expands the row.
                    boolean ih = rowsBean.isItemType();
                    rowsBean.setItemType(!ih);

                    //刚开始1类的位置没变
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (TYPE3 != arrayList.get(j).getItemTypeFlag())
                            arrayListEmpty.add(arrayList.get(j));
                        if (j != position)
                            arrayList.get(j).setItemType(false);
                    }
                    if (!ih) {
                        //取子数据插入
                        List<FileBean> listBean = getItemPList(arrayList.get(position).getDocName());
                        if (listBean != null && listBean.size() != 0)
                            arrayListEmpty.addAll(itemP + 1, listBean);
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
                    // Documents that need zero copies cannot start an upload.
                    int num = rowsBean.getDocQuantity();
                    if (num == 0) {
                        ToastUtil.show("无需上传文件");
                        return;
                    }
                    List<FileBean.ItemsFilesBean> beanList = rowsBean.getItemsFiles();
                    // Saved so that the later upData call with isAdd true uses this document's
                    // name.
                    finalFileName = rowsBean.getDocName();

                    // Same parent-index mapping as the arrow handler, so itemP points at this
                    // parent when upData inserts its file.
                    int twonum = 0;
                    int twoP = 0;
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (TYPE3 == arrayList.get(j).getItemTypeFlag()) {
                            twonum++;
                            twoP = j;
                        }
                    }
                    if (twoP < 1)
                        itemP = position;
                    else {
                        if (position > twoP)
                            itemP = position - twonum;
                        else itemP = position;
                    }

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//跳转到文件界面
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The request code carries the adapter position plus 1000, so the result can
                    // be matched to the tapped row.
                    fragment.startActivityForResult(intent, position + 1000);
                }
            });
        } else if (holder instanceof FilesLoadingType2) {
            ((FilesLoadingType2) holder).ic_del.setVisibility(isShowUpIco ? View.VISIBLE : invisible);
            ((FilesLoadingType2) holder).tv_title.setText(rowsBean.getFileName());
            // URLs longer than one character that Util.isPic accepts get the preview eye; all
            // other files get the download arrow.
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
                    // The download callbacks show their message through runOnUiThread, so the
                    // toast is shown on the UI thread whatever thread calls back; a null message
                    // shows nothing.
                    ossUtils.downLoadFile(fragment, rowsBean.getzUrl(), new AliyunOSSUtils.OnLoadListener() {
                        @Override
                        public void onSuccess(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null)
                                        ToastUtil.show(mag);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mag != null)
                                        ToastUtil.show(mag);

                                }
                            });

                        }
                    });

                }
            });
            ((FilesLoadingType2) holder).ic_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> list = new ArrayList<>();
                    // Only image URLs are added, so for a non-image the preview opens with an
                    // empty list.
                    if (Util.isPic(arrayList.get(position).getzUrl())) {
                        list.add(new LocalMedia(arrayList.get(position).getzUrl(), 0L, PictureMimeType.ofImage(), "image/*"));
                    }
                    PictureSelector.create(fragment)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, list);
                }
            });
            ((FilesLoadingType2) holder).ic_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the delete path of upData; the 100 passed as size is not used there.
                    upData(rowsBean.getzUrl(), rowsBean.getDocName(), 100, false, rowsBean.getFileName());
                }
            });


        }

        // 设置点击回调
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when tapped rather than the bound one, so the callback
                    // gets the current row after list changes.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnRecycleItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null flag counts as 1; only flag 2 gives the file layout, and every other value gives
        // the document layout.
        Integer type = arrayList.get(position).getItemTypeFlag();
        if (type == null) type = 1;
        if (TYPE3 == type) type = TYPE3;
        else type = TYPE2;
        return type;
    }

    public void setSelection(boolean isShowUp) {
        // Ignored in defaultInfo mode, so the icons there stay hidden; otherwise every row is
        // rebound to show or hide upload and delete icons.
        if (defaultInfo) return;
        isShowUpIco = isShowUp;
        notifyDataSetChanged();
    }

    // 设置条目点击事件监听器
    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }


    // 点击回调函数，自定义item的时候去实现即可。
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    public interface ItenViewInterface {
        void onclick(View view, int p1);
    }

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

    private PhasellUploadBean needCheckUploadBean;

    /**
     * Returns null when the host has no upload bean, and otherwise an empty or filled list of new
     * file rows (flag 2) built from the files of every requirement whose name equals docName.
     */
    private List<FileBean> getItemPList(String docName) {
        List<FileBean> needList = new ArrayList<>();
        needCheckUploadBean = fragment.getFileBean();
        if (needCheckUploadBean != null) {
            List<FileBean> beanList = needCheckUploadBean.getItemRequiredDocuments();
            // All requirements are scanned, so files from several entries with the same name are
            // joined in order.
            for (FileBean bean : beanList) {
                if (docName.equals(bean.getDocName())) {
                    List<FileBean.ItemsFilesBean> fileList = bean.getItemsFiles();
                    if (fileList != null) {
                        for (FileBean.ItemsFilesBean itemsBean : fileList) {
                            FileBean documentsBean = new FileBean();
                            documentsBean.setDocName(docName);
                            documentsBean.setItemTypeFlag(2);
                            documentsBean.setFileName(itemsBean.getFileName());
                            // The file path becomes the row's URL, which drives the preview,
                            // download and delete handlers.
                            documentsBean.setzUrl(itemsBean.getFilePath());
                            needList.add(documentsBean);
                        }
                    }

                }
            }
            return needList;
        } else return null;
    }

    public class FilesLoadingType extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_content;

        public FilesLoadingType(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for document rows: title, required count, the arrow area that expands or collapses,
     * and the upload button.
     */
    public class FilesLoadingType1 extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_content;
        private final LinearLayout arrow_ll;
        private final ImageView arrow_iv, upload_file;

        public FilesLoadingType1(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            arrow_ll = itemView.findViewById(R.id.arrow_ll);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
            upload_file = itemView.findViewById(R.id.upload_file);
        }
    }

    /**
     * Holder for file rows: name, download arrow, image preview eye and delete icon.
     */
    public class FilesLoadingType2 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView arrow_dong, ic_eye, ic_del;

        public FilesLoadingType2(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            arrow_dong = itemView.findViewById(R.id.arrow_dong);
            ic_eye = itemView.findViewById(R.id.ic_eye);
            ic_del = itemView.findViewById(R.id.ic_del);
        }
    }
}
