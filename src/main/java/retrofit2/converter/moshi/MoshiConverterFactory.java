package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A converter factory which uses Moshi to read and write JSON. */
public final class MoshiConverterFactory extends Converter.Factory {
  /** Create an instance using {@code moshi} for conversion. */
  public static MoshiConverterFactory create(Moshi moshi) {
    // Rejects null here, so a missing instance fails when the factory is created instead of at the
    // first conversion.
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi);
  }

  public final Moshi moshi;

  public MoshiConverterFactory(Moshi moshi) {
    this.moshi = moshi;
  }

  @Override
  public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    Set<? extends Annotation> jsonAnnotations = jsonAnnotations(parameterAnnotations);
    JsonAdapter adapter = this.moshi.adapter(type, jsonAnnotations, null);
    return new MoshiRequestBodyConverter(adapter);
  }

  @Override
  public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    Set<? extends Annotation> jsonAnnotations = jsonAnnotations(annotations);
    JsonAdapter adapter = this.moshi.adapter(type, jsonAnnotations, null);
    return new MoshiResponseBodyConverter(adapter);
  }

  /**
   * Keeps only the annotations whose own annotation type carries JsonQualifier, in declaration order. Equal
   * annotations collapse in the set.
   */
  public static Set jsonAnnotations(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    // No match or an empty array gives the shared empty set without allocating. Otherwise the
    // result is a read-only view.
    return result != null
        ? Collections.unmodifiableSet(result)
        : Collections.emptySet();
  }
}
