package flc.ast.bean;

/**
 * An option chip: chooseImg1 is the selected image, chooseIndex the normal one.
 */
public class MyChooseBean {
    public int chooseImg1;
    public int chooseIndex;
    public String chooseName;
    public boolean selected;

    public MyChooseBean(int chooseImg1, int chooseIndex, String chooseName, boolean selected) {
        this.chooseImg1 = chooseImg1;
        this.chooseIndex = chooseIndex;
        this.chooseName = chooseName;
        this.selected = selected;
    }

    public int getChooseImg1() {
        return chooseImg1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
