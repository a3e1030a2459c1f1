/*
 * Glide request options that show the red color resource both while loading and on error.
 */
package com.example.shimaostaff.activity.envelope;

import com.bumptech.glide.request.RequestOptions;
import com.example.shimaostaff.R;

public class RequestOptionsStrategy extends RequestOptions {
    public RequestOptionsStrategy() {
        error(R.color.red).placeholder(R.color.red);
    }
}
