/* Stand-in for the maker's download failure (its downloader is not served): why it failed. */
package com.stark.downloader;

public class FailCause {
    public final String reason;

    public FailCause(String reason) {
        this.reason = reason;
    }
}
