package app.base;

import t.d_2;

import app.eventloop.a1_2;
import app.eventloop.c0_2;

public abstract class BaseComponent extends a1_2 implements c0_2 {

    /**
     * The argument is ignored, so both constructors build the same object.
     */
    public BaseComponent(d_2 ignored) {}

    public BaseComponent() {}
}
