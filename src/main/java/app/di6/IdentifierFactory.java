package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class IdentifierFactory implements Factory<Ol.a_2> {
  public static Ol.a_2 create() {
    // Returns the Ol.a_2 value from createClock, which RemoteServiceFactory takes as clock.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createClock());
  }

  public IdentifierFactory() {
  }

  @Override
  public Ol.a_2 get() {
    return create();
  }
}
