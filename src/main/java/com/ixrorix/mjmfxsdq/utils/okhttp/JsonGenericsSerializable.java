package com.ixrorix.mjmfxsdq.utils.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonGenericsSerializable implements IGenericsSerializator {
    private Gson mGson = new Gson();

    /** Returns null when the text is not JSON of that class. */
    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        try {
            return mGson.fromJson(response, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
