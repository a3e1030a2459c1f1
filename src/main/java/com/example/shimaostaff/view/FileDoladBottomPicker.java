/*
 * Shows a bottom sheet that lists files, each with a type icon and a download button, and reports
 * the tapped file's name and path to an OnItemPickListener. buildBottomPicker stores the listener
 * on the picker, fills a FileDownloadAdapter and shows a non-cancelable dialog that only the
 * cancel text closes. The adapter and view holder are inner classes, so each row's button reads
 * the picker's current listener when it is tapped.
 */
package com.example.shimaostaff.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.bean.phasell.OtherCheckFileBean;
import com.example.shimaostaff.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class FileDoladBottomPicker {

    private OnItemPickListener listener;
    /**
     * Returns the dialog, already shown. A null or empty list leaves the adapter with its initial
     * empty list, so the sheet shows only the cancel button. The listener is a field, so building
     * a second sheet from the same picker also redirects taps in the first sheet.
     */
    public Dialog buildBottomPicker(Context context, List<OtherCheckFileBean> mDataList, OnItemPickListener listener) {
        this.listener = listener;
        View view = View.inflate(context, R.layout.dialog_bottom_file_picker, null);
        RecyclerView wheelview = view.findViewById(R.id.wheelview);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        FileDownloadAdapter fileDownloadAdapter = new FileDownloadAdapter(context);
        wheelview.setLayoutManager(new LinearLayoutManager(context));
        wheelview.setAdapter(fileDownloadAdapter);
        if(mDataList!=null && mDataList.size()>0){
            fileDownloadAdapter.setData(mDataList);
        }
        final Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        // Back presses and outside taps do not close the sheet. Only tv_cancel dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OnItemPickListener {
        void onPick(String fileName, String filePath);
    }

    public class FileDownloadAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<OtherCheckFileBean> mDataList = new ArrayList<>();
        private Context mContext;

        public FileDownloadAdapter(Context context) {
            mContext = context;
        }

        /**
         * Keeps the caller's list reference and does not notify the RecyclerView.
         */
        public void setData(List<OtherCheckFileBean> dataList) {
            mDataList = dataList;
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_file_download, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            holder.bind(mDataList.get(position));
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty.
            return mDataList != null ? mDataList.size() : 0;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView im_file_type;
        private TextView im_file_name;
        private ImageView im_file_download;

        protected ItemViewHolder(View itemView) {
            super(itemView);
            im_file_type = (ImageView) itemView.findViewById(R.id.im_file_type);
            im_file_name = itemView.findViewById(R.id.im_file_name);
            im_file_download = itemView.findViewById(R.id.im_file_download);
        }

        /**
         * The name is lower-cased so the extension match ignores case, e.g. "Report.PDF" gets the
         * PDF icon. Other extensions set no icon. A null file name throws a NullPointerException
         * at toLowerCase.
         */
        public void bind(OtherCheckFileBean model) {
            OtherCheckFileBean itemModel = model;
            im_file_name.setText(itemModel.getFileName());
            String fileName = itemModel.getFileName();
            fileName = fileName.toLowerCase();
            if (fileName.endsWith(".pdf")) {
                im_file_type.setBackgroundResource(R.drawable.ic_file_pdf);
            } else if (fileName.endsWith(".docx") || fileName.endsWith(".doc")) {
                im_file_type.setBackgroundResource(R.drawable.ic_file_doc);
            } else if (fileName.endsWith(".xlsx") || fileName.endsWith(".xls")) {
                im_file_type.setBackgroundResource(R.drawable.ic_file_xls);
            }
            //点击下载
            im_file_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPick(itemModel.getFileName(),itemModel.getFilePath());
                }
            });
        }
    }
}
