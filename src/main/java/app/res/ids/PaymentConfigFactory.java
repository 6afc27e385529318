package app.res.ids;

import Uf.e_2;
import Uf.i_2;

/**
 * Builds a new CardBrandOptions on every get(); nothing is cached here.
 */
public final class PaymentConfigFactory implements e_2<CardBrandOptions> {
  private final i_2<nk.a_2<String>> itemName;

  private final i_2<nk.a_2<String>> secondName;

  private final i_2<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType;

  private final i_2<CardBrandFilter> config;

  /**
   * itemName and secondName share a type, so swapping them still compiles; keep the order.
   */
  public PaymentConfigFactory(
      i_2<nk.a_2<String>> itemName, i_2<nk.a_2<String>> secondName,
      i_2<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType,
      i_2<CardBrandFilter> config) {
    this.itemName = itemName;
    this.secondName = secondName;
    this.paymentType = paymentType;
    this.config = config;
  }

  public static PaymentConfigFactory create(i_2<nk.a_2<String>> itemName,
      i_2<nk.a_2<String>> secondName,
      i_2<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType,
      i_2<CardBrandFilter> config) {
    return new PaymentConfigFactory(itemName, secondName, paymentType, config);
  }

  public static CardBrandOptions newInstance(nk.a_2<String> itemName,
      nk.a_2<String> secondName,
      com.stripe.android.googlepaylauncher.j_2.d_2 paymentType, CardBrandFilter config) {
    return new CardBrandOptions(itemName, secondName, paymentType, config);
  }

  /**
   * Java evaluates arguments left to right, so the four get() calls always run in field order.
   */
  @Override
  public CardBrandOptions get() {
    return newInstance(itemName.get(), secondName.get(), paymentType.get(), config.get());
  }
}
