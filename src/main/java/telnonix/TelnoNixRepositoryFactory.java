/*
 * Dagger factory that builds a TelnoNixRepository by passing the AccountLedgerRepository from its
 * provider to TelnoNixRepositoryProvider.INSTANCE.createRepository.
 */
package telnonix;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class TelnoNixRepositoryFactory implements Factory<TelnoNixRepository> {
   public static TelnoNixRepository createRepository(AccountLedgerRepository onboardingViewState) {
      // A null result from createRepository is rejected with NullPointerException by checkNotNull.
      return Preconditions.checkNotNull(TelnoNixRepositoryProvider.INSTANCE.createRepository(onboardingViewState));
   }

   private final Provider<AccountLedgerRepository> onboardingViewStateProvider;

   public TelnoNixRepositoryFactory(Provider<AccountLedgerRepository> onboardingViewStateProvider) {
      this.onboardingViewStateProvider = onboardingViewStateProvider;
   }

   @Override
   public TelnoNixRepository get() {
      // Resolves the provider again on every get.
      return createRepository(onboardingViewStateProvider.get());
   }
}
