/*
 * Marker interface that adds no members to the client type it extends.
 */
package app.ads.adapter;

public interface ApiClient extends n5.a_2.e_2 {
}
