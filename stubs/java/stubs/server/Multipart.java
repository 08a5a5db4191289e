/*
 * Stand-in for the app's HTTP server, used for runs and tests; it is NOT the real server.
 * This file parses the multipart/form-data bodies of report/search, report/html and
 * report/playing, and decodes the uploaded page (gzip, zlib or plain UTF-8).
 */
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

final class Multipart {
    /** Text parts by name. */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** File parts (those with a filename) by name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Parses a multipart/form-data body; throws IllegalArgumentException if it is not one. */
    static Multipart parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw new IllegalArgumentException("expected multipart/form-data, got " + contentType);
        }
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw new IllegalArgumentException("multipart body without boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Multipart mp = new Multipart();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found in body");
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int hStart = pos + 2;                       // skip CRLF after the delimiter
            int hEnd = indexOf(body, headerEnd, hStart);
            if (hEnd < 0) break;
            int end = indexOf(body, crlfDelim, hEnd + 4);
            if (end < 0) throw new IllegalArgumentException("unterminated multipart part");
            String headers = new String(body, hStart, hEnd - hStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hEnd + 4, end);
            Matcher nm = NAME.matcher(headers);
            if (nm.find()) {
                if (FILENAME.matcher(headers).find()) mp.files.put(nm.group(1), content);
                else mp.fields.put(nm.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + crlfDelim.length;
        }
        return mp;
    }

    /** The page text: gunzips (1f 8b), inflates zlib (78 xx), else reads the bytes as UTF-8. */
    static String decodePage(byte[] bytes) {
        try {
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
                return readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
            }
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0x78 && ((bytes[0] & 0xff) * 256 + (bytes[1] & 0xff)) % 31 == 0) {
                return readAll(new InflaterInputStream(new ByteArrayInputStream(bytes)));
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot decompress uploaded page: " + e.getMessage());
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
