/*
 * Adapts two untyped slots, first and second, to several callback interfaces; kind changes
 * behaviour only in the int constructor and in c(Object). Each callback casts first and second to
 * the types it needs, so an instance works only with methods whose types match what its
 * constructor stored; h, for example, needs the String and go set by the (String, go) constructor.
 * c_5 turns a JSON response stream into a vt0 and wraps it, with the stored JSONObject and hw, in
 * an mt0.
 */
package app.core;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.ads.render.a30;
import app.ads.render.a92;
import app.ads.render.aj1;
import app.ads.render.ao1;
import app.ads.render.aq1;
import app.ads.render.e30;
import app.ads.render.go;
import app.ads.render.gt1;
import app.ads.render.h21;
import app.ads.render.hw;
import app.ads.render.j90;
import app.ads.render.ki;
import app.ads.render.l92;
import app.ads.render.le1;
import app.ads.render.mt0;
import app.ads.render.ny0;
import app.ads.render.o11;
import app.ads.render.oi;
import app.ads.render.ps1;
import app.ads.render.q3_2;
import app.ads.render.r30;
import app.ads.render.r62;
import app.ads.render.s52;
import app.ads.render.u52;
import app.ads.render.vb1;
import app.ads.render.vt0;

public class ResponseHandler implements b5.d_2, aj1, ps1, ao1, vb1, o11, h21 {
	public final int kind;
	public Object first;
	public Object second;

	public ResponseHandler(int kind) {
		this.kind = kind;
		// Case 10 leaves both slots null and case 14 wraps a new p8.c_2 in a p8.b_2. Every other
		// kind stores a new le1 and a b1.o built from it, even though default is listed first.
		switch (kind) {
		case 10:
			break;
		default:
			le1 l = new le1();
			first = l;
			second = new b1.o(10, l);
			break;
		case 14:
			p8.c_2 inner = new p8.c_2();
			first = inner;
			second = new p8.b_2(inner);
			break;
		}
	}

	@Override
	public final Object b_5() {
		oi source = (oi) first;
		// Passes first's e field to second's c and returns the result.
		return ((ki) second).c(source.e);
	}

	@Override
	public final Object c_5(Object input) throws ny0 {
		JSONObject json = (JSONObject) first;
		hw settings = (hw) second;
		InputStream inputStream = (InputStream) input;

		Object marker = mt0.d;

		InputStreamReader reader = new InputStreamReader(inputStream);
		vt0 parsed;
		try {
			JsonReader js = new JsonReader(reader);


			// Missing keys keep these defaults: {"response":200,"body":"ok"} gives a=200, c=ok,
			// d=-1 and an empty header map.
			String data = "";
			int response = 0;
			long latency = -1;
			HashMap<String, List<String>> headers = new HashMap<String, List<String>>();

			js.beginObject();
			while (js.hasNext()) {
				String name = js.nextName();
				if ("response".equals(name)) {
					response = js.nextInt();
				} else if ("body".equals(name)) {
					data = js.nextString();
				} else if ("latency".equals(name)) {
					latency = js.nextLong();
				} else if ("headers".equals(name)) {
					// A repeated headers key replaces the earlier map instead of merging with it.
					headers = new HashMap<String, List<String>>();
					js.beginObject();
					while (js.hasNext()) {
						headers.put(js.nextName(), y4.i0_2.c(js));
					}
					js.endObject();
				} else {
					// Unknown keys are skipped, so extra fields never fail the parse.
					js.skipValue();
				}
			}
			js.endObject();

			vt0 urlResponse = new vt0();
			urlResponse.a = response;
			if (data != null) {
				urlResponse.c = data;
			}
			urlResponse.d = latency;
			urlResponse.b = headers;
			parsed = urlResponse;
		} catch (IOException e) {
			throw new ny0("Unable to parse Response", e);
		} catch (IllegalStateException e) {
			throw new ny0("Unable to parse Response", e);
		} catch (NumberFormatException e) {
			throw new ny0("Unable to parse Response", e);
		} catch (AssertionError e) {
			throw new ny0("Unable to parse Response", e);
		} finally {
			// The reader is handed to t5.e_2.a whether parsing succeeds or throws.
			t5.e_2.a(reader);
		}
		return new mt0(parsed, json, settings);
	}

	@Override
	public final void j(Object target, q3_2 uiResponse) {
		l92 config = (l92) first;
		// Target's o gets second as the request and a widget built from uiResponse and first's e
		// field.
		j90 request = (j90) second;
		((a92) target).o(request, new androidx.appcompat.widget.l_2(uiResponse, config.e));
	}

	/**
	 * Capacity 0 gives the immutable empty list, so the matching add method then throws
	 * UnsupportedOperationException.
	 */
	public ResponseHandler(int firstCapacity, int secondCapacity) {
		this.kind = 9;
		first = PlatformUtils.newList(firstCapacity);
		second = PlatformUtils.newList(secondCapacity);
	}

	/**
	 * Arguments come in the order second, kind, first, unlike the constructor below; swapping them
	 * fills the wrong slots.
	 */
	public ResponseHandler(Object secondValue, int kind, Object firstValue) {
		this.kind = kind;
		first = firstValue;
		second = secondValue;
	}

	public ResponseHandler(Object firstValue, Object secondValue, int kind) {
		this.kind = kind;
		first = firstValue;
		second = secondValue;
	}

	public ResponseHandler(String name, go value) {
		this.kind = 5;
		first = name;
		second = value;
	}

	public static ResponseHandler create() {
		// By that order, first holds the na.y and second holds the d.e_2.
		return new ResponseHandler(new d.e_2(), 1, new na.y());
	}

	@Override
	public final gt1 b() {
		// Wraps second's bytes in an aq1 and combines it, with the byte count, with first's gt1
		// into an a30.
		byte[] data= ((byte[]) second);
		ps1 inner= (ps1) first;
		int mode= e30.D;
		gt1 base= inner.b();
		aq1 wrapped= new aq1(data);
		int length= data.length;
		return new a30(wrapped, length, base);
	}

	public final void addSecondEntry(u52 entry) {
		((List)second).add(entry);
	}

	public final void addFirstEntry(u52 entry) {
		((List)first).add(entry);
	}

	public final s52 buildList() {
		return new s52(((List)first), ((List<u52>)second));
	}

	@Override
	public final void h(Object target) {
		r30 jSContext= (r30) target;
		jSContext.b0(((String)first), ((go)second));
	}


	/**
	 * The error is ignored: nothing is stored or rethrown.
	 */
	@Override
	public final void z(Throwable error) {
	}


	@Override
	public final void c(Object value) {
		// Kind 11 skips the call. Every other kind, 10 and 14 included, casts second to r62 and
		// passes it to value's k.
		switch (kind) {
			default:
				r62 target = (r62) second;
				a92 client = (a92) value;
				client.k(target);
				break;
			case 11:
				// only checks the argument type
				a92 checked = (a92) value;
				break;

		}
	}
}
