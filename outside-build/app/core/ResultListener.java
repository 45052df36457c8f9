/*
 * Declares two callbacks: one taking an i_2 result, one taking nothing.
 */
package app.core;

import app.core.i_2;

public interface ResultListener {

    void onResult(i_2 result);

    void onComplete();
}
