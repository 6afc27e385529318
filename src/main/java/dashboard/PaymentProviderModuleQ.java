/*
 * Supplies a QuickActionResolver by calling DashboardModule.INSTANCE.getQuickActionsNavigation,
 * which takes no inputs, and null-checking the result; PaymentProviderModuleY takes this type as
 * its second input.
 */
package dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quickactions.QuickActionResolver;

public final class PaymentProviderModuleQ implements Factory<QuickActionResolver> {
  public static QuickActionResolver provideQ() {
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.getQuickActionsNavigation());
  }

  public PaymentProviderModuleQ() {
  }

  @Override
  public QuickActionResolver get() {
    return provideQ();
  }
}
