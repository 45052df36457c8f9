/*
 * Provider that always returns the instance given at construction.
 */
package app.provider;

public final class InstanceFactory<T> implements Provider2<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
