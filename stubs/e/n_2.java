/* Stand-in for the obfuscated file helper (utilcode, not used here). */
package e;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class n_2 {

    public static File h(String path) {
        return new File(path);
    }

    /** The files in dir, and in its subfolders when recursive, in the comparator's order; empty for a missing dir. */
    public static List<File> o(File dir, Comparator<File> comparator, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                list.add(file);
                if (recursive && file.isDirectory()) list.addAll(o(file, comparator, true));
            }
        }
        list.sort(comparator);
        return list;
    }

    public static boolean e(String path) {
        return new File(path).delete();
    }
}
