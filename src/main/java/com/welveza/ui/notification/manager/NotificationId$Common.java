/*
 * A NotificationType subclass that adds no members of its own.
 */
package com.welveza.ui.notification.manager;

import i4.NotificationType;

public class NotificationId$Common extends NotificationType {}
