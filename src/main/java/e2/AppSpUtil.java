/*
 * Serializes the avatar list, the wallpaper list and the sign-in dates to JSON strings under fixed
 * keys in the private preferences file "app", and reads them back with Gson. Every call reopens
 * the file through the utilcode application, so Utils must hold an application before any call.
 */
package e2;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The app's store: the avatar and wallpaper collections and the sign-in dates, kept as JSON in
 * SharedPreferences. A getter returns null when nothing was saved.
 */
public class AppSpUtil {
    /**
     * Gson needs these captured generic types to rebuild the elements as StkResBean or String
     * instead of untyped maps.
     */
    private static final Type BEANS = new TypeToken<List<StkResBean>>() {}.getType();
    private static final Type DATES = new TypeToken<List<String>>() {}.getType();

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    private static <T> List<T> get(String key, Type type) {
        // With no stored value getString returns null, and Gson returns null for a null string,
        // which is how a getter gives null.
        return new Gson().fromJson(sp().getString(key, null), type);
    }

    private static void put(String key, List<?> list) {
        // apply updates the in-memory copy at once and writes the file in the background, so a get
        // right after a put already sees the new list.
        sp().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static List<StkResBean> getAvatarCollect() {
        return get("avatar", BEANS);
    }

    public static List<String> getSignInDates() {
        return get("signIn", DATES);
    }

    public static List<StkResBean> getWallpaperCollect() {
        return get("wallpaper", BEANS);
    }

    public static void setSignInDates(List<String> list) {
        put("signIn", list);
    }

    public static void setWallpaperCollect(List<StkResBean> list) {
        put("wallpaper", list);
    }

    public static void setAvatarCollect(List<StkResBean> list) {
        put("avatar", list);
    }
}
