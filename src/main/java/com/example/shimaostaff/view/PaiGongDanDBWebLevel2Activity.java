/*
 * Opens the inherited web screen with a URL passed as the "webUrl" extra; when finishing, it
 * reports result code 1 to the caller before closing.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;

public class PaiGongDanDBWebLevel2Activity extends PaiGongDanDBWebActivity{

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PaiGongDanDBWebLevel2Activity.class);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void doFinish() {
        setResult(1);
        finish();
    }
}
