// Stand-in for the maker's download failure reason, written from WellPaperActivity and LookPaperActivity.
package com.stark.downloader;

public class FailCause {
    private final String message;

    public FailCause(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
