/*
 * Finds the next delimiter in a character sequence for kinds 0 and 1, and forwards a survey to a
 * dialog for other kinds. The source field holds the payload for each kind: a CharArray of
 * single-character delimiters, a list of string delimiters, or a SurveyDialogFragment. The search
 * kinds return a Pair2 of match position and delimiter length, or null when nothing matches.
 */
package app.regex

import app.core.Pair2
import app.functions.TouchBlock
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.view.SurveyDialogFragment

class DelimiterSearch(
  val source: Any,
  val kind: Int,
) : TouchBlock {
  override fun invoke(p1: Any, p2: Any): Any? {
    return when (kind) {
      0 -> {
        val source = p1 as CharSequence
        val startIndex = p2 as Int
        StringExtKt2.indexOfAny(source, (this.source as CharArray), startIndex, false).let {
          // A single-character delimiter always has length 1, so a hit at 5 gives Pair2(5, 1).
          if (it < 0) null else Pair2(it, 1)
        }
      }
      1 -> {
        val source = p1 as CharSequence
        val startIndex = p2 as Int
        @Suppress("UNCHECKED_CAST")
        val delimitersList = this.source as List<String>
        val match: Pair2<Int, String>? = if (delimitersList.size == 1) {
          val delimiter = delimitersList.single()
          StringExtKt2.indexOf(source, delimiter, startIndex, false, 4).let {
            if (it < 0) null else Pair2(it, delimiter)
          }
        } else {
          // A negative start is clamped to 0. Positions are tried in increasing order, and at each
          // one the delimiters in list order, so the earliest position wins. For "x,;y" with [";",
          // ","] the result is "," at 1.
          val indices = (if (startIndex < 0) 0 else startIndex)..source.length
          var found: Pair2<Int, String>? = null
          if (source is String) {
            loopString@ for (index in indices) {
              for (delimiter in delimitersList) {
                if (StringUtils2.regionMatches(delimiter, 0, false, source, index, delimiter.length)) {
                  found = Pair2(index, delimiter)
                  break@loopString
                }
              }
            }
          } else {
            loopCharSequence@ for (index in indices) {
              for (delimiter in delimitersList) {
                if (StringExtKt2.regionMatchesImpl(delimiter, 0, source, index, delimiter.length, false)) {
                  found = Pair2(index, delimiter)
                  break@loopCharSequence
                }
              }
            }
          }
          found
        }
        match?.let {
          // Only the delimiter's length is kept, matching the shape kind 0 returns.
          Pair2(it.first, it.second.length)
        }
      }
      else -> {
        val survey = p1 as Survey
        val beaconLegal = p2 as String
        // The dialog call's result becomes the block's result.
        SurveyDialogFragment.subscribeToSurvey(
          this.source as SurveyDialogFragment,
          survey,
          beaconLegal,
        )
      }
    }
  }
}
