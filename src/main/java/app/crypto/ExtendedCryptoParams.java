/*
 * Adds cipher, digest and MAC providers to CryptoParams, and each falls back to the base provider
 * when unset.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public final class ExtendedCryptoParams extends CryptoParams {
  private Provider cipherProvider;
  private Provider digestProvider;
  private Provider macProvider;

  public ExtendedCryptoParams() { this(null, null, null, null, null); }

  /**
   * For example, built with a base provider and only a digest provider, getDigestProvider returns
   * the digest one while the cipher and MAC getters return the base one. With nothing set, all
   * three return null.
   */
  public Provider getDigestProvider() { return digestProvider != null ? digestProvider : getProvider(); }
  public Provider getCipherProvider() { return cipherProvider != null ? cipherProvider : getProvider(); }
  public Provider getMacProvider() { return macProvider != null ? macProvider : getProvider(); }

  public ExtendedCryptoParams(Provider provider, Provider cipher, Provider digest, Provider mac, SecureRandom r) {
    super(provider, r);
    this.cipherProvider = cipher;
    this.digestProvider = digest;
    this.macProvider = mac;
  }
}
