/*
 * getFilter returns the filter string as given. selectedBg and normalBg are the two background
 * resources, one for each value of selected.
 */
package flc.ast.bean;

/**
 * A video effect chip. An empty filter means the original video.
 */
public class MyEffectBean {
    public String filter;
    public String name;
    public int selectedBg;
    public int normalBg;
    public boolean selected;

    public MyEffectBean(String filter, String name, int selectedBg, int normalBg, boolean selected) {
        this.filter = filter;
        this.name = name;
        this.selectedBg = selectedBg;
        this.normalBg = normalBg;
        this.selected = selected;
    }

    public String getFilter() {
        return filter;
    }
}
