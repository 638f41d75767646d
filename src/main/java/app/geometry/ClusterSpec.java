/*
 * Describes one cluster by its index, a values array kept by reference, and two ClusterComponent
 * entries built from row and column. Equality and hashing look only at index. Two specs with index
 * 3 but different values or rows are therefore equal and share hash 3.
 */
package app.geometry;

import app.common.ClusterComponent;

public final class ClusterSpec {
    public final int index;

    public final int[] values;
    public final ClusterComponent[] components;

    public ClusterSpec(int index, int[] values, int row, int column, int effLimit) {
        this.index = index;
        this.values = values;
        // The first component pairs row with effLimit and the second pairs column with it.
        // effLimit is widened to float for both.
        components = new ClusterComponent[]{
                new ClusterComponent(row, (float) effLimit),
                new ClusterComponent(column, (float) effLimit)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClusterSpec)) return false;
        final ClusterSpec that = (ClusterSpec) o;
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
