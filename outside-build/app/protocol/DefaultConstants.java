/*
 * Holds a single int constant, defaultValue, set to 0 when the class initializes.
 */
package app.protocol;

public final class DefaultConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        System.currentTimeMillis();
    }
}
