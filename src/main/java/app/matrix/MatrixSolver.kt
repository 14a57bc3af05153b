/*
 * Inverts the normal matrix JᵀJ built from the model's jacobian and derives two statistics from
 * it. computeInverse factors JᵀJ with DecompositionResult and solves it against the identity in
 * column blocks of MATRIX_PACKAGE_WIDTH. cholesky takes square roots of that inverse's diagonal,
 * and norm gives the Euclidean length of the residuals. The companion holds unrelated static
 * helpers: null checks, array flattening, ASCII-only case handling, and a blocking Glide thumbnail
 * capture that reports to a callback.
 */
package app.matrix

import android.content.Context
import android.graphics.Bitmap
import bm.MathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import qa.ImageRequest
import wa.ThumbnailCallback
import wl.DimensionException
import wl.NullArgumentException
import wl.OutOfRangeException
import xl.ErrorCode
import yl.DecompositionResult
import yl.EstimationModel
import zl.ArrayMatrix
import zl.DenseMatrix
import zl.DimensionMismatchException
import zl.Matrix
import zl.Matrix2
import zl.MatrixFactory
import zl.ReadableVector
import zl.SingularMatrixException
import zl.Vector
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.sqrt

abstract class MatrixSolver : EstimationModel {

    /**
     * Solves (JᵀJ)X = I. Each row i of lu is first applied to the right-hand side, then back
     * substitution uses pivots as the diagonal and lu[i][j] (j < i) as the coefficient of unknown
     * i in equation j. Only one block of at most 52 columns, held in scratch bp, is worked on at a
     * time.
     */
    override fun computeInverse(): Matrix {
        val a = jacobian()
        val at = a.transpose()
        val j = at.multiply(a)
        val decomposition = DecompositionResult(j)
        val lu = decomposition.lu as Array<DoubleArray>
        val pivots = decomposition.pivots as DoubleArray
        val p = lu[0].size
        val result: Matrix2 = MatrixFactory.create(p, p)

        // With the identity as right-hand side, the solved columns are the columns of the inverse.
        for (i in 0 until p) {
            result.set(i, i, 1.0)
        }

        val m = lu.size
        if (result.rows() != p) {
            throw DimensionException(result.rows(), p)
        }
        // A zero pivot means the matrix cannot be inverted
        for (pivot in pivots) {
            // This check runs before any division by a pivot in dii or lrFactor. A NaN pivot
            // passes it, because the comparison is false.
            if (MathUtils.abs(pivot) <= 0.0) {
                throw SingularMatrixException()
            }
        }

        val columnsToSolve = result.columns()
        // Ceiling division: p = 100 gives (100 + 51) / 52 = 2 blocks, columns 0–51 (width 52) and
        // 52–99 (width 48).
        val nB = (columnsToSolve + MATRIX_PACKAGE_WIDTH - 1) / MATRIX_PACKAGE_WIDTH
        val bPackaged = DenseMatrix.newData(m, columnsToSolve)
        // bp is always 52 wide, so the last, narrower block uses only its first kWidth columns.
        val bp = java.lang.reflect.Array.newInstance(Double::class.javaPrimitiveType, *intArrayOf(result.rows(), MATRIX_PACKAGE_WIDTH)) as Array<DoubleArray>
        val temp = DoubleArray(MATRIX_PACKAGE_WIDTH)

        // Blocks solving
        for (bedIndex in 0 until nB) {
            val kStart = bedIndex * MATRIX_PACKAGE_WIDTH
            var kEnd = kStart + MATRIX_PACKAGE_WIDTH
            if (kEnd > columnsToSolve) kEnd = columnsToSolve
            val kWidth = kEnd - kStart

            // Copy the block's columns into bp
            val aE = p - 1
            val cSEnd = kEnd - 1
            MatrixFactory.checkSubMatrix(result, aE, kStart, cSEnd)
            if (bp.size < p || bp[0].size < kWidth) {
                throw DimensionMismatchException(bp.size, bp[0].size, p, kWidth)
            }
            for (r in 1 until p) {
                if (bp[r].size < kWidth) {
                    throw DimensionMismatchException(bp.size, bp[r].size, p, kWidth)
                }
            }
            result.walk(ArrayMatrix(bp), aE, kStart, cSEnd)

            // Apply the decomposition's row transformations to the block
            for (i in 0 until min(p, m)) {
                val luRowI: DoubleArray = lu[i]
                // For each column k, temp[k] = (Σ over j ≥ i of lu[i][j]·bp[j][k]) /
                // (pivots[i]·lu[i][i]). lu[i][j]·temp[k] is then added back to each bp[j][k], so
                // rows above i stay unchanged.
                val dii = 1.0 / (pivots[i] * luRowI[i])

                temp.fill(0.0, 0, kWidth)

                for (j in i until p) {
                    val coeff = luRowI[j]
                    val bpRowJ: DoubleArray = bp[j]
                    for (k in 0 until kWidth) {
                        val tmp = temp[k]
                        temp[k] = tmp + coeff * bpRowJ[k]
                    }
                }

                for (k in 0 until kWidth) {
                    temp[k] = temp[k] * dii
                }

                for (j in i until p) {
                    val coeff = luRowI[j]
                    val bpRowJ: DoubleArray = bp[j]
                    for (k in 0 until kWidth) {
                        val tmp = bpRowJ[k]
                        bpRowJ[k] = tmp + coeff * temp[k]
                    }
                }
            }

            // Back substitution, writing the results into the packed blocks
            for (i in pivots.indices.reversed()) {
                // Row i goes to packed block bRef = (i / 52)·nB + bedIndex at offset (i %
                // 52)·kWidth. For i = 60, nB = 2, bedIndex = 1 and kWidth = 48, that is block 3 at
                // offset 8·48 = 384.
                val bK = i / MATRIX_PACKAGE_WIDTH
                val shift = i - bK * MATRIX_PACKAGE_WIDTH
                val bRef = bK * nB + bedIndex
                val lastBCol = shift * kWidth
                val bRefI: DoubleArray = bp[i]
                val bDst = bPackaged[bRef]
                // Unknown i is final once divided by its pivot. It is stored, then eliminated from
                // every earlier row j < i.
                val lrFactor = 1.0 / pivots[i]
                var bColIndex = lastBCol
                for (k in 0 until kWidth) {
                    bRefI[k] = bRefI[k] * lrFactor
                    bDst[bColIndex++] = bRefI[k]
                }
                val luColI: DoubleArray = lu[i]
                for (j in 0 until i) {
                    val coeff = luColI[j]
                    val bRefJ: DoubleArray = bp[j]
                    for (k in 0 until kWidth) {
                        bRefJ[k] -= bRefI[k] * coeff
                    }
                }
            }
        }

        return DenseMatrix(m, columnsToSolve, bPackaged)
    }

    /**
     * Entry i is the square root of diagonal entry i of computeInverse(); a negative diagonal
     * gives NaN. An out-of-range write becomes OutOfRangeException with i and the last valid
     * index.
     */
    override fun cholesky(): ReadableVector {
        val j = computeInverse() as DenseMatrix
        val size = j.size
        val result = Vector(size)
        for (i in 0 until size) {
            val tmp = sqrt(j[i, i])
            val values = result.values
            try {
                values[i] = tmp
            } catch (e: IndexOutOfBoundsException) {
                if (i < 0 || i >= values.size) {
                    throw OutOfRangeException(ErrorCode.INDEX, i, values.size - 1)
                }
            }
        }
        return result
    }

    /**
     * Squares and sums a copy of the residuals: [3, 4] gives sqrt(9 + 16) = 5, and an empty vector
     * gives 0. A null result throws NullArgumentException, and it must be a Vector for the cast.
     */
    fun norm() : Double {
        var result : Double = 0.0
        val j = residuals()

        val mg = Vector()

        if (j == null) {
            throw NullArgumentException()
        }

        mg.values = DoubleArray((j as Vector).values.size)

        val values = mg.values
        for (i in 0 until values.size) {
            values[i] = j[i]
        }

        mg.resize(values.size)

        for (value in values) {
            result += value * value
        }

        result = sqrt(result)

        return result
    }

    companion object {

        // Rows and columns per block
        private const val MATRIX_PACKAGE_WIDTH = 52

        @JvmStatic
        fun checkNotNull(t : Any?, str : String) {
            if (t == null) {
                throw NullPointerException(str);
            }
        }

        @JvmStatic
        fun checkProvidesNotNull(provides : Any?) {
            if (null == provides) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
        }

        @JvmStatic
        fun failIfInjectorNull(injector: Class<*>) {
            // Always throws; the message is the template with %s replaced by the class's canonical
            // name.
            throw NullPointerException("%s.androidInjector() returned null".replace("%s", injector.canonicalName));
        }

        @JvmStatic
        fun flattenObjectArray(args: Array<Any?>?) : Array<Any?> {
            val argList = mutableListOf<Any?>()

            if (args != null) {
                for (arg in args) {
                    if (arg is Array<*>) {
                        for (objectArg in flattenObjectArray(arg as Array<Any?>)) {
                            argList.add(objectArg);
                        }
                    } else {
                        argList.add(arg);
                    }
                }
            }

            return argList.toTypedArray()
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            val aLen = a.length
            if (a === b) {
                return true
            } else if (aLen == b.length) {
                for (i in 0 until aLen) {
                    val aI = a[i]
                    val bI = b[i]
                    if (aI != bI) {
                        // Quick check: is this not a case difference?
                        var aLoUp = aI.code
                        // OR-ing 0x20 maps 'A'..'Z' onto 'a'..'z', so only letters land in 0..25.
                        // 'Q' (0x51) gives 0x71 − 0x61 = 16, but '@' (0x40) gives −1 and the
                        // strings differ.
                        aLoUp = aLoUp or 0x20//toLowerCase
                        aLoUp -= 0x61;//'a'
                        if (aLoUp < 0 || aLoUp >= 26) { // size of ascii lowercase letters
                            return false
                        }
                        // Both characters must map to the same lowercase letter
                        var bLoUp = bI.code
                        bLoUp = bLoUp or 0x20//toLowerCase
                        bLoUp -= 0x61
                        if (aLoUp != bLoUp) {
                            return false;
                        }
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun toLowerCaseAscii(a: String): String {
            for (i in 0 until a.length) {
                val ch = a[i]
                if (ch in 'A' .. 'Z') {
                    val cc = a.toCharArray()
                    for (j in i until cc.size) {
                        var cj = cc[j]
                        if (cj in 'A'..'Z') {
                            cj = (cj.code or 0x20).toChar()
                            cc[j] = cj
                        }
                    }
                    return String(cc)
                }
            }
            return a
        }

        @JvmStatic
        fun toUpperCaseAscii(a: String): String {
            for (i in 0 until a.length) {
                val ch = a[i]
                if (ch in 'a' .. 'z') {
                    val cc = a.toCharArray()
                    for (j in i until cc.size) {
                        var cj = cc[j]
                        if (cj in 'a'..'z') {
                            // XOR 0x20 clears the bit every 'a'..'z' has set: 'a' (0x61) becomes
                            // 'A' (0x41).
                            cj = (cj.code xor 0x20).toChar()
                            cc[j] = cj
                        }
                    }
                    return String(cc)
                }
            }
            return a
        }


        @JvmStatic
        fun saveThumbnail(context: Context?, imageRequest : ImageRequest?, width : Int, height : Int, format: Bitmap.CompressFormat, qualityProgress : Int, timeFrame : Long, receiver: ThumbnailCallback? ) {
            try {
                val target = Glide.with(context!!)
                    .asBitmap()
                    .apply(RequestOptions().frame(timeFrame).priority(Priority.IMMEDIATE))
                    .load(imageRequest!!.url())
                    .signature(ObjectKey(imageRequest.signature!!))
                    .submit(width, height)

                val thumbnail = target.get() as Bitmap

                val bos = ByteArrayOutputStream()
                thumbnail.compress(format, qualityProgress, bos)

                receiver!!.onSuccess(bos.toByteArray())

            } catch (e : Exception) {
                receiver!!.onError("Thumbnail request error", e.toString(), null)
            }
        }
    }
}
