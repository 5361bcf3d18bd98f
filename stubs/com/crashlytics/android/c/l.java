package com.crashlytics.android.c;

/** Stand-in for the crash reporting core and its builder: whether reporting is disabled. */
public class l {
    private final boolean disabled;

    private l(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public String toString() {
        return "disabled=" + disabled;
    }

    public static class a_2 {
        private boolean disabled;

        /** Whether reporting is disabled. */
        public a_2 a(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public l a() {
            return new l(disabled);
        }
    }
}
