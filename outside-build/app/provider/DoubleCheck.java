/*
 * Caches a provider's value so it is computed once, using double-checked locking on volatile
 * fields. get first reads instance without a lock. Only while it still holds the UNINITIALIZED
 * sentinel does get lock, check again, call the provider, store the result and drop the provider
 * reference.
 */
package app.provider;

public final class DoubleCheck<T> implements u9.a_2<T> {
    /**
     * Marks that no value is cached yet and is compared by reference, so a provider that returns
     * null has null cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile u9.a_2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider2<T> provider) {
        this.provider = provider;
    }

    public static <T> u9.a_2<T> of(Provider2<T> provider) {
        // A provider that is already a DoubleCheck is returned as is, so wrapping twice adds no
        // second cache.
        return (Object) provider instanceof DoubleCheck ? provider : new DoubleCheck<>(provider);
    }

    public static void checkReentrancy(Object currentInstance, Object result) {
        // Throws only when a value was already cached and the new result is a different object;
        // the same object, or no cached value, passes.
        if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". "
                    + "This is likely due to a circular dependency.");
        }
    }

    @Override
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // provider.get() can re-enter get on the same thread, because the lock is
                    // reentrant, and cache a value first; a different result then signals a cycle.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". "
                                + "This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // Release the provider; it is not called again once the instance is cached.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
