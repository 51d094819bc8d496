/*
 * OkHttp interceptor that adds three fixed headers (language, current user token, device type) to
 * every request. For POST requests with a form body, it also re-sends the fields sorted by name
 * with an added sign field. The sign is an MD5 of the method, the URL path, the sorted fields, the
 * client key from PhoneInfoMap and SdkNativeConstant.RSA_PUBLIC_KEY, joined as getSignParamMap
 * shows. Multipart and other bodies, and non-POST requests, keep their bodies and only gain the
 * headers.
 */
package com.zenrotor.sdkmaster.model;

import com.game.sdk.SdkNativeConstant;
import com.zenrotor.sdkmaster.SdkConstant;
import com.zenrotor.sdkmaster.utils.MD5;
import com.zenrotor.sdkmaster.utils.PhoneInfoMap;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    private static final String TAG = "SignInterceptor";

    /**
     * Built on each request, so a new SdkConstant.userToken applies to the next call. A null token
     * is sent as an empty header.
     */
    private Map<String,String> getCommonHeaderMap() {
        Map map = new HashMap();
        map.put("HS-Lang", "zh-cn");
        map.put("HS-Token", SdkConstant.userToken);
        map.put("HS-Device-Type", "andsdk");
        return map;
    }

    /**
     * Builds METHOD&enc(path)&enc(k1=v1&k2=v2...)&clientKey&key, hashes it with MD5 and stores the
     * hash under sign in the same TreeMap it was given, which it returns. For POST, /v8/user/login
     * and {b=2, a=1}, the string starts POST&v8%2Fuser%2Flogin&a%3D1%26b%3D2. With no fields the
     * middle part is empty (POST&v8%2Fuser%2Flogin&&...). A sign already among the fields is
     * hashed too, then overwritten.
     */
    public static Map<String, String> getSignParamMap(String method, String apiPath, TreeMap<String, String> params) {
        String apiPathcopy = apiPath;
        if (apiPath.startsWith("/")){
            apiPathcopy = apiPathcopy.substring(1);
        }
        StringBuilder stringBuilder = new StringBuilder(method);
        stringBuilder.append("&");
        stringBuilder.append(urlencode(apiPathcopy));
        StringBuilder tmpBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            tmpBuilder.append(key).append("=").append(value == null ? "" : value).append("&");
        }
        String tmpStr = tmpBuilder.toString();
        if (tmpStr.endsWith("&")){
            tmpStr = tmpStr.substring(0, tmpStr.length() - 1);
        }
        stringBuilder.append("&");
        stringBuilder.append(urlencode(tmpStr));
        stringBuilder.append("&");
        stringBuilder.append(PhoneInfoMap.getInstance().getClientKey());
        stringBuilder.append("&");
        stringBuilder.append(SdkNativeConstant.RSA_PUBLIC_KEY);
        String md5 = MD5.md5(stringBuilder.toString());
        params.put("sign", md5);
        return params;
    }


    /**
     * URLEncoder form encoding with + and * rewritten, so "a b*" becomes a%20b%2A. On any
     * exception it returns an empty string.
     */
    public static String urlencode(String str) {
        String ret = "";
        try {
            ret = URLEncoder.encode(str, "utf-8")
                    .replace("+", "%20")
                    .replace("*", "%2A");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request orginRequest = chain.request();
        Request.Builder requestBuilder = orginRequest.newBuilder();

        // Uses add rather than set: a header the request already has under one of these names
        // stays, and the new value is sent beside it.
        Headers.Builder headerBuilder = orginRequest.headers().newBuilder();
        Map headerMap =  getCommonHeaderMap();
        if (headerMap != null && !headerMap.isEmpty()) {
            Set entrys = headerMap.entrySet();
            Iterator itr = entrys.iterator();
            while(itr.hasNext()){
                Map.Entry<String, String> entry = (Map.Entry<String, String>) itr.next();
                String key = entry.getKey();
                String val = entry.getValue() == null ? "" : entry.getValue();
                headerBuilder.add(key, val);
            }
            requestBuilder.headers(headerBuilder.build());
        }

        if ("POST".equals(orginRequest.method())) {
            RequestBody requestBody = orginRequest.body();

            if (requestBody != null) {
                if (requestBody instanceof FormBody) {
                    FormBody body = (FormBody) requestBody;
                    // The TreeMap sorts names in String order (uppercase before lowercase) and
                    // keeps only the last value of a repeated name, so the signed body drops
                    // duplicates.
                    TreeMap<String, String> treeMap = new TreeMap<>();
                    int bodyLen = body.size();
                    for (int i = 0; i < bodyLen; i++) {
                        String key = body.name(i);
                        String val = body.value(i);
                        treeMap.put(key, val);
                    }
                    String path = orginRequest.url().uri().getPath();
                    String reqType = orginRequest.method();
                    Map<String, String> tmpMap = getSignParamMap(reqType, path, treeMap);
                    if (tmpMap != null) {
                        FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
                        Set entrys = tmpMap.entrySet();
                        Iterator itr = entrys.iterator();
                        while (itr.hasNext()) {
                            Map.Entry<String, String> entry = (Map.Entry<String, String>) itr.next();
                            String key = entry.getKey();
                            String val = entry.getValue() == null ? "" : entry.getValue();
                            newFormBodyBuilder.add(key, val);
                        }
                        // Replaces the original body with the sorted, signed form; the method
                        // stays POST.
                        requestBuilder.method(orginRequest.method(), newFormBodyBuilder.build());
                    }
                } else if (requestBody instanceof MultipartBody) {
                    // multipart 请求体不参与签名，原样发送
                }
            }
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
