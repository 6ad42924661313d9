// Stand-in for the video tailor library's holder of its single VideoTailor, written from this app's callers.
package tailor;

import tailorapi.VideoTailor;
import tailorimpl.VideoTailorImpl;

public class VideoTailorHolder {
    public static final VideoTailor INSTANCE = new VideoTailorImpl();
}
