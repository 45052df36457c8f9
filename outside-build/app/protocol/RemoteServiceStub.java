/*
 * Abstract base joining c5_2 and a5_2, with DEFAULT_FLAGS fixed at 0.
 */
package app.protocol;

import app.protocol.a5_2;
import app.protocol.c5_2;

public abstract class RemoteServiceStub extends c5_2 implements a5_2 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
