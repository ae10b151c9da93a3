/*
 * A ratio of two Longs, kept unreduced, so equality makes 4/10 differ from 2/5.
 */
package com.intellij.profiler.api

data class Fraction(val numerator: Long, val denominator: Long)
