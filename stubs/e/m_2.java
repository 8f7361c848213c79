/* Stand-in for the obfuscated file order (the served utilcode has none): newest first. */
package e;

import java.io.File;
import java.util.Comparator;

public class m_2 implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
