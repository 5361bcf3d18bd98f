package com.google.android.gms.ads;

/** Stand-in for an ad request: there is no ad server to send it to. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Adds a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
