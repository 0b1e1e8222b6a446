/*
 * Volley error listener that drops the VolleyError and runs action with no argument, so the caller
 * learns only that the request failed, not why.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function0;

/** Hands a failed request on to the given action. */
public final class ErrorListener implements Response.ErrorListener {
    public final Function0<?> action;

    public ErrorListener(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        action.invoke();
    }
}
