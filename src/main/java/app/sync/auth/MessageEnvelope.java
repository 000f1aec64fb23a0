/*
 * Carries an event together with an optional callbacks object in a single message payload.
 */
package app.sync.auth;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

public final class MessageEnvelope {

    public Object event;
    public ServiceCallbacks task;
}
