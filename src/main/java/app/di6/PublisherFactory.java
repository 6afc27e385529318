package app.di6;

import analytics.gateway.AnalyticsGateway;
import app.screen.mapper.CyvoNexService;

import Uf.e_2;

import Uf.h_2;

public final class PublisherFactory implements e_2<AnalyticsGateway> {
  public static AnalyticsGateway create(CyvoNexService cyvoNexService) {
    // AnalyticsGateway is built from CyvoNexService by RepositoryModule.createService.
    return h_2.d(RepositoryModule.INSTANCE.createService(cyvoNexService));
  }
}
