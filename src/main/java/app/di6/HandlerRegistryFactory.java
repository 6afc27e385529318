/*
 * Wraps a map from Class keys to ComposeViewModel instances into a ComposeViewModelStore, through
 * ScreenModule.INSTANCE.provideAnalyticsConsentViewModelProvider. The map is resolved from its
 * provider on each get(), so the store receives whatever entries that binding holds at that
 * moment.
 */
package app.di6;

import app.mvi.ComposeViewModel;
import app.mvi.ComposeViewModelStore;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class HandlerRegistryFactory implements Factory<ComposeViewModelStore> {
  public static ComposeViewModelStore create(Map<Class<?>, ComposeViewModel<?, ?>> map) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideAnalyticsConsentViewModelProvider(map));
  }

  private final Provider<Map<Class<?>, ComposeViewModel<?, ?>>> mapProvider;

  public HandlerRegistryFactory(Provider<Map<Class<?>, ComposeViewModel<?, ?>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ComposeViewModelStore get() {
    return create(mapProvider.get());
  }
}
