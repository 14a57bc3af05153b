package vn.wellaren.model

import vn.wellaren.core.R

/** Server result 9000. */
object InternalServerErrorException :
    WellarenException(9000, messageId = R.string.py_text_message_error_default)

/** Server result 9001. */
object UnderMaintenanceException :
    WellarenException(9001, messageId = R.string.py_text_message_error_default)

/** Server result 9002. */
object UnauthorizedErrorException :
    WellarenException(9002, messageId = R.string.py_text_message_error_default)

/** The host could not be reached. */
object NetworkUnavailableException :
    WellarenException(messageId = R.string.py_text_message_error_network)
