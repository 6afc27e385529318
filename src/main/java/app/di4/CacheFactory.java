package app.di4;

import app.talrevex.TalreVexRepository;
import app.analytics4.AnalyticsProvider;
import ui.content.ScreenContentFactory;

public final class CacheFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(TalreVexRepository talreVexRepository,
      AnalyticsProvider analyticsProvider) {
    // Unlike the other card bindings here, this one takes a repository and analytics instead of a
    // view-model factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideTalreVexCard(talreVexRepository, analyticsProvider));
  }
}
