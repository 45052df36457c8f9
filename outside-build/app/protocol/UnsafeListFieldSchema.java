/*
 * Handles list fields reached by offset inside a message object. q3_2.j reads the list and q3_2.r
 * writes one back, and makeImmutable calls d() on the list it reads.
 */
package app.protocol;

import app.protocol.p1_2;
import app.protocol.q3_2;

public final class UnsafeListFieldSchema extends ListFieldSchema {
    @Override
    public final void makeImmutable(long offset, Object message) {
        ((p1_2) q3_2.j(offset, message)).d();
    }

    @Override
    public final void mergeLists(long offset, Object destinationMessage, Object sourceMessage) {
        p1_2 destination = (p1_2) q3_2.j(offset, destinationMessage);
        p1_2 source = (p1_2) q3_2.j(offset, sourceMessage);
        int destinationSize = destination.size();
        int sourceSize = source.size();
        if (destinationSize > 0 && sourceSize > 0) {
            // Copy into a list with room for both when the destination cannot grow in place.
            if (!destination.e()) {
                destination = destination.c(sourceSize + destinationSize);
            }
            destination.addAll(source);
        }
        // An empty destination is replaced by the source list object itself, so both messages then
        // share it. Sizes 0 and 3 store the source, while sizes 2 and 0 keep the destination.
        p1_2 merged = (destinationSize > 0) ? destination : source;
        q3_2.r(offset, destinationMessage, merged);
    }
}
