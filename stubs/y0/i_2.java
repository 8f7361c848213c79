/* Obfuscated name of SmartRefreshLayout's RefreshLayout type (served). */
package y0;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface i_2 extends RefreshLayout {
}
