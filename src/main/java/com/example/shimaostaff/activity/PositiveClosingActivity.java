/*
 * Screen for force-closing a task. start() packs taskId and ID into the intent, and onCreate reads
 * them back under the same keys. The submit click builds a web page URL from both values and opens
 * it in PaiGongDanDBWebActivity. A later result with the matching codes finishes this screen.
 */
package com.example.shimaostaff.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.shimaostaff.R;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PaiGongDanDBWebActivity;

public class PositiveClosingActivity extends BaseActivity {


    @BindView(R.id.close_et_content)
    EditText closeEtContent;
    @BindView(R.id.cloes_tv_tijiao)
    TextView cloesTvTijiao;

    private String taskId;
    private String ID;

    /**
     * The extra keys must match the ones read in onCreate, or the values arrive as null.
     */
    public static void start(Context context, String taskId, String ID) {
        Intent intent = new Intent(context, PositiveClosingActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("ID", ID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positive_closing);
        ButterKnife.bind(this);
        setTitle("强制关闭");
        // Both values are read once here and stay fixed for the life of this screen.
        taskId = getIntent().getStringExtra("taskId");
        ID = getIntent().getStringExtra("ID");

    }


    /**
     * Joins Constants.html5Url with the page path, then adds proInsId (from ID), userToken, taskId
     * and orderType=inspection as encoded query parameters, e.g. html5Url +
     * "resourceOrderClose?proInsId=…&userToken=…&taskId=…&orderType=inspection".
     */
    private void GotoWebView(String url) {
        // The base and path are joined by plain concatenation with no separator added, so any
        // slash must already be at the end of html5Url or the start of the path.
        url = Constants.html5Url + url;
        Uri uri = Uri.parse(url);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("proInsId", ID);
        // The token is read at click time, so it reflects the session value when the page is
        // opened.
        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
        uriBuilder.appendQueryParameter("taskId", taskId);
        uriBuilder.appendQueryParameter("orderType", "inspection");
        PaiGongDanDBWebActivity.start(this, uriBuilder.toString());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves this screen open.
        if (requestCode == 10 && resultCode == 1) {
            finish();
        }

    }

    /**
     * The click reaches this method through the binding's debounced listener.
     */
    @OnClick(R.id.cloes_tv_tijiao)
    public void onViewClicked() {
        GotoWebView("resourceOrderClose");
    }
}
