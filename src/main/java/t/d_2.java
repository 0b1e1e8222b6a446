/*
 * Thin static forwards to Kotlin's null checks and equality, a view lookup, and the parts of
 * random range selection. Those parts are an error text, a floor-log2 helper, and draws from
 * closed Int and Long ranges through RandomBase. The class keeps no state.
 */
package t;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import random.RandomBase;

/**
 * Kotlin's Intrinsics and the few stdlib and AndroidX helpers that the code calls under this name;
 * also a constructor-marker type.
 */
public final class d_2 {

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void o(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean j(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The view with that id in the given view's tree, or null. */
    public static View u(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static String l(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /** The floor of log2 of a positive value. */
    public static int t(int value) {
        // 8 has 28 leading zeros, giving 3, and 9 gives 3 as well; 0 gives -1 and any negative
        // value gives 31.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    /** A random value in the closed range, drawn from random. */
    public static long E(RandomBase random, LongRange range) {
        // An empty range, one whose first is greater than its last, throws before any draw.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        // The closed range [a, b] is drawn as the half-open [a, b+1). When b is Long.MAX_VALUE,
        // b+1 would overflow, so the draw is shifted down one and the result shifted back: [5,
        // MAX] draws from [4, MAX) and adds 1.
        return range.getLast() < Long.MAX_VALUE
                ? random.nextLongRange(range.getFirst(), range.getLast() + 1)
                : random.nextLongRange(range.getFirst() - 1, range.getLast()) + 1;
    }

    /** A random value in the closed range, drawn from random. */
    public static int G(IntRange range, RandomBase random) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        // Same shift as E: [1, 6] draws from [1, 7), and [10, Integer.MAX_VALUE] draws from [9,
        // MAX) plus 1, so last + 1 never overflows int.
        return range.getLast() < Integer.MAX_VALUE
                ? random.nextIntRange(range.getFirst(), range.getLast() + 1)
                : random.nextIntRange(range.getFirst() - 1, range.getLast()) + 1;
    }

    public static CompletableJob d(Job parent, int mask, Object marker) {
        // The new job is a child of parent, so cancelling parent cancels it; a null parent gives a
        // job with no parent.
        return JobKt.Job(parent);
    }
}
