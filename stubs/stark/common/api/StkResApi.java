// Stand-in for the maker's resource-server client, written from MyPaperActivity and WellPaperFragment (server stand-in: resserver.ResServer).
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rescallback.ResourceCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** The server's answer: {"code":0,"msg":"ok","data":[{"url":..,"thumbUrl":..,"name":..}]}. */
    private static class Response {
        int code = -1;
        String msg;
        List<StkResBean> data;
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * Requests url with params as its query off the main thread and reports the parsed list on the
     * main thread. Nothing is reported to an owner whose lifecycle has ended.
     */
    public static void getTagResourceList(Object owner, String url, Map<String, String> params, ResourceCallback callback) {
        EXECUTOR.execute(() -> {
            boolean success = false;
            String msg;
            List<StkResBean> list = null;
            try {
                Response response = new Gson().fromJson(get(withQuery(url, params)), Response.class);
                success = response != null && response.code == 0 && response.data != null;
                msg = response == null ? "empty response" : response.msg;
                if (success) list = response.data;
            } catch (Exception e) {
                msg = String.valueOf(e);
            }
            final boolean ok = success;
            final String message = msg;
            final List<StkResBean> result = list;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner instanceof LifecycleOwner
                        && ((LifecycleOwner) owner).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                callback.onResult(ok, message, result);
            });
        });
    }

    private static String withQuery(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(url);
        String sep = url.endsWith("?") ? "" : "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            sep = "&";
        }
        return sb.toString();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        try {
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) throw new Exception("HTTP " + status);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
