package fotaprogress;

/**
 * The copy screen's hold on its progress view (FotaMainManager.deviceState): while it is set, copy
 * progress updates are drawn into progressView.
 */
public final class FotaProgressHolder {
    public Object progressView;
}
