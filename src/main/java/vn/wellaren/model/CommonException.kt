package vn.wellaren.model

/**
 * A server result code that has no dedicated error; it carries the server's message.
 */
class CommonException(code: Int = 0, message: String = "") :
    WellarenException(code = code, message = message)
