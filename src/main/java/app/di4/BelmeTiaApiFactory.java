package app.di4;

import app.account.BelmeTiaApi;
import app.heatpump.apollo.HeatingService;
import app.selection.AccountSelectionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelmeTiaApiFactory
        implements Factory<BelmeTiaApi> {

    /**
     * Callers receive a BelmeTiaApi whatever the module method is named; it needs both the
     * heating service and the account selection.
     */
    public static BelmeTiaApi create(HeatingService heatingService, AccountSelectionRepository accountSelectionRepository) {
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createFentaNiaRepository(heatingService, accountSelectionRepository)
        );
    }
}
