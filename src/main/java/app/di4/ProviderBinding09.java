/*
 * Supplies the PanGenerator binding from an AuthTokenSource via
 * ServiceProvidersModule.INSTANCE.createPanRepository, and throws NullPointerException if the
 * module returns null.
 */
package app.di4;

import app.meters.AuthTokenSource;
import app.pan.PanGenerator;

public final class ProviderBinding09 implements dagger.internal.Factory<PanGenerator> {
  public static PanGenerator provide(AuthTokenSource authTokenSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvidersModule.INSTANCE.createPanRepository(authTokenSource));
  }
}
