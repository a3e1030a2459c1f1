/*
 * Shows a dialog where the user types a reason and attaches up to six files, then hands both to a
 * caller-supplied CustomConfirmInterface. The constructor builds the whole view, wires the buttons
 * and shows the dialog at once while the Activity is not finishing, so callers only need to
 * construct it. Picking files is left to the caller: the upload button calls openPic, and the
 * caller feeds each result back through addPhotos. Cancel and confirm both dismiss through
 * stopLoading before calling back, after which sDialog is null and showCommonKnowMsg does nothing.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ck.internalcontrol.R;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.ck.project.utilmodule.base.recycleradapter.BaseViewHolder;
import com.ck.project.utilmodule.base.recycleradapter.CommonAdapter;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhasellssDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Weak reference to the constructing Activity; it is reassigned in the constructor and only
     * read in onCancel.
     */
    private WeakReference<Context> mContext = new WeakReference<>(null);
    private TextView textViewCancel;
    private TextView sureButton;
    private final InnerScollEditText editText;

    /**
     * Callbacks to the owner: confirm receives the live photoList and the trimmed reason text,
     * openPic is called with 0 when the user asks to add a file, and cancel carries no data.
     */
    public interface CustomConfirmInterface {
        void confirmSureButtonClick(List<UploadImgBean.ValueBean> scrImgList, String text);
        void openPic(int source);
        void confirmCancalButtonClick();
    }

    private CustomConfirmInterface m_interface;

    RecyclerView rvPhotoSelector;
    /**
     * Backing list for the adapter and the list handed to confirmSureButtonClick; the newest
     * addition sits at index 0.
     */
    List<UploadImgBean.ValueBean> photoList = new ArrayList<>();

    /**
     * Self-reference that stopLoading sets to null, so later calls that go through it do nothing.
     */
    private PhasellssDialog sDialog = this;

    public PhasellssDialog(Activity context, CustomConfirmInterface confirmInterface) {
        super(context, R.style.CustomProgressDialog);
        mContext = new WeakReference<Context>(context);
        m_interface = confirmInterface;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_nk_ss_sumbit, null);
        TextView view = contentView.findViewById(R.id.tv_message);
        TextView file_updata = contentView.findViewById(R.id.file_updata);
        TextView tv_text_num = contentView.findViewById(R.id.tv_text_num);
        editText =  contentView.findViewById(R.id.et_points_deduction);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length out of 300, so leading and trailing spaces
                // are not counted; for example "  abc " shows 3/300.
                tv_text_num.setText(s.toString().trim().length() + "/" + 300);

            }
        });
        rvPhotoSelector = (RecyclerView) contentView.findViewById(R.id.rv_photo_selector);

        // initAdapter must run before setAdapter, because standardAdapter is only created there.
        initAdapter(context);
        rvPhotoSelector.setLayoutManager(new LinearLayoutManager(context));
        rvPhotoSelector.setAdapter(standardAdapter);

        textViewCancel = contentView.findViewById(R.id.cancelButton);
        textViewCancel.setOnClickListener(v -> {
            stopLoading();
            if (m_interface != null) {
                m_interface.confirmCancalButtonClick();
            }
        });
        file_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps attachments at six: with six items already in photoList the click only
                // shows a toast and openPic is not called.
                if (photoList.size() >= 6) {
                    ToastUtils.getInstance().showToast(context, "最多上传6份");
                    return;
                }
                confirmInterface.openPic(0);


            }
        });

        sureButton = contentView.findViewById(R.id.sureButton);
        sureButton.setOnClickListener(v -> {
            // Confirm needs a non-blank reason; whitespace-only input counts as empty and the
            // dialog stays open.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtils.getInstance().showToast(getContext(), "请填写申诉原因");
                return;
            }
            stopLoading();
            if (m_interface != null) {
                // Passes the live list, not a copy, so later changes to photoList are visible to
                // the receiver.
                m_interface.confirmSureButtonClick(photoList, editText.getText().toString().trim());
            }
        });
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Width is 70% of the screen width, for example 756px on a 1080px screen; height wraps the
        // content.
        lp.width = (int) (0.7 * DisplayUtil.getScreenWidth(getContext()));
        addContentView(contentView, lp);
        // Shown right away on construction, but only while the Activity is not finishing.
        if (sDialog != null && !sDialog.isShowing()) {

            if (context instanceof Activity && !context.isFinishing()) {
                sDialog.show();
            }
        }
    }

    /**
     * Prepends one file so the newest appears at the top, then rebinds the whole list.
     */
    public void addPhotos(UploadImgBean.ValueBean selectedList) {
        photoList.add(0, selectedList);
        standardAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only while the dialog is still referenced and showing; after stopLoading it does
     * nothing.
     */
    public void showCommonKnowMsg(String message) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.showKnowMessage(message);
        }
    }

    /**
     * Dismisses if showing, then drops the self-reference, so no later call can reach the dialog
     * through sDialog.
     */
    public void stopLoading() {
        if (sDialog != null && isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;

    }


    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = mContext.get();
    }

    /**
     * Turns the dialog into a single-button acknowledgement by hiding cancel and relabelling
     * confirm with message; the confirm click still needs a non-empty reason.
     */
    public void showKnowMessage(String message) {
        if (textViewCancel != null) {
            textViewCancel.setVisibility(View.GONE);
        }
        if (sureButton != null) {
            sureButton.setText(message);
        }
    }

    private CommonAdapter<UploadImgBean.ValueBean> standardAdapter;

    /**
     * Builds the adapter over photoList itself, so adds and removes on that list appear after
     * notifyDataSetChanged.
     */
    public void initAdapter(Activity context) {
        standardAdapter = new CommonAdapter<UploadImgBean.ValueBean>(context, R.layout.item_ic_phase_ll_ss, photoList) {
            @Override
            protected void onBindData(BaseViewHolder holder, UploadImgBean.ValueBean valueBean, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                ImageView ic_del = (ImageView) holder.getView(R.id.ic_del);
                tv_title.setText(Html.fromHtml("<u>" + valueBean.getFileName() + "</u>"));
                tv_title.setTextColor(Color.parseColor("#5162FE"));
                ic_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by object equality rather than by position, so the bean captured
                        // at bind time is removed even if items have shifted since; when beans are
                        // equal, the first match is removed.
                        photoList.remove(valueBean);
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }
}
