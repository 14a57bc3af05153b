/*
 * Packs many unrelated single-method callbacks into one class, picking the behaviour of each
 * callback from the integer selector `a` given at construction. Callers pass a selector value and
 * then use the instance through one interface. Any value that no branch names falls to that
 * method's else branch, and `create` and `then` ignore the selector. A companion helper decodes
 * bitmaps separately and turns decoding failures into `DecoderException`. The only state is the
 * selector, so one instance can be shared by every caller that uses the same value.
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.View
import collect.ImmutableList
import collect.Lists
import collect.RtpInfoResult
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.f0_2
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.m_2
import components.ComponentContainer
import components.ComponentFactory
import decoding.DecoderException
import entry.SingleEntry
import extractor.Extractor
import extractor.ExtractorFactory
import functional.Mapper
import imaging.BitmapUtil
import indexing.IndexedItem
import io.reactivex.functions.BiFunction
import json.JsonFormat
import mapping.EntryMapper
import mkv.MatroskaExtractor
import model.Payload
import mp3.Mp3Extractor
import parsing.MalformedDataException
import reporting.ClientEvent
import session.SessionController
import subtitle.SubtitleParsers
import timing.TimestampAdjuster
import transform.Transformer
import ts.Ac3Extractor
import ts.Ac4Extractor
import ts.AdtsExtractor
import ts.PsExtractor
import ts.TsExtractor
import wav.WavExtractor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

class k_2(@JvmField val a: Int) : l_2, f0_2, Continuation<Any, Any>, Transformer, ComponentFactory, Mapper, BiFunction<Any, Any, Any>, ExtractorFactory, FeatureManager.Callback {
    /**
     * Values 16 to 22 each return a one-element array holding one container extractor. Any other
     * value, 0 for example, yields a WavExtractor rather than an error.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (a) {
            16 -> arrayOf(MatroskaExtractor())
            17 -> arrayOf(Mp3Extractor())
            18 -> arrayOf(Ac3Extractor())
            19 -> arrayOf(Ac4Extractor())
            20 -> arrayOf(AdtsExtractor(
                0
            ))
            21 -> arrayOf(PsExtractor())
            22 -> {
                arrayOf(
                    TsExtractor(
                        1, 1,
                        SubtitleParsers.UNSUPPORTED,
                        TimestampAdjuster(0L),
                        com.google.android.flexbox.c_2(0, RtpInfoResult.EMPTY),
                    )
                )
            }
            else -> arrayOf(WavExtractor())
        }
    }

    /**
     * The animator must produce Float values. Selector 0 moves the view vertically and 1 scales
     * both axes together: an animated value of 0.5 gives scaleX = scaleY = 0.5. Any other value
     * sets alpha.
     */
    override fun c(animator: ValueAnimator, view: View) {
        when(a) {
            0 -> {
                view.translationY = animator.animatedValue as Float
            }
            1 -> {
                val scale = animator.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
            }
            else -> {
                view.alpha = animator.animatedValue as Float
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(DecoderException::class)
        fun d(inputLength: Int, data: ByteArray): Bitmap {
            try {
                return BitmapUtil.decodeRotatedBitmap(inputLength, data)
            } catch (e: MalformedDataException) {
                throw DecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + inputLength + ")",
                    e
                )
            } catch (e: IOException) {
                throw DecoderException(e)
            }
        }
    }

    /**
     * Ignores the selector and always hands the container to FirebaseMessagingRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any {
        return FirebaseMessagingRegistrar.a(container)
    }

    /**
     * Selector 28 forwards the flag to InstrumentManager.b, and every other value forwards it to
     * InstrumentManager.a.
     */
    override fun onCompleted(z: Boolean) {
        when(a) {
            28 -> InstrumentManager.b(z)
            else -> InstrumentManager.a(z)
        }

    }

    /**
     * Returns the constant 403 whatever the task result or the selector.
     */
    override fun then(task: Task<Any>): Any {
        return 403
    }


    /**
     * Selector 14 pairs the Int second argument with the first argument as an IndexedItem. Any
     * other value returns the first argument as a List, and a second argument that is not a Long
     * throws ClassCastException.
     */
    override fun apply(o1: Any, v2: Any): Any {
        when(a) {
            14 -> {
                val integer = v2 as Int
                return IndexedItem(integer, o1)
            }
            else -> {
                val items = o1 as List<*>
                // the second value is only type-checked
                v2 as Long
                return items
            }
        }
    }

    /**
     * Each branch casts `t` to the type it expects, so an input of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun apply(t: Any): Any {
        return when(a) {
            7 -> {
                val message = t as ClientEvent

                val serializer = m_2.a
                // Encoding into an in-memory buffer means the returned array holds exactly the
                // bytes the serializer wrote.
                val baos = ByteArrayOutputStream()
                try {
                serializer.encode(baos, message)
                } catch (ignore: IOException) {
                // ByteArrayOutputStream never throws IOException
                }
                baos.toByteArray()
            }
            8 -> {
                val uri = (t as SingleEntry)
                ImmutableList.of(uri.value)
            }
            23 -> {
                val txn = t as SessionController
                // ensureReady runs before the metadata is read. The entries are mapped through
                // EntryMapper(22) and copied into an ImmutableList.
                txn.ensureReady()
                val igMetadata = txn.metadata
                val mapper = EntryMapper(22)
                ImmutableList.copyOf(Lists.transform(igMetadata.entries, mapper))

            }


            else -> {
                val geoCodeResult = t as Payload
                // The payload is encoded as a JSON string, and its UTF-8 bytes are returned.
                val eventCbName = JsonFormat.instance.encodeToString(geoCodeResult)
                eventCbName.toByteArray((Charset.forName("UTF-8")))
            }
        }
    }
}
