package app.di6;

import app.mvi.ComposeViewModelFactory;
import app.mvi.ComposeViewModelFactoryStore;

import java.util.Map;

import Uf.e_2;

import Uf.h_2;

public final class RouterFactory implements e_2<ComposeViewModelFactoryStore> {
  public static ComposeViewModelFactoryStore create(
      Map<Class<?>, ComposeViewModelFactory<?, ?>> map) {
    // Wraps the class-keyed map of view model factories in a ComposeViewModelFactoryStore.
    return h_2.d(ScreenModule.INSTANCE.provideViewModelFactoryProvider(map));
  }
}
