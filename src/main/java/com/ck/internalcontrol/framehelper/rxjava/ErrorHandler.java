/*
 * Pairs an exception class with a callback, so a caller can try several handlers in turn until one
 * returns true.
 */
package com.ck.internalcontrol.framehelper.rxjava;

/**
 * 某一类异常的处理器：handle 收到该类（含子类）的异常时交给 action 并返回 true，否则返回 false。
 */
public class ErrorHandler<T extends Throwable> {

    private final Class<T> errorClass;

    private final Action<T> action;

    private ErrorHandler(Class<T> errorClass, Action<T> action) {
        this.errorClass = errorClass;
        this.action = action;
    }

    public static <T extends Throwable> ErrorHandler<T> create(Class<T> errorClass, Action<T> action) {
        return new ErrorHandler<>(errorClass, action);
    }

    public Class<T> getErrorClass() {
        return errorClass;
    }

    public boolean handle(Throwable throwable) {
        // isInstance also matches subclasses and returns false for null, so a null throwable is
        // never handled.
        if (errorClass.isInstance(throwable)) {
            action.handle(errorClass.cast(throwable));
            return true;
        }
        return false;
    }

    public interface Action<T extends Throwable> {
        void handle(T throwable);
    }
}
