/*
 * Holds one eagerly created p_2 object that getHandler returns through the static instance.
 */
package app.license;

import androidx.activity.p_2;

public final class HandlerHolder {
   public static HandlerHolder instance = new HandlerHolder();
   public p_2 handler = new p_2();

   public static p_2 getHandler() {
      p_2 handler = instance.handler;
      return handler;
   }
}
