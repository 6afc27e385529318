/*
 * Holds an optional security Provider and SecureRandom. The no-argument constructor leaves both
 * null.
 */
package app.crypto;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoParams {
  private Provider provider;
  private SecureRandom random;
  public CryptoParams() { this(null, null); }
  public Provider getProvider() { return provider; }
  /**
   * A null random yields a fresh SecureRandom on every call; the new one is never stored.
   */
  public SecureRandom getRandom() { return random != null ? random : new SecureRandom(); }
  public void setProvider(Provider p) { this.provider = p; }
  public CryptoParams(Provider p, SecureRandom r) { this.provider = p; this.random = r; }
}
