// Stand-in for EpMedia's VideoHandle.EpVideo (a source video and the edits asked for), written from this app's callers.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        this.path = path;
    }

    /** Adds an FFmpeg video filter chain, for example "hue=s=0". */
    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
