/*
 * A GridPoint that also records its ClusterSpec and a mutable count. Equality and hashing are
 * inherited from GridPoint, so cluster and count take no part in them.
 */
package app.geometry;

public final class ClusteredPoint extends GridPoint {
    public final ClusterSpec cluster;

    public int count;

    public ClusteredPoint(int row, int column, ClusterSpec cluster) {
        super(row, column);
        this.cluster = cluster;
    }
}
