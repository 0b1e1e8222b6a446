/*
 * Stand-in for an internal interface of the analytics SDK, which is not to be had: a part that
 * the SDK starts with a() on its worker thread.
 */
package com.yandex.metrica.impl.ob;

public interface m_2 {
    void a();
}
