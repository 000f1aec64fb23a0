package i4;

/**
 * Base of the update client's notification kinds (NotificationId$Common, NotificationId$UpdateReport).
 */
public class NotificationType {
}
