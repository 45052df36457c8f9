/*
 * Options type that the client factory casts its API options to.
 */
package app.ads.adapter;

public final class OptionsStub implements n5.a_2.c_2 {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
