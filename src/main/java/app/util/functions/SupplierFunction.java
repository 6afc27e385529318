package app.util.functions;

/**
 * Stateless shared INSTANCE whose no-argument invoke returns DefaultValues.defaults() on every
 * call.
 */
class SupplierFunction implements nk.a_2 {
  public static final SupplierFunction INSTANCE = new SupplierFunction();

  public SupplierFunction() {
  }

  @Override
  public Object invoke() {
    return DefaultValues.defaults();
  }
}
