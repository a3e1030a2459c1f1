/*
 * Fetches a BaseViewModel scoped to a Fragment or FragmentActivity. Before returning it, attaches
 * that same component as the model's lifecycle owner, so callers get a ready model in one call.
 */
package com.ck.internalcontrol.aac;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

public class ModelProvider {

    /**
     * 获取Fragment绑定的ViewModel
     *
     * @param fragment
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getModel(Fragment fragment, Class<T> clazz) {
        return (T) ViewModelProviders.of(fragment).get(clazz).attachLifecycleOwner(fragment);
    }

    /**
     * 获取Activity绑定的ViewModel
     *
     * @param context
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T extends BaseViewModel> T getModel(Context context, Class<T> clazz) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            return (T) ViewModelProviders.of(activity).get(clazz).attachLifecycleOwner(activity);
        } else {
            // A plain Context, such as the Application, cannot scope a ViewModel, so anything that
            // is not a FragmentActivity is refused here.
            throw new RuntimeException("context必须继承于FragmentActivity");
        }
    }
}
