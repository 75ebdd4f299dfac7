package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class MoshiResponseBodyConverter implements Converter {
  /** UTF-8 byte order mark. */
  public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

  public final JsonAdapter adapter;

  public MoshiResponseBodyConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The body is closed even when parsing throws. The input must hold exactly one JSON value;
   * trailing content throws instead of being ignored.
   */
  @Override
  public Object convert(Object value) throws IOException {
    ResponseBody body = (ResponseBody) value;
    BufferedSource source = body.source();
    try {
      // Skip a leading byte order mark before parsing.
      if (source.rangeEquals(0, UTF8_BOM)) {
        source.skip(UTF8_BOM.size());
      }
      JsonReader reader = JsonReader.of(source);
      Object result = adapter.fromJson(reader);
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      body.close();
    }
  }
}
