/*
 * Shows a flat list of document header rows and file rows for the detail activity, and lets the
 * user add, delete, preview or download files. The row list is shared with the activity: upData
 * rebuilds it in place and reports each add or delete back through the activity's saveCurrentBean.
 * getItemPList reads the activity's upload bean to bring back the files already attached to a
 * document. Each row's type flag picks its layout, and itemP marks the selected header that new
 * files go under. defaultInfo locks the list read-only by hiding delete icons.
 */
package com.example.shimaostaff.ckaddpage.phasellnk.zgd;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class RectificLIstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String fileSpace = "###";
    /**
     * Both the view type and the FileBean item type flag that marks a file row; any other flag,
     * including null, is treated as a header row.
     */
    public static final int TYPE3 = 2;
    private Context mContext;
    /**
     * The activity's own list, not a copy. upData writes into it with clear then addAll, so the
     * activity sees every change.
     */
    private ArrayList<FileBean> arrayList = new ArrayList<>();
    /**
     * Scratch buffer used only inside upData to collect the rows that are kept; it is emptied
     * again before upData returns.
     */
    private ArrayList<FileBean> arrayListEmpty = new ArrayList<>();
    /**
     * Rows to insert when adding: the new file first, then the document's files from getItemPList.
     */
    private ArrayList<FileBean> arrayListItemList = new ArrayList<>();
    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;
    /**
     * Controls only whether the delete icon of each file row is visible.
     */
    boolean isShowUpIco = true;
    private AliyunOSSUtils ossUtils;
    /**
     * Index of the selected header row, set from outside; upData inserts new files right after it.
     */
    public int itemP =0;
    private String finalFileName;
    private boolean defaultInfo;
    /**
     * Last upload bean fetched from the activity in getItemPList.
     */
    private PhasellUploadBean needCheckUploadBean;
    /**
     * The context must be the detail activity, because the adapter casts it to call
     * saveCurrentBean and keeps it as fragment for getFileBean and runOnUiThread.
     */
    public RectificLIstAdapter(PhasellNKDetailActivity mContext, ArrayList<FileBean> arrayList, boolean defaultInfo, AliyunOSSUtils ossUtils) {
        this.fragment = mContext;
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.defaultInfo = defaultInfo;
        this.ossUtils = ossUtils;

        // In read-only mode delete icons start hidden, and setSelection(boolean) can never turn
        // them on.
        if(defaultInfo){
            isShowUpIco = false;
        }
    }
    public void setSelection(boolean show) {
        if(defaultInfo)return;
        isShowUpIco = show;
        notifyDataSetChanged();
    }

    /**
     * Adds a file row when state is true and removes the row whose url matches when state is
     * false. A null url makes the whole call a no-op. The row list is rebuilt in a buffer and
     * copied back, so the RecyclerView is refreshed once with notifyDataSetChanged.
     */
    public void upData(String url, String docName, int pos, boolean state, String fileName) {
        if(state){
            finalFileName = docName;
        }

        arrayListEmpty.clear();
        arrayListEmpty.clear();
        if (url != null) {
            arrayListItemList.clear();
            FileBean beaqqn = new FileBean();
            beaqqn.setDocName(docName);
            beaqqn.setFileName(fileName);
            beaqqn.setItemTypeFlag(2);
            beaqqn.setzUrl(url);
            // Null when the activity has no upload bean; in that case only the new file is
            // inserted.
            List<FileBean> itemPList = getItemPList(docName);
            if (itemPList != null) {
                arrayListItemList.addAll(itemPList);
            }
            // Index 0 makes the new file come before the document's earlier files.
            arrayListItemList.add(0,beaqqn);
            boolean j =false;
            for (int i = 0; i < arrayList.size(); i++) {
                if(state){
                    // Adding drops every existing file row, under any header, and keeps only
                    // header rows. File rows are rebuilt from arrayListItemList alone. For
                    // example, [A, x1, B] with x1 a file row becomes [A, B] before insertion.
                    if(TYPE3 != arrayList.get(i).getItemTypeFlag()){
                        arrayListEmpty.add(arrayList.get(i));
                    }
                }else{
                    // Removing keeps every header row and every file row with another url. For
                    // example, [H, f1(u), f2(u)] with url u becomes [H, f2]: only f1 is dropped.
                    if(TYPE3 == arrayList.get(i).getItemTypeFlag() && url.equals(arrayList.get(i).getzUrl())){
                        if(j) {
                            arrayListEmpty.add(arrayList.get(i));
                        }else {
                            // first matching file is removed from the list
                            ((PhasellNKDetailActivity)mContext).saveCurrentBean(arrayList.get(i).getDocName(),url,-1,fileName);
                        }
                        // Only the first row with the url is dropped and reported with -1; later
                        // rows with the same url stay, so one call removes one row.
                        j=true;

                    }else{
                        arrayListEmpty.add(arrayList.get(i));
                    }
                }
            }

            // Flags the row at itemP as selected and clears the flag on all others. This runs
            // before new files are inserted, so indexes count only the kept rows.
            for (int i = 0; i < arrayListEmpty.size(); i++){
                if(i==itemP)
                    arrayListEmpty.get(i).setItemType(true);
                else
                    arrayListEmpty.get(i).setItemType(false);
            }
            if(state) {
                // The new file goes first, then the required-document files, all placed right
                // after row itemP. For example, with itemP=1 and kept rows [A, B], adding [new,
                // r1] gives [A, B, new, r1]. When no row itemP was kept (the list held only file
                // rows), the files go at the end and the document is the docName passed in.
                boolean hasItemP = itemP < arrayListEmpty.size();
                arrayListEmpty.addAll(hasItemP ? itemP+1 : arrayListEmpty.size(), arrayListItemList);
                //更新文档状态
                ((PhasellNKDetailActivity)mContext).saveCurrentBean(hasItemP ? arrayListEmpty.get(itemP).getDocName() : docName,url,pos,fileName);
            }
            // The buffer is copied back into the shared list rather than swapped in, so the
            // activity's reference stays valid.
            arrayList.clear();
            arrayList.addAll(arrayListEmpty);
            arrayListEmpty.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View inflate = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
            if (viewType == TYPE3) {
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip, viewGroup, false);
                holder = new FilesLoadingType2(inflate);
            } else {
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details, viewGroup, false);
                holder = new FilesLoadingType(inflate);
            }
        // Resolves the theme's selectableItemBackground to a resource id, so every row gets the
        // platform touch feedback whatever its layout.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        inflate.setBackgroundResource(typedValue.resourceId);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileBean rowsBean = arrayList.get(position);
        if (holder instanceof FilesLoadingType) {

        }else if (holder instanceof FilesLoadingType2) {
            ((FilesLoadingType2)holder).ic_del.setVisibility(isShowUpIco?View.VISIBLE:View.INVISIBLE);
            ((FilesLoadingType2)holder).tv_title.setText(rowsBean.getFileName());
            // A url that is null or one character long counts as no file and shows the download
            // arrow. A real url shows the preview eye for pictures and the download arrow for
            // anything else.
            if(rowsBean.getzUrl()==null || rowsBean.getzUrl().length()<=1){
                ((FilesLoadingType2)holder).ic_eye.setVisibility(View.GONE);
                ((FilesLoadingType2)holder).arrow_dong.setVisibility(View.VISIBLE);
            }else {
                if(Util.isPic(rowsBean.getzUrl())){
                    ((FilesLoadingType2)holder).ic_eye.setVisibility(View.VISIBLE);
                    ((FilesLoadingType2)holder).arrow_dong.setVisibility(View.GONE);
                }else{
                    ((FilesLoadingType2)holder).ic_eye.setVisibility(View.GONE);
                    ((FilesLoadingType2)holder).arrow_dong.setVisibility(View.VISIBLE);
                }
            }
            ((FilesLoadingType2)holder).arrow_dong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download result arrives through callbacks. Each callback posts its toast
                    // with runOnUiThread, so the toast runs on the main thread whatever thread
                    // calls back.
                    ossUtils.downLoadFile(fragment,rowsBean.getzUrl(), new AliyunOSSUtils.OnLoadListener() {
                        @Override
                        public void onSuccess(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if(mag!=null)
                                        ToastUtil.show(mag);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String mag) {
                            fragment.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(mag!=null)
                                        ToastUtil.show(mag);
                                }
                            });
                        }
                    });
                }
            });

            ((FilesLoadingType2)holder).ic_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview list has one entry when the row's url is a picture, and is empty
                    // otherwise. It reads arrayList at the position captured when the row was
                    // bound.
                    List<LocalMedia> localList = new ArrayList<>();
                    if (Util.isPic(arrayList.get(position).getzUrl())) {
                        localList.add(new LocalMedia(arrayList.get(position).getzUrl()
                                , 0L
                                , PictureMimeType.ofImage()
                                , "image/*"));
                    }

                    PictureSelector.create(fragment)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, localList);
                }
            });

            ((FilesLoadingType2)holder).ic_del.setOnClickListener(new View.OnClickListener() {//Delete
                @Override
                public void onClick(View v) {
                    // Deletion goes through upData in remove mode, using the bean captured at bind
                    // time, so the row's url identifies what to drop.
                    upData(rowsBean.getzUrl(),rowsBean.getDocName(),100,false,rowsBean.getFileName());
                }
            });

        }

        // The listener is attached only if it was set before the row was bound; rows bound earlier
        // get no click handler.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the click happens rather than the one captured at
                    // bind time, so it stays correct after rows move.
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
        // Null flags are mapped to 1, so the rest of the method sees no nulls. The result is
        // always either 1 or TYPE3, giving exactly two view types.
        Integer type = arrayList.get(position).getItemTypeFlag();
        if (type == null)
            type = 1;
        if (TYPE3 == type)
            type = TYPE3;
        else
            type = 1;

        return type;
    }

    /**
     * Rebinds every row to refresh the list.
     */
    public void setSelection(int postion) {
        notifyDataSetChanged();
    }

    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

    public interface OnRecycleItemListener {
        /**
         * Receives the clicked row's view and its layout position at click time.
         */
        void OnRecycleItemClick(View v, int selPosition);
    }

    public interface ItenViewInterface {
        void onclick(View v, int selPosition);
    }


    //选项 - 标题
    public class FilesLoadingType extends RecyclerView.ViewHolder {
        /**
         * Found in the header layout; onBindViewHolder does not set either view.
         */
        private final TextView tv_title;
        private final TextView tv_content;

        public FilesLoadingType(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }

    //选项 - 内容
    public class FilesLoadingType2 extends RecyclerView.ViewHolder {
        /**
         * All four views are read and set by onBindViewHolder for each file row.
         */
        private final TextView tv_title;
        private final ImageView arrow_dong;
        private final ImageView ic_eye;
        private final ImageView ic_del;
        public FilesLoadingType2(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            arrow_dong = itemView.findViewById(R.id.arrow_dong);
            ic_eye = itemView.findViewById(R.id.ic_eye);
            ic_del =itemView.findViewById(R.id.ic_del);
        }
    }

    /**
     * The same activity object as mContext, kept with its concrete type for getFileBean and
     * runOnUiThread.
     */
    PhasellNKDetailActivity fragment;
    // builds file entries from the required documents matching docName
    private List<FileBean> getItemPList(String docName){

        // Collects, as file rows tagged with docName, the files listed under every required
        // document whose name equals docName. It returns null only when the activity has no upload
        // bean, and an empty list when nothing matches. docName must not be null once a bean
        // exists, since equals is called on it.
        List<FileBean> needList = new ArrayList<>();
        needCheckUploadBean = fragment.getFileBean();
        if(needCheckUploadBean!=null) {

            List<FileBean> rows = needCheckUploadBean.getItemRequiredDocuments();
            for (FileBean rowsBean : rows) {
                if (docName.equals(rowsBean.getDocName())) {
                    List<FileBean.ItemsFilesBean> itemsFiles = rowsBean.getItemsFiles();
                    if (itemsFiles != null) {
                        for (FileBean.ItemsFilesBean itemsFile : itemsFiles) {
                            FileBean beaqqn = new FileBean();
                            beaqqn.setDocName(docName);
                            beaqqn.setItemTypeFlag(2);
                            beaqqn.setFileName(itemsFile.getFileName());
                            beaqqn.setzUrl(itemsFile.getFilePath());
                            needList.add(beaqqn);
                        }
                    }
                }
            }
        }else
            return null;


        return needList;

    }

}
