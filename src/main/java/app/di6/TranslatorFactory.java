package app.di6;

import app.kraken.selection.KrakenSelectionRepository;
import app.noticeboard2.NoticeBoardApi;
import kraken.KrakenSelectionService;

import java.util.Locale;

import Uf.e_2;

import Uf.h_2;

public final class TranslatorFactory implements e_2<KrakenSelectionService> {
  public static KrakenSelectionService create(KrakenSelectionRepository krakenSelectionRepository,
      NoticeBoardApi noticeBoardApi, Locale locale) {
    // KrakenSelectionService is built from kraken selection, the notice board API and the given
    // Locale, forwarded in that order.
    return h_2.d(RepositoryModule.INSTANCE.createSelectionApi(krakenSelectionRepository, noticeBoardApi, locale));
  }
}
