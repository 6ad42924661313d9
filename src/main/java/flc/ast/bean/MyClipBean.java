/*
 * Option holder whose float ratio is read by the screen that uses it; VideoSpeedActivity stores
 * playback speeds there, from 0.5 to 2.
 */
package flc.ast.bean;

/**
 * A crop-ratio chip. ratio is a code: -1 none, 1 free, 2 square, else width / height.
 */
public class MyClipBean {
    public int selectedImg;
    public int normalImg;
    public String name;
    public float ratio;
    public boolean selected;

    public MyClipBean(int selectedImg, int normalImg, String name, float ratio, boolean selected) {
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.name = name;
        this.ratio = ratio;
        this.selected = selected;
    }

    public int getSelectedImg() {
        return selectedImg;
    }
}
