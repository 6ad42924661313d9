// Stand-in for the video tailor library's VideoTailor type, written from this app's callers (they only hold it and cast it to tailorimpl.VideoTailorImpl).
package tailorapi;

public interface VideoTailor {
}
