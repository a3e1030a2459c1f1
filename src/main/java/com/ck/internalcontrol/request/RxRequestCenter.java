/*
 * Wraps Retrofit service lookups and RxJava subscriptions so pages can start requests and get
 * results through plain callbacks. The queryData helpers pass a Flowable or Observable to
 * RxUtil.execute with a success consumer and an error consumer that forward to RxCallBack. The
 * resulting Disposable is either registered with the BaseActivity, tying it to that page, or
 * returned to the caller. The uploadPics helpers turn a list of local images into one multipart
 * upload per image, gather every response into a single list and deliver it to a listener on the
 * main thread. The only shared state is the lazily created center-house service held in a static
 * field.
 */
package com.ck.internalcontrol.request;

import android.content.Context;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.bean.NKSelectedImgBean;
import com.ck.internalcontrol.bean.UploadImgBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.framehelper.retrofit.AppHttpClient;
import com.ck.internalcontrol.framehelper.rxjava.RequestHandler;
import com.ck.internalcontrol.framehelper.rxjava.RxUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
 * RxJava请求中心
 */
public class RxRequestCenter {
    /**
     * Cached center-house service; it stays null until the first getCenterHouseApi call and is
     * never reset here.
     */
    private static CenterHosueApi centerHosueApi;
    /*
     * 获得RequestApi
     */
    public static RequestApi api() {
        // Looks up RequestApi through the default AppHttpClient instance on every call; each
        // per-image upload below goes through this lookup.
        return AppHttpClient.getInstance().getService(RequestApi.class);
    }

    /**
     * 获得RequestApi
     */
    public static RequestApi api2( boolean interceptor) {
        // Same lookup, but the client instance is chosen by the interceptor flag handed to
        // AppHttpClient.getInstance.
        return AppHttpClient.getInstance(interceptor).getService(RequestApi.class);
    }

    public static CenterHosueApi getCenterHouseApi(){
        if (null == centerHosueApi){
            // Built once, with the interceptor flag false and through getCenterHouseService rather
            // than getService; later calls return the same object without asking AppHttpClient
            // again.
            centerHosueApi = AppHttpClient.getInstance(false).getCenterHouseService(CenterHosueApi.class);
        }
        return centerHosueApi;
    }
    public static RequestApi api3( boolean interceptor) {
        // Same as api2: the flag picks the client instance and the service type is RequestApi.
        return AppHttpClient.getInstance(interceptor).getService(RequestApi.class);
    }

    /*
     * 封装请求
     */
    public static <T> void queryData(Context context, Flowable<T> call, final RxCallBack<T> callBack) {
        // Only a BaseActivity context subscribes; for any other context, null included, the call
        // never reaches RxUtil.execute, nothing is registered and neither callback runs.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscribe(RxUtil.execute(call, new Consumer<T>() {
                @Override
                public void accept(T t){
                    // A null callBack means the result is dropped without notice.
                    if(callBack != null){
                        callBack.onSuccess(t);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Unlike the other request helpers, this Flowable variant reports each failure
                    // to Bugly, setting the user data key "scene" before posting the caught
                    // exception, and only then tells the callback.
                    throwable.printStackTrace();
                    // 上报崩溃信息
                    CrashReport.putUserData(context,"scene","内控评分");
                    CrashReport.postCatchedException(throwable);
                    try {
                        if (callBack != null) {
                            // Only the throwable's message is passed on, which is null for
                            // exceptions built without one; an exception thrown by onFailed itself
                            // is caught and printed so it does not leave the error consumer.
                            callBack.onFailed(throwable.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }

    }

    /**
     * Observable variant with the same page-bound registration as queryData and no crash
     * reporting.
     */
    public static <T> void queryDataTag(Context context, Observable<T> call, final RxCallBack<T> callBack, String tag) {
        if (context instanceof BaseActivity) {
            (((BaseActivity) context)).addSubscribe(RxUtil.execute(call, new Consumer<T>() {
                @Override
                public void accept(T t){
                    if(callBack != null){
                        callBack.onSuccess(t);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failures are not sent to Bugly here; the callback gets only the message, and
                    // anything it throws is printed and swallowed.
                    try {
                        if (callBack != null) {
                            callBack.onFailed(throwable.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * 封装请求
     * Observable<T>
     */
    public static <T> void queryData(Context context, Observable<T> call, final RxCallBack<T> callBack) {
        // Observable version of queryData: same BaseActivity check and null-callback handling, but
        // failures go straight to the callback without crash reporting.
        if (context instanceof BaseActivity) {
            (((BaseActivity) context)).addSubscribe(RxUtil.execute(call, new Consumer<T>() {
                @Override
                public void accept(T t){
                    if(callBack != null){
                        callBack.onSuccess(t);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    try {
                        if (callBack != null) {
                            callBack.onFailed(throwable.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * 封装请求
     * Observable<T>
     * 返回Disposable 退出页面后可以取消订阅
     */
    public static <T> Disposable queryDataDisposable(Context context, Observable<T> call, final RxCallBack<T> callBack) {
        // Subscribes without checking the context and without registering with any page, so the
        // caller owns the returned Disposable and must dispose it to stop delivery after leaving
        // the page.
        Disposable disposable = RxUtil.execute(call, new Consumer<T>() {
            @Override
            public void accept(T t){
                if(callBack != null){
                    callBack.onSuccess(t);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    if (callBack != null) {
                        callBack.onFailed(throwable.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return disposable;
    }

    /*
     * 上传图片
     */
    public static void uploadPics(final Context context, List<NKSelectedImgBean> imgList, final OnPicUploadListener uploadListener) {
        //先判空
        if (imgList.isEmpty()) {
            // An empty list short-circuits: the listener gets an empty list synchronously on the
            // calling thread and no request is made.
            if (uploadListener != null) {
                uploadListener.onPicUploadSuccess(new ArrayList<NKSelectedImgBean>());
            }
            return;
        }else{
            //Observable.fromIterable(imgList):耗时操作在io()开启的线程中执行
            Disposable disposable = Observable.fromIterable(imgList).flatMap(new Function<NKSelectedImgBean, ObservableSource<UploadImgBean>>() {

                // Runs once per selected image and maps it to one upload request; because flatMap
                // merges the inner requests, responses arrive in completion order, so later code
                // cannot rely on list position to match an input image.
                @Override
                public ObservableSource<UploadImgBean> apply(NKSelectedImgBean nkSelectedImgBean) throws Exception {
                    /**
                     * file 参数是完整的文件对象，其中包含文件的路径、文件名等信息，类型是 java.io.File；
                     */
                    File file = new File(nkSelectedImgBean.getPicPath());

                    /**
                     * 构造 request body
                     * RequestBody 同时有两个功能：
                     * 第一个功能是作为请求体的封装，通过 parts 或 part 指定，有多个 part 就会有多个 RequestBody；
                     * 第二功能是携带文件 mime-type 、文件名等信息，有了这些信息服务器才能更好的处理接收到的文件。
                     * 这里构造了一个 RequestBody 对象，包含文件数据以及 mime 类型，供 multipart 使用。
                     * 如果还要添加其他参数或文件，需要构造另外的 RequestBody 对象，以多段形式发送。
                     */
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // 构造 MultipartBody.Part，包含上面的 requestBody，传递到服务端时服务端将收到名为 media 的文件
                    MultipartBody.Part part = MultipartBody.Part.createFormData("media", nkSelectedImgBean.getPicName(), requestBody);/*"media"=上传文件字段 ，getPicName():上传文件名*/

                    //构造包含字符串的 RequestBody
                   //封装图片名称
                   Map<String, RequestBody> maps = new HashMap<>();
                   // The picture name is sent twice, as the filename of the "media" part and as
                   // the text value of the "file" field.
                   String filepath = nkSelectedImgBean.getPicName();
                   RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), filepath);
                   maps.put("file", body);

                   // If any single upload fails the merged stream fails, so toList emits nothing
                   // and only the error consumer runs.
                   return RxRequestCenter.api().uploadImg(part,maps);
                }
            }).toList().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UploadImgBean>>() {
                // toList emits one list after the last upload completes; subscribeOn starts the
                // iteration on an io thread, and observeOn runs this consumer and the error
                // consumer on the Android main thread.
                @Override
                public void accept(List<UploadImgBean> uploadImgBeanList) throws Exception {
                    List<NKSelectedImgBean> returnList = new ArrayList<>();
                    //将返回过来的数据去除，没有成功的
                    for (int i = 0, length = uploadImgBeanList.size(); i < length; i++) {

                        UploadImgBean uploadImgBean = uploadImgBeanList.get(i);
                        if (uploadImgBean == null) {
                            continue;
                        }

                        // Each response's value holds JSON that is parsed into a ValueBean, and
                        // only its fileName decides whether and how the entry is kept.
                        UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(uploadImgBeanList.get(i).getValue(), UploadImgBean.ValueBean.class);
                        String filePath = valueBean.getFilePath();
                        String fileName = valueBean.getFileName();

                        // Names without a dot are skipped, which also keeps lastIndexOf below from
                        // returning -1.
                        if (fileName == null || !fileName.contains(".")) {
                            continue;
                        }

                        // The returned name must have the form prefix_number.ext: "pic_3.jpg"
                        // gives tailName "pic_3" and tail ["pic", "3"], so the bean gets local
                        // name "pic" and number 3; for "a_b_3.jpg" tail[1] is "b" and parseInt
                        // throws, and an exception here is routed by RxJava to the error consumer.
                        String tailName = fileName.substring(0, fileName.lastIndexOf("."));
                        String[] tail = tailName.split("_");
                        //取图片本地名称以及是第几道题，并保存服务器返回的值
                        String remotePath = uploadImgBeanList.get(i).getValue();
                        returnList.add(new NKSelectedImgBean(tail[0], Integer.parseInt(tail[1]),remotePath));
                    }
                    if (uploadListener != null) {
                        // Only entries that passed the checks above are delivered, so the list can
                        // be shorter than imgList.
                        uploadListener.onPicUploadSuccess(returnList);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // RequestHandler.handleError sees the throwable first; the listener then gets
                    // its message.
                    RequestHandler.handleError(throwable);
                    if (uploadListener != null) {
                        uploadListener.onPicUploadFailed(throwable.getMessage());
                    }
                }
            });
            // Only a BaseActivity takes ownership of the subscription; with any other context the
            // upload still runs, since subscribe has already been called, but nothing keeps the
            // Disposable.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addSubscribe(disposable);
            }
        }
    }

    /**
     * 返回值无图片名字，只有服务器返回的值
     * @param context
     * @param imgList
     * @param uploadListener2
     */
    public static void uploadPics(final Context context, List<String> imgList, final OnPicUploadListener2 uploadListener2) {
        //先判空
        if (imgList.isEmpty()) {
            // Same empty-list short-circuit, answered with an empty list of strings.
            if (uploadListener2 != null) {
                uploadListener2.onPicUploadSuccess(new ArrayList<String>());
            }
            return;
        }else{
            //Observable.fromIterable(imgList):耗时操作在io()开启的线程中执行
            Disposable disposable = Observable.fromIterable(imgList).flatMap(new Function<String, ObservableSource<UploadImgBean>>() {

                // Same per-item upload as the bean variant, but the path is used directly and the
                // name sent in both the "media" part and the "file" field is the last path segment
                // from File.getName, so "/sdcard/a/b.jpg" sends "b.jpg".
                @Override
                public ObservableSource<UploadImgBean> apply(String strPath) throws Exception {
                    /**
                     * file 参数是完整的文件对象，其中包含文件的路径、文件名等信息，类型是 java.io.File；
                     */
                    File file = new File(strPath);

                    /**
                     * 构造 request body
                     * RequestBody 同时有两个功能：
                     * 第一个功能是作为请求体的封装，通过 parts 或 part 指定，有多个 part 就会有多个 RequestBody；
                     * 第二功能是携带文件 mime-type 、文件名等信息，有了这些信息服务器才能更好的处理接收到的文件。
                     * 这里构造了一个 RequestBody 对象，包含文件数据以及 mime 类型，供 multipart 使用。
                     * 如果还要添加其他参数或文件，需要构造另外的 RequestBody 对象，以多段形式发送。
                     */
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // 构造 MultipartBody.Part，包含上面的 requestBody，传递到服务端时服务端将收到名为 media 的文件
                    MultipartBody.Part part = MultipartBody.Part.createFormData("media", file.getName(), requestBody);/*"media"=上传文件字段 ，file.getName():上传文件名*/

                    //构造包含字符串的 RequestBody
                    //封装文件名称
                    Map<String, RequestBody> maps = new HashMap<>();
                    String filepath = file.getName();
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), filepath);
                    maps.put("file", body);

                    return RxRequestCenter.api().uploadImg(part,maps);
                }
            }).toList().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UploadImgBean>>() {
                @Override
                public void accept(List<UploadImgBean> uploadImgBeanList) throws Exception {
                    // Every response value is passed through without filtering or parsing; the
                    // list is built only when a listener exists, and its order follows upload
                    // completion rather than imgList order.
                    if (uploadListener2 != null) {
                        List<String> listPictureResult = new ArrayList<>();
                        for (UploadImgBean uploadImgBeanItem : uploadImgBeanList){
                            listPictureResult.add(uploadImgBeanItem.getValue());
                        }
                        uploadListener2.onPicUploadSuccess(listPictureResult);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failure handling matches the bean variant: handleError first, then the
                    // message to the listener.
                    RequestHandler.handleError(throwable);
                    if (uploadListener2 != null) {
                        uploadListener2.onPicUploadFailed(throwable.getMessage());
                    }
                }
            });
            // As above, only a BaseActivity takes ownership of the Disposable.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addSubscribe(disposable);
            }
        }
    }



    /*
     * 上传图片（不加入页面的订阅管理）
     */
    public static void xcuploadPics(final Context context, List<NKSelectedImgBean> imgList, final OnPicUploadListener uploadListener) {
        //先判空
        if (imgList.isEmpty()) {
            // Empty input returns an empty list synchronously without any request.
            if (uploadListener != null) {
                uploadListener.onPicUploadSuccess(new ArrayList<NKSelectedImgBean>());
            }
            return;
        }else{
            //Observable.fromIterable(imgList):耗时操作在io()开启的线程中执行
            Observable.fromIterable(imgList).flatMap(new Function<NKSelectedImgBean, ObservableSource<UploadImgBean>>() {

                // Builds each request exactly as the first uploadPics does, from the bean's path
                // and name.
                @Override
                public ObservableSource<UploadImgBean> apply(NKSelectedImgBean nkSelectedImgBean) throws Exception {
                    /**
                     * file 参数是完整的文件对象，其中包含文件的路径、文件名等信息，类型是 java.io.File；
                     */
                    File file = new File(nkSelectedImgBean.getPicPath());

                    /**
                     * 构造 request body
                     * RequestBody 同时有两个功能：
                     * 第一个功能是作为请求体的封装，通过 parts 或 part 指定，有多个 part 就会有多个 RequestBody；
                     * 第二功能是携带文件 mime-type 、文件名等信息，有了这些信息服务器才能更好的处理接收到的文件。
                     * 这里构造了一个 RequestBody 对象，包含文件数据以及 mime 类型，供 multipart 使用。
                     * 如果还要添加其他参数或文件，需要构造另外的 RequestBody 对象，以多段形式发送。
                     */
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    // 构造 MultipartBody.Part，包含上面的 requestBody，传递到服务端时服务端将收到名为 media 的文件
                    MultipartBody.Part part = MultipartBody.Part.createFormData("media", nkSelectedImgBean.getPicName(), requestBody);/*"media"=上传文件字段 ，getPicName():上传文件名*/

                    //构造包含字符串的 RequestBody
                    //封装图片名称
                    Map<String, RequestBody> maps = new HashMap<>();
                    String filepath = nkSelectedImgBean.getPicName();
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), filepath);
                    maps.put("file", body);

                    return RxRequestCenter.api().uploadImg(part,maps);
                }
            }).toList().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UploadImgBean>>() {
                // Same filtering and name parsing as the first uploadPics; the difference is that
                // the Disposable returned by subscribe is neither kept nor registered, so closing
                // the page does not stop the upload or its callbacks.
                @Override
                public void accept(List<UploadImgBean> uploadImgBeanList) throws Exception {
                    List<NKSelectedImgBean> returnList = new ArrayList<>();
                    //将返回过来的数据去除，没有成功的
                    for (int i = 0, length = uploadImgBeanList.size(); i < length; i++) {

                        UploadImgBean uploadImgBean = uploadImgBeanList.get(i);
                        if (uploadImgBean == null) {
                            continue;
                        }

                        UploadImgBean.ValueBean valueBean = GsonHelper.fromJson(uploadImgBeanList.get(i).getValue(), UploadImgBean.ValueBean.class);
                        String filePath = valueBean.getFilePath();
                        String fileName = valueBean.getFileName();

                        if (fileName == null || !fileName.contains(".")) {
                            continue;
                        }

                        // Requires the same prefix_number.ext form as in the first uploadPics, or
                        // the exception goes to the error consumer.
                        String tailName = fileName.substring(0, fileName.lastIndexOf("."));
                        String[] tail = tailName.split("_");
                        //取图片本地名称以及是第几道题，并保存服务器返回的值

                        String remotePath = uploadImgBeanList.get(i).getValue();
                        returnList.add(new NKSelectedImgBean(tail[0], Integer.parseInt(tail[1]),remotePath));
                    }
                    if (uploadListener != null) {
                        uploadListener.onPicUploadSuccess(returnList);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path is the same: handleError, then the message to the listener.
                    RequestHandler.handleError(throwable);
                    if (uploadListener != null) {
                        uploadListener.onPicUploadFailed(throwable.getMessage());
                    }
                }
            });

        }
    }

    /*
     * 上传图片回调
     */
    public interface OnPicUploadListener {
        /**
         * Called on the main thread with the parsed pictures, or synchronously on the caller's
         * thread with an empty list when there is nothing to upload.
         */
        void onPicUploadSuccess(List<NKSelectedImgBean> pictures);

        /**
         * Receives the throwable's message after RequestHandler.handleError has run; it may be
         * null.
         */
        void onPicUploadFailed(String msg);
    }

    /*
     * 上传图片回调2
     */
    public interface OnPicUploadListener2 {
        /**
         * Receives the raw response values in completion order, or an empty list synchronously for
         * empty input.
         */
        void onPicUploadSuccess(List<String> pictures);

        /**
         * Receives the failure message, possibly null, after RequestHandler.handleError.
         */
        void onPicUploadFailed(String msg);
    }
}
