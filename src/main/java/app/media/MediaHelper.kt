/*
 * Serves several unrelated roles through four untyped slots, first through fourth, whose meaning
 * depends on which constructor or caller filled them. getInstance fills them once from u5
 * factories. The Int constructor prepares the buffers used by the bitmap subtitle decoder i. Other
 * callers fill the slots to build version info, load initial data under a lock, build an ib.l_2
 * from four providers, or cache reCAPTCHA tasks. Each method casts the slots to the types it
 * expects, so calling a method on an instance filled for a different role can throw a
 * ClassCastException or NullPointerException.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaag
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import io.flutter.embedding.engine.FlutterJNI
import java.io.File
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.Executor
import java.util.zip.Inflater

class MediaHelper(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?
) : eb.b_2, ki.d_2, Continuation<Any?, Any?>, w3.l_2 {

    companion object {
        /**
         * Holds the shared instance created by getInstance; it is a public var, so it can also be
         * replaced or cleared from outside.
         */
        var INSTANCE : MediaHelper? = null

        /**
         * Synchronized so that concurrent first calls build only one instance. Later calls return
         * the stored instance and ignore their context and argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, something: r2.c_2): MediaHelper {
            if (INSTANCE == null) {
                val helper = MediaHelper()
                // Uses the application context so the singleton does not keep an Activity or other
                // short-lived context alive.
                val appContext = context.applicationContext
                helper.first = u5.a_2(appContext, something)
                helper.second = u5.b_2(appContext, something)
                helper.third = u5.f_2(appContext, something)
                helper.fourth = u5.g_2(appContext, something)
                INSTANCE = helper
            }
            return INSTANCE!!
        }
    }

    constructor() : this(null, null, null, null)
    /**
     * With 10 it sets up the layout that i expects: first is the parse buffer, second is the
     * inflate target and third is the cue builder. Any other value sets first to a HashSet, second
     * to ld.m_2 and third to ld.l_2(0).
     */
    constructor(i: Int) : this(null, null, null, null){
        when(i) {
            10 -> {
                first = w1.n_2()
                second = w1.n_2()
                third = z3.a_2()
            }
            else -> {
                val m = ld.m_2()
                val l = ld.l_2(0)
                first = HashSet<Any?>()
                second = m
                third = l
            }
        }
    }

    override fun a(value: Serializable?) {
        this.first = value
    }

    /**
     * Records a failure: second gets a fixed marker, third the message and fourth the detail map.
     */
    override fun b(errorMsg: String?, map: HashMap<Any?, Any?>?) {
        second = "sqlite_error"
        third = errorMsg
        fourth = map
    }

    /**
     * Collects the names of all null slots so that one exception lists every missing property. For
     * example, if only second and fourth are null, the message is "Missing required properties:
     * version jailbroken". The constructor receives the slots in the order second, first, fourth,
     * third.
     */
    fun buildVersionInfo(): ce.s0_2 {
        var missingFields = ""
        if (first as Int? == null) missingFields = " platform"
        if (second as String? == null) missingFields += " version"
        if (third as String? == null) missingFields += " buildVersion"
        if (fourth as Boolean? == null) missingFields += " jailbroken"
        if (missingFields.isNotEmpty()) {
            throw java.lang.IllegalStateException("Missing required properties:$missingFields")
        }
        return ce.s0_2(
            second as String, first as Int, fourth as Boolean, third as String
        )
    }

    /**
     * Reads the initial data, under the coordinator's lock when init tasks are present,
     * and hands it to the store's cache.
     */
    suspend fun loadInitialData() {
        val initTasks = third as List<*>?
        val store = fourth as e1.n0_2
        // A non-empty task list makes the read run as e1.m_2 through store.g().b. A null or empty
        // list reads directly with e1.n0_2.f(store, false).
        val data: e1.d_2 = if (initTasks != null && !initTasks.isEmpty()) {
            store.g().b(e1.m_2(store, this, null)) as e1.d_2
        } else {
            e1.n0_2.f(store, false) as e1.d_2
        }
        (fourth as e1.n0_2).h.A(data)
    }

    fun getLibFile(dir: Context): File {
        // mapLibraryName turns "flutter" into the platform file name, for example "libflutter.so"
        // on Android. getDir creates the app-private lib directory if it does not exist yet.
        val name = System.mapLibraryName("flutter")
        val libDir: File = java.io.File(dir.getDir("lib", 0), name)
        return libDir
    }

    /**
     * Resolves every provider at call time and returns a new ib.l_2 on each call; the third slot
     * is a ch.e_2 rather than a bk.a_2.
     */
    override fun get(): Any {
        val executor = (first as bk.a_2).get() as Executor
        val secondDependency = (second as bk.a_2).get() as jb.d_2
        val thirdDependency = (third as ch.e_2).get() as ib.c_2
        val fourthDependency = (fourth as bk.a_2).get() as kb.c_2
        return ib.l_2(executor, secondDependency, thirdDependency, fourthDependency)
    }

    fun log(message: String, vararg args: Any?) {
        // Locale.US keeps the formatting independent of the device locale; the message is
        // formatted even when nothing is forwarded.
        val formattedMessage = String.format(Locale.US, message, *args)

        // The text is forwarded only when fourth holds an ia.b_2, and it goes to FlutterJNI.a
        // rather than to that object.
        val callback = fourth as ia.b_2?
        if (callback != null) {
            FlutterJNI.a(formattedMessage)
        }
    }

    /**
     * Reads the payload as a series of sections, each with a type byte and a size. Palette, bitmap
     * and size sections accumulate in the cue builder, and each 0x80 section turns that state into
     * at most one cue. All cues go to publisher2 in one w3.a_2.
     */
    override fun i(bytes: ByteArray, offset: Int, length: Int, publiser1: w3.k_2, publisher2: w1.c_2) {
        val p = first as w1.n_2

        app.pay.ui.E(offset + length, bytes)
        app.pay.ui.G(offset)
        // Compressed (zlib) payloads are inflated into the second buffer first
        if (p.a() > 0 && p.e() == 0x78) {
            // The Inflater is created on first use and kept in fourth for reuse on later calls. If
            // inflating fails, the raw bytes stay in place.
            if (fourth as Inflater? == null) {
                fourth = Inflater()
            }
            val inflater = fourth as Inflater
            val inflated = second as w1.n_2
            if (w1.u_2.E(p, inflated, inflater)) {
                val inflatedData = inflated.a
                app.pay.ui.E(inflated.c, inflatedData)
            }
        }

        // The builder is reset at the start of every call, so no partial state carries over from
        // an earlier payload.
        val cueBuilder = third as z3.a_2
        cueBuilder.d = 0
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        cueBuilder.i = 0
        val r = cueBuilder.a
        app.payment2.D(0)
        cueBuilder.c = false

        val subtileList = ArrayList<v1.b_2>()
        // Parsing continues while at least three bytes remain for a section header.
        while (p.a() >= 3) {
            val limit = p.c
            val sectionType = p.u()
            val nextSectionSize = app.pay.ui.A()
            val nextSectionPos = p.b + nextSectionSize
            var cea708Cue: v1.b_2? = null
            // A section that claims more bytes than remain moves the reader to the limit, which
            // ends the loop.
            if (nextSectionPos > limit) {
                app.pay.ui.G(limit)
                cea708Cue = null
            } else {
                val m = cueBuilder.b
                if (sectionType != 0x80) {
                    when (sectionType) {
                        0x14 -> {
                            // Palette: entries of Y, Cr, Cb and alpha, converted to ARGB
                            if (nextSectionSize % 5 == 2) {
                                app.pay.ui.H(2)
                                Arrays.fill(m, 0)
                                val entryCount = nextSectionSize / 5
                                for (entry in 0 until entryCount) {
                                    val entryIndex = p.u()
                                    val luma = p.u()
                                    val cr = p.u()
                                    val cb = p.u()
                                    val alpha = p.u()
                                    val y = luma.toDouble()
                                    val crOffset = (cr - 128).toDouble()
                                    val cbOffset = (cb - 128).toDouble()
                                    val redAndAlpha = (w1.u_2.i((1.402 * crOffset + y).toInt(), 0, 255) shl 16) or (alpha shl 24)
                                    m[entryIndex] = (w1.u_2.i((y - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8) or redAndAlpha or
                                        w1.u_2.i((cbOffset * 1.772 + y).toInt(), 0, 255)
                                }
                                cueBuilder.c = true
                            }
                        }
                        0x15 -> run section@{
                            // Bitmap data; the first fragment also carries width and height
                            if (nextSectionSize < 4) return@section
                            app.pay.ui.H(3)
                            val isFirstFragment = (0x80 and p.u()) != 0
                            var pixelDataLength = nextSectionSize - 4
                            if (isFirstFragment) {
                                if (pixelDataLength < 7) return@section
                                val codeBlockLength = p.x()
                                if (codeBlockLength < 4) return@section
                                cueBuilder.h = app.pay.ui.A()
                                cueBuilder.i = app.pay.ui.A()
                                app.payment2.D(codeBlockLength - 4)
                                // A first fragment spends 4 + 7 header bytes, so the pixel bytes
                                // are size minus 11. The copy is capped at the room left in r, and
                                // any excess is dropped.
                                pixelDataLength = nextSectionSize - 11
                            }
                            val position = r.b
                            val dataLimit = r.c
                            if (position < dataLimit && pixelDataLength > 0) {
                                val bytesToRead = Math.min(pixelDataLength, dataLimit - position)
                                p.f(position, bytesToRead, r.a)
                                app.payment2.G(position + bytesToRead)
                            }
                        }
                        0x16 -> {
                            // Screen size and bitmap position
                            if (nextSectionSize >= 19) {
                                cueBuilder.d = app.pay.ui.A()
                                cueBuilder.e = app.pay.ui.A()
                                app.pay.ui.H(11)
                                cueBuilder.f = app.pay.ui.A()
                                cueBuilder.g = app.pay.ui.A()
                            }
                        }
                        else -> {
                        }
                    }
                    cea708Cue = null
                } else {
                    // End of set: decode the run-length encoded bitmap into a cue
                    if (cueBuilder.d != 0 && cueBuilder.e != 0
                        && cueBuilder.h != 0 && cueBuilder.i != 0
                        && r.c != 0
                        && r.b == r.c
                        && cueBuilder.c) {
                        app.payment2.G(0)
                        val totalPixels = cueBuilder.h * cueBuilder.i
                        val bitmapPixels = IntArray(totalPixels)

                        var pixelIndex = 0
                        // A nonzero byte is one pixel of that palette entry. A zero followed by
                        // zero adds nothing. Otherwise, flag 0x40 selects a 14-bit length and flag
                        // 0x80 selects an explicit color. For example, 00 45 gives 5 pixels of
                        // m[0], and 00 C1 02 07 gives (1 shl 8) or 2 = 258 pixels of m[7]. Runs
                        // are clipped at the array end.
                        while (pixelIndex < totalPixels) {
                            val huffmanIndex = r.u()
                            if (huffmanIndex != 0) {
                                bitmapPixels[pixelIndex++] = m[huffmanIndex]
                            } else {
                                val switchBits = r.u()
                                if (switchBits != 0) {
                                    var runLength: Int
                                    var color: Int

                                    if ((switchBits and 0x40) == 0) {
                                        runLength = switchBits and 0x3F
                                    } else {
                                        runLength = (switchBits and 0x3F) shl 8
                                        runLength = runLength or r.u()
                                    }

                                    if ((switchBits and 0x80) == 0) {
                                        color = m[0]
                                    } else {
                                        color = m[r.u()]
                                    }

                                    val endIndex = Math.min(pixelIndex + runLength, bitmapPixels.size)
                                    Arrays.fill(bitmapPixels, pixelIndex, endIndex, color)
                                    pixelIndex = endIndex
                                }
                            }
                        }
                        val bitmap = Bitmap.createBitmap(bitmapPixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)

                        // Positions and sizes become fractions of the screen size; for example,
                        // f=480 with d=1920 gives a horizontal position of 0.25.
                        val horizontalPositionCoordinate = cueBuilder.f.toFloat()
                        val widthCoordinate = cueBuilder.d.toFloat()
                        val verticalPositionCoordinate = cueBuilder.g.toFloat()
                        val heightCoordinate = cueBuilder.e.toFloat()
                        cea708Cue = v1.b_2(
                            null, null, null,
                            bitmap,
                            verticalPositionCoordinate / heightCoordinate, 0, 0,
                            horizontalPositionCoordinate / widthCoordinate, 0,
                            Int.MIN_VALUE, -3.4028235E38f,
                            cueBuilder.h / widthCoordinate, cueBuilder.i / heightCoordinate,
                            false, -16777216, Int.MIN_VALUE, 0.0f)
                    } else {
                        cea708Cue = null
                    }
                    // clear state:
                    cueBuilder.d = 0
                    cueBuilder.e = 0
                    cueBuilder.f = 0
                    cueBuilder.g = 0
                    cueBuilder.h = 0
                    cueBuilder.i = 0
                    app.payment2.D(0)
                    cueBuilder.c = false
                }
                // Jumps to the declared end of the section, however many bytes the handler
                // consumed.
                app.pay.ui.G(nextSectionPos)
            }
            if (cea708Cue != null) {
                subtileList.add(cea708Cue)
            }
        }
        // Publishes the collected list with the same long constant for both time arguments, even
        // when the list is empty.
        publisher2.accept(w3.a_2(subtileList, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Runs [loadInitialData] once under the lock, then completes the second slot's deferred.
     */
    suspend fun runOnce() {
        // Checks the state before and again after taking the mutex, so callers that waited skip
        // the load once F has completed it.
        val completion = second as cl.o_2
        if (completion.z() !is cl.w0_2) {
            return
        }
        val mutex = first as ll.d_2
        val lock: ll.a_2 = mutex
        mutex.a()
        try {
            if (completion.z() !is cl.w0_2) {
                return
            }
            loadInitialData()
            completion.F(Unit)
        } finally {
            // Releases the lock even if loading throws. In that case completion stays incomplete,
            // so a later call retries.
            lock.b(null)
        }
    }

    override fun k(): Int = 2

    /**
     * Fetches a reCAPTCHA Task from Firebase Auth for a given site key and [RecaptchaAction].
     */
    fun fetchRecaptchaTask(siteKey: String?, forceRefresh: Boolean?, action: RecaptchaAction?): Task<*> {
        // A site key that zzac.zzd flags is replaced by "*", and the cache is keyed by the result.
        val finalSiteKey = if (zzac.zzd(siteKey)) "*" else siteKey
        @Suppress("UNCHECKED_CAST")
        val cachedTasks = first as HashMap<String?, Task<*>?>
        var key: Task<*>? = cachedTasks[finalSiteKey]

        // forceRefresh must not be null. A forced refresh or a cache miss requests a new task
        // through firebaseAuth.e.zzl and continues it with rh.c_2, which receives this helper and
        // the key.
        if (forceRefresh!! || key == null) {
            val finalKey = if (zzac.zzd(finalSiteKey)) "*" else finalSiteKey
            if (forceRefresh || cachedTasks[finalKey].also { key = it } == null) {
                val firebaseAuth = fourth as FirebaseAuth

                key = firebaseAuth.i.let {
                    firebaseAuth.e.zzl(it, "RECAPTCHA_ENTERPRISE").continueWithTask(rh.c_2(this, finalKey))
                }
            }
        }

        // Each call adds its own t3.c_2(action) continuation, so the cached base task is shared
        // between calls.
        return key!!.continueWithTask(t3.c_2(action))
    }

    /**
     * A successful task passes its result through. A failure whose sd.c_2 message ends in
     * MISSING_RECAPTCHA_TOKEN starts the fallback flow. Any other failure is logged and returned
     * as a failed task.
     */
    override fun then(task: Task<Any?>): Any? {
        val action = first as RecaptchaAction?
        val auth = second as FirebaseAuth
        val siteKey = third as String?
        val fallback = fourth as tb.e_2?
        if (task.isSuccessful) {
            return Tasks.forResult(task.result)
        }

        val e: Exception = Preconditions.checkNotNull(task.exception)
        val logger = zzaag.zzb

        if (e is sd.c_2 && e.a.endsWith("MISSING_RECAPTCHA_TOKEN")) {
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action $action")
            }
            // Creates the helper stored on the auth object on first need, with an empty task map,
            // the app and the auth object.
            val existing = synchronized(auth) { auth.j }
            if (existing == null) {
                val app = auth.a
                val created = MediaHelper()
                created.first = HashMap<Any?, Any?>()
                created.third = app
                created.fourth = auth
                synchronized(auth) {
                    auth.j = created
                }
            }
            val recaptchaHelper = synchronized(auth) { auth.j }
            // Passes forceRefresh as false, so an already cached task for the site key is reused.
            val recaptchaTask = recaptchaHelper.fetchRecaptchaTask(siteKey, java.lang.Boolean.FALSE, action)
            val retry = com.google.firebase.messaging.o_2(siteKey, recaptchaHelper, action, fallback)
            // Runs the fetched task through fallback and then through the o_2 retry step.
            return recaptchaTask.continueWithTask(fallback).continueWithTask(retry)
        }
        Log.e("RecaptchaCallWrapper", "Initial task failed for action $action" + "with exception - " + e.message)
        return Tasks.forException<Any?>(e)
    }
}
