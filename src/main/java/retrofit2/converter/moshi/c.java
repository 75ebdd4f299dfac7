/*
 * Converts a response body into a value with the held adapter. It skips a leading UTF-8 byte order
 * mark, parses one JSON value and requires nothing to follow it. The finally block closes the body
 * whether parsing succeeds or throws.
 */
package retrofit2.converter.moshi;

import androidx.compose.ui.res.e;

import com.squareup.moshi.k;
import com.squareup.moshi.n;
import com.squareup.moshi.p;

import kotlin.reflect.jvm.internal.impl.metadata.b0;

import okhttp3.H;

import okio.h;
import okio.i;

import retrofit2.l;

public final class c implements l {
  /** UTF-8 byte order mark. */
  public static final i g = b0.c("EFBBBF");

  public final k f;

  public c(k adapter) {
    this.f = adapter;
  }

  @Override
  public Object g(Object value) {
    H body = (H) value;
    h source = body.p();
    try {
      // Skip a leading byte order mark before parsing.
      if (source.E(c.g)) {
        source.skip(c.g.f.length);
      }
      p reader = new p(source);
      Object result = f.a(reader);
      if (reader.J() != n.END_DOCUMENT) {
        throw new e("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      body.close();
    }
  }


}
