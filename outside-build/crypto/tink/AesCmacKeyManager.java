/*
 * Groups several unrelated single-method implementations in one class. They parse a serialized
 * AES-CMAC key into a key object, open and close Android trace sections, map 0–8 to 1–9, create
 * KeyAgreement instances, and return fixed values or fresh ArrayDeques. The class has no instance
 * fields, so its static singletons behave identically and share no state. The static instances and
 * factory objects are built once, when the class loads. beginTrace and endTrace must be called in
 * pairs on the same thread, because Trace sections nest per thread.
 */
package crypto.tink;

import android.os.Trace;

import com.norvalin.expense.projectexpensetracker.R;

import d2.v_2;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;

import javax.crypto.KeyAgreement;

import na.y;

import app.ads.render.aj1;
import app.ads.render.cu1;
import app.ads.render.h70;
import app.ads.render.id0;
import app.ads.render.iy1;
import app.ads.render.j70;
import app.ads.render.ju1;
import app.ads.render.mv1;
import app.ads.render.ot1;
import app.ads.render.ou1;
import app.ads.render.qu1;
import app.ads.render.ru1;
import app.ads.render.t02;
import app.ads.render.u50;
import app.ads.render.u6_2;
import app.ads.render.uz1;
import app.ads.render.vf0;
import app.ads.render.ws1;
import app.ads.render.zt1;

public class AesCmacKeyManager implements u7.j_2, x5.e_2, iy1, vf0, aj1, ws1 {
    /**
     * Order matters: a TypedArray obtained with this array is indexed by position, so reordering
     * entries shifts every index that readers use.
     */
    public static final int[] spinnerAttrs = {R.attr.ms_arrow_tint, R.attr.ms_background_color, R.attr.ms_background_selector, R.attr.ms_dropdown_height, R.attr.ms_dropdown_max_height, R.attr.ms_hide_arrow,
            R.attr.ms_hint, R.attr.ms_hint_color, R.attr.ms_padding_bottom, R.attr.ms_padding_left, R.attr.ms_padding_right, R.attr.ms_padding_top, R.attr.ms_popup_padding_bottom, R.attr.ms_popup_padding_left,
            R.attr.ms_popup_padding_right, R.attr.ms_popup_padding_top, R.attr.ms_text_color};

    @Override
    public y i(cu1 serializedKey)
            throws GeneralSecurityException {
        zt1 serialization = (zt1) serializedKey;
        // Read only so that the serialization class is initialized.
        ot1 parser = ru1.a;
        // Only the AES-CMAC key type URL is parsed. Any other URL falls through to the
        // IllegalArgumentException at the end of the method.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                if (false) {
                    throw (t02) null;
                }
                // The key proto is parsed from serialization.c. Parse failures (t02) and bad
                // arguments are both converted to GeneralSecurityException by the catch below.
                mv1 keyProto = mv1.A(serialization.c, uz1.c);
                // Any version other than 0 is rejected before the key is built.
                if (keyProto.x() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                ou1 paramsBuilder = new ou1();
                // Parameters are assembled from the proto's key and parameter fields plus the
                // serialization's value in e, and then frozen by c().
                paramsBuilder.a(keyProto.C().k());
                paramsBuilder.b(keyProto.B().x());
                paramsBuilder.c = ru1.a(serialization.e);
                qu1 params = paramsBuilder.c();
                ju1 keyBuilder = new ju1();
                keyBuilder.a = params;
                keyBuilder.b = u6_2.i(keyProto.C().g());
                // The key builder takes the parameters, the key material from u6_2.i, and
                // serialization.f; a() produces the returned key.
                keyBuilder.c = serialization.f;
                return keyBuilder.a();
            } catch (t02 | IllegalArgumentException e) {
                throw new GeneralSecurityException("Parsing AesCmacKey failed");
            }
        }
        // A wrong type URL is thrown as an unchecked IllegalArgumentException, so callers that
        // catch only GeneralSecurityException will not intercept it.
        throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
    }

    public static void beginTrace(String section) {
        // Tracing happens only when v_2.a is at least 18; below that, both beginTrace and endTrace
        // do nothing.
        if (v_2.a >= 18) {
            Trace.beginSection(section);
        }
    }

    /**
     * Maps 0..8 to 1..9, and every other input, including negatives and values of 9 or more, to 0.
     * For example, 4 gives 5 and 9 gives 0.
     */
    public static int oneBasedIndex(int startIndex) {
        switch (startIndex) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return 0;
        }
    }


    @Override
    public Object b_5() {
        // Autoboxes to an Integer of -1, not a Long.
        return -1;
    }

    /**
     * The target must be an id0, or the cast throws ClassCastException.
     */
    @Override
    public void c(Object target) {
        ((id0) target).v();
    }

    @Override
    public Object d(String keyAlgorithm, Provider provider)
            throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider lookup; otherwise the named
        // provider is required and is searched alone.
        return provider == null ? KeyAgreement.getInstance(keyAlgorithm) : KeyAgreement.getInstance(keyAlgorithm, provider);
    }

    @Override
    public long e(long value) {
        return value;
    }

    @Override
    public Object j() {
        // Returns a new, empty deque on each call, so callers never share one.
        return new ArrayDeque();
    }


    public static final AesCmacKeyManager aesCmacInstance = new AesCmacKeyManager();
    /**
     * The integer arguments are passed through as given to each factory's constructor.
     */
    public static final j70 keyFormatFactory = new j70(3);
    public static final u50 keyCreatorFactory = new u50(4);
    public static final h70 keyDeriverFactory = new h70(3);

    public static final AesCmacKeyManager keyTypeInstance = new AesCmacKeyManager();
    public static final AesCmacKeyManager keyDeserializerInstance = new AesCmacKeyManager();

    public static void endTrace() {
        if (v_2.a >= 18) {
            Trace.endSection();
        }
    }

    public static final AesCmacKeyManager aesCmacPrimitiveInstance = new AesCmacKeyManager();


}
