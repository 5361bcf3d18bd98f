package e.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/** Stand-in for the crash reporting framework's start: there is no server, so it only logs its kits. */
public class c_2 {

    private c_2() {
    }

    public static c_2 a(Context context, Object... kits) {
        Log.i("Fabric", "Started " + Arrays.toString(kits));
        return new c_2();
    }
}
