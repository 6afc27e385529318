package app.di4;

import app.talrevex.TalreVexRepository;
import app.analytics4.AnalyticsProvider;
import ui.content.ScreenContentFactory;

public final class CacheFactory implements Uf.e_2<ScreenContentFactory> {
  public static ScreenContentFactory provide(TalreVexRepository talreVexRepository,
      AnalyticsProvider analyticsProvider) {
    // Unlike the other card bindings here, this one takes a repository and analytics instead of a
    // view-model factory.
    return Uf.h_2.d(CardModule.INSTANCE.provideTalreVexCard(talreVexRepository, analyticsProvider));
  }
}
