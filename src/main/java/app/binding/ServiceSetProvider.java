/*
 * Supplies a PaymentSelector built from a set of PaymentSelectionEntry values. get() reads the
 * current set from the injected provider and passes it to assemble, which delegates to
 * DependencyModule.Companion.build.
 */
package app.binding;

import app.payment.selection.PaymentSelectionEntry;
import app.payment.selection.PaymentSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class ServiceSetProvider implements Factory<PaymentSelector> {
  private final Provider<Set<PaymentSelectionEntry<?, ?, ?, ?>>> sources;

  public ServiceSetProvider(Provider<Set<PaymentSelectionEntry<?, ?, ?, ?>>> sources) {
    this.sources = sources;
  }

  public static ServiceSetProvider create(Provider<Set<PaymentSelectionEntry<?, ?, ?, ?>>> sources) {
    return new ServiceSetProvider(sources);
  }

  /**
   * A null from build raises NullPointerException via Preconditions.checkNotNull. An empty set is
   * passed on unchanged.
   */
  public static PaymentSelector assemble(Set<PaymentSelectionEntry<?, ?, ?, ?>> x) {
    return Preconditions.checkNotNull(DependencyModule.Companion.build(x));
  }

  @Override
  public PaymentSelector get() {
    return assemble(sources.get());
  }
}
