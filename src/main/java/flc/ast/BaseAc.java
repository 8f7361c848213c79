package flc.ast;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens.
 */
public abstract class BaseAc<V> extends BaseNoModelActivity<V> {
}
