// Stand-in for the maker's resource item bean, written from MyPaperAdapter, MyPaperActivity and WellPaperFragment.
package stark.common.bean;

public class StkResBean {
    private String url;
    private String thumbUrl;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }
}
