/*
 * Outcome shared by parsed responses; the fields keep their defaults (false, null, 0) until a
 * parser sets them, and KeyParser never sets code.
 */
package com.lorvetor.sdk.base;

public class BaseResult {
    private boolean success;
    private String msg;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
