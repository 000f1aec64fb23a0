/*
 * Holds the views of a noise-control card: icon and Lottie slots for left, center and right, two
 * radio rows, a noise seek bar with its accessibility layout and a second seek bar, a switch row,
 * title and subtitle texts, five lettered text fields, and five animation containers, each
 * declared next to a Lottie view. The constructor only passes the item view upward.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.common.ui.AccessibilitySeekBarLayout;
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlSeekBar;

public final class NoiseControlViewHolder extends BaseViewHolder {
    public FocusBlockLayout focusBlockBottom;
    public FocusBlockLayout focusBlockTop;
    public ImageView iconCenter;
    public ImageView iconLeft;
    public ImageView iconRight;
    public LottieAnimationView lottieCenter;
    public LottieAnimationView lottieLeft;
    public LottieAnimationView lottieRight;
    public RadioButton radioLeft;
    public LinearLayout radioRowLeft;
    public RadioButton radioRight;
    public LinearLayout radioRowRight;
    public NoiseControlSeekBar seekBar;
    public AccessibilitySeekBarLayout seekBarLayout;
    public SeslSeekBar seslSeekBar;
    public TextView subtitleText;
    public SwitchCompat switchCompat;
    public LinearLayout switchRow;
    public TextView switchText;
    public TextView textA;
    public TextView textB;
    public TextView textC;
    public TextView textD;
    public TextView textE;
    public TextView titleText;
    /**
     * Each vaAnimation container has a vaLottie field with the same number; nothing here links the
     * two.
     */
    public ConstraintLayout vaAnimation;
    public ConstraintLayout vaAnimation2;
    public ConstraintLayout vaAnimation3;
    public ConstraintLayout vaAnimation4;
    public ConstraintLayout vaAnimation5;
    public LottieAnimationView vaLottie;
    public LottieAnimationView vaLottie2;
    public LottieAnimationView vaLottie3;
    public LottieAnimationView vaLottie4;
    public LottieAnimationView vaLottie5;
    public TextView vaTextCenter;

    public NoiseControlViewHolder(View itemView) {
        super(itemView);
    }
}
