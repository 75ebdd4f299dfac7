/*
 * Converts a response body's text, read with q(), to the scalar type picked by tag f. Tags 0 to 7
 * give Boolean, Byte, Character, Double, Float, Integer, Long and Short, and any other tag returns
 * the text itself. The nine shared instances g to o hold tags 0 to 8.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.H;

import retrofit2.l;

public final class b implements l {

  @Override
  public Object g(Object value) {
    try {
        switch (this.f) {
            // Boolean.valueOf never throws: any text other than "true", in any letter case, gives
            // false.
            case 0: return Boolean.valueOf(((H) value).q());
            case 1: return Byte.valueOf(((H) value).q());
            case 2: {
                String body = ((H) value).q();
                // Example: "ab" has length 2 and throws, and so does an empty body.
                if (body.length() != 1) {
                    throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
                }
                return body.charAt(0);
            }
            case 3: return Double.valueOf(((H) value).q());
            case 4: return Float.valueOf(((H) value).q());
            case 5: return Integer.valueOf(((H) value).q());
            case 6: return Long.valueOf(((H) value).q());
            case 7: return Short.valueOf(((H) value).q());
            default: return ((H) value).q();
        }
    } catch (Throwable th) {
        // The original throwable escapes unwrapped, so a NumberFormatException from a bad number
        // reaches the caller as is.
        throw rethrow(th);
    }
  }

  public static final b g;
  public static final b h;
  public static final b i;
  public static final b j;
  public static final b k;
  public static final b l;
  public static final b m;
  public static final b n;
  public static final b o;
  public final int f;

  static {
      g = new b(0);
      h = new b(1);
      i = new b(2);
      j = new b(3);
      k = new b(4);
      l = new b(5);
      m = new b(6);
      n = new b(7);
      o = new b(8);
  }

  public b(int tag) {
      this.f = tag;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
