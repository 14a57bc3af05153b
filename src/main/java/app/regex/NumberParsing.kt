/*
 * Parses base-10 text into an Int or a Long, returning null rather than throwing for empty input,
 * a lone sign, any non-digit character or an out-of-range value. Both functions read an optional
 * sign, then accumulate digits as a negative total, checking for overflow before each multiply and
 * each subtraction.
 */
package app.regex


fun String.parseInt(): Int? {

  val length = length

  if (length == 0) {
    return null
  }
  val firstChar = this[0]
  var index = 0
  val start: Int
  val isNegative: Boolean
  val limit: Int

  // Of the characters below '0', only '+' and '-' are accepted. Other characters at or above '0'
  // fail later at Character.digit.
  if (firstChar.code < '0'.code) {
    if (length == 1) {
      return null
    }
    when (firstChar) {
      '-' -> {
        isNegative = true
        limit = Int.MIN_VALUE
        start = 1
      }
      '+' -> {
        isNegative = false
        limit = -Int.MAX_VALUE
        start = 1
      }
      else -> return null
    }
  }
  else {
    start = 0
    isNegative = false
    limit = -Int.MAX_VALUE
  }
  // -Int.MAX_VALUE / 36; narrowed to limit / 10 the first time it is passed
  var limitBeforeMul = -59652323

  // Digits are accumulated as a negative number so Int.MIN_VALUE fits
  var result = 0
  index = start

  while (index < length) {
    val digit = Character.digit(this[index].code, 10)
    if (digit < 0) {
      return null
    }
    // Below limit / 10, multiplying by 10 would overflow. Once the bound has been narrowed, any
    // further drop below it returns null.
    if (result < limitBeforeMul) {
      if (limitBeforeMul == -59652323) {
        limitBeforeMul = limit / 10
        if (result < limitBeforeMul) {
          return null
        }
      } else {
        return null
      }
    }
    result *= 10

    // For "-2147483648" the total before the last digit is -2147483640, which equals Int.MIN_VALUE
    // + 8, so it passes. "2147483648" fails against -Int.MAX_VALUE + 8 and returns null.
    if (result < limit + digit) {
      return null
    }
    result -= digit
    ++index
  }

  // For non-negative input the total is at least -Int.MAX_VALUE, so negating it cannot overflow.
  return if (isNegative) result else -result
}

fun String.parseLong(): Long? {

  val length = length
  if (length == 0) {
    return null
  }
  val firstChar = this[0]
  var index = 0
  val start: Int
  val isNegative: Boolean
  val limit: Long
  if (firstChar < '0') {
    if (length == 1) {
      return null
    }
    when (firstChar) {
      '-' -> {
        isNegative = true
        limit = Long.MIN_VALUE
        start = 1
      }
      '+' -> {
        isNegative = false
        limit = -Long.MAX_VALUE
        start = 1
      }
      else -> return null
    }
  } else {
    start = 0
    isNegative = false
    limit = -Long.MAX_VALUE
  }

  // -Long.MAX_VALUE / 36; narrowed to limit / 10 the first time it is passed
  var limitBeforeMul = -256204778801521550L
  // Digits are accumulated as a negative number so Long.MIN_VALUE fits
  var result = 0L
  index = start

  while (index < length) {
    val digit = Character.digit(this[index].code, 10)
    if (digit < 0) {
      return null
    }
    if (result < limitBeforeMul) {
      if (limitBeforeMul == -256204778801521550L) {
        limitBeforeMul = limit / 10
        if (result < limitBeforeMul) {
          return null
        }
      } else {
        return null
      }
    }
    result *= 10

    // As in parseInt: "9223372036854775808" fails here and returns null.
    if (result < limit + digit) {
      return null
    }
    result -= digit
    ++index
  }

  return if (isNegative) result else -result
}
