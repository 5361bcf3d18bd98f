package com.crashlytics.android;

import com.crashlytics.android.c.l;

/** Stand-in for the crash reporting kit: it holds its core's settings and reports nowhere. */
public class Crashlytics {
    private final l core;

    private Crashlytics(l core) {
        this.core = core;
    }

    @Override
    public String toString() {
        return "Crashlytics(" + core + ")";
    }

    public static class Builder {
        private l core;

        /** Sets the core. */
        public Builder a(l core) {
            this.core = core;
            return this;
        }

        public Crashlytics a() {
            return new Crashlytics(core);
        }
    }
}
