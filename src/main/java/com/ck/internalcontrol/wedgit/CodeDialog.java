/*
 * A dialog that holds three views built in code; the constructor only lays them out empty. setCode
 * turns an order number and a tab id into a JSON payload, draws that payload as a QR bitmap sized
 * to the image view, and fills in the warehouse and number texts.
 */
package com.ck.internalcontrol.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.DisplayUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 出库/退库申请单的二维码。内容与仓库扫码页（ck.ui.SimpleScannerActivity）解析的格式一致：
 * {"type":"zyck","ordertype":"SQ"(出库申请，tabId 0) 或 "TK"(退库),"data":"{\"iso_bn\":单号}"}。
 * 界面在代码里搭建：仓库名、二维码、单号，点击任意处关闭。
 */
public class CodeDialog extends Dialog {

    private final TextView tvStorage;
    private final ImageView ivCode;
    private final TextView tvBn;
    /**
     * Computed once from 220dp and used for both the image view and the bitmap, so each bitmap
     * pixel maps one-to-one onto the screen without scaling.
     */
    private final int codeSize;

    public CodeDialog(Context context) {
        super(context);
        codeSize = DisplayUtil.dp2px(context, 220);
        int padding = DisplayUtil.dp2px(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        tvStorage = new TextView(context);
        tvStorage.setTextSize(16);
        tvStorage.setTextColor(0xff333333);
        root.addView(tvStorage);

        ivCode = new ImageView(context);
        LinearLayout.LayoutParams codeLp = new LinearLayout.LayoutParams(codeSize, codeSize);
        // Half the padding separates the code from the warehouse name above it.
        codeLp.topMargin = padding / 2;
        root.addView(ivCode, codeLp);

        tvBn = new TextView(context);
        tvBn.setTextSize(14);
        tvBn.setTextColor(0xff666666);
        root.addView(tvBn);

        // The root fills the whole content, so a tap anywhere in the dialog closes it.
        root.setOnClickListener(v -> dismiss());
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCode(String isoBn, String tabId, String storageName) {
        JSONObject data = new JSONObject();
        data.put("iso_bn", isoBn);
        JSONObject content = new JSONObject();
        content.put("type", "zyck");
        // Any tabId other than "0", null included, produces "TK".
        content.put("ordertype", "0".equals(tabId) ? "SQ" : "TK");
        // The inner object is stored as a JSON string rather than a nested object, so the encoded
        // text carries it escaped, and reading it needs a second parse.
        content.put("data", data.toJSONString());

        tvStorage.setText(storageName);
        tvBn.setText(isoBn);
        ivCode.setImageBitmap(createQrCode(content.toJSONString(), codeSize));
    }

    private static Bitmap createQrCode(String text, int size) {
        try {
            // QRCodeWriter scales the code, quiet zone included, to fill the requested width and
            // height.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row at y * size + x; a 660-pixel code needs 435,600
                    // ints.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // On failure the image view is given null and shows nothing, while the two texts are
            // still set.
            return null;
        }
    }
}
