/*
 * Volley success listener: it turns the JSONArray back into text, lets Gson parse that into a List
 * of ServerMod, and passes the list to mapper.
 */
package callbacks;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.List;

import kotlin.jvm.functions.Function1;
import pe.zalvotro.gister.data.server.model.ServerMod;

/** Turns the catalogue's JSON array into ServerMods and hands them to the mapper. */
public final class ResponseListener implements Response.Listener<JSONArray> {
    public final Function1<List<ServerMod>, ?> mapper;
    public final int kind;

    public ResponseListener(Function1<List<ServerMod>, ?> mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The anonymous TypeToken subclass carries the generic element type to Gson, so the
        // elements become ServerMods rather than maps; an empty array gives an empty list.
        List<ServerMod> serverMods = new Gson().fromJson(response.toString(), new TypeToken<List<ServerMod>>() {}.getType());
        mapper.invoke(serverMods);
    }
}
