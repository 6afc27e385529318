package app.di6;

import analytics.gateway.AnalyticsGateway;
import app.screen.mapper.CyvoNexService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PublisherFactory implements Factory<AnalyticsGateway> {
  public static AnalyticsGateway create(CyvoNexService cyvoNexService) {
    // AnalyticsGateway is built from CyvoNexService by RepositoryModule.createService.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createService(cyvoNexService));
  }
}
