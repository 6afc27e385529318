package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import navigation3.ScreenProvider;

import Uf.e_2;

import Uf.h_2;

public final class AnalyticsFactory implements e_2<ScreenProvider> {
  public static ScreenProvider create(KrakenSelectionRepository krakenSelectionRepository) {
    // Despite the class name, this returns the ScreenProvider from ConfigurationModule, built from
    // kraken selection.
    return h_2.d(ConfigurationModule.INSTANCE.createConfiguration(krakenSelectionRepository));
  }
}
