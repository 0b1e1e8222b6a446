/*
 * Static helpers for a Volley network stack: building a 304 Not Modified response from the
 * request's cache entry, logging slow or debug responses, and reading a stream into a byte array
 * through pooled buffers. readStreamToBytes pairs a PooledByteArrayOutputStream with a pool buffer
 * for reads and hands both back to the pool when done. ResponseInfo pairs a string with a
 * VolleyError.
 */
package app.volley;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;

final public class HttpResponseUtils {
    /**
     * Without a cache entry the body is null; otherwise the cached data is the body, and cached
     * headers fill in only names the network lacks. Network [ETag] and cache [etag, Content-Type]
     * give [ETag, Content-Type], since names compare case-insensitively.
     */
    public static NetworkResponse parseCacheHeaders(Request<?> request, long headerEnd, List<Header> headers) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(304, null, true,
                    headerEnd, headers);
        }

        // Names of the headers already present in the network response, compared case-insensitively.
        final TreeSet<String> headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!headers.isEmpty()) {
            for (Header header : headers) {
                headerNames.add(header.getName());
            }
        }

        final List<Header> headersWithCacheValue;
        // Entries without the full header list fall back to the responseHeaders map, which keeps
        // one value per name; the else branch copies from allResponseHeaders, a list that can
        // repeat names.
        if (entry.allResponseHeaders == null) {
            // Copying leaves the caller's headers list unchanged while cache headers are appended.
            headersWithCacheValue = new ArrayList<>(headers);
            for (Map.Entry<String, String> cacheValue : entry.responseHeaders.entrySet()) {
                if (!headerNames.contains(cacheValue.getKey())) { // doesn't already exist in network response
                    headersWithCacheValue.add(new Header(cacheValue.getKey(), cacheValue.getValue()));
                }
            }
        } else {
            // If the newer header exists then use new headers.
            headersWithCacheValue = new ArrayList<>(headers);
            if (!entry.allResponseHeaders.isEmpty()) {
                for (Header rhl: entry.allResponseHeaders) {
                    // only add the new entry if header field is non-existent from network response
                    if (!headerNames.contains(rhl.getName())) {
                        headersWithCacheValue.add(rhl);
                    }
                }
            }
        }
        return new NetworkResponse(304, entry.data, true,
                headerEnd, headersWithCacheValue);
    }
    /**
     * Logs the response when debug logging is on or the request took over 3000 ms.
     */
    public static void logResponse(long requestLifetime,
                                   Request<?> request, byte[] responseContents, int statusCode) {
        // requestLifetime is in milliseconds: with debug off, 3500 is logged but 3000 is not.
        if (VolleyLog.DEBUG || requestLifetime > 3000L) {
            VolleyLog.v("HTTP response for request=<%s> [lifetime=%d], [size=%s], " +
                            "[rc=%d], [retryCount=%s]", request, requestLifetime,
                    responseContents != null ? responseContents.length : "null",
                    statusCode, request.getRetryPolicy().getCurrentRetryCount());
        }
    }
    /**
     * Plain pair of a name string and a VolleyError, each assigned once in the constructor.
     */
    public static class ResponseInfo {

        public final String name;
        public final VolleyError info;

        public ResponseInfo(String execStartTs, VolleyError responseStatus) {
            name = execStartTs;
            info = responseStatus;
        }
    }
    /**
     * Reads the contents of an InputStream into a byte[].
     */
    public static byte[] readStreamToBytes(final InputStream in, int contentLength, ByteArrayPool bytePool)
            throws IOException {
        // The output starts from a pooled buffer of at least 256 bytes sized from contentLength,
        // so an accurate length avoids growing.
        PooledByteArrayOutputStream bytes = new PooledByteArrayOutputStream(bytePool, contentLength);
        byte[] buffer = null;
        try {
            buffer = bytePool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // toByteArray copies the written bytes, so the returned array stays valid after the
            // finally block returns the pooled buffers.
            return bytes.toByteArray();
        } finally {
            // The input is closed even when reading fails; a close error is only logged, so it
            // cannot replace the result or the first exception.
            try {
                in.close();
            } catch (IOException e) {
                VolleyLog.d("Error occurred when closing InputStream");
            }
            bytePool.returnBuf(buffer);

            // Closing hands the output's pooled buffer back; this comes after toByteArray has
            // already copied the data.
            bytes.close();
        }
    }
}
