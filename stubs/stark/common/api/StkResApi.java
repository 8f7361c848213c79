/*
 * Stand-in for the maker's resource API client (its server cannot be had): a real HTTP GET to the
 * server that the system property "stk.res.server" names (for example http://127.0.0.1:8089), in
 * place of the scheme, host and port of the given URL; the JSON answer is read with Gson and the
 * callback runs on the main thread. Any failure gives the callback success false and a message.
 */
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** The resources of a tag; the maker's meaning of the flag is not known and it is not used here. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, boolean flag, l4.a_2 callback) {
        get(url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    /** The child tags of a tag; the flag is not used here. */
    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, boolean flag, l4.a_2 callback) {
        get(url, params, new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    private static void get(String url, Map<String, String> params, Type type, l4.a_2 callback) {
        Single.fromCallable(() -> {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
            }
            URL u = new URL(url);
            String server = System.getProperty("stk.res.server");
            if (server != null) u = new URL(server + u.getPath());
            HttpURLConnection conn = (HttpURLConnection) new URL(u + query.toString()).openConnection();
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    Object result = new Gson().fromJson(reader, type);
                    if (result == null) throw new IOException("empty answer");
                    return result;
                }
            } finally {
                conn.disconnect();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(true, "", result),
                        error -> callback.onResult(false, String.valueOf(error.getMessage()), null));
    }
}
