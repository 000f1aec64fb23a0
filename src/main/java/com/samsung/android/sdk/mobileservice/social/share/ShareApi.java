/*
 * Groups the public request and result callback types for sharing as nested declarations with no
 * members. The request types form two hierarchies, one for shared items and one for spaces, each
 * under an abstract base; the callbacks are marker interfaces, two of them generic in their result
 * type.
 */
package com.samsung.android.sdk.mobileservice.social.share;

public class ShareApi {

    /**
     * Abstract base, so only its concrete subclasses can be created; each one names a different
     * way of giving the item's content.
     */
    public static abstract class SharedItemRequest {
    }

    public static class SharedItemWithUriRequest extends SharedItemRequest {
    }

    public static class SharedItemWithUriListRequest extends SharedItemRequest {
    }

    public static class SharedItemWithDataRequest extends SharedItemRequest {
    }

    public static class SharedItemWithSCloudHashRequest extends SharedItemRequest {
    }

    public static class SharedItemWithMediaServiceContentIdRequest extends SharedItemRequest {
    }

    /**
     * Extends the URI-list request, so it also counts as a SharedItemRequest wherever one is
     * accepted.
     */
    public static class SharedItemUpdateWithUriListRequest extends SharedItemWithUriListRequest {
    }

    /**
     * Abstract base for space requests, with three concrete subclasses that follow the same
     * content forms as the item requests, except for data and URI lists.
     */
    public static abstract class SpaceRequest {
    }

    public static class SpaceWithUriRequest extends SpaceRequest {
    }

    public static class SpaceWithSCloudHashRequest extends SpaceRequest {
    }

    public static class SpaceWithMediaServiceContentIdRequest extends SpaceRequest {
    }

    /**
     * The callback interfaces below declare no methods, so any class can implement them without
     * supplying a body.
     */
    public interface ContentDownloadingResultCallback {
    }

    public interface ImageDownloadingResultCallback {
    }

    /**
     * Generic in T, the result type; its declaration places no bound on T.
     */
    public interface ShareBaseResultCallback<T> {
    }

    public interface ShareUploadResultCallback<T> {
    }

    public interface SpaceListResultCallback {
    }

    public interface SpaceListSyncResultCallback {
    }

    public interface SpaceDeletionResultCallback {
    }

    public interface SpaceResultCallback {
    }

    public interface SharedItemListResultCallback {
    }

    public interface SharedItemListWithContentListResultCallback {
    }

    public interface SharedItemSyncResultCallback {
    }

    public interface SharedItemDeletionResultCallback {
    }

    public interface SharedItemDeletionListResultCallback {
    }

    public interface SharedItemResultCallback {
    }

    public interface SharedItemWithContentListResultCallback {
    }

    public interface ShareSyncResultCallback {
    }

    public interface SharedItemUpdateResultCallback {
    }

    public interface ShareResultCallback {
    }
}
