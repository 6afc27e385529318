package app.di4;

import app.selection.AccountSelectionRepository;
import garnevik.FentaNiaDeviceRuleResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FentaNiaDeviceRuleResolverFactory
        implements Factory<FentaNiaDeviceRuleResolver> {

    /**
     * Needs only the account selection; callers receive a FentaNiaDeviceRuleResolver whatever the
     * module method is named.
     */
    public static FentaNiaDeviceRuleResolver create(AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                DomainModule.INSTANCE.provideFentaNiaProduct(accountSelectionRepository));
    }
}
