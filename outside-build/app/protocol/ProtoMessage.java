/*
 * Message type with one shared default instance, which is built and passed to j1_2.k while the
 * class initializes. parseFrom decodes through j1_2.g starting from that instance, and newBuilder
 * casts the result of e() on it to x3_2. The static setters write a field and record that it is
 * set as a bit in bitField.
 */
package app.protocol;

import app.protocol.e4_2;
import app.protocol.j1_2;
import app.protocol.l2_2;
import app.protocol.q4_2;
import app.protocol.u2_2;
import app.protocol.w0_2;
import app.protocol.x3_2;
import app.protocol.z3_2;

public final class ProtoMessage extends j1_2 implements l2_2 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        j1_2.k(ProtoMessage.class, defaultInstance);
    }

    private int bitField;
    private int kind;
    private e4_2 config;
    private Object fields;
    private int memoizedHashCode = 0;

    @Override
    public final Object p(int ordinal) {
        // The switch is keyed on ordinal minus one. Ordinal 1 returns the byte 1, ordinal 3 builds
        // a u2_2 from the default instance and the objects array, and ordinal 4 makes a fresh
        // instance. Ordinal 2, and anything below 1 or above 6, returns null.
        switch (ordinal - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                z3_2.a,
                                "",
                                q4_2.class,
                        };
                String info = "";
                return new u2_2(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new x3_2(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessage parseFrom(byte[] data, w0_2 extensionRegistry) {
        return (ProtoMessage)
                j1_2.g(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setConfig(ProtoMessage message, e4_2 config) {
        message.config = config;
        message.bitField |= 0x00000002;
    }

    public static void setKind(ProtoMessage message, int kind) {
        // The value is stored one lower than given, so setKind(m, 3) keeps 2. Bit 0x1 marks kind
        // as set, and bit 0x2 in setConfig marks config.
        message.kind = kind - 1;
        message.bitField |= 0x00000001;
    }

    public static x3_2 newBuilder() {
        return (x3_2) DEFAULT_INSTANCE.e();
    }
}
