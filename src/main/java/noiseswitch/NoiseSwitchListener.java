package noiseswitch;

/**
 * What the noise control switch of the home card tells its card while its thumb moves between
 * the positions of the noise control states: the move starts, ends, is finished, and the state
 * reached is to be shown active.
 */
public interface NoiseSwitchListener {

    void onNoiseMoveStart(int fromPosition, int toPosition);

    void onMoveEnd(int fromPosition, int toPosition);

    void onNoiseMoveFinished(int fromPosition, int toPosition);

    void playActivateAnimation(int fromPosition, int toPosition);
}
