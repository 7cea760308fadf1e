/*
 * Turns a response string into a list whose elements have the given class.
 */
package com.ixrorix.mjmfxsdq.utils.okhttp;

import java.util.List;

/**
 * 可以解析List的序列化回调
 */


public interface ListIGenericsSerializator {
    public <T> List<T> transform(String response, Class<T> classOfT);
}
