/*
 * Holds a colour string and a selected flag that the owning list flips through setSelected.
 */
package flc.ast.bean;

/**
 * A colour swatch ("#RRGGBB").
 */
public class MyColorBean {
    public String color;
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
