/*
 * Provides the AnalyticsGateway binding. get() resolves the CyvoNexService from its provider each
 * time, and create passes it to the module method.
 */
package app.di6;

import analytics.gateway.AnalyticsGateway;
import app.screen.mapper.CyvoNexService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class PublisherFactory implements Factory<AnalyticsGateway> {
  /**
   * A null from the module method becomes a NullPointerException in checkNotNullFromProvides, so a
   * missing gateway fails at injection time.
   */
  public static AnalyticsGateway create(CyvoNexService cyvoNexService) {
    // AnalyticsGateway is built from CyvoNexService by RepositoryModule.createService.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createService$kraken_android(cyvoNexService));
  }

  private final Provider<CyvoNexService> cyvoNexServiceProvider;

  public PublisherFactory(Provider<CyvoNexService> cyvoNexServiceProvider) {
    this.cyvoNexServiceProvider = cyvoNexServiceProvider;
  }

  @Override
  public AnalyticsGateway get() {
    return create(cyvoNexServiceProvider.get());
  }
}
