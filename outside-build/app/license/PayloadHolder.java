/*
 * Keeps one eagerly created PayloadDecoder, so its static decoding runs when this class
 * initializes.
 */
package app.license;

public final class PayloadHolder {
   public static PayloadHolder instance = new PayloadHolder();
   public PayloadDecoder decoder = new PayloadDecoder();
}
