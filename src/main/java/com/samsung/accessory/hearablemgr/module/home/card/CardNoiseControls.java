/*
 * Builds and refreshes the noise controls card inside a RecyclerView. createViewHolder inflates
 * the card and collects its views twice over: the control views into a NoiseControlViewHolder, and
 * the mode labels, level text and animations into binding. bindViewHolder keeps the holder,
 * attaches the click, check and seek listeners, then calls release, which paints everything from
 * Application.coreService.deviceState. Modes are turned into bar positions and back through
 * MODE_AT_POSITION. createViewHolder has to run before bindViewHolder, since binding is read there
 * and in every update method.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlSeekBar;

import app.callback.MultiCallback;
import app.command.message.NoiseControlMessage;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.CardViewHolderFactory;
import app.ui.adapters.CompoundCheckListener;
import app.ui.adapters.NoiseControlViewHolder;
import app.callback.SwitchingClickListener;
import app.ui.adapters.NoiseControlsClickListener;

/**
 * Noise controls card: the mode bar (noise canceling, off, ambient sound), the ambient level bar,
 * the option radios and the one-earbud switch. The mode bar's positions are, left to right, modes
 * 1, 0 and 2; a state is the mode a position stands for.
 */
public class CardNoiseControls extends CardViewHolderFactory {

    /**
     * Indexed by bar position, holding the mode: position 0 is mode 1, position 1 is mode 0, and
     * position 2 is mode 2. progressForMode and getStateAt read it in opposite directions, so the
     * two stay inverse over these three modes.
     */
    private static final int[] MODE_AT_POSITION = {1, 0, 2};

    public final Activity activity;
    public final Context context;
    /**
     * Set in bindViewHolder; while it is null, release draws nothing.
     */
    public NoiseControlViewHolder viewHolder;
    /**
     * Replaced by each createViewHolder call, so it holds the views of the most recently inflated
     * card.
     */
    public Binding binding;

    /** The state views of the mode bar and the level bar, found in the card's item view. */
    public static final class Binding {
        public NoiseControlSeekBar seekBarView;
        public SeslSeekBar levelBar;
        public TextView levelText;
        public TextView stateZeroLabel;
        public TextView stateOneLabel;
        public TextView stateTwoLabel;
        public LottieAnimationView stateOneOnAnimation;
        public LottieAnimationView stateOneOffAnimation;
        public LottieAnimationView stateTwoOnAnimation;
        public LottieAnimationView stateTwoOffAnimation;
        public LottieAnimationView stateZeroOffToOneAnimation;
        public LottieAnimationView stateZeroOffToTwoAnimation;
        public LottieAnimationView stateZeroOnFromOneAnimation;
        public LottieAnimationView stateZeroOnFromTwoAnimation;
    }

    public CardNoiseControls(Activity activity) {
        this.activity = activity;
        // The activity also serves as the context.
        this.context = activity;
    }

    /**
     * Linear search of MODE_AT_POSITION: mode 2 gives position 2, and mode 0 gives 1. A mode not
     * in the table, such as 5, falls through to 1, the position of mode 0.
     */
    public static int progressForMode(int mode) {
        for (int position = 0; position < MODE_AT_POSITION.length; position++) {
            if (MODE_AT_POSITION[position] == mode) {
                return position;
            }
        }
        return 1;
    }

    /**
     * The position is clamped into 0..2 before the lookup: -1 reads position 0 and gives mode 1,
     * and 7 reads position 2 and gives mode 2.
     */
    public static int getStateAt(CardNoiseControls controls, int position) {
        return MODE_AT_POSITION[Math.max(0, Math.min(position, MODE_AT_POSITION.length - 1))];
    }

    public static String levelLabel(int level) {
        return String.valueOf(level);
    }

    /** Stores the chosen mode and sends it to the earbuds. */
    public static void onModeSelected(int mode) {
        // The stored mode is set first, then the message carries it narrowed to a byte; modes 0 to
        // 2 fit unchanged.
        CoreServiceController controller = Application.coreService;
        controller.deviceState.noiseControlMode = mode;
        controller.sendMessage(new NoiseControlMessage((byte) mode, 1));
    }

    @Override
    public BaseViewHolder createViewHolder(RecyclerView parent) {
        // attachToRoot is false because RecyclerView adds item views to itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_noise_controls, parent, false);
        NoiseControlViewHolder holder = new NoiseControlViewHolder(itemView);
        holder.titleText = itemView.findViewById(R.id.noise_title);
        holder.focusBlockTop = itemView.findViewById(R.id.noise_focus_block_top);
        holder.focusBlockBottom = itemView.findViewById(R.id.noise_focus_block_bottom);
        holder.iconLeft = itemView.findViewById(R.id.noise_icon_left);
        holder.iconCenter = itemView.findViewById(R.id.noise_icon_center);
        holder.iconRight = itemView.findViewById(R.id.noise_icon_right);
        holder.seekBar = itemView.findViewById(R.id.noise_mode_seek_bar);
        holder.seslSeekBar = itemView.findViewById(R.id.noise_level_bar);
        holder.radioRowLeft = itemView.findViewById(R.id.noise_radio_row_left);
        holder.radioRowRight = itemView.findViewById(R.id.noise_radio_row_right);
        holder.radioLeft = itemView.findViewById(R.id.noise_radio_left);
        holder.radioRight = itemView.findViewById(R.id.noise_radio_right);
        holder.switchRow = itemView.findViewById(R.id.noise_switch_row);
        holder.switchText = itemView.findViewById(R.id.noise_switch_text);
        holder.switchCompat = itemView.findViewById(R.id.noise_switch);
        // The two seek bars are shared with the holder, so either reference reaches the same view.
        Binding views = new Binding();
        views.seekBarView = holder.seekBar;
        views.levelBar = holder.seslSeekBar;
        views.levelText = itemView.findViewById(R.id.noise_level_text);
        views.stateZeroLabel = itemView.findViewById(R.id.noise_state_zero_label);
        views.stateOneLabel = itemView.findViewById(R.id.noise_state_one_label);
        views.stateTwoLabel = itemView.findViewById(R.id.noise_state_two_label);
        views.stateOneOnAnimation = itemView.findViewById(R.id.noise_state_one_on);
        views.stateOneOffAnimation = itemView.findViewById(R.id.noise_state_one_off);
        views.stateTwoOnAnimation = itemView.findViewById(R.id.noise_state_two_on);
        views.stateTwoOffAnimation = itemView.findViewById(R.id.noise_state_two_off);
        views.stateZeroOffToOneAnimation = itemView.findViewById(R.id.noise_state_zero_off_to_one);
        views.stateZeroOffToTwoAnimation = itemView.findViewById(R.id.noise_state_zero_off_to_two);
        views.stateZeroOnFromOneAnimation = itemView.findViewById(R.id.noise_state_zero_on_from_one);
        views.stateZeroOnFromTwoAnimation = itemView.findViewById(R.id.noise_state_zero_on_from_two);
        this.binding = views;
        return holder;
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder) {
        NoiseControlViewHolder holder = (NoiseControlViewHolder) baseViewHolder;
        this.viewHolder = holder;
        // Each click listener gets this card and its own code, which decides what a tap on that
        // view does.
        holder.iconLeft.setOnClickListener(new NoiseControlsClickListener(this, 0));
        holder.iconCenter.setOnClickListener(new NoiseControlsClickListener(this, 3));
        holder.iconRight.setOnClickListener(new NoiseControlsClickListener(this, 4));
        holder.radioRowLeft.setOnClickListener(new NoiseControlsClickListener(this, 5));
        holder.radioRowRight.setOnClickListener(new NoiseControlsClickListener(this, 6));
        holder.switchRow.setOnClickListener(new NoiseControlsClickListener(this, 9));
        // The switch's label opens the voice detect screen; the rest of the row toggles the switch.
        holder.switchText.setOnClickListener(new SwitchingClickListener(4, this));
        holder.switchCompat.setOnCheckedChangeListener(new CompoundCheckListener(0, this));
        // Level bar moves are reported to this card through MultiCallback.
        binding.levelBar.setOnSeekBarChangeListener(new MultiCallback(0, this));
        // Called last, so the freshly bound views show the current device state at once.
        release();
    }

    /** Shows the device state: the mode, the ambient level, the option and the switch. */
    @Override
    public void release() {
        // Before bindViewHolder there is no holder to draw into.
        if (viewHolder == null) {
            return;
        }
        CoreServiceController controller = Application.coreService;
        int mode = controller.deviceState.noiseControlMode;
        // For example, mode 1 sets progress 0, the bar's left end.
        viewHolder.seekBar.setProgress(progressForMode(mode));
        updateModeViews(mode);
        updateOptionViews(controller.deviceState.secondaryMode);
        // status2380Value feeds both the bar's progress and the number shown beside it.
        int level = controller.deviceState.status2380Value;
        binding.levelBar.setProgress(level);
        binding.levelText.setText(levelLabel(level));
        viewHolder.switchCompat.setChecked(controller.deviceState.voiceDetect);
    }

    /** Marks the icon and label of the mode; the ambient level shows only in ambient mode. */
    public void updateModeViews(int mode) {
        // The left, center and right icons match modes 1, 0 and 2, the same order as the bar.
        viewHolder.iconLeft.setSelected(mode == 1);
        viewHolder.iconCenter.setSelected(mode == 0);
        viewHolder.iconRight.setSelected(mode == 2);
        // All labels are reset before one is colored, so the previous mode loses its highlight.
        resetLabelStyles();
        // Any mode other than 1 or 2 highlights the zero label.
        TextView label = mode == 1 ? binding.stateOneLabel : mode == 2 ? binding.stateTwoLabel : binding.stateZeroLabel;
        label.setTextColor(Color.rgb(0x38, 0x7a, 0xf6));
        int visibility = mode == 2 ? View.VISIBLE : View.GONE;
        binding.levelBar.setVisibility(visibility);
        binding.levelText.setVisibility(visibility);
    }

    public void updateOptionViews(int option) {
        // Option 1 checks the left radio and 0 the right; any other value leaves both unchecked.
        viewHolder.radioLeft.setChecked(option == 1);
        viewHolder.radioRight.setChecked(option == 0);
    }

    public void resetLabelStyles() {
        for (TextView label : new TextView[] {binding.stateZeroLabel, binding.stateOneLabel, binding.stateTwoLabel}) {
            // The appearance is set before the color because setTextAppearance also sets a text
            // color, which would otherwise replace DKGRAY.
            label.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
            label.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Stops and hides each activate animation; INVISIBLE keeps their layout space, unlike GONE.
     */
    public void resetActivateAnimations() {
        hide(binding.stateOneOnAnimation, binding.stateTwoOnAnimation, binding.stateZeroOnFromOneAnimation, binding.stateZeroOnFromTwoAnimation);
    }

    /**
     * Does the same as resetActivateAnimations, for the deactivate set.
     */
    public void resetDeactivateAnimations() {
        hide(binding.stateOneOffAnimation, binding.stateTwoOffAnimation, binding.stateZeroOffToOneAnimation, binding.stateZeroOffToTwoAnimation);
    }

    private static void hide(LottieAnimationView... views) {
        for (LottieAnimationView view : views) {
            view.cancelAnimation();
            view.setVisibility(View.INVISIBLE);
        }
    }

    /** Fades and scales the switch row between the given values. */
    public void animateSwitch(float fromAlpha, float toAlpha, float fromScale, float toScale, int duration) {
        // Alpha and both scale axes run together over the same duration. For example, (0, 1, 0.9,
        // 1, 300) fades the row in while it grows to full size over 300 ms.
        View row = viewHolder.switchRow;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(row, View.ALPHA, fromAlpha, toAlpha),
                ObjectAnimator.ofFloat(row, View.SCALE_X, fromScale, toScale),
                ObjectAnimator.ofFloat(row, View.SCALE_Y, fromScale, toScale));
        set.setDuration(duration);
        set.start();
    }
}
