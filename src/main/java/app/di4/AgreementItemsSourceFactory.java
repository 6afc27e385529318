/*
 * Builds an AgreementItemsSource from eight inputs, among them a Locale, FrLegalDocumentsApi and
 * UsLegalDocumentsApi, by passing them in order to
 * ServiceProvidersModule.INSTANCE.createUserProfileRepository.
 */
package app.di4;

import account.AccountRepository;
import app.agreement2.AgreementItemsSource;
import app.selection.AccountSelectionRepository;
import app.property2.KrakenPropertyDataSource;
import app.property4.PropertyRepository;
import flags.FeatureFlagManager2;
import legal.documents.FrLegalDocumentsApi;
import legal.documents.UsLegalDocumentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class AgreementItemsSourceFactory
        implements Factory<AgreementItemsSource> {

    public static AgreementItemsSource create(AccountRepository accountRepository, FeatureFlagManager2 featureFlagManager, AccountSelectionRepository accountSelectionRepository, Locale locale, FrLegalDocumentsApi frLegalDocumentsApi, KrakenPropertyDataSource krakenPropertyDataSource, PropertyRepository propertyRepository, UsLegalDocumentsApi usLegalDocumentsApi) {
        // The eight arguments go through in declaration order. A null result throws
        // NullPointerException via Preconditions.checkNotNull.
        return Preconditions.checkNotNull(
                ServiceProvidersModule.INSTANCE.createUserProfileRepository(accountRepository, featureFlagManager, accountSelectionRepository,
                        locale, frLegalDocumentsApi, krakenPropertyDataSource, propertyRepository, usLegalDocumentsApi));
    }
}
