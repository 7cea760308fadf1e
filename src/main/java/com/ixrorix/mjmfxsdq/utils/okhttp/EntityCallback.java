/*
 * OkHttpUtils callback that turns the reply body into an object of the callback's type argument,
 * using the serializer passed in.
 */
package com.ixrorix.mjmfxsdq.utils.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses the reply into the class named by the type argument.
 */
public abstract class EntityCallback<T> extends Callback<T> {
    private IGenericsSerializator mGenericsSerializator;

    public EntityCallback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Works only on a subclass with a concrete type, such as RankFragment's anonymous
        // EntityCallback<SelectBookEntity>; a raw subclass fails this cast.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return mGenericsSerializator.transform(response.body().string(), entityClass);
    }
}
