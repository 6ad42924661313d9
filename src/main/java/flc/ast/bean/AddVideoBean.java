/*
 * Data holder for a listed video. All fields are public and can be changed, and getSTime returns
 * date rather than uTime.
 */
package flc.ast.bean;

/**
 * One video in the AddVideoPath folder. date is the list time (shown as the start time), uTime the
 * file's last change and time its "mm:ss" length.
 */
public class AddVideoBean {
    public String date;
    public String uTime;
    public String path;
    public String time;
    public String size;
    public String name;
    public boolean selected;

    public AddVideoBean(String date, String uTime, String path, String time, String size, String name, boolean selected) {
        this.date = date;
        this.uTime = uTime;
        this.path = path;
        this.time = time;
        this.size = size;
        this.name = name;
        this.selected = selected;
    }

    public String getSTime() {
        return date;
    }
}
