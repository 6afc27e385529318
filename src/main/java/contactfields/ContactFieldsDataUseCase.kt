package contactfields

import app.user.ContactFields
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's contact fields as the contact details form shows them.
 */
interface ContactFieldsDataUseCase {
    operator fun invoke(): Flow<ContactFields>
}
