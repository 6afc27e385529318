package app.di4;

import onboarding.ProvisioningDetails;

public final class ProviderBinding46 implements dagger.internal.Factory<ProvisioningDetails> {
  /**
   * With no inputs, provisioning details depend solely on CoreModule.INSTANCE.
   */
  public static ProvisioningDetails provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideProvisioningDetails());
  }

  // Dagger's provider form: each get() reads the dependencies afresh and calls provide.

  @Override
  public ProvisioningDetails get() {
    return provide();
  }
}
