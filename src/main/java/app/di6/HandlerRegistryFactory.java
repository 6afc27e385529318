package app.di6;

import app.mvi.ComposeViewModel;
import app.mvi.ComposeViewModelStore;

import java.util.Map;

import Uf.e_2;

import Uf.h_2;

public final class HandlerRegistryFactory implements e_2<ComposeViewModelStore> {
  public static ComposeViewModelStore create(Map<Class<?>, ComposeViewModel<?, ?>> map) {
    // Builds the ComposeViewModelStore from the class-keyed map of view models.
    return h_2.d(ScreenModule.INSTANCE.provideViewModelRegistry(map));
  }
}
