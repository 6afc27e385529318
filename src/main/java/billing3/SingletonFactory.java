/*
 * Supplies BillingViewState2 through Dagger's Factory interface. The single factory object is
 * created lazily when getInstance first touches the holder class, yet each get call still builds a
 * new state.
 */
package billing3;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<BillingViewState2> {
  private static final class InstanceHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  @Override
  public BillingViewState2 get() {
    return provide();
  }

  public static SingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingViewState2 provide() {
    return new BillingViewState2();
  }
}
