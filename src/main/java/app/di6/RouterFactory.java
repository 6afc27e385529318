/*
 * Wraps a map from Class keys to ComposeViewModelFactory instances into a
 * ComposeViewModelFactoryStore, through ScreenModule.INSTANCE.provideViewModelFactoryProvider.
 * HandlerRegistryFactory does the same for ComposeViewModel instances. FlowSetProviderFactory
 * yields one ComposeViewModelFactory of this kind.
 */
package app.di6;

import app.mvi.ComposeViewModelFactory;
import app.mvi.ComposeViewModelFactoryStore;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<ComposeViewModelFactoryStore> {
  public static ComposeViewModelFactoryStore create(
      Map<Class<?>, ComposeViewModelFactory<?, ?>> map) {
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.provideViewModelFactoryProvider(map));
  }

  private final Provider<Map<Class<?>, ComposeViewModelFactory<?, ?>>> mapProvider;

  public RouterFactory(Provider<Map<Class<?>, ComposeViewModelFactory<?, ?>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ComposeViewModelFactoryStore get() {
    return create(mapProvider.get());
  }
}
