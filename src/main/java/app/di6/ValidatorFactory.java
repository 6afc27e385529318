/*
 * Supplies the kotlinx.serialization Json instance from
 * ServicesModule.INSTANCE.createAccountNumberProvider, with no inputs. FlowSetProviderFactory and
 * ServiceProviderFactory take a Json of this type.
 */
package app.di6;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ValidatorFactory implements Factory<kotlinx.serialization.json.Json> {
  public static kotlinx.serialization.json.Json create() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.createAccountNumberProvider());
  }

  public ValidatorFactory() {
  }

  @Override
  public kotlinx.serialization.json.Json get() {
    return create();
  }
}
