/*
 * Dagger factory for LocalizedTextSource, built by provideStoryblokSettingsService from an
 * ApolloClient and a ServicePathProvider. LookupFactory takes this type, while LocaleFactory takes
 * DeviceLocalizedContentSource, a separate type, from AnnotationContextFactory.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.apollographql.apollo.ApolloClient;
import app.kraken.localization.LocalizedTextSource;
import app.urls.ServicePathProvider;

public final class ContextFactory implements Factory<LocalizedTextSource> {
  public static LocalizedTextSource create(ApolloClient apolloClient,
      ServicePathProvider pathProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoryblokSettingsService(apolloClient, pathProvider));
  }

  private final Provider<ApolloClient> apolloClientProvider;
  private final Provider<ServicePathProvider> pathProviderProvider;

  public ContextFactory(Provider<ApolloClient> apolloClientProvider, Provider<ServicePathProvider> pathProviderProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.pathProviderProvider = pathProviderProvider;
  }

  @Override
  public LocalizedTextSource get() {
    // Client first, path provider second, as both create() and the module method expect; both are
    // resolved on every call.
    return create(apolloClientProvider.get(), pathProviderProvider.get());
  }
}
