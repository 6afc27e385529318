/*
 * Holds a certificate's PEM text and key strings, plus a private fingerprint derived when the
 * object is built.
 */
package obrovel

import okio.ByteString

data class ProvisioningCert(
  private val id: String,
  val pem : String,
  val privateKey: String,
  private val publicKey: String,
){
  /**
   * The fingerprint is the lowercase hex SHA-256 of the UTF-8 bytes of pem followed directly by
   * privateKey.
   */
  private val fingerprint = ByteString.of(
      *pem
          .plus(privateKey)
          .encodeToByteArray()
  )
      .sha256()
      .hex()
      .lowercase()
}
