/* Stand-in for the wallpaper task (not served): sets the system wallpaper from the picture's Uri. */
package g1;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class a_2 implements RxUtil.Callback<Boolean> {
    private final Uri uri;
    private final b_2 listener;

    public a_2(Uri uri, b_2 listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Context app = Utils.getApp();
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(app).setStream(in);
            emitter.onNext(true);
        } catch (IOException e) {
            emitter.onNext(false);
        }
    }

    @Override
    public void accept(Boolean success) {
        listener.a(success);
    }
}
