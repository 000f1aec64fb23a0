/*
 * Interface for objects that supply a CoordinatorBehavior through getBehavior.
 */
package app.coordinator;

public interface BehaviorProvider {
    app.coordinator.CoordinatorBehavior getBehavior();
}
