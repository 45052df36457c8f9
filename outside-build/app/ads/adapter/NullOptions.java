/*
 * Options object with no fields, shared through INSTANCE.
 */
package app.ads.adapter;

import java.util.Arrays;

public final class NullOptions implements n5.a_2.c_2 {
    public static final NullOptions INSTANCE = new NullOptions();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only another NullOptions can compare equal here, and the same reference always does.
        return object instanceof NullOptions && p5.f_2.a(null, null) && p5.f_2.a(null, null) && p5.f_2.a(null, null) && p5.f_2.a(null, null) && p5.f_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
