package app.di6;

import network.ServiceConfig;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<ServiceConfig> {
  public static ServiceConfig create() {
    // Despite the class name, this returns the ServiceConfig and takes no inputs.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceConfig());
  }

  public ClockFactory() {
  }

  @Override
  public ServiceConfig get() {
    return create();
  }
}
