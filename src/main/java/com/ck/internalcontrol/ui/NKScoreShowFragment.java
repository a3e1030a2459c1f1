/*
 * Shows one web page in a WebView created in code. getInstance stores the address in the
 * arguments, onCreateView reads it back and loads it, and onDestroyView destroys the WebView.
 */
package com.ck.internalcontrol.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 得分看板：在页面里打开 H5 得分看板（地址由 ICRemarkActivity 拼好传入，带 token 和项目 id）。
 */
public class NKScoreShowFragment extends Fragment {

    /**
     * Argument key shared by getInstance and onCreateView.
     */
    private static final String KEY_URL = "url";

    private WebView webView;

    public static NKScoreShowFragment getInstance(String url) {
        NKScoreShowFragment fragment = new NKScoreShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code rather than inflated, and sized to fill the container in both directions.
        webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        // Requires the fragment to have arguments, which getInstance sets; a fragment made with
        // the bare constructor has none.
        webView.loadUrl(getArguments().getString(KEY_URL));
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the WebView here frees the page; a later onCreateView builds a fresh WebView.
        webView.destroy();
        webView = null;
    }
}
