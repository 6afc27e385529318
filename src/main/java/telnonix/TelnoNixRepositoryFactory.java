package telnonix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelnoNixRepositoryFactory implements Factory<TelnoNixRepository> {
   public static TelnoNixRepository createRepository(AccountLedgerRepository onboardingViewState) {
      // The module's result goes through Preconditions.checkNotNull before being returned.
      return Preconditions.checkNotNull(TelnoNixRepositoryProvider.INSTANCE.createRepository(onboardingViewState));
   }
}
