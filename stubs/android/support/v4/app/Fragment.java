/*
 * Extends the framework's Fragment, unlike the real support Fragment, which has its own base class
 * and manager.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment over the framework's android.app.Fragment: each
 * renamed callback is called from the framework's own.
 */
public class Fragment extends android.app.Fragment {

    public Context k() {
        return getContext();
    }

    public Activity m() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        u();
    }

    public void u() {
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }

    public void v() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        w();
    }

    public void w() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        e();
    }

    public void e() {
    }
}
