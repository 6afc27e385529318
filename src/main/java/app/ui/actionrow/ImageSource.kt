package app.ui.actionrow

import androidx.annotation.DrawableRes

/**
 * Модель, хранящая как минимум один из двух вариантов изображений: [LocalImageAsset] / [AsyncImageAsset].
 * Если у изображения есть возможность загрузки - ему задается нужный тип с URL ресурса,
 * если нет - у него будет idшник ресурса с изображением.
 */
sealed class ImageSource(
    private val contentDescription: String?,
) {
    /**
     * Asset по которому лежит drawable
     */
    data class AsyncImageAsset(
        val url: String,
        val contentDescription: String? = null,
    ) : ImageSource(contentDescription = contentDescription)

    /**
     * Asset по которому лежит local drawable(необходимо лишь указать idшник ресурса для показа)
     */
    class LocalImageAsset protected constructor() : ImageSource(
        contentDescription = null
    ) {

        @DrawableRes
        var res: Int = 0
            private set

        /**
         * This is a separate property from the base class's private contentDescription, which is
         * always null for LocalImageAsset.
         */
        var contentDescription: String? = null
            private set

        constructor(@DrawableRes res: Int, contentDescription: String? = null) : this() {
            this.res = res
            this.contentDescription = contentDescription
        }

        /**
         * Equality looks only at res and contentDescription, the same fields hashCode combines
         * below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocalImageAsset) return false
            if (res != other.res) return false
            if (contentDescription != other.contentDescription) return false
            return true
        }

        override fun hashCode(): Int {
            // A null description adds 0, so two assets with equal res and null descriptions hash
            // alike.
            var result = res.hashCode()
            result = result * 31 + (contentDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "LocalImageAsset(res=$res, contentDescription=$contentDescription)"
    }
}
