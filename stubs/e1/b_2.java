/* Obfuscated name of SmartRefreshLayout's refresh and load-more listener (served). */
package e1;

import androidx.annotation.NonNull;

import y0.i_2;

public interface b_2 {
    /** Pull to refresh. */
    void a(@NonNull i_2 refreshLayout);

    /** Load more. */
    void b(@NonNull i_2 refreshLayout);
}
