/*
 * Value key made of two GridPoints and a ClusterSpec, with null-safe equality, an XOR-combined
 * hash and a bracketed text form.
 */
package app.crashlytics.key;

import app.geometry.ClusterSpec;
import app.geometry.GridPoint;
import text.StringFormatter;

public final class ReportKey {
    public final GridPoint first;
    public final GridPoint second;
    public final ClusterSpec third;

    public ReportKey(
            GridPoint one,
            GridPoint two,
            ClusterSpec three) {
        this.first = one;
        this.second = two;
        this.third = three;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ReportKey)) return false;

        ReportKey target;

        target = (ReportKey) obj;
        // Each of the three fields must match, where two nulls count as equal and a null never
        // equals a non-null.
        if ((this.first == null) ? (target.first == null) : (this.first.equals(target.first))) {
            GridPoint s1 = second;
            GridPoint t1 = target.second;
            if ((s1 == null) ? (t1 == null) : s1.equals(t1)) {
                if ((this.third == null) ? (target.third == null) : (this.third.equals(target.third))) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int s1;
        int s2;
        int s3;
        s1 = first == null ? 0 : first.hashCode();
        s2 = second == null ? 0 : second.hashCode();
        s3 = (third == null) ? 0 : third.hashCode();
        // XOR makes the hash independent of field order, so swapping first and second leaves it
        // unchanged, even though equals tells the two keys apart. A null field contributes 0.
        return s3 ^ (s1 ^ s2);
    }

    @Override
    public final String toString() {
        StringBuilder s;

        // The text has the form "[ first , second : index ]", where index is third's index, or the
        // text null when third is absent.
        s = new StringBuilder("[ ").append(first).append(" , ").append(second).append(" : ");
        return StringFormatter.appendAndBuild(s, third == null ? "null" : Integer.valueOf(third.index), " ]");
    }
}
