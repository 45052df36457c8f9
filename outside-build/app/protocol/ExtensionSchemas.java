package app.protocol;

import app.protocol.x0_2;
import app.protocol.y0_2;

/** Holds the extension schemas; the full one is loaded reflectively and is null when unavailable. */
public final class ExtensionSchemas {

  public static final y0_2 lite = new y0_2();
  public static final x0_2 full = loadSchemaForFullRuntime();

  private static x0_2 loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (x0_2) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
