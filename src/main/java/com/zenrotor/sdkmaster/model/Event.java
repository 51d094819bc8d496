package com.zenrotor.sdkmaster.model;

/**
 * 统计事件（init、login、pay 等），上报到 v8/app/event
 */
public class Event {
    private String type;      //事件类型
    private String context;   //事件内容，多次结束时以 "|" 连接
    private String status;    //"2" 成功，"1" 失败

    public Event(String type, String context) {
        this.type = type;
        this.context = context;
    }

    /**
     * Leaves all fields null. type has no setter, so only the two-argument constructor sets it.
     */
    public Event() {
    }

    public String getType() {
        return type;
    }

    public String getContext() {
        return context;
    }

    /**
     * context can be replaced after construction; type cannot.
     */
    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
