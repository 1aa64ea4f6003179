/*
 * Wraps a response as a numeric code, a message and a payload of any type T.
 */
package com.sdk.a3rd.api.vo.results;

public class ApiResponseVO<T> {
    private int code;
    private String message;
    private T data;
    /**
     * The empty constructor lets a mapper build the object first and fill it through setters. The
     * code then stays 0 until it is set.
     */
    public ApiResponseVO() { }
    public ApiResponseVO(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
    public int getCode() {
        return code;
    }
    public T getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(T data) {
        this.data = data;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
