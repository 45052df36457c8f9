/*
 * Groups static device and byte helpers with instance methods that several interfaces call.
 * detectNativeArch first reads the ELF header of the first .so file in the app's lib directory.
 * When that gives no answer, it falls back to a system property and the Build ABIs, then reports
 * the chosen arch code through hf1; logDeviceInfo adds a diagnostic string whenever detection
 * fails. The view helpers and the media transform builder look members up by reflection and cache
 * them in static fields, so later calls reuse them. The rest are self-contained: XOR and
 * concatenation of byte data, list creation, a codec ranking, and parsing of AES-GCM-SIV key
 * parameters.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.core.d0_2;
import app.core.e0_2;
import app.ads.render.au1;
import app.ads.render.gc2;
import app.ads.render.gf1;
import app.ads.render.hf1;
import app.ads.render.hs0;
import app.ads.render.mm1;
import app.ads.render.mt1;
import app.ads.render.or1;
import app.ads.render.ot1;
import app.ads.render.pw1;
import app.ads.render.t02;
import app.ads.render.t1_2;
import app.ads.render.tc2;
import app.ads.render.uc2;
import app.ads.render.ug0;
import app.ads.render.uz1;
import app.ads.render.vf0;

/**
 * All fields are static, so the three shared instances below hold no state of their own and behave
 * the same.
 */
public class PlatformUtils implements vf0, mt1, tc2 {
    public static boolean sReady;
    public static Method sSetFrameMethod;
    /**
     * Turns true once the setFrame lookup has been tried, so a failed lookup that left the method
     * null is not retried on every call.
     */
    public static boolean sSetFrameChecked;
    public static Field sViewFlagsField;
    /**
     * Same role as sSetFrameChecked, for the mViewFlags field lookup.
     */
    public static boolean sViewFlagsChecked;
    /**
     * Cached reflective handles for the media3 rotation builder; all three are fetched again
     * together if any of them is null.
     */
    public static Constructor sBuilderConstructor;
    public static Method sSetRotationMethod;
    public static Method sBuildMethod;

    public static final PlatformUtils sDefault = new PlatformUtils();
    public static final PlatformUtils sApi = new PlatformUtils();
    public static final PlatformUtils sLegacy = new PlatformUtils();

    public PlatformUtils() {
    }

    /** Safe attempt to get current architecture of native code. */
    public static final int detectNativeArch(Context context, hf1 nativeLib) {
        FileInputStream stream;
        // 1000 means the library file gave no answer yet, and only that value triggers the
        // fallback below; 1, set on I/O failure, skips it.
        int arch = 1000;
        try {
            File dataDir = new File(context.getApplicationInfo().dataDir);
            File libraryDir = new File(dataDir, "lib");
            if (!libraryDir.exists()) {

                arch = 1000;
                nativeLib.b(5017, "No lib/");
            } else {
                // Flag 2 is Pattern.CASE_INSENSITIVE, so .SO names match too; only the first
                // listed file is examined, and listFiles gives no defined order.
                File[] shared = libraryDir.listFiles(new mm1(Pattern.compile(".*\\.so$", 2)));
                if (shared != null && shared.length != 0) {

                    stream = new FileInputStream(shared[0]);
                    // stays 1 unless the ELF header names a known machine
                    int detected = 1;
                    try {
                        byte[] elf = new byte[20];
                        // A file shorter than 20 bytes leaves detected at 1, so it is reported
                        // UNSUPPORTED without a log entry.
                        if (stream.read(elf) == elf.length) {
                            byte[] elf_addr = new byte[2];
                            // Byte 5 is the ELF data-encoding byte, and 2 (big-endian) is not
                            // decoded. Otherwise the little-endian e_machine at offsets 18 and 19
                            // is swapped into ByteBuffer's big-endian order: bytes 18=0xB7 and
                            // 19=0x00 give 0x00B7 = 183, which maps to 6.
                            if (elf[5] != 2) {
                                elf_addr[0] = elf[19];
                                elf_addr[1] = elf[18];

                                short value = ByteBuffer.wrap(elf_addr).getShort();

                                if (value == 3) {
                                    detected = 5;
                                } else if (value == 40) {
                                    detected = 3;
                                } else if (value == 62) {
                                    detected = 7;
                                } else if (value == 183) {
                                    detected = 6;
                                }
                            }

                            // An unknown machine or a big-endian header logs the raw 20 header
                            // bytes.
                            if (detected == 1) {
                                logDeviceInfo(elf, null, nativeLib);
                            }
                        }
                    } catch (Throwable readError) {

                        // Closes the stream before rethrowing; a close failure is attached to the
                        // original error through a reflective addSuppressed call, and a failure of
                        // that call is ignored.
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            try {
                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(readError, closeError);
                            } catch (Exception ignored) {
                            }
                        }

                        throw readError;
                    }
                    stream.close();
                    arch = detected;
                } else {

                    arch = 1000;
                    nativeLib.b(5017, "No .so");
                }
            }
        } catch (IOException readFailure) {

            // An I/O failure sets 1, which skips the fallback, and logs the exception text.
            arch = 1;
            logDeviceInfo(null, readFailure.toString(), nativeLib);
        }

        // Example: the property value aarch64 is not in the set, SUPPORTED_ABIS is [arm64-v8a,
        // armeabi-v7a], so osArch becomes arm64-v8a and arch becomes 6.
        if (arch == 1000) {
            Set<String> supportedArchs = new HashSet<String>(Arrays.asList(new String[]{"i686", "armv71"}));
            String osArch = System.getProperty(d0_2.a(21));
            // The property value is kept only if it is exactly i686 or armv71, since the set
            // lookup is case-sensitive; anything else, null included, moves on to SUPPORTED_ABIS.
            boolean arch_ok = !TextUtils.isEmpty(osArch) && supportedArchs.contains(osArch);
            if (!arch_ok) {
                try {
                    // Only the first entry, the most preferred ABI, is used; a reflection failure
                    // is reported with code 2024 and the code goes on to CPU_ABI.
                    String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get((Object) null);
                    if (abis != null && abis.length > 0) {
                        osArch = abis[0];
                        arch_ok = true;
                    }
                } catch (NoSuchFieldException exception) {

                    nativeLib.c(2024, 0L, exception);
                } catch (IllegalAccessException exception) {

                    nativeLib.c(2024, 0L, exception);
                }


                // CPU_ABI2 is used only when CPU_ABI is null, so an empty CPU_ABI is kept and
                // reported as Empty dev arch.
                if (!arch_ok) {
                    osArch = Build.CPU_ABI;
                    if (osArch == null) {
                        osArch = Build.CPU_ABI2;
                    }
                }
            }

            if (TextUtils.isEmpty(osArch)) {

                logDeviceInfo(null, "Empty dev arch", nativeLib);
                arch = 1;
            } else if (!osArch.equalsIgnoreCase("i686") && !osArch.equalsIgnoreCase("x86")) {
                if (osArch.equalsIgnoreCase("x86_64")) {

                    arch = 7;
                } else if (osArch.equalsIgnoreCase("arm64-v8a")) {

                    arch = 6;
                } else if (!osArch.equalsIgnoreCase("armeabi-v7a") && !osArch.equalsIgnoreCase("armv71")) {

                    logDeviceInfo(null, osArch, nativeLib);
                    arch = 1;
                } else {

                    arch = 3;
                }
            } else {

                arch = 5;
            }
        }

        // Reported with code 5018 on every normal return; the label chain covers 1, 3, 5, 6 and 7
        // and prints null for any other value.
        nativeLib.b(5018, arch == 1 ? "UNSUPPORTED" : (arch == 3 ? "ARM7" : (arch == 5 ? "X86" : (arch == 6 ? "ARM64" : (arch == 7 ? "X86_64" : "null"))))
        );
        return arch;
    }

    /**
     * Builds a string of key:value entries, each ending in a semicolon (os.arch, supported_abis,
     * CPU_ABI, CPU_ABI2, then ELF and dbg only when non-null), and reports it with code 4007.
     */
    public static final void logDeviceInfo(byte[] elf, String errorInfo, hf1 nativeLib) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:").append(System.getProperty(d0_2.a(21))).append(";");

        try {

            // A reflection failure just leaves out the supported_abis entry.
            String[] abis = (String[]) Build.class.getField("SUPPORTED_ABIS").get((Object) null);
            if (abis != null) {
                sb.append("supported_abis:").append(Arrays.toString(abis)).append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        sb.append("CPU_ABI:").append(Build.CPU_ABI).append(";").append("CPU_ABI2:").append(Build.CPU_ABI2).append(";");
        if (elf != null) {
            sb.append("ELF:").append(Arrays.toString(elf)).append(";");
        }

        if (errorInfo != null) {
            sb.append("dbg:").append(errorInfo).append(";");
        }

        nativeLib.b(4007, sb.toString());
    }

    /**
     * Calls a {@link Method} which sets all four edges.
     */
    public void applyFrame(View view, int left, int top, int right, int bottom) {
        // If setFrame cannot be found, the flag still turns true and every later call does
        // nothing.
        if (!sSetFrameChecked) {
            try {
                sSetFrameMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class,
                        int.class, int.class);
                sSetFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException ex) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", ex);
            }
            sSetFrameChecked = true;
        }
        if (sSetFrameMethod != null) {
            try {
                sSetFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    @Override
    public e0_2 e(au1 serialization) throws GeneralSecurityException {
        ot1 registry = or1.a;
        // Any other type URL throws IllegalArgumentException, not GeneralSecurityException.
        if (!serialization.b.D().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmSivParameters.parseParameters: " + serialization.b.D());
        }
        pw1 format;
        try {
            // The value bytes from serialization.b.C() are parsed with uz1.c, and a t02 parse
            // failure becomes a GeneralSecurityException.
            format = pw1.A(serialization.b.C(), uz1.c);
        } catch (t02 ex) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", ex);
        }
        hs0 builder = new hs0();
        builder.d(format.x());
        // The builder also takes serialization.b.B(), converted by or1.a.
        builder.j = or1.a(serialization.b.B());
        return builder.e();
    }

    public PlatformUtils(int variant) {
    }

    @Override
    public void c(Object target) {
        ((ug0) target).s();
    }

    @Override
    public int c_5(Object codec) {

        gc2 info = (gc2) codec;

        Pattern pattern = uc2.a;
        String name = info.a;
        // Names starting OMX.google or c2.android score 1. OMX.MTK.AUDIO.DECODER.RAW scores -1
        // only while gf1.a is below 26, and every other name scores 0; with gf1.a = 30 that
        // decoder scores 0.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (gf1.a < 26) {
                if (!name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                    return 0;
                }
                return -1;
            }
            return 0;
        }
        return 1;
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        // All four checks run before any byte moves, so a failure leaves every position unchanged.
        // On success each buffer's position moves forward by length; length 4 moves all three by
        // 4.
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        } else {
            for (int i = 0; i < length; i++) {
                output.put((byte) (first.get() ^ second.get()));
            }
        }
    }

    /**
     * No arrays gives an empty result, and a null element throws NullPointerException in the size
     * pass.
     */
    public static byte[] concatBytes(byte[]... arrays) throws GeneralSecurityException {
        int total = 0;

        for (int index = 0; index < arrays.length; ++index) {
            int size = arrays[index].length;
            // The check is written as total > MAX_VALUE - size so it cannot overflow itself: total
            // 2,000,000,000 and size 200,000,000 throw here instead of wrapping to a negative
            // length.
            if (total > Integer.MAX_VALUE - size) {
                throw new GeneralSecurityException("exceeded size limit");
            }

            total += size;
        }

        byte[] result = new byte[total];
        int position = 0;

        for (int index = 0; index < arrays.length; ++index) {
            byte[] part = arrays[index];
            int size = part.length;
            System.arraycopy(part, 0, result, position, size);
            position += size;
        }

        return result;
    }

    public static List newList(int init) {
        // Capacity 0 returns the immutable empty list, so adding to it throws
        // UnsupportedOperationException; a negative capacity makes ArrayList throw
        // IllegalArgumentException.
        if (init == 0) {
            return Collections.emptyList();
        }
        return new ArrayList(init);
    }

    public static final byte[] xorBytes( byte[] left,  int destinationIndex,  byte[] right, int sourceIndex, int length) {
        // destinationIndex indexes left and sourceIndex indexes right. With left length 10,
        // destinationIndex 2 and length 8 the check passes (10 - 8 >= 2), and left[2..9] is read.
        if (left.length - length >= destinationIndex && right.length - length >= sourceIndex) {
            byte[] result = new byte[length];

            for (int i = 0; i < length; i++) {
                result[i] = (byte) (left[i + destinationIndex] ^ right[i + sourceIndex]);
            }

            return result;
        } else {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
    }

    /**
     * Calls a {@link Field} which sets the flags for the view.
     */
    public void setViewFlags(View view, int flags) {
        // Same one-time lookup as applyFrame; a missing field or an access failure makes the
        // method do nothing.
        if (!sViewFlagsChecked) {
            try {
                sViewFlagsField = View.class.getDeclaredField("mViewFlags");
                sViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            sViewFlagsChecked = true;
        }
        if (sViewFlagsField != null) {
            try {
                int currentFlags = sViewFlagsField.getInt(view);
                // The bits of mask 12 (binary 1100) are cleared and flags is ORed in unmasked:
                // current 15 and flags 4 give (15 & ~12) | 4 = 3 | 4 = 7.
                int newFlags = (currentFlags & ~12) | (flags);
                sViewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public static t1_2 createRotationTransform(float degrees) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        // Class or member lookup failures propagate as the declared checked exceptions and leave
        // the cache to be filled on a later call.
        if (sBuilderConstructor == null || sSetRotationMethod == null || sBuildMethod == null) {
            Class<?> clazz = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            sBuilderConstructor = clazz.getConstructor();
            sSetRotationMethod = clazz.getMethod("setRotationDegrees", float.class);
            sBuildMethod = clazz.getMethod("build");
        }

        // A fresh builder on each call, so no rotation value carries over between calls.
        Object builder = sBuilderConstructor.newInstance((Object[]) null);
        sSetRotationMethod.invoke(builder, degrees);
        Object transformation = sBuildMethod.invoke(builder, (Object[]) null);

        // A null build result throws NullPointerException, and a result that is not a t1_2 throws
        // ClassCastException.
        if (transformation == null) {
            throw new NullPointerException();
        }

        return (t1_2) transformation;

    }

}
