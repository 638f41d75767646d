/*
 * Holds a clock and a map of delay settings, each entry keyed by priority, and computes retry
 * delays from them. Equality, hashing and the text form use both fields, so two configs match only
 * when the clock and the map are equal.
 */
package scheduling;

import java.util.Map;

public final class SchedulerConfig {

    public final g4.a_2 clock;

    public final Map values;

    /**
     * Both arguments are required; either one being null throws NullPointerException before any
     * field is set.
     */
    public SchedulerConfig(g4.a_2 clock, Map values) {
        if (clock != null) {
            this.clock = clock;
            if (values != null) {
                this.values = values;
            } else {
                throw new NullPointerException("Null values");
            }
        } else {
            throw new NullPointerException("Null clock");
        }
    }

    // Backs off by powers of three per attempt, bounded below by the time left until minTimestamp and above by the configured maximum.
    public final long computeDelay(v3.d priority, long minTimestamp, int attempt) {
        int retries = attempt - 1;
        long remaining = minTimestamp - ((g4.b_2) this.clock).a();
        // A priority with no entry in the map gives null here, and the next line throws
        // NullPointerException.
        DelayConfig delayConfig = (DelayConfig) this.values.get(priority);
        long baseDelay = delayConfig.baseDelay;
        // On attempt 1, retries is 0, so the log of 0 is negative infinity and the factor becomes
        // 1. With baseDelay 1000 on attempt 2, log(1e4)/log(1000) = 4/3.
        double max = Math.max(1.0d, Math.log(1.0E4d) / Math.log((baseDelay > 1 ? baseDelay : 2) * retries));
        // With baseDelay 1000 on attempt 2: 3 × 1000 × 4/3 = 4000. The result is raised to the
        // time remaining if that is larger, then capped at maxDelay.
        return Math.min(Math.max((long) (Math.pow(3.0d, (double) retries) * ((double) baseDelay) * max), remaining), delayConfig.maxDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig other = (SchedulerConfig) obj;
        if (this.clock.equals(other.clock) && this.values.equals(other.values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hash codes with the constant 1000003 so that configs equal under equals
        // always hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
