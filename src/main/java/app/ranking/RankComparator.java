/*
 * Orders RankedPair objects by ascending rank: ranks 3 and 5 give 3 - 5 = -2, so the rank-3 pair
 * sorts first.
 */
package app.ranking;

import java.io.Serializable;
import java.util.Comparator;

public final class RankComparator implements Serializable, Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        RankedPair rankedPair = (RankedPair) obj;
        RankedPair rankedPair2 = (RankedPair) obj2;
        return rankedPair.rank - rankedPair2.rank;
    }
}
