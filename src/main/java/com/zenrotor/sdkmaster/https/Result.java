package com.zenrotor.sdkmaster.https;

/**
 * 服务器统一返回结构：{code, msg, data}
 */
public class Result<T> {
    /**
     * An unset code keeps Java's default 0, one of the two success values above.
     */
    public int code;   //200 或 0 表示成功
    public String msg;
    public T data;
}
