package app.injection;

import Uf.e_2;
import Uf.h_2;

import L4.b_2;
import app.data.ReceiptRepository;

public final class ScopeFactory implements e_2<ReceiptRepository> {
  /**
   * Result of provideFlexDevicesService is returned typed as ReceiptRepository.
   */
  public static ReceiptRepository create(b_2 apolloClient) {
    return h_2.d(ServiceModule.INSTANCE.provideFlexDevicesService(apolloClient));
  }
}
