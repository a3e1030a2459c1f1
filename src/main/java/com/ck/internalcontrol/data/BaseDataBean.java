/*
 * Holds one response envelope: an integer code, a message, a long timestamp and a payload kept as
 * an untyped Gson JsonElement, all set and read through plain accessors.
 */
package com.ck.internalcontrol.data;

import com.google.gson.JsonElement;

public class BaseDataBean {

    private int code;
    private String message;
    private long timestamp;
    /**
     * Left as a raw JsonElement, so each caller converts the payload to its own concrete type.
     */
    private JsonElement value;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public JsonElement getValue() {
        return value;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(JsonElement value) {
        this.value = value;
    }
}
