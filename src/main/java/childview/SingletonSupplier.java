/*
 * Returns ChildViewState.createDefault() from invoke, calling it again on each invocation;
 * INSTANCE is the shared object.
 */
package childview;

class SingletonSupplier
    implements nk.a_2 {

  public static final SingletonSupplier INSTANCE = new SingletonSupplier();

  @Override
  public Object invoke() {
    return ChildViewState.createDefault();
  }

  public SingletonSupplier() {
  }
}
