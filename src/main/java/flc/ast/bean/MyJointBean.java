/*
 * VideoJointAdapter loads the thumbnail from path and picks the frame from selected.
 */
package flc.ast.bean;

/**
 * A clip in the video joint strip.
 */
public class MyJointBean {
    public String path;
    public boolean selected;

    public MyJointBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
