/*
 * Turns a response string into an object of the requested class.
 */
package com.ixrorix.mjmfxsdq.utils.okhttp;

public interface IGenericsSerializator
{
    public <T> T transform(String response, Class<T> classOfT);
}
