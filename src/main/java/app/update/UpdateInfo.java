/*
 * Marker type that places update info under InfoType, adding no members.
 */
package app.update;

import app.info.InfoType;

public interface UpdateInfo extends InfoType {
}
