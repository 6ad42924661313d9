/*
 * Option holder whose selected flag is changed through setSelected or the public field, while the
 * two image ids stay as given.
 */
package flc.ast.bean;

/**
 * An option chip: selectedImg is the selected image, normalImg the normal one.
 */
public class MyChooseBean {
    public int selectedImg;
    public int normalImg;
    public String chooseName;
    public boolean selected;

    public MyChooseBean(int selectedImg, int normalImg, String chooseName, boolean selected) {
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.chooseName = chooseName;
        this.selected = selected;
    }

    public int getSelectedImg() {
        return selectedImg;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
