/* Stand-in for the obfuscated app and path helper (utilcode, not used here). */
package e;

import android.content.Context;

public final class t_2 {

    /** The running application. */
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's private files folder. */
    public static String c() {
        return a().getFilesDir().getPath();
    }
}
