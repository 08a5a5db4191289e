/*
 * Reads a header block from a BufferedSource into OkHttp Headers, one line at a time, until it
 * reaches an empty line. All reads through one instance share a budget that starts at 262144 and
 * shrinks by each line's length. A very long block therefore exceeds the budget, and the strict
 * line read fails.
 */
package app.ads;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Headers;

import okio.BufferedSource;

public final class HeaderReader {
    private static final long HEADER_LIMIT = 262144;
    public static final Companion companion = new Companion(null);
    // Remaining number of characters that header lines may still use.
    public long limit;
    public final BufferedSource source;

    public HeaderReader(BufferedSource bufferedSource) {
        this.source = bufferedSource;
        this.limit = HEADER_LIMIT;
    }

    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // The empty line ends the block, and it has already been consumed from the source.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLenient$okhttp(line);
        }
    }

    public final String readLine() throws IOException {
        String strReadUtf8LineStrict = this.source.readUtf8LineStrict(this.limit);
        this.limit -= strReadUtf8LineStrict.length();
        return strReadUtf8LineStrict;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
