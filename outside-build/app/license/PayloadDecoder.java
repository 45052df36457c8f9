/*
 * Decodes a Base64 text constant into bytes once, when the class is first initialized, and
 * publishes the result in the static decodedData. The static block walks the text four symbols at
 * a time through the a0.b_2.n lookup table and turns each group into one to three bytes. It then
 * checks the result for the gzip header and, if the header is found, inflates the bytes in
 * 2048-byte chunks. A rejected symbol leaves decodedData null, and a failed inflate keeps the
 * compressed bytes. The instance fields are not read by the static block.
 */
package app.license;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public final class PayloadDecoder {
   /**
    * Null when the text held a symbol the table rejects; otherwise the decoded, and where possible
    * inflated, bytes, set once during class initialization.
    */
   public static byte[] decodedData;
   public int inputIndex = 0;
   public int outputIndex = 0;
   /**
    * Delays in milliseconds, largest first; retryDelayMs starts equal to the first entry, 10000.
    */
   public final int[] retryDelays = {10000, 5000, 1000};
   public int retryDelayMs = 10000;

   // Decodes the embedded Base64 text once; gzip-compressed content is unpacked as well.
   static {
      byte[] source;
      try {
         // UTF-8 is a charset every Java platform must support, so the catch branch, which uses
         // the default charset for the same ASCII text, is only a fallback.
         source = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo="
               .getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
         source = "DQoNCllvdSBhcmUgdXNpbmcgaVRleHQgdW5kZXIgdGhlIEFHUEwuDQoNCklmIHRoaXMgaXMgeW91ciBpbnRlbnRpb24sIHlvdSBoYXZlIHB1Ymxpc2hlZCB5b3VyIG93biBzb3VyY2UgY29kZSBhcyBBR1BMIHNvZnR3YXJlIHRvby4NClBsZWFzZSBsZXQgdXMga25vdyB3aGVyZSB0byBmaW5kIHlvdXIgc291cmNlIGNvZGUgYnkgc2VuZGluZyBhIG1haWwgdG8gYWdwbEBpdGV4dHBkZi5jb20NCldlJ2QgYmUgaG9ub3JlZCB0byBhZGQgaXQgdG8gb3VyIGxpc3Qgb2YgQUdQTCBwcm9qZWN0cyBidWlsdCBvbiB0b3Agb2YgaVRleHQgb3IgaVRleHRTaGFycA0KYW5kIHdlJ2xsIGV4cGxhaW4gaG93IHRvIHJlbW92ZSB0aGlzIG1lc3NhZ2UgZnJvbSB5b3VyIGVycm9yIGxvZ3MuDQoNCklmIHRoaXMgd2Fzbid0IHlvdXIgaW50ZW50aW9uLCB5b3UgYXJlIHByb2JhYmx5IHVzaW5nIGlUZXh0IGluIGEgbm9uLWZyZWUgZW52aXJvbm1lbnQuDQpJbiB0aGlzIGNhc2UsIHBsZWFzZSBjb250YWN0IHVzIGJ5IGZpbGxpbmcgb3V0IHRoaXMgZm9ybTogaHR0cDovL2l0ZXh0cGRmLmNvbS9zYWxlcw0KSWYgeW91IGFyZSBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIGhvdyB0byBpbnN0YWxsIHlvdXIgbGljZW5zZSBrZXkgdG8gYXZvaWQgdGhpcyBtZXNzYWdlLg0KSWYgeW91J3JlIG5vdCBhIGN1c3RvbWVyLCB3ZSdsbCBleHBsYWluIHRoZSBiZW5lZml0cyBvZiBiZWNvbWluZyBhIGN1c3RvbWVyLg0KDQo="
               .getBytes();
      }
      int length = source.length;
      // Table values below -5 reject a symbol, -5 to -2 make it skipped, and -1 or more keep it.
      byte[] decodabet = a0.b_2.n;
      // Each four symbols yield at most three bytes, so 8 input symbols reserve 6 bytes; skipped
      // symbols only make the buffer larger than needed.
      byte[] output = new byte[length * 3 / 4];
      byte[] quad = new byte[4];
      int quadPos = 0;
      int outPos = 0;
      byte[] decoded = null;
      boolean valid = true;
      for (int i = 0; i < length; i++) {
         // Masking with 0x7f keeps the table index in 0..127, even for input bytes above 127.
         byte symbol = (byte) (source[i] & 0x7f);
         byte code = decodabet[symbol];
         if (code < -5) {
            System.err.println("Bad Base64 input character at " + i + ": " + (int) source[i] + "(decimal)");
            valid = false;
            break;
         }
         // whitespace is skipped
         if (code < -1) {
            continue;
         }
         quad[quadPos++] = symbol;
         if (quadPos <= 3) {
            continue;
         }
         int written;
         // 61 is '='. With '=' in the third slot only one byte is written: for values a and b,
         // (a<<18 | b<<12)>>>16 keeps a's 6 bits and the top 2 bits of b.
         if (quad[2] == 61) {
            output[outPos] = (byte) (((decodabet[quad[0]] & 0xff) << 18 | (decodabet[quad[1]] & 0xff) << 12) >>> 16);
            written = 1;
         } else if (quad[3] == 61) {
            int bits = (decodabet[quad[0]] & 0xff) << 18 | (decodabet[quad[1]] & 0xff) << 12 | (decodabet[quad[2]] & 0xff) << 6;
            output[outPos] = (byte) (bits >>> 16);
            output[outPos + 1] = (byte) (bits >>> 8);
            written = 2;
         } else {
            try {
               // Four 6-bit values fill 24 bits, which are split into three bytes, high byte
               // first; the byte casts drop the higher bits.
               int bits = (decodabet[quad[0]] & 0xff) << 18 | (decodabet[quad[1]] & 0xff) << 12
                     | (decodabet[quad[2]] & 0xff) << 6 | decodabet[quad[3]] & 0xff;
               output[outPos] = (byte) (bits >> 16);
               output[outPos + 1] = (byte) (bits >> 8);
               output[outPos + 2] = (byte) bits;
               written = 3;
            } catch (Exception e) {
               // On failure, each symbol of the group is printed beside its table value.
               System.out.println(android.support.v4.media.c_2.b("").append(quad[0]).append(": ")
                     .append(decodabet[quad[0]]).toString());
               System.out.println(android.support.v4.media.c_2.b("").append(quad[1]).append(": ")
                     .append(decodabet[quad[1]]).toString());
               System.out.println(android.support.v4.media.c_2.b("").append(quad[2]).append(": ")
                     .append(decodabet[quad[2]]).toString());
               System.out.println(android.support.v4.media.c_2.b("").append(quad[3]).append(": ")
                     .append(decodabet[quad[3]]).toString());
               written = -1;
            }
         }
         outPos += written;
         // '=' padding ends the input
         if (symbol == 61) {
            break;
         }
         quadPos = 0;
      }
      // Trims the output to the bytes actually written; after a rejected symbol, decoded stays
      // null.
      if (valid) {
         decoded = new byte[outPos];
         System.arraycopy(output, 0, decoded, 0, outPos);
      }
      // 35615 is the gzip magic number
      if (decoded != null && decoded.length >= 4 && 35615 == (decoded[0] & 0xff | decoded[1] << 8 & 0xff00)) {
         byte[] buffer = new byte[2048];
         ByteArrayOutputStream out = null;
         ByteArrayInputStream in = null;
         GZIPInputStream gzip = null;
         try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(decoded);
            gzip = new GZIPInputStream(in);
            int read;
            // read returns -1 only at the end of the stream.
            while ((read = gzip.read(buffer)) >= 0) {
               out.write(buffer, 0, read);
            }
            decoded = out.toByteArray();
         } catch (IOException e) {
            // the still compressed bytes are kept
         } finally {
            // Each close has its own try, so one stream that fails or is still null because a
            // constructor threw doesn't stop the others from being closed.
            try {
               out.close();
            } catch (Exception e) {}
            try {
               gzip.close();
            } catch (Exception e) {}
            try {
               in.close();
            } catch (Exception e) {}
         }
      }
      decodedData = decoded;
   }
}
