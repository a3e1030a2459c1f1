/*
 * Wraps a result value and a message. Success or error is decided only by whether data is
 * non-null.
 */
package com.ck.internalcontrol.aac;

public class StatusData<T> {
    /**
     * 在系统中两个变量是否为空
     *
     */
    public T data;
    public String message;

    public StatusData(T data, String message) {
        this.data = data;
        this.message = message;
    }
    public static <T> StatusData ERROR(String msg) {
        return new StatusData(null, msg);
    }
    public static <T> StatusData SUCCESS(T data) {
        return new StatusData(data, null);
    }


    /**
     * The message is not checked, so SUCCESS(null) also reads as an error here; IS_SUCCESS is the
     * exact negation.
     */
    public static <T> boolean IS_ERROR(StatusData<T> data) {
        if (data.data == null) {
            return true;
        } else {
            return false;
        }
    }

    public static <T> boolean IS_SUCCESS(StatusData<T> data) {
        if (data.data != null) {
            return true;
        } else {
            return false;
        }
    }



}
