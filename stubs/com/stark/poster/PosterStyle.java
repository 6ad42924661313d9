// Stand-in for the poster library's style data (com.stark.poster), written from this app's callers.
package com.stark.poster;

import java.util.List;

/** One poster style as read from assets/poster_styles.json; image names are files in the asset folders. */
public class PosterStyle {

    /** Thumbnail in assets/poster_show. */
    private String showImage;
    /** Background in assets/poster_bg; slot points are in its pixels. */
    private String backgroundImage;
    /** Optional overlay in assets/poster_mask; empty for none. */
    private String maskImage;
    private SubViewInfoBean subViewInfo;

    public String getShowImage() {
        return showImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public SubViewInfoBean getSubViewInfo() {
        return subViewInfo;
    }

    public static class SubViewInfoBean {
        /** One entry per picture slot. */
        private List<ImageViewInfoBean> imageViewInfo;

        public List<ImageViewInfoBean> getImageViewInfo() {
            return imageViewInfo;
        }

        public static class ImageViewInfoBean {
            /** 1 when the slot is drawn over the mask. */
            private int aboveMask;
            /** The slot's outline, corners as "{x,y}". */
            private List<String> pointArray;

            public int getAboveMask() {
                return aboveMask;
            }

            public List<String> getPointArray() {
                return pointArray;
            }
        }
    }
}
