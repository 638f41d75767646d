/*
 * Integer row/column pair with final value equality. Because equals is final and accepts
 * subclasses, a ClusteredPoint equals a plain GridPoint with the same coordinates.
 */
package app.geometry;

public class GridPoint {
    public final int row;
    public final int column;

    public GridPoint(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GridPoint)) return false;
        final GridPoint p = (GridPoint) o;
        return row == p.row && column == p.column;
    }

    @Override
    public final int hashCode() {
        // XOR hash is cheap but collides often: (1,2) and (2,1) both give 3, and every (n,n) gives
        // 0.
        return row ^ column;
    }

    @Override
    public final String toString() {
        // Prints row then column in parentheses, e.g. row 3, column 4 gives "3(4)".
        return row + "(" + column + ')';
    }
}
