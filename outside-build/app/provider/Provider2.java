/*
 * Provider interface adding no members to u9.a_2; DoubleCheck accepts it.
 */
package app.provider;

public interface Provider2<T> extends u9.a_2<T> {}
