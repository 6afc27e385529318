/*
 * Builds a ComposeViewModel from analytics and a SuspendListSource through
 * FeatureProviders.INSTANCE.createDocumentSectionsFactory. get() supplies both from providers.
 */
package app.di4;

import app.analytics4.AnalyticsProvider;
import app.data.loader.SuspendListSource;
import app.mvi.ComposeViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuspendListViewModelProvider
        implements Factory<ComposeViewModel<?, ?>> {

    public static ComposeViewModel<?, ?> create(AnalyticsProvider analyticsProvider, SuspendListSource suspendListSource) {
        // Analytics is passed first and the list source second. A null view model throws
        // NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
                FeatureProviders.INSTANCE.createDocumentSectionsFactory(analyticsProvider, suspendListSource)
        );
    }

    // Dagger's provider form: each get() reads the dependencies afresh and calls create.
    private final dagger.internal.Provider<AnalyticsProvider> analyticsProvider;
    private final dagger.internal.Provider<SuspendListSource> suspendListSource;

    public SuspendListViewModelProvider(dagger.internal.Provider<AnalyticsProvider> analyticsProvider, dagger.internal.Provider<SuspendListSource> suspendListSource) {
        this.analyticsProvider = analyticsProvider;
        this.suspendListSource = suspendListSource;
    }

    @Override
    public ComposeViewModel<?, ?> get() {
        // The static type is ComposeViewModel<?, ?>, so callers do not see the concrete view model
        // class. Both providers are read on every call.
        return create(analyticsProvider.get(), suspendListSource.get());
    }
}
