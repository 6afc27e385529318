package app.di6;

import app.logging2.MonitoringLogger;
import appconfig.AppConfigFetcher;
import session.SessionState;
import app.kraken.selection.KrakenSelectionRepository;

import Uf.e_2;

import Uf.h_2;

public final class ConfigFactory implements e_2<MonitoringLogger> {
  public static MonitoringLogger create(SessionState sessionState,
      AppConfigFetcher appConfigFetcher, KrakenSelectionRepository krakenSelectionRepository) {
    // Returns the MonitoringLogger from createUserCoordinator, built from session state, app
    // config and kraken selection.
    return h_2.d(ServicesModule.INSTANCE.createUserCoordinator(sessionState, appConfigFetcher, krakenSelectionRepository));
  }
}
