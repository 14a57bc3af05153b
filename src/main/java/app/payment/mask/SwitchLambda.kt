/*
 * Runs one of many unrelated zero-argument actions, chosen by kind, on a target that each branch
 * casts to the type it needs, so pairing a kind with the wrong target fails with
 * ClassCastException. Branches build formatters, adapters, SQLite helpers, compiled statements and
 * interactors, read screen heights and parcelable extras, and report unsupported-app errors. The
 * only shared state changed is the active-file set, and that change happens under its lock. Kind
 * 22 lists classpath resource roots by reading each jar's zip central directory itself. Kinds
 * outside 0 to 22 treat the target as a Dialog.
 */
package app.payment.mask

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import app.di.WellarenCoreComponent
import app.card.validation.PaymentComponent
import app.payment.PaymentInteractor
import app.payment.parcel.NavigationOption
import app.payment.transfer.PaymentResultData
import app.payment.transfer.PaymentResultFragment
import app.payment.ui.BankTermDialog
import paymentdetails.PayAtStoreFragment
import payment.flow.PaymentProcessFragment
import app.qr.QrCodeFragment
import database.LocalDatabase
import datastore.TransitionListenerBase
import dialog.Dialog
import errors.handleError
import holder.ReferenceHolder
import installment.InstallmentFragment
import installment.InstallmentSheetFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry
import registry.Registry
import registry.RegistryHandle
import selectmethod.ui.SelectPaymentMethodDialog
import sqlite.OpenHelper
import sqlite.SQLiteHelperHolder
import statement.SharedStatement
import paymentstatus.PaymentStatusFragment
import versioning.Version
import mvi.FragmentViewModelProvider
import vn.wellaren.core.widget.MaskFormatter
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.base.BaseActivity
import vn.wellaren.paymentsdk.data.exception.AppUnsupportedException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity
import vn.wellaren.paymentsdk.widget.AlwaysShowClearableEditText
import vn.wellaren.paymentsdk.widget.PYTabs

/**
 * Nothing is cached between calls, so branches that construct objects return a new instance each
 * time invoke runs, and Unit is returned by branches that act only for their effect.
 */
class SwitchLambda(val target: Any, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val editText = target as AlwaysShowClearableEditText
                // The mask pattern is read from the edit text at call time, so a pattern changed
                // later takes effect only on the next invoke.
                return MaskFormatter(editText.maskPattern).also {
                    it.valueContainsLiteralCharacters = false
                    it.placeholderCharacter = '\u0001'
                }
            }

            // The new adapter is built from the tabs' current tabStyle.
            1 -> return TabAdapter((target as PYTabs).tabStyle)
            2 -> {
                val c = target as BankTermDialog
                // termText is parsed as a URI and handed to any activity that can view it.
                // startActivity throws ActivityNotFoundException when none can.
                c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(c.termText)))
                return Unit
            }

            3 -> {
                val c = target as WellarenPaymentSDK
                // The core component is built from the SDK's application and merchant values as
                // they are at call time.
                return WellarenCoreComponent(c.application, c.wellarenMerchant)
            }

            // This is the display height in pixels from the host activity's metrics, not the
            // dialog's own height, and it is returned boxed as Any.
            4 -> return (target as SelectPaymentMethodDialog).requireActivity().resources.displayMetrics.heightPixels
            5 -> {
                val c = target as File
                // Entries are keyed by absolute path, and the removal runs under filesLock, the
                // lock that guards the shared activeFiles set.
                synchronized(TransitionListenerBase.filesLock) {
                    TransitionListenerBase.activeFiles.remove(c.absolutePath)
                }
                return Unit
            }

            6 -> {
                val x = target as Version
                // Infix calls share one precedence and group left to right, so this is ((major shl
                // 32 or minor) shl 32) or patch. For 1.2.3 that gives 2^64 + 2·2^32 + 3, with each
                // part in its own 32-bit slot while it fits in 32 bits.
                return (x.major.toBigInteger() shl 32 or x.minor.toBigInteger() shl 32 or x.patch.toBigInteger())
            }

            // A context of another activity type fails this cast, and so does a null context.
            7 -> return (target as PaymentStatusFragment).context as WellarenPaymentSDKActivity
            8 -> {
                // The target is a provider that is invoked here to obtain the file. Any result
                // that is not a File fails the cast.
                val file = (target as () -> Any?).invoke() as File
                // check throws IllegalStateException with this message unless the extension is
                // preferences_pb, so settings.preferences_pb passes and settings.pb does not.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                // absoluteFile resolves a relative path against the process working directory.
                return file.absoluteFile
            }

            // Returns the target itself after checking only that it is a Bank.
            9 -> return (target as Bank)
            10 -> {
                val c = target as Registry
                return RegistryHandle(c.owner, c.store)
            }

            11 -> return (target as FragmentViewModelProvider).viewModel
            12 -> return (target as InstallmentSheetFragment).requireActivity().resources.displayMetrics.heightPixels
            13 -> return ((target as InstallmentFragment).activity as BaseActivity<*>).waiting
            // finishPayment runs only for its effect, and Unit fills the Any result.
            14 -> {
                (target as PayAtStoreFragment).finishPayment()
                return Unit
            }

            15 -> {
                val c = target as SharedStatement
                // The SQL text is built first. The thread and transaction checks then run before
                // writableDatabase is touched, so a call from a disallowed thread or transaction
                // fails before any statement is compiled.
                val b = c.createQuery()
                val database = c.database as LocalDatabase
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                return database.openHelper.writableDatabase.compileStatement(b)
            }

            // Reports AppUnsupportedException through the fragment's error handling, and kind 19
            // does the same for the QR screen.
            16 -> {
                (target as PaymentProcessFragment).handleError(e = AppUnsupportedException.INSTANCE)
                return Unit
            }

            17 -> {
                val arguments = (target as PaymentResultFragment).arguments
                // Both a missing argument bundle and a bundle without a PaymentResultData under
                // py_result_extra leave null, and the !! below then throws NullPointerException.
                val parcelable = if (arguments != null) {
                    BundleCompat.getParcelable(arguments, "py_result_extra", PaymentResultData::class.java)
                } else {
                    null
                }
                return parcelable!!
            }

            18 -> {
                val intent = (target as AppCompatActivity).intent
                // !! throws NullPointerException when the launching intent carries no
                // NavigationOption under pm_navigation_extra.
                return IntentCompat.getParcelableExtra(intent, "pm_navigation_extra", NavigationOption::class.java)!!
            }

            19 -> {
                (target as QrCodeFragment).handleError(e = AppUnsupportedException.INSTANCE)
                return Unit
            }

            20 -> {
                val c = target as SQLiteHelperHolder
                // The no-backup directory is used only for a named database with
                // useNoBackupDirectory set, so pay.db becomes noBackupFilesDir/pay.db. Otherwise
                // the name is passed through unchanged, including null.
                val helper: SQLiteOpenHelper = if (c.name != null && c.useNoBackupDirectory) {
                    val absolutePath = File(c.context.noBackupFilesDir, c.name).absolutePath
                    OpenHelper(c.context, absolutePath, ReferenceHolder(1), c.callback)
                } else {
                    OpenHelper(c.context, c.name, ReferenceHolder(1), c.callback)
                }
                helper.setWriteAheadLoggingEnabled(c.writeAheadLoggingEnabled)
                return helper
            }

            21 -> {
                val c = target as PaymentComponent
                // Both dependencies are fetched from the core component on each call, so every
                // interactor gets them fresh.
                val dataSource = c.coreComponent.dataSource()
                val service = c.coreComponent.imageService()
                return PaymentInteractor(dataSource, service)
            }

            22 -> {
                // Classpath roots: plain directories first, then the jars found through their manifests.
                val classLoader = target as ClassLoader
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                // getResources("") yields each directory root of the class loader. Only file: URLs
                // become roots on the system file system, and any other protocol is dropped.
                for (url in Collections.list(classLoader.getResources(""))) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        FileSystem.SYSTEM to File(url.toURI()).toOkioPath()
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                // Jars are found through the URLs of the manifests they carry, so a jar without a
                // manifest, or a manifest outside a jar:file: URL, adds no root.
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        // The last "!" separates the jar from the entry path, and a URL without
                        // one is skipped.
                        val separator = urlString.lastIndexOf("!")
                        if (separator != -1) {
                            // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4, separator)
                            // drops "jar:" and the entry, leaving file:/a/b.jar.
                            val zipPath = File(URI.create(urlString.substring(4, separator))).toOkioPath()
                            val fileSystem = FileSystem.SYSTEM
                            // use closes the handle once the index is built, and also when any of
                            // the IOExceptions below is thrown.
                            val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                                // Scan backwards for the end of central directory record.
                                var scanOffset = fileHandle.size() - 22
                                // 22 bytes is the fixed part of the record read below: a 4-byte
                                // signature, four 2-byte counts, 4 skipped bytes, a 4-byte offset
                                // and a 2-byte comment length. A shorter file cannot hold one.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The comment length read below is an unsigned 16-bit value, so
                                // the scan goes at most 65536 bytes below the first candidate and
                                // never below 0. For example, a 100-byte file starts at 78 and may
                                // go down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: EocdRecord
                                while (true) {
                                    // A new buffered source is opened at each candidate offset and
                                    // closed in finally, whether or not the signature matches.
                                    val source = fileHandle.source(scanOffset).buffer()
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // Each count is unsigned 16-bit, so it is masked with
                                            // 0xffff after widening to keep values above 32767
                                            // positive.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Differing entry counts or a nonzero disk number mean
                                            // the archive spans disks, and such archives are
                                            // rejected.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // The 32-bit offset is masked so that offsets at or
                                            // above 2^31 stay positive as a Long.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            val commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment is read only to consume it, since the
                                            // record already holds its length.
                                            source.readUtf8(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // When no signature is found at this offset, the scan steps
                                    // back one byte and tries again until it passes stopOffset.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator, if present, points to the zip64 end of central directory record.
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator read below is 20 bytes (4 + 4 + 8 + 4), so it would
                                // start 20 bytes before the record. Only a positive offset is
                                // checked.
                                if (zip64LocatorOffset > 0L) {
                                    fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                                        if (locatorSource.readIntLe() == 117853008) {
                                            val diskWithCentralDir = locatorSource.readIntLe()
                                            val zip64EocdOffset = locatorSource.readLongLe()
                                            // The last locator field must equal 1 and the disk
                                            // field must be 0, or the archive is treated as
                                            // spanned.
                                            if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            fileHandle.source(zip64EocdOffset).buffer().use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + 101075792.hex + " but was " + signature.hex
                                                    )
                                                }
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val diskWithCentralDirStart = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                // As in the 32-bit record, the two entry counts must
                                                // match and both disk numbers must be 0.
                                                if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                // The zip64 count and offset replace the 32-bit
                                                // ones, while the comment length is kept from the
                                                // first record.
                                                record = EocdRecord(entryCount, centralDirectoryOffset, record.commentByteCount)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntry>()
                                fileHandle.source(centralDirectoryOffset).buffer().use { source ->
                                    val entryCount = record.entryCount
                                    var index = 0L
                                    // Exactly entryCount central directory entries are read in
                                    // sequence from one source.
                                    while (index < entryCount) {
                                        val entry = source.readEntry()
                                        // An entry whose local header would lie at or after the
                                        // central directory fails the whole jar.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries that keepPath rejects are still read, so the
                                        // source keeps advancing, but they are left out of the
                                        // index.
                                        if (ResourceFileSystem.keepPath(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                // The jar's file system is indexed only from the kept entries and
                                // is paired with ResourceFileSystem.ROOT as its root.
                                ZipFileSystem(zipPath, fileSystem, buildIndex(entries))
                            }
                            root = zipFileSystem to ResourceFileSystem.ROOT
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // The result is empty when the class loader reports neither directory roots nor
                // jar manifests.
                return fileRoots + jarRoots
            }

            else -> {
                // Every kind other than 0 to 22 lands here, so an unexpected kind with a
                // non-Dialog target fails with ClassCastException.
                return (target as Dialog).requireActivity().resources.displayMetrics.heightPixels
            }
        }
    }
}
