/*
 * Gives access to the Retrofit service and runs Flowable requests for screens, turning each
 * outcome into a StatusData posted to LiveData held by a BaseViewModel. Each request starts
 * through RxUtil.execute, and its subscription goes to the hosting BaseActivity's addSubscribe.
 * Success posts SUCCESS with the value; any error posts ERROR with a fixed message, and the
 * throwable itself is dropped. The LiveData is picked by the caller's class, plus an int in the
 * flag overloads, so an observer must use the same key to see results.
 */
package com.ck.internalcontrol.request;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ck.internalcontrol.aac.BaseViewModel;
import com.ck.internalcontrol.aac.ModelProvider;
import com.ck.internalcontrol.aac.StatusData;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public class RequestCenter {

    private static final String TAG = RequestCenter.class.getSimpleName();

    private static RequestApi mRequestApi;

    //返回服务接口类
    public static RequestApi api() {
        // Fetches the RequestApi implementation from AppHttpClient on every call.
        return AppHttpClient.getInstance().getService(RequestApi.class);
    }

    //获取Activity的数据
    public static <T> void queryData(final Context context, Flowable<T> call) {
        Class tClass = context.getClass();
        // If the context is not a BaseActivity, nothing subscribes to call. A Retrofit Flowable
        // then never sends its request, and no status is posted.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(RxUtil.execute(call,
                t -> ModelProvider.getModel(context, BaseViewModel.class).getObserVer(tClass).postValue(StatusData.SUCCESS(t)),
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ModelProvider.getModel(context, BaseViewModel.class).getObserVer(tClass).postValue(StatusData.ERROR("网络或服务器异常~"));
                    }
                }));
        }
    }

    public static <T> void queryData(final Context context, Flowable<T> call, final int flag_code) {
        // The LiveData is picked by the class and flag_code together, so requests given different
        // flags from one activity post to separate channels.
        Class tClass = context.getClass();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(RxUtil.execute(call,
                t -> ModelProvider.getModel(context, BaseViewModel.class).getObserVer(tClass, flag_code).postValue(StatusData.SUCCESS(t)),
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ModelProvider.getModel(context, BaseViewModel.class).getObserVer(tClass, flag_code).postValue(StatusData.ERROR("网络或服务器异常~"));
                    }
                }));
        }
    }

    //获取Fragment的数据
    public static <T> void queryData(final Fragment fragment, Flowable<T> call) {
        Class tClass = fragment.getClass();
        // The subscription belongs to the fragment's activity, while the ViewModel is taken from
        // the fragment itself. A fragment that is not hosted by a BaseActivity starts no request.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).addSubscribe(RxUtil.execute(call,
                t -> ModelProvider.getModel(fragment, BaseViewModel.class).getObserVer(tClass).postValue(StatusData.SUCCESS(t)),
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ModelProvider.getModel(fragment, BaseViewModel.class).getObserVer(tClass).postValue(StatusData.ERROR("网络或服务器异常~"));
                    }
                }));
        }
    }

    //获取Fragment的数据
    public static <T> void queryData(final Fragment fragment, Flowable<T> call, final int cbFlag) {
        Class tClass = fragment.getClass();
        // Unlike the other overloads, this one looks up the LiveData once before subscribing, even
        // when the activity check below fails. Both callbacks then post to that same instance.
        MutableLiveData liveData = ModelProvider.getModel(fragment, BaseViewModel.class).getObserVer(tClass, cbFlag);
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).addSubscribe(RxUtil.execute(call, t -> {
                liveData.postValue(StatusData.SUCCESS(t));
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    liveData.postValue(StatusData.ERROR("网络或服务器异常~"));
                }
            }));
        }
    }

}
