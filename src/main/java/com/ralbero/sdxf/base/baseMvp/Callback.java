/*
 * Result callback reporting success with data, failure or error text, and completion.
 */
package com.ralbero.sdxf.base.baseMvp;

public interface Callback<T> {
    void onSuccess(T t);
    void onFailure(String s);
    void onError(String s);
    void onComplete();
}
