package android.support.e;

import android.app.Application;

/** Stand-in for the support library's multidex application: a plain Application. */
public class b_2 extends Application {
}
