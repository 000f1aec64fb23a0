package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment library's Fragment under the short name the screens extend, with the short names
 * of the callbacks they override: x() on create, y() makes the view, I() once it is made, E() on
 * resume, H() on pause; k() is the context it is attached to, i() its activity, o() a string of
 * its resources. K is set when a callback of this class has run.
 */
public class o_2 extends Fragment {
    public boolean K;

    public void x(Bundle savedInstanceState) {
        K = true;
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void I(View view) {
    }

    public void E() {
        K = true;
    }

    public void H() {
        K = true;
    }

    public Context k() {
        return requireContext();
    }

    public FragmentActivity i() {
        return getActivity();
    }

    public String o(int resId) {
        return getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        I(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        E();
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }
}
