/*
 * Supplies a kotlin.time.Clock from ServicesModule.INSTANCE.createClock, with no inputs.
 * RemoteServiceFactory takes this Clock type for the notifications overlay view model.
 */
package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class IdentifierFactory implements Factory<kotlin.time.Clock> {
  public static kotlin.time.Clock create() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createClock());
  }

  public IdentifierFactory() {
  }

  @Override
  public kotlin.time.Clock get() {
    return create();
  }
}
