/*
 * Creates Retrofit converters from the held z. For a request or response type it keeps only the
 * annotations whose own annotation type carries m, asks z for an adapter keyed by that type and
 * set, and wraps the adapter in b for request bodies or c for response bodies.
 */
package retrofit2.converter.moshi;

import com.squareup.moshi.m;
import com.squareup.moshi.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Q;
import retrofit2.k;
import retrofit2.l;

/** A converter factory which uses Moshi to read and write JSON. */
public final class a extends k {
  /** Create an instance using {@code moshi} for conversion. */
  public static a a(z moshi) {
    // The factory rejects null here, but the public constructor does no such check.
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new a(moshi);
  }

  public final z a;

  public a(z moshi) {
    this.a = moshi;
  }

  @Override
  public l requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Q retrofit) {
    Set<? extends Annotation> jsonAnnotations = b(parameterAnnotations);
    com.squareup.moshi.k adapter = this.a.b(type, jsonAnnotations, null);
    return new b(adapter);
  }

  @Override
  public l responseBodyConverter(Type type, Annotation[] annotations, Q retrofit) {
    Set<? extends Annotation> jsonAnnotations = b(annotations);
    com.squareup.moshi.k adapter = this.a.b(type, jsonAnnotations, null);
    return new c(adapter);
  }

  public static Set b(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(m.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    // Matches keep their declaration order in a LinkedHashSet. When nothing matches, the shared
    // empty set is returned and no set is allocated.
    return result != null
        ? Collections.unmodifiableSet(result)
        : Collections.emptySet();
  }
}
