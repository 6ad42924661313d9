// Stand-in for the bottom track view library's TrackModel (the track view's modes), written from this app's callers.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** OPERATION: the handles can be dragged. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** CLIP: one range between a left and a right handle. */
    public enum ClipMode {
        CLIP
    }
}
