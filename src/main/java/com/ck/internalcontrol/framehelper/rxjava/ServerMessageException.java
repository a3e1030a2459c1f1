/*
 * Unchecked exception whose public message field repeats the text that is also passed to
 * RuntimeException.
 */
package com.ck.internalcontrol.framehelper.rxjava;

/**
 * 服务器返回的错误信息，message 为要提示给用户的文字。
 */
public class ServerMessageException extends RuntimeException {

    public final String message;

    public ServerMessageException(String message) {
        super(message);
        this.message = message;
    }
}
