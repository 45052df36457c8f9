/*
 * Iterable that returns the iterator object found at d.f_2.J each time iterator() is called.
 */
package app.protocol;

import java.util.Iterator;

public final class IteratorProvider implements Iterable {
    @Override
    public final Iterator iterator() {
        return d.f_2.J;
    }
}
