/*
 * All fields are public and are set by the constructor; only name has a getter, and kind and img
 * are passed on unchanged.
 */
package flc.ast.bean;

/**
 * A tool in the search list: its name, SelAlbumActivity kind and icon.
 */
public class MyToolsBean {
    public String name;
    public int kind;
    public int img;
    public boolean isImage;
    public boolean isMore;

    public MyToolsBean(String name, int kind, int img, boolean isImage, boolean isMore) {
        this.name = name;
        this.kind = kind;
        this.img = img;
        this.isImage = isImage;
        this.isMore = isMore;
    }

    public String getName() {
        return name;
    }
}
