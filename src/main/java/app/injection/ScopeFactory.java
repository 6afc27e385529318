package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import L4.b_2;
import app.data.ReceiptRepository;

public final class ScopeFactory implements Factory<ReceiptRepository> {
  /**
   * Result of provideFlexDevicesService is returned typed as ReceiptRepository.
   */
  public static ReceiptRepository create(b_2 apolloClient) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFlexDevicesService(apolloClient));
  }
}
