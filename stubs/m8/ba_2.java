package m8;

/**
 * Stand-in for a Play-services measurement flag holder: s supplies the current flag values, which
 * read as unset here (false and 0).
 */
public final class ba_2 {
    public static final ba_2 s = new ba_2();

    private final Values values = new Values(false, 0L);

    /** Returns the current flag values. */
    public Values a() {
        return values;
    }

    public static final class Values {
        private final boolean enabled;
        private final long limit;

        public Values(boolean enabled, long limit) {
            this.enabled = enabled;
            this.limit = limit;
        }

        public boolean t() {
            return enabled;
        }

        public long j() {
            return limit;
        }
    }
}
