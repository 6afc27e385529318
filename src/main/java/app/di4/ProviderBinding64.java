/*
 * Supplies ContactUsApi by passing apolloClient and a ServicePathProvider to
 * RepositoryModule.INSTANCE.provideContactUsApi, and throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import app.urls.ServicePathProvider;
import contactus.storyblok.ContactUsApi;

public final class ProviderBinding64 implements dagger.internal.Factory<ContactUsApi> {
  public static ContactUsApi provide(L4.b_2 apolloClient,
      ServicePathProvider servicePathProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideContactUsApi(apolloClient, servicePathProvider));
  }
}
