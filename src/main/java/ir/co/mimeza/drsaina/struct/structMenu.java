/*
 * Holds one home-menu tile as plain fields: caption and comment texts plus the menu value the tile
 * stands for, with no logic of its own.
 */
package ir.co.mimeza.drsaina.struct;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;

/**
 * One tile of the home menu: its texts and the section it opens.
 */
public class structMenu {
    private String caption;
    private String comment;
    /**
     * Null until setMenuObject is called.
     */
    private ActivityIndex.menuList menuObject;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ActivityIndex.menuList getMenuObject() {
        return menuObject;
    }

    public void setMenuObject(ActivityIndex.menuList menuObject) {
        this.menuObject = menuObject;
    }
}
