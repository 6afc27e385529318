/*
 * Builds the ContentRepository from a ContentService through
 * RepositoryModule.INSTANCE.createContentRepository. get() resolves the service on each call, and
 * create rejects a null repository with NullPointerException.
 */
package app.di6;

import content.data.ContentRepository;
import content.service.ContentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ServiceClientFactory implements Factory<ContentRepository> {
  public static ContentRepository create(ContentService contentService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createContentRepository(contentService));
  }

  private final Provider<ContentService> contentServiceProvider;

  public ServiceClientFactory(Provider<ContentService> contentServiceProvider) {
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public ContentRepository get() {
    return create(contentServiceProvider.get());
  }
}
