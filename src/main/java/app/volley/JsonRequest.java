package app.volley;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

/**
 * A request for retrieving a T type response body at a given URL that also
 * optionally sends along a JSON body in the request specified.
 */
public abstract class JsonRequest<T> extends Request<T> {

    /** Default charset for JSON request. */
    protected static final String
        PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String PROTOCOL_CONTENT_TYPE =
        String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Guards reads of mListener so deliverResponse sees one consistent value.
     */
    public final Object mLock = new Object();

    public Response.Listener<T> mListener;

    public final String mRequestBody;

    public JsonRequest(int method, String url, String requestBody,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
    }

    /**
     * @deprecated Use {@link #getBody()}.
     */
    @Deprecated
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * A null body means no body is sent. Encoding failure is logged and also yields null.
     */
    @Override
    public byte[] getBody() {
        try {
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // utf-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    public void deliverResponse(T response) {
        // The listener is copied under the lock and called outside it, so callbacks never run
        // while the lock is held.
        Response.Listener<T> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        // With no listener the response is dropped silently.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

}
