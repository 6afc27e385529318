package state.file

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.io.File
import java.io.Serializable
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Full file navigation type.
 */
class FileNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<File?>() {

  /**
   * Retrieves a File object from the provided bundle using the given key.
   */
  override fun get(
    bundle: Bundle,
    key: String,
  ): File? {
    // Returns null when the key is absent. The cast throws ClassCastException if the stored value
    // is not a File.
    return bundle.getSerializable(
      key
    ) as File?
  }

  /**
   * Retrieves a File object from the provided SavedStateHandle using the given key.
   */
  override fun get(
    savedStateHandle: SavedStateHandle,
    key: String,
  ): File? {
    // Returns null when the key is absent. The cast throws ClassCastException if the stored value
    // is not a File.
    return savedStateHandle.get<Any?>(
      key
    ) as File?
  }

  /**
   * Parses a string value into a File object.
   *
   * @param value The string value to parse.
   * @return The parsed File object, or null if the value is the null marker.
   */
  override fun parseValue(
    value: String,
  ): File? {
    // Only this exact raw marker maps to null. Any other string, including an empty one, goes to
    // the serializer.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      // The non-null cast throws if the serializer returns null or something other than a File.
      stringSerializer.fromRouteString(
        value
      ) as File
    }
  }

  /**
   * Puts a File object into the provided bundle with the given key.
   */
  override fun put(
    bundle: Bundle,
    key: String,
    value: File?,
  ) {
    bundle.putSerializable(
      key,
      value
    )
  }

  /**
   * Converts a File object into a string representation.
   *
   * @param value The File object to convert.
   * @return The string representation of the File object, or the encoded null marker.
   */
  override fun serializeValue(
    value: File?,
  ): String {
    return value?.let {
      encodeForRoute(
        stringSerializer.toRouteString(
          value
        )
      )
    } ?: "%02null%03"
  }

  /**
   * Puts a File object into the provided SavedStateHandle with the given key.
   */
  override fun put(
    savedStateHandle: SavedStateHandle,
    key: String,
    value: File?,
  ) {
    savedStateHandle[key] = value
  }
}
