package app.protocol;

import app.protocol.x1_2;

/** Used for operations on list fields. */
public abstract class ListFieldSchema {

  public static final x1_2 FULL_INSTANCE = new x1_2();
  public static final UnsafeListFieldSchema LITE_INSTANCE = new UnsafeListFieldSchema();

  /** Makes the list field at the given offset immutable. */
  public abstract void makeImmutable(long offset, Object message);

  /** Merges the list field at the given offset of the source message into the destination message. */
  public abstract void mergeLists(long offset, Object destinationMessage, Object sourceMessage);
}
