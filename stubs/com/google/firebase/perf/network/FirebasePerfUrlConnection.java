// Stands in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served here):
// nothing is measured, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
