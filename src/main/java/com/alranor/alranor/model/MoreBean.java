/*
 * Mutable tag with a selected flag. A new chip starts unselected with a null tag until its setters
 * are called.
 */
package com.alranor.alranor.model;

// Local tag chip.
public class MoreBean {

    private boolean select;
    private String tag;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
