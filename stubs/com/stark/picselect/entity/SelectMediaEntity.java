// Stand-in for the outside picker's media item, written from this app's callers: a file path and a checked flag.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private String path;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
