/*
 * Interface that adds no members to the version contract it extends.
 */
package app.version2;

import versioning.VersionContract;

public interface VersionInfo extends VersionContract {
}
