package app.files

import java.io.ByteArrayOutputStream

/**
 * [ByteArrayOutputStream] that exposes its internal buffer without copying it.
 */
class ExposedBufferStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the live backing array; bytes past size() are unused capacity.
     */
    val buffer: ByteArray
        get() = buf
}
