/*
 * Stand-in for the maker's FileP2pUtil (its framework is not served): copies a private picture
 * into the public Pictures folder.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileP2pUtil {

    /** The public Pictures folder, made when missing. */
    public static File publicPictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    public static boolean copyPrivateImgToPublic(Context context, String path) {
        File src = new File(path);
        try {
            Files.copy(src.toPath(), new File(publicPictures(), src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
