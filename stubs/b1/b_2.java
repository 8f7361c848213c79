/* Obfuscated name of SmartRefreshLayout's classic header (served), kept for the code that uses it. */
package b1;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class b_2 extends ClassicsHeader {
    public b_2(Context context) {
        super(context);
    }
}
