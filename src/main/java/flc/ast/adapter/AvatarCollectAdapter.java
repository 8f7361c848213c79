package flc.ast.adapter;

import stark.common.bean.StkResBean;

/**
 * Collected avatars: every item shows the collected icon.
 */
public class AvatarCollectAdapter extends AvatarAdapter {
    @Override
    protected boolean collected(StkResBean item) {
        return true;
    }
}
