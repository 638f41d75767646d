/*
 * Adds scratch arrays for run-length pattern checks to RowReader, along with static helpers. Two
 * helpers nudge one integer count using float errors, and one tests whether the first four counts
 * fit a fixed ratio window.
 */
package app.geometry;

import app.reader.RowReader;

public abstract class RatioPatternBase extends RowReader {
    public final int[] runCounts = new int[4];
    public final int[] patternCounts = new int[8];
    public final float[] runCenters = new float[4];
    public final float[] runValues = new float[4];

    /**
     * Half of patternCounts, so leftCounts and rightCounts each hold four entries.
     */
    public final int[] leftCounts = new int[
            patternCounts.length / 2
    ];
    public final int[] rightCounts = new int[
            patternCounts.length / 2
    ];

    /**
     * Scans indexes 0 to out.length - 1 of array, so array must be at least that long, and
     * decrements out at the index of the smallest value. Ties keep the earliest index. For
     * example, array {0.3, -0.2, 0.1} decrements out[1].
     */
    public static void decrementSmallest(float[] array, int[] out) {
        float smallest = array[0];
        int smallestIndex = 0;
        for (int i = 1; i < out.length; i++) {
            float x = array[i];
            if (x < smallest) {
                smallest = x;
                smallestIndex = i;
            }
        }
        --out[smallestIndex];
    }

    /**
     * Mirror of decrementSmallest: increments out at the index of the largest of the first
     * out.length values, and ties again keep the earliest index.
     */
    public static void incrementLargest(float[] array, int[] out) {
        float largest = array[0];
        int largestIndex = 0;
        for (int i = 1; i < out.length; i++) {
            float x = array[i];
            if (x > largest) {
                largest = x;
                largestIndex = i;
            }
        }
        ++out[largestIndex];
    }

    /**
     * Two checks: the first two counts must make up a share of the first four within fixed bounds,
     * and the largest count must be under ten times the smallest. For {8,2,1,1}, 10/12 ≈ 0.833
     * passes and 8 < 10 passes. If the first four are all zero, 0/0 gives NaN, which fails the
     * range test.
     */
    public static boolean isValidRatio(int[] patternCounts) {
        float moduleSize = (float) (patternCounts[0] + patternCounts[1])
                / (patternCounts[0] + patternCounts[1] + patternCounts[2] + patternCounts[3]);
        if (!(moduleSize >= 0.7916667f && moduleSize <= 0.89285713f))
            return false;

        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        // Min and max run over every entry passed, not just the four used above. A zero anywhere
        // makes min * 10 equal 0 and the result false.
        for (int i : patternCounts) {
            if (i > max) max = i;
            if (i < min) min = i;
        }

        return max < (min * 10);
    }
}
