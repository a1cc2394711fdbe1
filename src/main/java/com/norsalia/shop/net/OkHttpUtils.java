package com.norsalia.shop.net;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The one HTTP client of the app. Every call is asynchronous and its Callback runs on an OkHttp
 * thread, so callers post to their own Handler.
 */
public class OkHttpUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * POSTs {"module":module,"cmd":cmd,"params":{...}} as JSON to url.
     */
    public void doPost(String url, String module, String cmd, Map<String, String> params, Callback callback) {
        post(url, module, cmd, params, callback);
    }

    /**
     * Same wire format as doPost; values may be beans or lists of beans, which become JSON
     * objects and arrays.
     */
    public void doPostWithObject(String url, String module, String cmd, Map<String, Object> params, Callback callback) {
        post(url, module, cmd, params, callback);
    }

    /**
     * Multipart POST of the file at path, in the part "file". The answer body is the stored path.
     */
    public void doFile(String url, String path, Callback callback) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file))
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    private void post(String url, String module, String cmd, Map<String, ?> params, Callback callback) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("module", module);
        body.put("cmd", cmd);
        body.put("params", params);
        RequestBody requestBody = RequestBody.create(JSON_TYPE, JSON.toJSONString(body));
        client.newCall(new Request.Builder().url(url).post(requestBody).build()).enqueue(callback);
    }
}
