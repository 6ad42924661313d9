/*
 * Keeps the colour string next to its name and a selected flag; only name has a getter.
 */
package flc.ast.bean;

/**
 * An image filter chip with its overlay colour ("#AARRGGBB").
 */
public class MyFilterBean {
    public String name;
    public String color;
    public boolean selected;

    public MyFilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
