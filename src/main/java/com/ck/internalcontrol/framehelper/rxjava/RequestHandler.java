/*
 * Routes a throwable from an RxJava request to error handlers that are keyed by exception class.
 * Six default handlers are built once as static fields and gathered into a shared map. handleError
 * uses that map as it is, or a copy in which caller handlers replace defaults for the same class.
 * Handlers are asked in turn through handle; the first that returns true ends the search with
 * true, and if none does the result is false.
 */
package com.ck.internalcontrol.framehelper.rxjava;

import android.content.Context;
import android.text.TextUtils;

import com.ck.internalcontrol.CoreManage;
import com.ck.project.utilmodule.utils.ToastUtils;
import com.ck.project.utilmodule.utils.ULog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DataFormatException;

import retrofit2.HttpException;

public class RequestHandler {
    private static final String TAG = "RequestHandler";

    //默认的IO异常处理，调试模式下打印堆栈
    private static ErrorHandler<IOException> ioHandler = ErrorHandler.create(IOException.class,
        throwable -> {
            if (ULog.DEBUG) {
                throwable.printStackTrace();
            }
        });
    //默认的网络异常处理，调试模式下打印堆栈
    private static ErrorHandler<HttpException> networkHandler = ErrorHandler.create(HttpException.class,
        throwable -> {
            if (ULog.DEBUG) {
                throwable.printStackTrace();
            }
        });

    //默认的空指针异常
    private static ErrorHandler<NullPointerException> nullPointerHandler = ErrorHandler.create(NullPointerException.class,
        throwable -> {
            // The toast uses the context from CoreManage, so it does not depend on a screen. The
            // stack trace is printed only in debug builds.
            ToastUtils.getInstance().showToast(getContext(), "数据结构改动，检测到空指针异常");
            if (ULog.DEBUG) {
                throwable.printStackTrace();
            }
        });

    //默认的服务器异常
    private static ErrorHandler<ServerMessageException> serverMessageHandler = ErrorHandler.create(ServerMessageException.class,
        throwable -> {
            // TextUtils.isEmpty is true for both a null and an empty message, so either case shows
            // the generic server error text.
            if (TextUtils.isEmpty(throwable.message)) {
                ToastUtils.getInstance().showToast(getContext(), "服务器错误");
            } else {
                ToastUtils.getInstance().showToast(getContext(), throwable.message);
            }
        });
    //默认的数据格式解析异常
    private static ErrorHandler<DataFormatException> dataErrorHandler = ErrorHandler.create(DataFormatException.class,
        throwable -> {
            ToastUtils.getInstance().showToast(getContext(), "数据格式错误");
        });

    //默认的数据解析参数异常，空实现
    private static ErrorHandler<IllegalArgumentException> dataParseErrorHandler = ErrorHandler.create(IllegalArgumentException.class,
        throwable -> {

        });

    /**
     * Keys are exception classes, so each class has one handler. A custom handler for the same
     * class replaces the default entry rather than sitting beside it. This map is never changed
     * after this block.
     */
    private static Map<Class<? extends Throwable>, ErrorHandler> mDefaultHandlers = new HashMap<Class<? extends Throwable>, ErrorHandler>() {
        {
            //设置Http异常的处理ErrorHandler
            put(HttpException.class, networkHandler);
            //数据结构改动，空指针异常判断
            put(NullPointerException.class, nullPointerHandler);
            //设置IOException的处理ErrorHandler
            put(IOException.class, ioHandler);
            //设置ServerMessageException的处理ErrorHandler
            put(ServerMessageException.class, serverMessageHandler);
            //设置DataFormatException的处理ErrorHandler
            put(DataFormatException.class, dataErrorHandler);
            // IllegalArgumentException is registered with an empty action, so it gets no toast and
            // no log.
            put(IllegalArgumentException.class, dataParseErrorHandler);
        }
    };

    private static Context getContext(){
        return CoreManage.getContext();
    }

    public static boolean handleError(Throwable throwable) {
        return realHandlerError(throwable, mDefaultHandlers);
    }


    /**
     * The defaults are copied first, so custom handlers never leak into later calls. With no
     * custom handlers the copy equals the defaults. If two custom handlers report the same class,
     * the later argument wins.
     */
    public static boolean handleError(Throwable throwable, ErrorHandler... customHandlers) {
        Map<Class<? extends Throwable>, ErrorHandler> tempHandlers = new HashMap<>(mDefaultHandlers);
        for (ErrorHandler customHandler : customHandlers) {
            tempHandlers.put(customHandler.getErrorClass(), customHandler);
        }
        return realHandlerError(throwable, tempHandlers);
    }

    /**
     * The map is a HashMap, and its values() order does not follow insertion. The order in which
     * handlers are tried is therefore not the put order above.
     */
    private static boolean realHandlerError(Throwable throwable, Map<Class<? extends Throwable>, ErrorHandler> handlers) {
        for (ErrorHandler mather : handlers.values()) {
            if (mather.handle(throwable)) {
                return true;
            }
        }
        return false;
    }
}
