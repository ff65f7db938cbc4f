package com.renmetec.kashbox.utils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Key/value builder for the legacy calls; the body is the JSON object of the added pairs.
 */
public class MParams {
    private final JSONObject json = new JSONObject();

    public MParams add(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // only a NaN or infinite number lands here; the pair is left out
        }
        return this;
    }

    public RequestBody getRequestBody() {
        return RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
    }

    public JSONObject getJson() {
        return json;
    }
}
