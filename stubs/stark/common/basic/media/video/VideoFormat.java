// Stand-in for the stark video format enum, written from this app's callers.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
