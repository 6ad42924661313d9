/*
 * Has no constructor, so every field is filled by assignment after creation. getType exposes kind,
 * and isChecked and setChecked read and write selected.
 */
package flc.ast.bean;

import java.util.List;

/**
 * One saved image edit, stored as JSON in the "PicEditRecord" preference. kind is the editor's
 * type code (21 to 28); pathList holds the source images.
 */
public class MyRecordAllBean {
    public String key;
    public int kind;
    public String path;
    public List<String> pathList;
    public boolean selected;

    public String getKey() {
        return key;
    }

    public int getType() {
        return kind;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }
}
