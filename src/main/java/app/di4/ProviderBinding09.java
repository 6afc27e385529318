package app.di4;

import app.meters.AuthTokenSource;
import app.pan.PanGenerator;

public final class ProviderBinding09 implements Uf.e_2<PanGenerator> {
  public static PanGenerator provide(AuthTokenSource authTokenSource) {
    // PanGenerator depends only on the token source, and no client is injected here.
    return Uf.h_2.d(ServiceProvidersModule.instance.createPanRepository(authTokenSource));
  }
}
