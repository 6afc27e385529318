/*
 * Supplies a ScreenContentFactory to the Dagger graph by passing a TalreVexRepository and an
 * AnalyticsProvider to CardModule.INSTANCE.provideTalreVexCard. The static provide does the
 * building, so code that already holds both dependencies can call it directly, while get() pulls
 * them from the providers given to the constructor.
 */
package app.di4;

import app.talrevex.TalreVexRepository;
import app.analytics4.AnalyticsProvider;
import ui.content.ScreenContentFactory;

public final class CacheFactory implements dagger.internal.Factory<ScreenContentFactory> {
  public static ScreenContentFactory provide(TalreVexRepository talreVexRepository,
      AnalyticsProvider analyticsProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardModule.INSTANCE.provideTalreVexCard(talreVexRepository, analyticsProvider));
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.
  private final dagger.internal.Provider<TalreVexRepository> talreVexRepository;
  private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;

  public CacheFactory(dagger.internal.Provider<TalreVexRepository> talreVexRepository, dagger.internal.Provider<AnalyticsProvider> analyticsProvider) {
    this.talreVexRepository = talreVexRepository;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScreenContentFactory get() {
    // Nothing is stored between calls, so every get() builds again through the module method.
    return provide(talreVexRepository.get(), analyticsProvider.get());
  }
}
