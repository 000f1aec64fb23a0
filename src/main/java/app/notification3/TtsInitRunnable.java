/*
 * When run, initializes the service's TTS core with the service context. Kind 0 first checks
 * ttsCore for null, while any other kind calls it directly.
 */
package app.notification3;

public final class TtsInitRunnable implements Runnable{
    public final int kind;
    public final NotificationCoreService service;
    public TtsInitRunnable(NotificationCoreService service, int inKind){
        this.kind = inKind;
        this.service = service;
    }
    @Override
    public void run() {
        switch(this.kind){
            case 0:
                if(service.ttsCore != null) {
                    service.ttsCore.initialize(service.context);
                }
                break;
            // These kinds require ttsCore to be set already.
            default:
                service.ttsCore.initialize(service.context);
                break;
        }
    }
}
