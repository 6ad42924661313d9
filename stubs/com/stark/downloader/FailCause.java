// Stand-in for the maker's download failure reason, written from WellPaperActivity and LookPaperActivity.
package com.stark.downloader;

public class FailCause {
    private final String message;
    private final Throwable throwable;

    public FailCause(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return message;
    }
}
