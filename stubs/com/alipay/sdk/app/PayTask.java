// Stand-in for the Alipay SDK's PayTask (not served by any registry): every payment comes back as cancelled by the
// user (resultStatus 6001) unless a test has set the next status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static final AtomicReference<String> nextStatus = new AtomicReference<>(CANCELLED);

    public PayTask(Activity activity) {
    }

    /** Test-only: the resultStatus the next pay() returns (e.g. "9000"); later calls go back to 6001. */
    public static void setNextResultStatus(String resultStatus) {
        nextStatus.set(resultStatus);
    }

    /** Returns an Alipay result string: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        String status = nextStatus.getAndSet(CANCELLED);
        String memo = CANCELLED.equals(status) ? "用户中途取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
