/* Obfuscated name of SmartRefreshLayout's classic footer (served), kept for the code that uses it. */
package a1;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class b_2 extends ClassicsFooter {
    public b_2(Context context) {
        super(context);
    }
}
