/*
 * Holds an i_2 item and an int count in final fields that the constructor sets once.
 */
package app.core;

import app.core.i_2;

public final class ResultPair {
    public final i_2 item;
    public final int count;

    public ResultPair(i_2 item, int count) {
        this.item = item;
        this.count = count;
    }

}
