/*
 * Produces a String for Dagger by reading getValue from the ContextSource fixed at construction.
 * The value is read again on each get call, and a null value fails through
 * checkNotNullFromProvides.
 */
package cachedir;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextStringFactory implements Factory<String> {
  private final ContextSource contextSource;

  public ContextStringFactory(ContextSource contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  public String get() {
    return provideString(contextSource);
  }

  public static ContextStringFactory create(ContextSource contextSource) {
    return new ContextStringFactory(contextSource);
  }

  public static String provideString(ContextSource contextSource) {
    return Preconditions.checkNotNullFromProvides(contextSource.getValue());
  }
}
