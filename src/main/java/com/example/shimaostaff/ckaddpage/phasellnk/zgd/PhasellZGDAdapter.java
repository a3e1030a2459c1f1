/*
 * Shows a flat RecyclerView list of FileBean rows in three forms, chosen from each bean's item
 * type flag: flag 0 is a section title, flag 2 is one attached file, and any other value or null
 * is a document entry with its required count and remark. Expanding a document entry rebuilds the
 * list in place. It drops every file row and inserts the tapped entry's files just below it, so at
 * most one entry is open at a time. File rows either open an image preview or start a download
 * through the shared OSS helper, which reports its result as a toast. The list passed to the
 * constructor is the one that gets cleared and refilled, so the caller sees the same contents.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.app.Activity;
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

import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;
import com.ck.internalcontrol.utils.AliyunOSSUtils;
import com.ck.internalcontrol.utils.GlideEngine;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhasellZGDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    /**
     * Backing list in display order; after an expand or collapse it holds the non-file rows plus,
     * at most, the file rows of the one open entry.
     */
    private ArrayList<FileBean> arrayList = new ArrayList<>();
    private boolean defaultInfo;
    /**
     * When false, the upload icon on entries and the delete icon on file rows are hidden with
     * INVISIBLE, so the layout keeps their space.
     */
    boolean isShowUpIco;
    public static final int TYPE1 = 0;//资料分类标题
    public static final int TYPE2 = 1;//文件名+备注+点击事件
    public static final int TYPE3 = 2;//选中的文件集合
    private ItenViewInterface ItenViewInterface;
    private OnRecycleItemListener mOnItemClickListener;
    private final String fileSpace = "###";
    /**
     * Scratch buffer used while rebuilding the list; it is emptied right after its contents are
     * copied back, so it is empty between clicks.
     */
    private ArrayList<FileBean> arrayListEmpty = new ArrayList<>();
    /**
     * Index the tapped entry has once all file rows are removed, so its files are inserted at
     * itemP + 1.
     */
    public int itemP = 0;
    private AliyunOSSUtils ossUtils;
    private String finalFileName;
    private PhasellUploadBean needCheckUploadBean;

    /**
     * The list reference is kept, not copied, so the expand logic below changes the caller's list.
     * When defaultInfo is true the editing icons start hidden and setSelection can never show
     * them.
     */
    public PhasellZGDAdapter(Activity mContext, ArrayList<FileBean> arrayList, int cate_id, boolean defaultInfo, AliyunOSSUtils ossUtils) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.ossUtils = ossUtils;
        this.defaultInfo = defaultInfo;
        if (defaultInfo) {
            isShowUpIco = false;
        } else {
            isShowUpIco = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE1:
                view = mInflater.inflate(R.layout.item_ic_remark_doctype, viewGroup, false);
                viewHolder = new FilesLoadingType(view);
                break;

            case TYPE2:
                view = mInflater.inflate(R.layout.item_ic_remark_standard_details_byzip_info, viewGroup, false);
                viewHolder = new FilesLoadingType1(view);
                break;
            case TYPE3:
                view = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip, viewGroup, false);
                viewHolder = new FilesLoadingType2(view);
                break;
        }
        // Gives every row the theme's selectableItemBackground so taps show the standard pressed
        // feedback.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        view.setBackgroundResource(typedValue.resourceId);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every view type is backed by a FileBean; which fields are read depends on the holder
        // type created for this row's flag.
        FileBean rowsBean = arrayList.get(position);
        if (holder instanceof FilesLoadingType) {
            ((FilesLoadingType) holder).tv_title.setText(rowsBean.getDocName());
        } else if (holder instanceof FilesLoadingType1) {
            ((FilesLoadingType1) holder).tv_title.setText(rowsBean.getDocName());
            ((FilesLoadingType1) holder).tv_content.setText("需提供资料数量：" + rowsBean.getDocQuantity() + "份");
            ((FilesLoadingType1) holder).tv_content_info.setVisibility(View.VISIBLE);
            ((FilesLoadingType1) holder).tv_content_info.setText("特别备注：" + (rowsBean.getRemark() == null ? "" : rowsBean.getRemark()));
            ((FilesLoadingType1) holder).upload_file.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);
            // isItemType marks the expanded entry, and the arrow drawable is chosen from it on
            // each bind.
            if (rowsBean.isItemType()) {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_down_black);
            } else {
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_up_black);
            }

            //点击显示/hide，
            ((FilesLoadingType1) holder).arrow_ll.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    // Counts the file rows now shown and the index of the last one, to map this
                    // row's position to its index in the list without file rows.
                    int twonum = 0;
                    int twoP = 0;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (2 == arrayList.get(i).getItemTypeFlag()) {
                            twonum = twonum + 1;
                            twoP = i;
                        }
                    }
                    // After an expand, file rows sit directly under the open entry, so rows after
                    // the last file row shift up by the file count. Example: [title, A, a1, a2, B]
                    // with B tapped at 4 gives twonum 2, twoP 3, itemP 2, which is B's index in
                    // [title, A, B]. Rows at or before the open entry keep their position.
                    if (twoP < 1) {
                        itemP = position;
                    } else {
                        if (position > twoP) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    }

                    // Flip the tapped entry; every other entry is reset to collapsed in the next
                    // loop, so at most one stays open.
                    boolean oldType = rowsBean.isItemType();
                    rowsBean.setItemType(!oldType);

                    // Copies every non-file row in order, which drops the file rows of whichever
                    // entry was open before.
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (2 != arrayList.get(j).getItemTypeFlag()) {
                            arrayListEmpty.add(arrayList.get(j));
                        }
                        if (j != position) {
                            arrayList.get(j).setItemType(false);
                        }
                    }

                    // Only an entry that was collapsed before the tap gets files inserted; tapping
                    // the open entry just leaves it collapsed. getItemPListAll still reads the old
                    // arrayList here, so position is still this row's index there.
                    if (!oldType) {
                        List<FileBean> getItemFileBeanList = getItemPListAll(position);
                        if (getItemFileBeanList == null || getItemFileBeanList.size() == 0) {
                        } else {
                            arrayListEmpty.addAll(itemP + 1, getItemFileBeanList);
                        }
                    }

                    // Refill the same list object rather than reassigning it, then redraw
                    // everything, since rows were both removed and inserted.
                    arrayList.clear();
                    arrayList.addAll(arrayListEmpty);
                    arrayListEmpty.clear();
                    notifyDataSetChanged();
                }
            });

            //上传文件
            ((FilesLoadingType1) holder).upload_file.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    int docQuantity = rowsBean.getDocQuantity();
                    rowsBean.getDocCheckQuantity();
                    // A document needing zero files has nothing to upload, so the tap only shows a
                    // toast and stops.
                    if (docQuantity == 0) {
                        ToastUtil.show("无需上传文件");
                        return;
                    }
                    rowsBean.getItemsFiles();
                    finalFileName = rowsBean.getDocName();
                    // Same mapping as in the expand handler, so itemP matches the entry's index
                    // once file rows are removed.
                    int twonum = 0;
                    int twoP = 0;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (2 == arrayList.get(i).getItemTypeFlag()) {
                            twonum = twonum + 1;
                            twoP = i;
                        }
                    }
                    if (twoP < 1) {
                        itemP = position;
                    } else {
                        if (position > twoP) {
                            itemP = position - twonum;
                        } else {
                            itemP = position;
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            });

        } else if (holder instanceof FilesLoadingType2) {
            ((FilesLoadingType2) holder).ic_del.setVisibility(isShowUpIco ? View.VISIBLE : View.INVISIBLE);
            ((FilesLoadingType2) holder).tv_title.setText(rowsBean.getFileName());
            // The preview icon is used only for a URL longer than one character that Util.isPic
            // accepts; any other file gets the download icon instead.
            if (rowsBean.getzUrl() != null && rowsBean.getzUrl().length() > 1 && Util.isPic(rowsBean.getzUrl())) {
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.VISIBLE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.GONE);
            } else {
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.GONE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.VISIBLE);
            }
            ((FilesLoadingType2) holder).arrow_dong.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                    // The OSS helper reports a message on success or on failure. Both paths show
                    // it through runOnUiThread, so the toast runs on the main thread whichever
                    // thread calls back, and a null message shows nothing.
                    ossUtils.downLoadFile(mContext, rowsBean.getzUrl(), new AliyunOSSUtils.OnLoadListener() {
                        @Override
                        public void onSuccess(String mag) {
                            mContext.runOnUiThread(new Runnable() {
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
                            mContext.runOnUiThread(new Runnable() {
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
                public void onClick(View param1View) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Wraps the remote URL as a single LocalMedia image so the picture library can
                    // open it in its external preview at index 0, with the preview's download
                    // option turned off.
                    selectList.add(new LocalMedia(rowsBean.getzUrl(), 0L, PictureMimeType.ofImage(), "image/*"));
                    PictureSelector.create(mContext)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList);
                }
            });
            ((FilesLoadingType2) holder).ic_del.setOnClickListener(new View.OnClickListener() {
                public void onClick(View param1View) {
                }
            });

        }
        // The row listener is attached only if one was registered before this bind; a listener
        // added later reaches rows only as they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the row's current layout position at tap time rather than the position
                    // captured when the row was bound.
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
        // Maps the bean's flag to a view type: 2 to TYPE3, 0 to TYPE1, and null or any other value
        // to TYPE2. Only the three holder types built in onCreateViewHolder are ever requested.
        Integer type = arrayList.get(position).getItemTypeFlag();
        if (type == null) {
            type = TYPE2;
        }
        if (2 == type) {
            type = TYPE3;
        } else if (0 == type) {
            type = TYPE1;
        } else {
            type = TYPE2;
        }
        return type;
    }

    /**
     * Switches the editing icons on or off for all rows and redraws them; ignored when the adapter
     * was built with defaultInfo true.
     */
    public void setSelection(boolean isShowUpIco) {
        if (defaultInfo) return;
        this.isShowUpIco = isShowUpIco;
        notifyDataSetChanged();
    }

    public void addRecycleItemListener(OnRecycleItemListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        ItenViewInterface = buttonInterface;
    }

    private List<FileBean> getItemPList(String docName) {
        List<FileBean> needList = new ArrayList<>();

        if (arrayList != null && arrayList.size() != 0) {
            for (FileBean bean : arrayList) {
                if (docName.equals(bean.getDocName())) {
                    List<FileBean.ItemsFilesBean> fileList = bean.getItemsFiles();
                    if (fileList != null) {
                        for (FileBean.ItemsFilesBean itemsFile : fileList) {
                            FileBean documentsBean = new FileBean();
                            documentsBean.setDocName(docName);
                            documentsBean.setItemTypeFlag(2);
                            documentsBean.setFileName(itemsFile.getFileName());
                            documentsBean.setzUrl(itemsFile.getFilePath());
                            needList.add(documentsBean);
                        }
                    }
                }
                return needList;
            }
            return null;
        }
        return needList;
    }

    /**
     * Turns the file entries of the row at docID into flag-2 file rows. Each carries the parent's
     * docName, the file name, and the file path as zUrl. An empty adapter list, a null bean or a
     * bean without files yields an empty list.
     */
    private List<FileBean> getItemPListAll(int docID) {
        List<FileBean> needList = new ArrayList<>();

        if (arrayList == null || arrayList.size() == 0) return needList;

        FileBean fileBeanAll = arrayList.get(docID);
        if (fileBeanAll == null || fileBeanAll.getItemsFiles() == null || fileBeanAll.getItemsFiles().size() == 0) {
            return needList;
        } else {
            List<FileBean.ItemsFilesBean> fileList = fileBeanAll.getItemsFiles();
            if (fileList == null) return null;
            for (FileBean.ItemsFilesBean itemsFile : fileList) {
                FileBean documentsBean = new FileBean();
                documentsBean.setDocName(fileBeanAll.getDocName());
                documentsBean.setItemTypeFlag(2);
                documentsBean.setFileName(itemsFile.getFileName());
                documentsBean.setzUrl(itemsFile.getFilePath());
                needList.add(documentsBean);
            }
            return needList;
        }
    }

    public interface ItenViewInterface {
        void onclick(View view, int postion);
    }

    /**
     * Callback for taps on a whole row, receiving the tapped view and its layout position.
     */
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int postion);
    }

    /**
     * Holder for section title rows, filled only with the docName.
     */
    public class FilesLoadingType extends RecyclerView.ViewHolder {
        private final TextView tv_title;

        public FilesLoadingType(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for document entries: title, required count, remark, expand arrow and upload icon.
     */
    public class FilesLoadingType1 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;
        private final TextView tv_content_info;
        private final LinearLayout arrow_ll;
        private final ImageView arrow_iv;
        private final ImageView upload_file;

        public FilesLoadingType1(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            arrow_ll = (LinearLayout) view.findViewById(R.id.arrow_ll);//文件箭头
            arrow_iv = (ImageView) view.findViewById(R.id.arrow_iv);
            upload_file = (ImageView) view.findViewById(R.id.upload_file);
            tv_content_info = (TextView) view.findViewById(R.id.tv_content_info);
        }
    }

    /**
     * Holder for one attached file: name, download arrow, preview eye and delete icon.
     */
    public class FilesLoadingType2 extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView arrow_dong;
        private final ImageView ic_eye;
        private final ImageView ic_del;

        public FilesLoadingType2(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            arrow_dong = (ImageView) view.findViewById(R.id.arrow_dong);
            ic_eye = (ImageView) view.findViewById(R.id.ic_eye);
            ic_del = (ImageView) view.findViewById(R.id.ic_del);
        }
    }

}
