/*
 * init takes a Context and has an empty body, so calling it does nothing.
 */
package com.zenrotor.sdkweb;

import android.content.Context;

public class SdkWebApi {

    public static void init(Context context){

    }


}
