/*
 * Three-case result type; Error and Success keep their payloads private.
 */
package paymentsettings

sealed interface Resource<out T> {
  data object Loading : Resource<Nothing>
  class Error(private val e: Throwable) : Resource<Nothing>
  class Success<T>(private val data: T) : Resource<T>
}
