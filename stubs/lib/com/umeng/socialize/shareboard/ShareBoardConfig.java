// Stand-in for UMeng ShareBoardConfig: where the share board appears and how its entries are drawn.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    public static final int BG_SHAPE_NONE = 0;

    int position = SHAREBOARD_POSITION_BOTTOM;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    /** Background shape of the entries: the plain list board here draws none. */
    public void setMenuItemBackgroundShape(int shape) {
    }

    public boolean isCentered() {
        return position == SHAREBOARD_POSITION_CENTER;
    }
}
