// Stand-in for the bottom track view library's slider listener (l.ClipSliderListener), written from this app's callers.
package l;

/**
 * Slider moves on a ScrollClipVideoTrackView. All values are in ms: the track length, the left and
 * right handle positions, and the start and end of the track.
 */
public interface ClipSliderListener {
    void clipLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void clipRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void splitFirstSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void splitSecondSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void cropFirstLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void cropFirstRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void cropSecondLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);

    void cropSecondRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition);
}
