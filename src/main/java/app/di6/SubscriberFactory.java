/*
 * Builds the CampaignsRepository from a CampaignsService through
 * RepositoryModule.INSTANCE.createCampaignsRepository$kraken_android. get() resolves the service
 * on every call, and create rejects a null repository with NullPointerException.
 */
package app.di6;

import campaign.CampaignsService;
import campaign2.CampaignsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class SubscriberFactory implements Factory<CampaignsRepository> {
  public static CampaignsRepository create(CampaignsService campaignsService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createCampaignsRepository$kraken_android(campaignsService));
  }

  private final Provider<CampaignsService> campaignsServiceProvider;

  public SubscriberFactory(Provider<CampaignsService> campaignsServiceProvider) {
    this.campaignsServiceProvider = campaignsServiceProvider;
  }

  @Override
  public CampaignsRepository get() {
    return create(campaignsServiceProvider.get());
  }
}
