/*
 * Shows a document checklist as one flat RecyclerView list. Rows whose itemTypeFlag is 2 are
 * uploaded files placed after their header, and every other row is a requirement header. Tapping a
 * header's arrow expands that header and collapses the others: the list is rebuilt from headers
 * only, then the header's files are inserted, taken from mCurrentItemList and from getItemPList.
 * Tapping a header's upload icon records finalFileName and itemP and opens a system file picker
 * from the host fragment. upData then adds or removes a file row and reports it to the fragment
 * through saveCurrentBean, and each rebuild fills arrayListEmpty, copies it back into the caller's
 * list and clears it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.base.PhasellBaseLazyFragment;
import com.ck.internalcontrol.bean.UploadFilesBean;
import com.ck.internalcontrol.bean.phasell.FileBean;
import com.ck.internalcontrol.bean.phasell.PhasellUploadBean;
import com.ck.internalcontrol.utils.GlideEngine;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.ckaddpage.phasellnk.nk.PhasellNKDetailRemarkFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhasellNkistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types from getItemViewType: TYPE2 for header rows and TYPE3 for file rows; TYPE3 equals
     * the itemTypeFlag value 2 that marks a file row.
     */
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 2;
    private Context mContext;
    private OnRecycleItemListener mOnItemClickListener;
    private ItenViewInterface ItenViewInterface;

    /**
     * Doc name of the header whose upload icon was tapped last; when adding, upData uses it in
     * place of its filename argument.
     */
    private String finalFileName;
    private ArrayList<FileBean> arrayList = new ArrayList<>();
    PhasellBaseLazyFragment fragment;

    private final String fileSpace="###";

    /**
     * Scratch list used during rebuilds; each rebuild clears it afterwards, so it is empty between
     * calls.
     */
    private ArrayList<FileBean> arrayListEmpty=new ArrayList<>();

    /**
     * Index of the chosen header counted among header rows only, with file rows left out; upData
     * in add mode indexes the header-only list with it.
     */
    public int itemP=0;

    /**
     * Upload bean last read from the fragment; getItemPList refreshes it only when the fragment is
     * a PhasellNKDetailRemarkFragment and otherwise reuses the earlier value.
     */
    private PhasellUploadBean  needCheckUploadBean;
    /**
     * Keeps the passed list itself, not a copy, so every rebuild here also changes the caller's
     * list; the context is read from the fragment once, at construction.
     */
    public PhasellNkistAdapter(PhasellBaseLazyFragment fragment, ArrayList<FileBean> arrayList) {
        this.fragment= fragment;
        this.mContext = fragment.getContext();
        this.arrayList = arrayList;
    }

    public void loadList(List<UploadFilesBean> arrayList){

    }

    /**
     * Adds (isAdd true) or removes one file row identified by url, then redraws all rows; a null
     * url does nothing. Adding keeps only header rows, marks the header at itemP expanded, reports
     * through saveCurrentBean with needQuantity and inserts the new row at itemP + 1, so files
     * shown under any header disappear. Removing drops only the first file row whose url matches
     * and reports it with quantity -1: with two rows for url a, the first goes and the second
     * stays.
     */
    public void upData(String url,String filename,int needQuantity,boolean isAdd) {
        if(isAdd){
            // The new file is attached to the header whose upload icon was tapped last, whatever
            // name the caller passed.
            filename=finalFileName;
        }
        arrayListEmpty.clear();
        arrayListEmpty.clear();
        if(url!=null) {
            FileBean friendBean = new FileBean();
            friendBean.setDocName(filename);
            friendBean.setItemTypeFlag(2);
            friendBean.setzUrl(url);
            boolean delOne=false;
            for (int i = 0; i < arrayList.size(); i++) {
                if(isAdd){//是添加操作
                    if(2!=arrayList.get(i).getItemTypeFlag()){//全部不是文件信息的就
                        arrayListEmpty.add(arrayList.get(i));
                    }
                }else{
                    if (2 == arrayList.get(i).getItemTypeFlag()  && url.equals(arrayList.get(i).getzUrl())) {
                        if(delOne){
                            arrayListEmpty.add(arrayList.get(i));
                        }else{
                            fragment.saveCurrentBean(arrayList.get(i).getDocName(), url, -1);
                        }
                        delOne=true;
                    }else{
                        arrayListEmpty.add(arrayList.get(i));
                    }
                }
            }

            // Expanded state is set by index; in the remove path the list still holds file rows,
            // so itemP is applied to that mixed list.
            for (int i = 0; i < arrayListEmpty.size(); i++) {
                if (i == itemP) {
                    arrayListEmpty.get(i).setItemType(true);
                } else {
                    arrayListEmpty.get(i).setItemType(false);
                }
            }
            if(isAdd) {
                // arrayListEmpty holds headers only at this point, so itemP must be a header-only
                // index below the header count.
                fragment.saveCurrentBean(arrayListEmpty.get(itemP).getDocName(), filename, needQuantity);
                arrayListEmpty.add(itemP + 1, friendBean);
            }
            arrayList.clear();
            arrayList.addAll(arrayListEmpty);

            arrayListEmpty.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Rows inserted right after a header when it expands, before the rows from getItemPList.
     */
    List<FileBean> mCurrentItemList = new ArrayList<>();

    /**
     * Inserts mCurrentItemList in its order starting at position + 1; nothing is inserted when it
     * is empty.
     */
    private void addArrayListEmpty(int position,List<FileBean> arrayListEmpty){
        if (mCurrentItemList.size() > 0) {
            for (int i = 0; i < mCurrentItemList.size(); i++) {
                arrayListEmpty.add(position + 1 + i, mCurrentItemList.get(i));
            }
        }
    }

    /**
     * Inflates the header or file layout by view type and sets the theme's
     * selectableItemBackground on the root for tap feedback; getItemViewType yields only TYPE2 or
     * TYPE3, so inflate is set in both cases.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        View inflate = null;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE2:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_byzip_info,
                        viewGroup, false);
                myViewHolder = new FilesLoadingType1(inflate);
                break;
            case TYPE3:
                inflate = mInflater.inflate(R.layout.item_ic_remark_standard_details_file_byzip,
                        viewGroup, false);
                myViewHolder = new FilesLoadingType2(inflate);
                break;
        }
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        inflate.setBackgroundResource(typedValue.resourceId);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FileBean rowsBean = arrayList.get(position);


        if (holder instanceof FilesLoadingType) {

        }else if (holder instanceof FilesLoadingType1) {

            ((FilesLoadingType1) holder).tv_title.setText(rowsBean.getDocName());
            ((FilesLoadingType1) holder).tv_content.setText("需提供资料数量："+rowsBean.getDocQuantity()+"份");
            // Expanded headers show the down arrow and collapsed ones the up arrow.
            if(rowsBean.isItemType()){
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_down_black);

            }else{
                ((FilesLoadingType1) holder).arrow_iv.setBackgroundResource(R.drawable.picture_icon_arrow_up_black);

            }

            ((FilesLoadingType1) holder).arrow_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // twonum counts file rows and twoP ends as the index of the last one; when the
                    // tapped header lies after it, subtracting twonum turns the list position into
                    // a header-only index. Example: [H0, H1, F, F, H2], tapping H2 at 4 gives twoP
                    // 3, twonum 2, itemP 2.
                    int twoP=0;
                    int twonum=0;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(2==arrayList.get(i).getItemTypeFlag()){
                            twonum++;
                            twoP=i;
                        }
                    }
                    if(twoP>=1){
                        if(position>twoP){//当前层级大于关联层级为了不包括文件数量防止index出错
                            itemP=position-twonum;
                        }else{
                            itemP=position;
                        }
                    }else{
                        itemP=position;
                    }
                    // Toggles this header and collapses all others while copying only headers into
                    // arrayListEmpty, so every existing file row is dropped.
                    boolean itemType=rowsBean.isItemType();
                    rowsBean.setItemType(!itemType);
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(2!=arrayList.get(i).getItemTypeFlag()){//全部不是文件信息的就加到a列表
                            arrayListEmpty.add(arrayList.get(i));
                        }
                        if (i == position) {
                        } else {
                            arrayList.get(i).setItemType(false);
                        }
                    }
                    // Files are inserted only when the header was collapsed before the tap, so a
                    // second tap leaves it collapsed with no files; mCurrentItemList goes after
                    // index position, the getItemPList rows after index itemP.
                    if(!itemType){
                        addArrayListEmpty(position,arrayListEmpty);
                        List<FileBean> listBean=getItemPList(arrayList.get(position).getDocName());
                        if(listBean != null && listBean.size()!=0)
                            arrayListEmpty.addAll(itemP+1,listBean);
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
                    // Remembered so the file later added through upData is attached to this
                    // header.
                    finalFileName = rowsBean.getDocName();

                    // Same header-only index as in the arrow handler, so upData can find this
                    // header after dropping file rows.
                    int twoP=0;
                    int twonum=0;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if(2==arrayList.get(i).getItemTypeFlag()){
                            twonum++;
                            twoP=i;
                        }
                    }
                    if(twoP>=1){
                        if(position>twoP){//当前层级大于关联层级为了不包括文件数量防止index出错
                            itemP=position-twonum;
                        }else{
                            itemP=position;
                        }
                    }else{
                        itemP=position;
                    }

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//无类型限制
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The request code is the row position plus 1000, e.g. 1003 for position 3,
                    // and the picker result goes to the fragment.
                    fragment.startActivityForResult(intent, position+1000);
                }
            });



        }else if (holder instanceof FilesLoadingType2) {
            ((FilesLoadingType2) holder).tv_title.setText(rowsBean.getzUrl());
            // Only urls ending in png get the preview eye icon; all others show arrow_dong
            // instead.
            if(rowsBean.getzUrl()!=null && rowsBean.getzUrl().length()>1 && rowsBean.getzUrl().endsWith("png")){
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.VISIBLE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.GONE);
            }else{
                ((FilesLoadingType2) holder).ic_eye.setVisibility(View.GONE);
                ((FilesLoadingType2) holder).arrow_dong.setVisibility(View.VISIBLE);
            }


            ((FilesLoadingType2) holder).arrow_dong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ((FilesLoadingType2) holder).ic_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> selectList=new ArrayList<>();
                    // The preview loads the server copy at commonBaseUrl + media/ + the stored
                    // path, with download turned off.
                    selectList.add( new LocalMedia(Consts.commonBaseUrl+"media/"+rowsBean.getzUrl(),0,PictureMimeType.ofImage(),"image/*"));
                    PictureSelector.create(fragment.getActivity())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(0, selectList);
                }
            });

            ((FilesLoadingType2) holder).ic_del.setOnClickListener(new View.OnClickListener() {
                // Since isAdd is false, upData ignores the 100 and drops the first file row with
                // this url.
                @Override
                public void onClick(View v) {
                    //默认删除就不改文件数量
                    upData(rowsBean.getzUrl(),rowsBean.getDocName(),100,false);
                }
            });
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the callback gets the current index
                    // even if rows moved after binding.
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


    /**
     * A null flag counts as 1; flag 2 gives TYPE3 (file row) and any other value TYPE2 (header).
     */
    public int getItemViewType(int position) {
        Integer flag = arrayList.get(position).getItemTypeFlag();

        if (flag == null) flag = 1;

        if (TYPE3 == flag) {
            flag = TYPE3;
        } else {
            flag = TYPE2;
        }
        return flag;
    }

    /**
     * The position is ignored; all rows are simply redrawn.
     */
    public void setSelection(int position) {
        notifyDataSetChanged();
    }


    public void addRecycleItemListener(OnRecycleItemListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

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



    public class FilesLoadingType extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final TextView tv_content;


        public FilesLoadingType(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }

    public interface ItenViewInterface {
        void onclick(View checkbox, int position);
    }
    /**
     * 点击事件的回调
     */
    public interface OnRecycleItemListener {
        void OnRecycleItemClick(View view, int position);
    }

    /**
     * Builds one file row per entry in itemsFiles of each required document named itemName, with
     * flag 2 and the file path as its url. Returns null when no upload bean is available, and an
     * empty list when no document matches or a match has no files.
     */
    private List<FileBean> getItemPList(String itemName){
        List<FileBean> needList=new ArrayList<>();
        if(fragment instanceof PhasellNKDetailRemarkFragment)
            needCheckUploadBean=((PhasellNKDetailRemarkFragment)fragment).getFileBean();
        if(needCheckUploadBean != null){
            List<FileBean> itemParent=needCheckUploadBean.getItemRequiredDocuments();
            for (FileBean parent:itemParent) {
                if(itemName.equals(parent.getDocName())) {
                    List<FileBean.ItemsFilesBean> files=parent.getItemsFiles();
                    if(files != null){
                        for (FileBean.ItemsFilesBean file:files) {
                            FileBean dbean=new FileBean();
                            dbean.setDocName(itemName);
                            dbean.setItemTypeFlag(2);
                            dbean.setzUrl(file.getFilePath());
                            needList.add(dbean);
                        }
                    }
                }
            }
            return needList;
        }
        return null;
    }

}
