/*
 * Stand-in for the maker's base activity (its framework is not served): inflates the layout that
 * onCreate() names, builds the binding class given as the type argument, then calls initView and
 * initData; clicks and item clicks reach the callbacks through BaseCallbacks.
 */
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseNoModelActivity<V> extends FragmentActivity implements BaseCallbacks {
    protected V mDataBinding;
    protected Context mContext;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        mDataBinding = bind(getClass(), root);
        initView();
        initData();
    }

    /** The layout of the screen. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String msg) {
        dismissDialog();
        dialog = ProgressDialog.show(this, null, msg, true, true);
    }

    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
    }

    /** Makes the binding class that is the type argument of cls's base class from the root view. */
    @SuppressWarnings("unchecked")
    static <V> V bind(Class<?> cls, View root) {
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) cls = cls.getSuperclass();
        Class<?> type = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (V) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
