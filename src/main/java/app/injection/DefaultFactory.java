/*
 * Dagger factory with no inputs: both create() and get() call provideNoOpFactory on
 * ServiceModule.INSTANCE and null-check the ComposeViewModelFactory it returns.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mvi.ComposeViewModelFactory;

public final class DefaultFactory implements Factory<ComposeViewModelFactory<?, ?>> {
  public static ComposeViewModelFactory<?, ?> create() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNoOpFactory());
  }

  public DefaultFactory() {
  }

  @Override
  public ComposeViewModelFactory<?, ?> get() {
    return create();
  }
}
