/*
 * Supplies the TorchController by passing an Android Context and the AppLogger to
 * ServicesModule.INSTANCE.createUrlResolver. get() resolves the Context first and then the logger.
 * create rejects a null controller with NullPointerException.
 */
package app.di6;

import android.content.Context;
import app.logging.AppLogger;
import torch.TorchController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class FeatureFlagFactory implements Factory<TorchController> {
  public static TorchController create(Context context, AppLogger appLogger) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createUrlResolver(context, appLogger));
  }

  private final Provider<Context> contextProvider;
  private final Provider<AppLogger> appLoggerProvider;

  public FeatureFlagFactory(Provider<Context> contextProvider, Provider<AppLogger> appLoggerProvider) {
    this.contextProvider = contextProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public TorchController get() {
    return create(contextProvider.get(), appLoggerProvider.get());
  }
}
