package dashboard;

import Uf.e_2;
import Uf.h_2;

import app.news.LatestNewsApiService;
import app.news.LatestNewsRepository;
import app.kraken.selection.KrakenSelectionRepository;

import java.util.Locale;

/**
 * Built through ServiceFactory, not DashboardModule. Takes the LatestNewsApiService from provideJ
 * and feeds provideT.
 */
public final class PaymentProviderModuleS implements e_2<LatestNewsRepository> {
  public static LatestNewsRepository provideS(
      KrakenSelectionRepository krakenSelectionRepository, LatestNewsApiService latestNewsApiService,
      Locale locale) {
    return h_2.d(ServiceFactory.INSTANCE.createKrakenService(krakenSelectionRepository, latestNewsApiService, locale));
  }
}
