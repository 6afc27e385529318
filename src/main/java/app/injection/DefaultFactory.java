package app.injection;

import Uf.e_2;
import Uf.h_2;

import app.mvi.ComposeViewModelFactory;

public final class DefaultFactory implements e_2<ComposeViewModelFactory<?, ?>> {
  /**
   * Takes no dependencies; the result comes from provideNoOpFactory.
   */
  public static ComposeViewModelFactory<?, ?> create() {
    return h_2.d(ServiceModule.INSTANCE.provideNoOpFactory());
  }
}
