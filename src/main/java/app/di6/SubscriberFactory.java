package app.di6;

import campaign.CampaignsService;
import campaign2.CampaignsRepository;

import Uf.e_2;

import Uf.h_2;

public final class SubscriberFactory implements e_2<CampaignsRepository> {
  public static CampaignsRepository create(CampaignsService campaignsService) {
    // CampaignsRepository is built from the given CampaignsService through RepositoryModule.
    return h_2.d(RepositoryModule.INSTANCE.createCampaignsRepository(campaignsService));
  }
}
