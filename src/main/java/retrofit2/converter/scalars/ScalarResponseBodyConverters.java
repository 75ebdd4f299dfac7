package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ScalarResponseBodyConverters implements Converter {

  /**
   * The tag selects the result type: 0 Boolean through 7 Short. Any other tag returns the body text
   * unchanged.
   */
  @Override
  public Object convert(Object value) {
    try {
        switch (this.tag) {
            // Boolean.valueOf never throws; any text other than "true" in any case gives false.
            case 0: return Boolean.valueOf(((ResponseBody) value).string());
            case 1: return Byte.valueOf(((ResponseBody) value).string());
            case 2: {
                String body = ((ResponseBody) value).string();
                // An empty or longer body fails rather than being truncated to its first char.
                if (body.length() != 1) {
                    throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
                }
                return body.charAt(0);
            }
            case 3: return Double.valueOf(((ResponseBody) value).string());
            case 4: return Float.valueOf(((ResponseBody) value).string());
            case 5: return Integer.valueOf(((ResponseBody) value).string());
            case 6: return Long.valueOf(((ResponseBody) value).string());
            case 7: return Short.valueOf(((ResponseBody) value).string());
            default: return ((ResponseBody) value).string();
        }
    } catch (Throwable th) {
        // The original throwable is rethrown unchanged, checked or not, although convert declares none.
        // Number parse errors surface as NumberFormatException.
        throw rethrow(th);
    }
  }

  public static final ScalarResponseBodyConverters BOOLEAN;
  public static final ScalarResponseBodyConverters BYTE;
  public static final ScalarResponseBodyConverters CHARACTER;
  public static final ScalarResponseBodyConverters DOUBLE;
  public static final ScalarResponseBodyConverters FLOAT;
  public static final ScalarResponseBodyConverters INTEGER;
  public static final ScalarResponseBodyConverters LONG;
  public static final ScalarResponseBodyConverters SHORT;
  public static final ScalarResponseBodyConverters STRING;
  public final int tag;

  static {
      BOOLEAN = new ScalarResponseBodyConverters(0);
      BYTE = new ScalarResponseBodyConverters(1);
      CHARACTER = new ScalarResponseBodyConverters(2);
      DOUBLE = new ScalarResponseBodyConverters(3);
      FLOAT = new ScalarResponseBodyConverters(4);
      INTEGER = new ScalarResponseBodyConverters(5);
      LONG = new ScalarResponseBodyConverters(6);
      SHORT = new ScalarResponseBodyConverters(7);
      STRING = new ScalarResponseBodyConverters(8);
  }

  public ScalarResponseBodyConverters(int tag) {
      this.tag = tag;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
