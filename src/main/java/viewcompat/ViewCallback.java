package viewcompat;

import android.view.View;

/** Two callbacks that com.bumptech.glide.e_2 answers: b with a view, c with none. */
public interface ViewCallback {
    void b(View view);

    void c();
}
