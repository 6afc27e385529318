/*
 * Yields CryptoParams, or a subtype chosen by the implementer, on each get() call.
 */
package app.crypto;

public interface ParamsSource<T extends CryptoParams> {
  T get();
}
