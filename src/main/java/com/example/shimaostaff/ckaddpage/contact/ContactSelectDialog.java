/*
 * Shows a dialog anchored to the bottom of the screen with four actions, each handed back to the
 * owning Activity. One opens a file picker whose result reaches that Activity with request code
 * 1003. One opens a single-image picker from the Matisse library that returns with code 1002. One
 * forwards to the CustomConfirmInterface takePhoto callback, and the last cancels. The dialog
 * closes right after starting each action, so only the Activity ever sees the picked results.
 */
package com.example.shimaostaff.ckaddpage.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.shimaostaff.R;
import com.example.shimaostaff.tools.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ContactSelectDialog extends AlertDialog {

    /**
     * Kept as an Activity rather than a plain Context because startActivityForResult and
     * Matisse.from both need the Activity that will receive the result.
     */
    private Activity context;
    private boolean ysSeclet;
    private CustomConfirmInterface m_interface;

    public ContactSelectDialog(Activity context, CustomConfirmInterface m_interface) {
        super(context, R.style.dialog);
        this.context = context;
        this.m_interface = m_interface;
    }

    /**
     * m_interface stays null with this constructor, and the take-photo handler then only dismisses
     * the dialog.
     */
    public ContactSelectDialog(ContactUsActivity context, int itemSize) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public interface CustomConfirmInterface {
        void takePhoto();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_cleanreport_layout);
        TextView tv_dialog_paizhao = findViewById(R.id.tv_dialog_paizhao);
        TextView tv_dialog_xiangce = findViewById(R.id.tv_dialog_xiangce);
        TextView tv_dialog_quxiao = findViewById(R.id.tv_dialog_quxiao);
        TextView video = findViewById(R.id.tv_dialog_video);
        video.setOnClickListener(v -> {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");

            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Started from the Activity rather than the dialog, so the result with request code
            // 1003 is delivered to that Activity's onActivityResult.
            context.startActivityForResult(intent, 1003);
            dismiss();
        });
        tv_dialog_paizhao.setOnClickListener(v -> {
            if (m_interface != null) {
                m_interface.takePhoto();
            }
            dismiss();
        });
        tv_dialog_xiangce.setOnClickListener(v -> {
            // maxSelectable(1) limits the choice to one PNG, JPEG, GIF or BMP image, and
            // forResult(1002) returns it to the Activity passed to Matisse.from.
            Matisse.from(context)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.GIF, MimeType.BMP))

                    .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))//参数2为fileProvider的authorities

                    .capture(false)//是否有拍照功能
                    .countable(true)//显示选择的数字
                    .maxSelectable(1) //最大选择数量，参数int型
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.5f) //缩略图大小

                    .imageEngine(new Glide4Engine())
                    .forResult(1002);
            dismiss();
        });
        tv_dialog_quxiao.setOnClickListener(v -> {
            // Uses cancel rather than dismiss, so any cancel listener set on the dialog runs
            // before it closes.
            cancel();
        });
        Window window = this.getWindow();
        WindowManager wm = window.getWindowManager();
        Display d = wm.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Worked example: on a 1080 x 1920 display the dialog becomes 972 x 960 pixels, pinned to
        // the bottom edge; the int casts drop any fractional pixel.
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        p.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);     //设置生效
    }
}
