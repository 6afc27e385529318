package app.di6;

import content.data.ContentRepository;
import content.service.ContentService;

import Uf.e_2;

import Uf.h_2;

public final class ServiceClientFactory implements e_2<ContentRepository> {
  public static ContentRepository create(ContentService contentService) {
    // ContentRepository is built from ContentService by RepositoryModule.createContentRepository.
    return h_2.d(RepositoryModule.INSTANCE.createContentRepository(contentService));
  }
}
