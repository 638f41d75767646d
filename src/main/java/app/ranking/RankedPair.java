/*
 * Holds two BottomSheetDialogHolder values and an int rank, all set once; toString joins the three
 * with slashes, so holders printing A and B with rank 2 give "A/B/2".
 */
package app.ranking;

import app.ime.BottomSheetDialogHolder;

public final class RankedPair {
    public final BottomSheetDialogHolder first;
    public final BottomSheetDialogHolder second;
    public final int rank;

    public RankedPair(BottomSheetDialogHolder first, BottomSheetDialogHolder second, int rank) {
        this.first = first;
        this.second = second;
        this.rank = rank;
    }

    @Override
    public final String toString() {
        return this.first + "/" + this.second + "/" + this.rank;
    }
}
