package app.action;

/**
 * An app action the voice assistant can run, registered by name in ActionHandlerRegistry.
 */
public interface ActionHandler {
}
