package app.di4;

import onboarding.ProvisioningDetails;

public final class ProviderBinding46 implements Uf.e_2<ProvisioningDetails> {
  /**
   * With no inputs, provisioning details depend solely on CoreModule.instance.
   */
  public static ProvisioningDetails provide() {
    return Uf.h_2.d(CoreModule.instance.provideProvisioningDetails());
  }
}
