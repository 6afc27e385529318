/*
 * Builds a CardBrandOptions on demand from four stored Dagger providers. get() fetches one value
 * from each, left to right, and passes them to newInstance. newInstance calls the CardBrandOptions
 * constructor with those values in the same order.
 */
package app.res.ids;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentConfigFactory implements Factory<CardBrandOptions> {
  private final Provider<nk.a_2<String>> itemName;

  private final Provider<nk.a_2<String>> secondName;

  private final Provider<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType;

  private final Provider<CardBrandFilter> config;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public PaymentConfigFactory(
      Provider<nk.a_2<String>> itemName, Provider<nk.a_2<String>> secondName,
      Provider<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType,
      Provider<CardBrandFilter> config) {
    this.itemName = itemName;
    this.secondName = secondName;
    this.paymentType = paymentType;
    this.config = config;
  }

  public static PaymentConfigFactory create(Provider<nk.a_2<String>> itemName,
      Provider<nk.a_2<String>> secondName,
      Provider<com.stripe.android.googlepaylauncher.j_2.d_2> paymentType,
      Provider<CardBrandFilter> config) {
    return new PaymentConfigFactory(itemName, secondName, paymentType, config);
  }

  /**
   * Usable without a factory when the four values are already at hand; it adds no checks.
   */
  public static CardBrandOptions newInstance(nk.a_2<String> itemName,
      nk.a_2<String> secondName,
      com.stripe.android.googlepaylauncher.j_2.d_2 paymentType, CardBrandFilter config) {
    return new CardBrandOptions(itemName, secondName, paymentType, config);
  }

  @Override
  public CardBrandOptions get() {
    // Builds a new CardBrandOptions on each call; nothing is cached here.
    return newInstance(itemName.get(), secondName.get(), paymentType.get(), config.get());
  }
}
