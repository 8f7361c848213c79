/* Stand-in for the maker's request callback (its framework is not served). */
package l4;

import androidx.annotation.Nullable;

public interface a_2 {
    void onResult(boolean success, String msg, @Nullable Object obj);
}
