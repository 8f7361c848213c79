package flc.ast.adapter;

import stark.common.bean.StkResBean;

/**
 * Collected wallpapers: every item shows the collected icon.
 */
public class WallpaperCollectAdapter extends WallpaperAdapter {
    @Override
    protected boolean collected(StkResBean item) {
        return true;
    }
}
