package app.di4;

import app.analytics4.AnalyticsProvider;
import app.data.loader.SuspendListSource;
import app.mvi.ComposeViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuspendListViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    /**
     * The result is typed only as ComposeViewModel<?, ?>; the module method's name does not change
     * what callers receive.
     */
    public static ComposeViewModel<?, ?> create(AnalyticsProvider analyticsProvider, SuspendListSource suspendListSource) {
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createDocumentSectionsFactory(analyticsProvider, suspendListSource)
        );
    }
}
