package app.util.functions;

import kotlin.jvm.functions.Function1;

/**
 * Stateless Kotlin Function1 that casts its argument to String and returns KeyParser.parse of it.
 * Non-string arguments throw ClassCastException.
 */
class StringToKeyMapper implements Function1 {
  public static final StringToKeyMapper INSTANCE = new StringToKeyMapper();

  public StringToKeyMapper() {
  }

  @Override
  public Object invoke(Object p1) {
    return KeyParser.parse((String) p1);
  }
}
