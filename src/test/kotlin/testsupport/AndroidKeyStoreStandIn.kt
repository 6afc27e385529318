/*
 * Registers a security provider named "AndroidKeyStore" with two services, a key store and an AES
 * key generator, which share one process-wide alias-to-key map. A key must be generated before the
 * store can return it. The generator, initialised with a key-generation spec, makes a JVM AES key
 * of the spec's size and files it under the spec's alias. The store then answers lookups by that
 * alias. Certificates are never kept, and load and store do nothing, so keys last only as long as
 * the process.
 */
package testsupport

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * A stand-in for the device's key store ("AndroidKeyStore"), which Robolectric's host lacks: the app's encrypted
 * preferences (androidx.security's MasterKey and Tink) generate their AES master key in it and read it back by alias.
 * Keys are kept in memory, in this process, as the JVM's own AES keys.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by every Store and AesGenerator, so a key generated through one instance is found by
     * any store created later. Nothing clears it between tests.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Checking by name makes repeated installs, from the listener and from RunApp, keep the
        // first provider.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    private class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "device key store stand-in") {
        init {
            // Overriding newInstance hands the framework the instance directly instead of having
            // it instantiate the class by name.
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Store()
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesGenerator()
            })
        }
    }

    private class AesGenerator : KeyGeneratorSpi() {
        // android.security.keystore.KeyGenParameterSpec, read reflectively: each Robolectric sandbox loads its own copy
        private var spec: AlgorithmParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Only this overload records state; after either other init, engineGenerateKey fails its
         * null check.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "KeyGenParameterSpec expected" }
            val keySize = spec.javaClass.getMethod("getKeySize").invoke(spec) as Int
            // A non-positive size falls back to 256 bits; for example, a spec asking for 128 gets
            // 128, and one giving 0 gets 256.
            val key = KeyGenerator.getInstance("AES").apply { init(if (keySize > 0) keySize else 256) }.generateKey()
            // Overwrites any key already held under that alias.
            keys[spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String] = key
            return key
        }
    }

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * The date reported is the time of the call, not when the key was made.
         */
        override fun engineGetCreationDate(alias: String?): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases first, so changes to the map don't affect an enumeration already
         * handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Nothing is written out, so no stream is read on load either.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }
}

/** Installs the key store stand-in before any test starts the app (Surefire's listener; RunApp installs it itself). */
class AndroidKeyStoreListener : org.junit.runner.notification.RunListener() {
    /**
     * Runs once before the first test, so the provider is present whenever the app first builds
     * its encrypted preferences.
     */
    override fun testRunStarted(description: org.junit.runner.Description?) = AndroidKeyStoreStandIn.install()
}
