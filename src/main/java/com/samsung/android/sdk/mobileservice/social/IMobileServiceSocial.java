/*
 * Declares a binder interface for a social service, together with both ends of its transport. The
 * nested Stub turns each numbered incoming transaction into a call on one abstract method and
 * writes that method's result into the reply parcel. Proxy is what Stub.asInterface hands back
 * when the binder belongs to another process. A caller passes an IBinder to Stub.asInterface: in
 * the same process it gets the Stub itself and calls methods directly, and otherwise it gets a
 * Proxy holding the binder in remoteBinder. Both ends share the DESCRIPTOR token and the
 * transaction numbers, so each case must read exactly what its sender wrote, item for item and in
 * order.
 */
package com.samsung.android.sdk.mobileservice.social;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sdk.mobileservice.social.activity.IActivityBundlePartialResultCallback;
import com.samsung.android.sdk.mobileservice.social.activity.IActivityBundleResultCallback;
import com.samsung.android.sdk.mobileservice.social.activity.IActivityResultCallback;
import com.samsung.android.sdk.mobileservice.social.activity.IDeleteAllActivityResultCallback;
import com.samsung.android.sdk.mobileservice.social.buddy.IBuddyInfoResultCallback;
import com.samsung.android.sdk.mobileservice.social.buddy.IPublicBuddyInfoResultCallback;
import com.samsung.android.sdk.mobileservice.social.buddy.IServiceActivationResultCallback;
import com.samsung.android.sdk.mobileservice.social.buddy.IServiceDeactivationResultCallback;
import com.samsung.android.sdk.mobileservice.social.buddy.ISyncResultCallback;
import com.samsung.android.sdk.mobileservice.social.common.IBundleProgressResultCallback;
import com.samsung.android.sdk.mobileservice.social.feedback.IFeedbackBundlePartialResultCallback;
import com.samsung.android.sdk.mobileservice.social.feedback.IFeedbackBundleResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupCoverImageDownloadingResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupInvitationResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupListResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupListWithInvitationResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback;
import com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.IContentDownloadingResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.IDownloadThumbnailResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.IShareResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.IShareResultWithFileListCallback;
import com.samsung.android.sdk.mobileservice.social.share.IShareStatusCallback;
import com.samsung.android.sdk.mobileservice.social.share.IShareSyncResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISharedItemDeletionResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISharedItemListDeletionResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISharedItemListResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback;
import com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method is reached on the service side through one numbered case in Stub.onTransact. Its
 * return type decides how that case encodes the reply: an int, a String, a typed List, a nullable
 * Bundle or Intent behind a presence flag, or a boolean written as 1 or 0. A void method writes
 * nothing after the success marker.
 */
public interface IMobileServiceSocial extends IInterface {

    /**
     * Transaction 1 calls this after reading a single strong binder, converted with
     * ISyncResultCallback.Stub.asInterface. Because the method is void, the reply holds only the
     * no-exception marker.
     */
    void clearGroupCallbacks();

    /**
     * Transaction 2 reads one int from the request before calling this. The count it returns
     * follows the no-exception marker, so a caller reads the exception header first and then one
     * int.
     */
    int getBuddyCount();

    /**
     * Transaction 3 expects an int followed by a strong binder, which it turns into an
     * IServiceActivationResultCallback. Nothing is written after the success marker.
     */
    void activateService();

    /**
     * Transaction 4 uses the same request shape as transaction 3, an int then a binder. It
     * converts the binder with IServiceDeactivationResultCallback, and the reply carries only the
     * success marker.
     */
    void unregisterServiceDeactivation();

    /**
     * Transaction 5 reads a string and then an IPublicBuddyInfoResultCallback binder. Parcel reads
     * are positional, so a sender that wrote the binder first would make both reads pick up the
     * wrong bytes.
     */
    void fetchPublicBuddyInfo();

    /**
     * Transaction 6 reads a single binder, converted to IDeleteAllActivityResultCallback, and
     * replies with the success marker alone.
     */
    void deleteAllActivities();

    /**
     * Transaction 7 reads one string and then an IGroupSyncResultCallback binder. The int returned
     * here is the only value written after the marker.
     */
    int getGroupSyncCount();

    /**
     * Transaction 8 reads one string and an IGroupListResultCallback binder, then writes this
     * method's int into the reply.
     */
    int getGroupCount();

    /**
     * Transaction 9 reads two strings and then an IGroupResultCallback binder. This method's int
     * is written back after the success marker.
     */
    int getGroupCountFor();

    /**
     * Transaction 10 reads one string and returns this list through writeTypedList. Every element
     * must therefore be a Parcelable, and a null list goes out as length -1, which the reading
     * side turns back into null.
     */
    List getSharedItemList();

    /**
     * Transaction 11 reads one string and an IShareSyncResultCallback binder, and replies with
     * this method's int.
     */
    int getShareSyncCount();

    /**
     * Transaction 12 reads, in order: two strings, a typed list of Bundles, an
     * IShareResultCallback binder, a flagged PendingIntent and a flagged Bundle. The String
     * returned here is written with writeString, so null is a legal reply.
     */
    String getShareUrl();

    /**
     * Transaction 13 reads three strings and an ISharedItemResultCallback binder. The int this
     * returns is the whole reply payload.
     */
    int getSharedItemState();

    /**
     * Transaction 14 reads three strings and then an ISharedItemDeletionResultCallback binder. It
     * answers with this method's int.
     */
    int getSharedItemDeletionState();

    /**
     * Transaction 15 reads two strings and an ISpaceResultCallback binder, then writes the int
     * from this method.
     */
    int getSpaceResultCount();

    /**
     * Transaction 16 reads two strings, a flagged Bundle and then an ISpaceResultCallback binder.
     * Unlike transaction 15, a Bundle sits between the strings and the binder, so the two layouts
     * cannot be swapped.
     */
    int getSpaceResultValue();

    /**
     * Transaction 17 reads two strings and an ISpaceDeletionResultCallback binder, and replies
     * with this int.
     */
    int getSpaceDeletionState();

    /**
     * Transaction 18 reads two strings and an ISpaceListResultCallback binder. The reply is the
     * success marker followed by this int.
     */
    int getSpaceListState();

    /**
     * Transaction 19 has the same request shape as transaction 16: two strings, a flagged Bundle,
     * then an ISpaceResultCallback binder. It returns one int.
     */
    int getSpaceCount();

    /**
     * Transaction 20 reads a single string and an ISpaceListResultCallback binder before writing
     * this int back.
     */
    int getSpaceListTotal();

    /**
     * Transaction 21 reads two strings and an IGroupCoverImageDownloadingResultCallback binder,
     * then writes this int.
     */
    int getGroupCoverCount();

    /**
     * Transaction 22 mirrors transaction 21 but converts the binder with
     * ISpaceCoverImageDownloadingResultCallback. The reply is one int.
     */
    int getSpaceCoverCount();

    /**
     * Transaction 23 reads, in order: two strings, a string array from createStringArray, an
     * IContentDownloadingResultCallback binder, a flagged PendingIntent and a flagged Bundle. This
     * int is the reply.
     */
    int getContentDownloadResult();

    /**
     * Transaction 24 reads only two strings, with no callback binder, and replies with this int.
     */
    int getContentCount();

    /**
     * Transaction 25 also reads just two strings and returns the int produced here.
     */
    int getSharedItemCount();

    /**
     * Transaction 26 reads two strings, no binder, and writes this method's int after the success
     * marker.
     */
    int getShareStatusCount();

    /**
     * Transaction 27 has the same two-string request as transactions 24 to 26 and replies with
     * this int.
     */
    int getShareItemCount();

    /**
     * Transaction 28 reads two strings followed by an IShareStatusCallback binder, then writes
     * this int.
     */
    int getShareStatus();

    /**
     * Transaction 29 reads two strings and calls this void method. Its reply holds the
     * no-exception marker only.
     */
    void clearSharedItem();

    /**
     * Transaction 30 reads one string and an IShareSyncResultCallback binder, and returns this
     * int.
     */
    int getShareSyncState();

    /**
     * Transaction 31 reads two strings and an IShareSyncResultCallback binder. The reply is this
     * int after the marker.
     */
    int getShareSyncStatus();

    /**
     * Transaction 32 reads one string, then two Bundles that each carry their own presence flag,
     * then an IGroupInvitationResultCallback binder. Example: with both Bundles absent the sender
     * writes 0, 0, and the binder follows directly.
     */
    int getGroupInvitationResult();

    /**
     * Transaction 33 reads two strings and an IGroupRequestResultCallback binder, and writes back
     * this int.
     */
    int getRequestCount();

    /**
     * Transaction 34 reads two strings, a flagged Bundle and an IGroupInvitationResultCallback
     * binder, then replies with this int.
     */
    int getInvitationCount();

    /**
     * Transaction 35 reads two strings and an IGroupRequestResultCallback binder. The single int
     * result comes from here.
     */
    int getGroupRequestState();

    /**
     * Transaction 36 has the same two-strings-plus-IGroupRequestResultCallback request as
     * transaction 35, and its reply int comes from this method.
     */
    int getGroupRequestStatus();

    /**
     * Transaction 37 reads two strings and an IMemberListResultCallback binder before writing this
     * int.
     */
    int getMemberCount();

    /**
     * Transaction 38 reads one string and an IGroupListWithInvitationResultCallback binder, and
     * replies with this int.
     */
    int getGroupListCount();

    /**
     * Transaction 39 reads three strings and then an IGroupRequestResultCallback binder. The reply
     * is this int.
     */
    int getGroupRequestCount();

    /**
     * Transaction 40 reads two strings and an IGroupRequestResultCallback binder, then writes this
     * method's int.
     */
    int getGroupRequestTotal();

    /**
     * Transaction 41 reads three strings and an IGroupRequestResultCallback binder, the same shape
     * as transaction 39, and replies with this int.
     */
    int getRequestStatus();

    /**
     * Transaction 42 reads a string, a flagged Bundle, a typed Bundle list and an
     * IShareResultCallback binder. The list comes after the Bundle here, while in transaction 12
     * it comes straight after the strings.
     */
    int getShareCount();

    /**
     * Transaction 43 reads one flagged Bundle and returns this Intent behind a presence flag. A
     * null Intent is sent as the single int 0.
     */
    Intent getIntentForActivity();

    /**
     * Transaction 44 reads a flagged Bundle and an IActivityBundlePartialResultCallback binder.
     * This method is void, so only the marker is replied.
     */
    void stopActivityPartial();

    /**
     * Transaction 45 reads a flagged Bundle and an IActivityResultCallback binder, and replies
     * with the success marker alone.
     */
    void stopActivityUpdates();

    /**
     * Transaction 46 reads one flagged Bundle and replies with the Bundle returned here. That
     * Bundle is encoded as flag 1 plus its contents, or as flag 0 when it is null.
     */
    Bundle getActivityInfo();

    /**
     * Transaction 47 uses the same one-Bundle-in, flagged-Bundle-out shape as transaction 46, with
     * this method as its source.
     */
    Bundle getBuddyInfoBundle();

    /**
     * Transaction 48 reads a flagged Bundle and an IActivityResultCallback binder, like
     * transaction 45, and writes only the marker.
     */
    void stopActivity();

    /**
     * Transaction 49 reads nothing but an IActivityBundleResultCallback binder, then replies with
     * the success marker.
     */
    void requestActivityBundle();

    /**
     * Transaction 50 has the same single-binder request as transaction 49 and an empty reply after
     * the marker.
     */
    void stopActivityBundle();

    /**
     * Transaction 51 reads a flagged Bundle and an IActivityBundlePartialResultCallback binder.
     * Its reply carries no value.
     */
    void requestActivityBundlePartial();

    /**
     * Transaction 52 reads a flagged Bundle and an IFeedbackBundlePartialResultCallback binder.
     * Because the method is void, nothing follows the marker.
     */
    void stopFeedbackPartial();

    /**
     * Transaction 53 shares transaction 52's request shape, a flagged Bundle and an
     * IFeedbackBundlePartialResultCallback binder.
     */
    void removeFeedbackPartial();

    /**
     * Transaction 54 reads a flagged Bundle and an IFeedbackBundleResultCallback binder. Although
     * the name reads like a getter, the method is void and the reply holds only the marker.
     */
    void getFeedbackBundle();

    /**
     * Transaction 55 reads a flagged Bundle and an IFeedbackBundleResultCallback binder, and
     * replies with the marker.
     */
    void clearFeedback();

    /**
     * Transaction 56 has the same Bundle-plus-IFeedbackBundleResultCallback request as
     * transactions 54 and 55.
     */
    void clearFeedbackCallback();

    /**
     * Transaction 57 reads a flagged Bundle and an IFeedbackBundleResultCallback binder. No value
     * is written back.
     */
    void registerFeedbackCallback();

    /**
     * Transaction 58 reads a flagged Bundle and an IFeedbackBundlePartialResultCallback binder,
     * and replies with the marker only.
     */
    void stopFeedbackCallback();

    /**
     * Transaction 59 reads a flagged Bundle and replies with the Bundle returned here, written
     * behind a presence flag.
     */
    Bundle getFeedbackData();

    /**
     * Transaction 60 reads, in order: three strings, a flagged Bundle, an
     * ISharedItemUpdateResultCallback binder, a flagged PendingIntent and a flagged Bundle. The
     * returned String goes back through writeString.
     */
    String getSharedItemUpdateLink();

    /**
     * Transaction 61 reads nothing after the interface token. Its reply is the marker plus this
     * int.
     */
    int getSharedCount();

    /**
     * Transaction 62 reads two strings, a flagged Bundle, an IShareResultWithFileListCallback
     * binder, a flagged PendingIntent and a flagged Bundle, then writes this String.
     */
    String getSharedFileUrl();

    /**
     * Transaction 63 reads three strings, a string list from createStringArrayList, an
     * IContentDownloadingResultCallback binder, a flagged PendingIntent and a flagged Bundle. It
     * replies with this int.
     */
    int getContentDownloadState();

    /**
     * Transaction 64 reads three strings, a flagged Bundle, an IShareResultWithFileListCallback
     * binder, a flagged PendingIntent and a flagged Bundle. The reply is this String.
     */
    String getSharedItemLink();

    /**
     * Transaction 65 reads four strings and then an ISharedItemListResultCallback binder, and
     * writes this int.
     */
    int getSharedItemListCount();

    /**
     * Transaction 66 has the same four-strings-plus-ISharedItemListResultCallback request as
     * transaction 65 and replies with this int.
     */
    int getSharedItemListTotal();

    /**
     * Transaction 67 reads one flagged Bundle and writes back the Bundle from here, prefixed by 1,
     * or just 0 when it is null.
     */
    Bundle getCoverBundle();

    /**
     * Transaction 68 reads nothing after the token and returns this Bundle behind a presence flag.
     */
    Bundle getDefaultBundle();

    /**
     * Transaction 69 reads a flagged Bundle and an IBundleProgressResultCallback binder, then
     * replies with the marker alone.
     */
    void unregisterProgress();

    /**
     * Transaction 70 has transaction 69's request shape, a flagged Bundle and an
     * IBundleProgressResultCallback binder, and returns no value.
     */
    void stopBundleProgress();

    /**
     * Transaction 71 reads three strings and an IGroupResultCallback binder, then writes this int.
     */
    int getGroupState();

    /**
     * Transaction 72 reads four strings and an ISharedItemResultCallback binder, and replies with
     * this int.
     */
    int getSharedItemResult();

    /**
     * Transaction 73 reads two strings, a flagged Bundle and an IGroupResultCallback binder. This
     * int is the reply.
     */
    int getGroupInfoCount();

    /**
     * Transaction 74 reads only an IActivityBundlePartialResultCallback binder, and the reply
     * holds only the marker.
     */
    void registerActivityCallback();

    /**
     * Transaction 75 reads two strings, a string array, an IContentDownloadingResultCallback
     * binder, a flagged PendingIntent, a flagged Bundle and one more trailing string. It replies
     * with this int.
     */
    int getContentDownloadStatus();

    /**
     * Transaction 76 reads two strings, a string list and an ISharedItemListDeletionResultCallback
     * binder. The int returned here is written back.
     */
    int removeSharedItemList();

    /**
     * Transaction 77 uses transaction 12's request shape: two strings, a Bundle list, an
     * IShareResultCallback binder, a flagged PendingIntent and a flagged Bundle. It replies with
     * this String.
     */
    String getShareTitle();

    /**
     * Transaction 78 repeats transaction 77's request shape and writes this method's String into
     * the reply.
     */
    String getShareLink();

    /**
     * Transaction 79 has the same request shape as transactions 77 and 78 and returns this String.
     */
    String getShareCaption();

    /**
     * Transaction 80 reads three strings, a string list, an IContentDownloadingResultCallback
     * binder, a flagged PendingIntent, a flagged Bundle and a trailing string. The reply is this
     * int.
     */
    int getShareCountWithOwner();

    /**
     * Transaction 81 reads a flagged Bundle and returns the Bundle from here behind a presence
     * flag.
     */
    Bundle getGroupBundle();

    /**
     * Transaction 82 reads a string, a flagged Bundle and an IShareSyncResultCallback binder.
     * Because the method is void, only the marker is written.
     */
    void unregisterShareSync();

    /**
     * Transaction 83 reads a flagged Bundle, a flagged PendingIntent and then an
     * IBundleProgressResultCallback binder, with the binder last. It replies with this Bundle
     * behind a presence flag.
     */
    Bundle getDataBundle();

    /**
     * Transaction 84 reads a flagged Bundle and an IActivityBundleResultCallback binder, and
     * replies with the marker.
     */
    void refreshActivityBundle();

    /**
     * Transaction 85 reads a flagged Bundle and writes back the Bundle returned here, or flag 0
     * when it is null.
     */
    Bundle getActivityBundle();

    /**
     * Transaction 86 reads a flagged Bundle and an IActivityBundleResultCallback binder. No value
     * follows the marker.
     */
    void requestActivityBundleWithNames();

    /**
     * Transaction 87 reads one string and an IGroupSyncResultCallback binder, then writes this
     * int.
     */
    int getGroupSyncState();

    /**
     * Transaction 88 reads a string, a flagged Bundle and an IShareSyncResultCallback binder, and
     * replies with this int.
     */
    int getContentState();

    /**
     * Transaction 89 reads two strings, a flagged Bundle and an ISpaceResultCallback binder. This
     * int is the reply.
     */
    int getSpaceTotal();

    /**
     * Transaction 90 reads two strings, two separately flagged Bundles and an ISpaceResultCallback
     * binder, then writes this int.
     */
    int getBuddyStatus();

    /**
     * Transaction 91 reads two strings, a flagged Bundle and an ISpaceDeletionResultCallback
     * binder, and returns this int.
     */
    int getSpaceDeletionCount();

    /**
     * Transaction 92 reads two strings, a flagged Bundle and an ISpaceListResultCallback binder
     * before writing this int.
     */
    int getSpaceListCount();

    /**
     * Transaction 93 has the same request shape as transaction 90, two strings, two flagged
     * Bundles and an ISpaceResultCallback binder, and replies with this int.
     */
    int getSpaceState();

    /**
     * Transaction 94 reads a string, a flagged Bundle and an ISpaceListResultCallback binder, and
     * writes this int.
     */
    int getLinkedStatus();

    /**
     * Transaction 95 reads a string, a flagged Bundle and a second string, with no binder. Because
     * the method is void, the reply is the marker only.
     */
    void setSpaceTag();

    /**
     * Transaction 96 reads a string, a flagged Bundle and an IShareSyncResultCallback binder, then
     * writes this int.
     */
    int getSpaceSyncState();

    /**
     * Transaction 97 reads a string, two flagged Bundles and an IShareSyncResultCallback binder,
     * and replies with this int.
     */
    int getGroupInvitationStatus();

    /**
     * Transaction 98 reads two strings, a string list, a flagged Bundle and an
     * ISharedItemListDeletionResultCallback binder. This int is returned.
     */
    int getSharedItemDeletionCount();

    /**
     * Transaction 99 reads two strings, a Bundle list, a flagged Bundle, an IShareResultCallback
     * binder, a flagged PendingIntent and a flagged Bundle. The String returned here is written
     * back.
     */
    String getSharedItemId();

    /**
     * Transaction 100 uses transaction 99's request shape exactly and replies with this String.
     */
    String getSharedItemName();

    /**
     * Transaction 101 reads three strings, a string list, a flagged Bundle, an
     * IContentDownloadingResultCallback binder, a flagged PendingIntent, a flagged Bundle and a
     * trailing string. It writes this int.
     */
    int getSpaceStatus();

    /**
     * Transaction 102 reads the same items as transaction 101 but without the trailing string,
     * then replies with this int.
     */
    int getContentDownloadCount();

    /**
     * Transaction 103 reads four strings, a flagged Bundle and an ISharedItemListResultCallback
     * binder, and writes this int.
     */
    int getSharedItemListState();

    /**
     * Transaction 104 reads a flagged Bundle and writes this boolean as the int 1 for true or 0
     * for false.
     */
    boolean isSyncing();

    /**
     * Transaction 105 reads nothing beyond the token and writes this boolean as 1 or 0.
     */
    boolean isConnected();

    /**
     * Transaction 106 reads a flagged Bundle and encodes this boolean as 1 or 0 in the reply.
     */
    boolean hasPendingActions();

    /**
     * Transaction 107 reads nothing beyond the token and replies with this Bundle behind a
     * presence flag. This is the only method declared to throw RemoteException, because Proxy
     * implements it with a real transact call.
     */
    Bundle getSettingsBundle() throws RemoteException;

    /**
     * Transaction 108 reads a flagged Bundle and writes this boolean as 1 or 0.
     */
    boolean isSharingEnabled();

    /**
     * Transaction 109 reads an int and an ISyncResultCallback binder, and replies with the marker
     * alone.
     */
    void unregisterSyncCallback();

    /**
     * Transaction 110 reads a flagged Bundle and an IBuddyInfoResultCallback binder. No value
     * follows the marker.
     */
    void unregisterBuddyInfo();

    /**
     * Transaction 111 reads six strings and then an IDownloadThumbnailResultCallback binder, and
     * writes this int back.
     */
    int getDownloadThumbnail();

    /**
     * Binder-side base that a service subclasses to supply the abstract methods. Being a Binder,
     * one instance is the object handed to other processes, and the runtime delivers each request
     * to its onTransact.
     */
    abstract class Stub extends Binder implements IMobileServiceSocial {

        /**
         * Interface token shared by both ends. A client writes it at the head of every request,
         * and each case checks it with enforceInterface. If it changes on one side only, every
         * call fails that check, which the platform reports by throwing SecurityException.
         */
        private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial";

        /**
         * Registers this instance under DESCRIPTOR, so queryLocalInterface on the same object
         * returns it. That registration is how asInterface recognises a binder living in the
         * caller's own process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Picks the cheapest way to reach the service behind a binder. Example: for a Stub from
         * the same process, queryLocalInterface returns that Stub and calls skip parceling
         * entirely. For a binder from another process the query yields null and a new Proxy wraps
         * the binder.
         */
        public static IMobileServiceSocial asInterface(android.os.IBinder iBinder) {
            IMobileServiceSocial socialService;

            // A null binder maps to a null interface, so callers must check the result before use.
            if (iBinder == null) {
                socialService = null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A local object registered under this descriptor but not implementing
                // IMobileServiceSocial fails the instanceof test, and is then wrapped in a Proxy
                // as if it were remote.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IMobileServiceSocial)) {
                    // Proxy has no constructor argument, so remoteBinder is set on the next step.
                    // Every Proxy obtained here therefore has a non-null binder.
                    Proxy proxy = new Proxy();
                    proxy.remoteBinder = iBinder;
                    socialService = proxy;
                } else {
                    socialService = (IMobileServiceSocial) queryLocalInterface;
                }
            }
            return socialService;
        }

        /**
         * The Stub is itself the Binder, so it returns itself. Clients then get the same object
         * back that they passed to asInterface.
         */
        @Override
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Parameter i is the transaction code, parcel holds the request, parcel2 receives the
         * reply, and i2 carries the call flags. Returning true tells the runtime the code was
         * handled. The codes 1 to 111 must stay in step with whatever writes the requests, so
         * renumbering a case breaks every existing caller.
         */
        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // Every case checks the token before reading anything else. A request from a
                    // sender using a different descriptor is rejected here, before its arguments
                    // are read in the wrong shape.
                    parcel.enforceInterface(DESCRIPTOR);
                    // Strong binders are read back with readStrongBinder and wrapped by the
                    // matching callback Stub's asInterface, the same pattern this file's own
                    // asInterface follows.
                    ISyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    clearGroupCallbacks();
                    // The no-exception marker must go first in the reply, because the caller's
                    // readException consumes it before any result. Writing a value ahead of it
                    // would shift every later read.
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt = parcel.readInt();
                    int buddyCount = getBuddyCount();
                    parcel2.writeNoException();
                    // Scalar results are written straight after the marker with no flag, so the
                    // reader takes exactly one int.
                    parcel2.writeInt(buddyCount);
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt2 = parcel.readInt();
                    IServiceActivationResultCallback serviceActivationResultCallback = IServiceActivationResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    activateService();
                    parcel2.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt3 = parcel.readInt();
                    IServiceDeactivationResultCallback serviceDeactivationResultCallback = IServiceDeactivationResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    unregisterServiceDeactivation();
                    parcel2.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyId = parcel.readString();
                    IPublicBuddyInfoResultCallback publicBuddyInfoResultCallback = IPublicBuddyInfoResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    fetchPublicBuddyInfo();
                    parcel2.writeNoException();
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    IDeleteAllActivityResultCallback deleteAllActivityResultCallback = IDeleteAllActivityResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    deleteAllActivities();
                    parcel2.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupId = parcel.readString();
                    IGroupSyncResultCallback groupSyncResultCallback = IGroupSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupSyncCount = getGroupSyncCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupSyncCount);
                    return true;
                case 8:
                    parcel.enforceInterface(DESCRIPTOR);
                    String source = parcel.readString();
                    IGroupListResultCallback groupListResultCallback = IGroupListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupCount = getGroupCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupCount);
                    return true;
                case 9:
                    parcel.enforceInterface(DESCRIPTOR);
                    String deviceIdSame = parcel.readString();
                    String type = parcel.readString();
                    IGroupResultCallback groupResultCallback = IGroupResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupCountFor = getGroupCountFor();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupCountFor);
                    return true;
                case 10:
                    parcel.enforceInterface(DESCRIPTOR);
                    String nullableString = parcel.readString();
                    List list = getSharedItemList();
                    parcel2.writeNoException();
                    // writeTypedList writes a length followed by each element. It writes -1 for a
                    // null list, which the reading side turns back into null rather than an empty
                    // list.
                    parcel2.writeTypedList(list);
                    return true;
                case 11:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyDeviceId = parcel.readString();
                    IShareSyncResultCallback shareSyncResultCallback = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int shareSyncCount = getShareSyncCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareSyncCount);
                    return true;
                case 12:
                    parcel.enforceInterface(DESCRIPTOR);
                    String sharedGroupId = parcel.readString();
                    String title = parcel.readString();
                    // createTypedArrayList reads a length and then that many Bundles through
                    // Bundle.CREATOR. A length of -1 yields null.
                    ArrayList createTypedArrayList = parcel.createTypedArrayList(Bundle.CREATOR);
                    IShareResultCallback shareResultCallback = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    // Nullable parcelables travel as an int flag followed by the object only when
                    // the flag is non-zero. Example: a sender passing no PendingIntent writes just
                    // 0, and the very next read is the Bundle's own flag.
                    PendingIntent pendingIntent = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String shareUrl = getShareUrl();
                    parcel2.writeNoException();
                    // writeString accepts null, so a null link or URL from the implementation
                    // reaches the caller as null.
                    parcel2.writeString(shareUrl);
                    return true;
                case 13:
                    parcel.enforceInterface(DESCRIPTOR);
                    String spaceId = parcel.readString();
                    String folderId = parcel.readString();
                    String contentUrl = parcel.readString();
                    ISharedItemResultCallback sharedItemResultCallback = ISharedItemResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemState = getSharedItemState();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemState);
                    return true;
                case 14:
                    parcel.enforceInterface(DESCRIPTOR);
                    String sharedItemId = parcel.readString();
                    String group = parcel.readString();
                    String message = parcel.readString();
                    ISharedItemDeletionResultCallback sharedItemDeletionResultCallback = ISharedItemDeletionResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemDeletionState = getSharedItemDeletionState();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemDeletionState);
                    return true;
                case 15:
                    parcel.enforceInterface(DESCRIPTOR);
                    String spaceName = parcel.readString();
                    String buddyDetailInfo = parcel.readString();
                    ISpaceResultCallback spaceResultCallback = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceResultCount = getSpaceResultCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceResultCount);
                    return true;
                case 16:
                    parcel.enforceInterface(DESCRIPTOR);
                    String newSpaceId = parcel.readString();
                    String shareFileLink = parcel.readString();
                    Bundle bundle3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceResultCallback spaceResultCallback2 = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceResultValue = getSpaceResultValue();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceResultValue);
                    return true;
                case 17:
                    parcel.enforceInterface(DESCRIPTOR);
                    String spaceName2 = parcel.readString();
                    String newSpaceId2 = parcel.readString();
                    ISpaceDeletionResultCallback spaceDeletionResultCallback = ISpaceDeletionResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceDeletionState = getSpaceDeletionState();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceDeletionState);
                    return true;
                case 18:
                    parcel.enforceInterface(DESCRIPTOR);
                    String cvsApi = parcel.readString();
                    String checksum = parcel.readString();
                    ISpaceListResultCallback spaceListResultCallback = ISpaceListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceListState = getSpaceListState();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceListState);
                    return true;
                case 19:
                    parcel.enforceInterface(DESCRIPTOR);
                    String API = parcel.readString();
                    String serverUrl = parcel.readString();
                    Bundle filter = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceResultCallback spaceResultCallback3 = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceCount = getSpaceCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceCount);
                    return true;
                case 20:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyName = parcel.readString();
                    ISpaceListResultCallback spaceListResultCallback2 = ISpaceListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceListTotal = getSpaceListTotal();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceListTotal);
                    return true;
                case 21:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupName = parcel.readString();
                    String imageSrc = parcel.readString();
                    IGroupCoverImageDownloadingResultCallback downloadingResultCallback = IGroupCoverImageDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupCoverCount = getGroupCoverCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupCoverCount);
                    return true;
                case 22:
                    parcel.enforceInterface(DESCRIPTOR);
                    String itemData = parcel.readString();
                    String itemPosition = parcel.readString();
                    ISpaceCoverImageDownloadingResultCallback downloadingResultCallback2 = ISpaceCoverImageDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceCoverCount = getSpaceCoverCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceCoverCount);
                    return true;
                case 23:
                    parcel.enforceInterface(DESCRIPTOR);
                    String n_email = parcel.readString();
                    String contentGroupId = parcel.readString();
                    // createStringArray reads a length-prefixed array of strings. It must come
                    // after the two single strings because that is the order the request lays them
                    // out.
                    String[] groupFields = parcel.createStringArray();
                    IContentDownloadingResultCallback downloadingResultCallback3 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent groupIcon = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle contentUri = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    int contentDownloadResult = getContentDownloadResult();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentDownloadResult);
                    return true;
                case 24:
                    parcel.enforceInterface(DESCRIPTOR);
                    String sharableContentUrl = parcel.readString();
                    String itemNamePart = parcel.readString();
                    int contentCount = getContentCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentCount);
                    return true;
                case 25:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyStatus = parcel.readString();
                    String iconUri = parcel.readString();
                    int sharedItemCount = getSharedItemCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemCount);
                    return true;
                case 26:
                    parcel.enforceInterface(DESCRIPTOR);
                    String span = parcel.readString();
                    String album = parcel.readString();
                    int shareStatusCount = getShareStatusCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareStatusCount);
                    return true;
                case 27:
                    parcel.enforceInterface(DESCRIPTOR);
                    String callback = parcel.readString();
                    String context = parcel.readString();
                    int shareItemCount = getShareItemCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareItemCount);
                    return true;
                case 28:
                    parcel.enforceInterface(DESCRIPTOR);
                    String spaceName3 = parcel.readString();
                    String callback2 = parcel.readString();
                    IShareStatusCallback shareStatusCallback = IShareStatusCallback.Stub.asInterface(parcel.readStrongBinder());
                    int shareStatus = getShareStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareStatus);
                    return true;
                case 29:
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = parcel.readString();
                    String locale = parcel.readString();
                    clearSharedItem();
                    parcel2.writeNoException();
                    return true;
                case 30:
                    parcel.enforceInterface(DESCRIPTOR);
                    String label = parcel.readString();
                    IShareSyncResultCallback shareSyncResultCallback2 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int shareSyncState = getShareSyncState();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareSyncState);
                    return true;
                case 31:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyid = parcel.readString();
                    String platformId = parcel.readString();
                    IShareSyncResultCallback shareSyncResultCallback3 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int shareSyncStatus = getShareSyncStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareSyncStatus);
                    return true;
                case 32:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupDescription = parcel.readString();
                    Bundle data = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle filter2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IGroupInvitationResultCallback groupInvitationResultCallback = IGroupInvitationResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupInvitationResult = getGroupInvitationResult();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupInvitationResult);
                    return true;
                case 33:
                    parcel.enforceInterface(DESCRIPTOR);
                    String data2 = parcel.readString();
                    String outputDir = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int requestCount = getRequestCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(requestCount);
                    return true;
                case 34:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupInvitationId = parcel.readString();
                    String description = parcel.readString();
                    Bundle filter3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IGroupInvitationResultCallback groupInvitationResultCallback2 = IGroupInvitationResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int invitationCount = getInvitationCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(invitationCount);
                    return true;
                case 35:
                    parcel.enforceInterface(DESCRIPTOR);
                    String title2 = parcel.readString();
                    String packageNameFrom = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback2 = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupRequestState = getGroupRequestState();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupRequestState);
                    return true;
                case 36:
                    parcel.enforceInterface(DESCRIPTOR);
                    String machineDirectory = parcel.readString();
                    String spaceParams = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback3 = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupRequestStatus = getGroupRequestStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupRequestStatus);
                    return true;
                case 37:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupFeedback = parcel.readString();
                    String deviceIdForBlack = parcel.readString();
                    IMemberListResultCallback memberListResultCallback = IMemberListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int memberCount = getMemberCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(memberCount);
                    return true;
                case 38:
                    parcel.enforceInterface(DESCRIPTOR);
                    String configParams = parcel.readString();
                    IGroupListWithInvitationResultCallback listWithInvitationResultCallback = IGroupListWithInvitationResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int at = getGroupListCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(at);
                    return true;
                case 39:
                    parcel.enforceInterface(DESCRIPTOR);
                    String directory = parcel.readString();
                    String id = parcel.readString();
                    String groupId2 = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback4 = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupRequestCount = getGroupRequestCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupRequestCount);
                    return true;
                case 40:
                    parcel.enforceInterface(DESCRIPTOR);
                    String configKey = parcel.readString();
                    String nullableFile = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback5 = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupRequestTotal = getGroupRequestTotal();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupRequestTotal);
                    return true;
                case 41:
                    parcel.enforceInterface(DESCRIPTOR);
                    String s = parcel.readString();
                    String exception2 = parcel.readString();
                    String filterText = parcel.readString();
                    IGroupRequestResultCallback groupRequestResultCallback6 = IGroupRequestResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int requestStatus = getRequestStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(requestStatus);
                    return true;
                case 42:
                    parcel.enforceInterface(DESCRIPTOR);
                    String shareId = parcel.readString();
                    Bundle urls = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ArrayList createTypedArrayList2 = parcel.createTypedArrayList(Bundle.CREATOR);
                    IShareResultCallback shareResultCallback2 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int shareCount = getShareCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareCount);
                    return true;
                case 43:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle item = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Intent intentForActivity = getIntentForActivity();
                    parcel2.writeNoException();
                    // Nullable results use the same flag convention in reverse: 1 followed by the
                    // object, or just 0. writeToParcel receives flag 1, the platform's value for
                    // an object written as a return value.
                    if (intentForActivity != null) {
                        parcel2.writeInt(1);
                        intentForActivity.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 44:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxWidth = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityBundlePartialResultCallback partialResultCallback = IActivityBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopActivityPartial();
                    parcel2.writeNoException();
                    return true;
                case 45:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxArea = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityResultCallback resultCallback = IActivityResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopActivityUpdates();
                    parcel2.writeNoException();
                    return true;
                case 46:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxHeight = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle activityInfo = getActivityInfo();
                    parcel2.writeNoException();
                    if (activityInfo != null) {
                        parcel2.writeInt(1);
                        activityInfo.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 47:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxAreaText = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle buddyInfoBundle = getBuddyInfoBundle();
                    parcel2.writeNoException();
                    if (buddyInfoBundle != null) {
                        parcel2.writeInt(1);
                        buddyInfoBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 48:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxHeightText = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityResultCallback resultCallback2 = IActivityResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopActivity();
                    parcel2.writeNoException();
                    return true;
                case 49:
                    parcel.enforceInterface(DESCRIPTOR);
                    IActivityBundleResultCallback bundleResultCallback = IActivityBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    requestActivityBundle();
                    parcel2.writeNoException();
                    return true;
                case 50:
                    parcel.enforceInterface(DESCRIPTOR);
                    IActivityBundleResultCallback bundleResultCallback2 = IActivityBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopActivityBundle();
                    parcel2.writeNoException();
                    return true;
                case 51:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle h = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityBundlePartialResultCallback partialResultCallback2 = IActivityBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    requestActivityBundlePartial();
                    parcel2.writeNoException();
                    return true;
                case 52:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle mapImageFrom = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundlePartialResultCallback bundlePartialResultCallback = IFeedbackBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopFeedbackPartial();
                    parcel2.writeNoException();
                    return true;
                case 53:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle imageTemp = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundlePartialResultCallback bundlePartialResultCallback2 = IFeedbackBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    removeFeedbackPartial();
                    parcel2.writeNoException();
                    return true;
                case 54:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle inputStream = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundleResultCallback bundleResultCallback3 = IFeedbackBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    getFeedbackBundle();
                    parcel2.writeNoException();
                    return true;
                case 55:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle m = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundleResultCallback bundleResultCallback4 = IFeedbackBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    clearFeedback();
                    parcel2.writeNoException();
                    return true;
                case 56:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxWidth2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundleResultCallback bundleResultCallback5 = IFeedbackBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    clearFeedbackCallback();
                    parcel2.writeNoException();
                    return true;
                case 57:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxArea2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundleResultCallback bundleResultCallback6 = IFeedbackBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    registerFeedbackCallback();
                    parcel2.writeNoException();
                    return true;
                case 58:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle filter4 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IFeedbackBundlePartialResultCallback bundlePartialResultCallback3 = IFeedbackBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopFeedbackCallback();
                    parcel2.writeNoException();
                    return true;
                case 59:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle filter5 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle feedbackData = getFeedbackData();
                    parcel2.writeNoException();
                    if (feedbackData != null) {
                        parcel2.writeInt(1);
                        feedbackData.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 60:
                    parcel.enforceInterface(DESCRIPTOR);
                    String folderName = parcel.readString();
                    String path = parcel.readString();
                    String itemType = parcel.readString();
                    Bundle updateData = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISharedItemUpdateResultCallback itemUpdateResultCallback = ISharedItemUpdateResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent2 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String sharedItemUpdateLink = getSharedItemUpdateLink();
                    parcel2.writeNoException();
                    parcel2.writeString(sharedItemUpdateLink);
                    return true;
                case 61:
                    parcel.enforceInterface(DESCRIPTOR);
                    int sharedCount = getSharedCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedCount);
                    return true;
                case 62:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyid2 = parcel.readString();
                    String group2 = parcel.readString();
                    Bundle fromUrl = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareResultWithFileListCallback fileListCallback = IShareResultWithFileListCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent disposition = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle fromUri = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String shareFileLink2 = getSharedFileUrl();
                    parcel2.writeNoException();
                    parcel2.writeString(shareFileLink2);
                    return true;
                case 63:
                    parcel.enforceInterface(DESCRIPTOR);
                    String deviceLinkName = parcel.readString();
                    String deviceId = parcel.readString();
                    String itemId = parcel.readString();
                    // createStringArrayList reads a length-prefixed list of strings and gives an
                    // ArrayList.
                    ArrayList createStringArrayList = parcel.createStringArrayList();
                    IContentDownloadingResultCallback downloadingResultCallback4 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent packageName = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle nodePath = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    int contentDownloadState = getContentDownloadState();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentDownloadState);
                    return true;
                case 64:
                    parcel.enforceInterface(DESCRIPTOR);
                    String id2 = parcel.readString();
                    String appName = parcel.readString();
                    String serviceId = parcel.readString();
                    Bundle config = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareResultWithFileListCallback fileListCallback2 = IShareResultWithFileListCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent layer = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle10 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String sharedItemLink = getSharedItemLink();
                    parcel2.writeNoException();
                    parcel2.writeString(sharedItemLink);
                    return true;
                case 65:
                    parcel.enforceInterface(DESCRIPTOR);
                    String friendlyName = parcel.readString();
                    String deviceLinkType = parcel.readString();
                    String lastActiveTime = parcel.readString();
                    String deviceUuid = parcel.readString();
                    ISharedItemListResultCallback listResultCallback = ISharedItemListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemListCount = getSharedItemListCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemListCount);
                    return true;
                case 66:
                    parcel.enforceInterface(DESCRIPTOR);
                    String id3 = parcel.readString();
                    String name = parcel.readString();
                    String descId = parcel.readString();
                    String nodeName = parcel.readString();
                    ISharedItemListResultCallback listResultCallback2 = ISharedItemListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemListTotal = getSharedItemListTotal();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemListTotal);
                    return true;
                case 67:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle spaceId2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle coverBundle = getCoverBundle();
                    parcel2.writeNoException();
                    if (coverBundle != null) {
                        parcel2.writeInt(1);
                        coverBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 68:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle defaultBundle = getDefaultBundle();
                    parcel2.writeNoException();
                    if (defaultBundle != null) {
                        parcel2.writeInt(1);
                        defaultBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 69:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxThreads = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IBundleProgressResultCallback progressResultCallback = IBundleProgressResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    unregisterProgress();
                    parcel2.writeNoException();
                    return true;
                case 70:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxPixels = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IBundleProgressResultCallback progressResultCallback2 = IBundleProgressResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    stopBundleProgress();
                    parcel2.writeNoException();
                    return true;
                case 71:
                    parcel.enforceInterface(DESCRIPTOR);
                    String description2 = parcel.readString();
                    String duration = parcel.readString();
                    String userId = parcel.readString();
                    IGroupResultCallback groupResultCallback2 = IGroupResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupState = getGroupState();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupState);
                    return true;
                case 72:
                    parcel.enforceInterface(DESCRIPTOR);
                    String objectRef = parcel.readString();
                    String spaceId3 = parcel.readString();
                    String shareItemId = parcel.readString();
                    String onlineShareId = parcel.readString();
                    ISharedItemResultCallback sharedItemResultCallback2 = ISharedItemResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemResult = getSharedItemResult();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemResult);
                    return true;
                case 73:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupName2 = parcel.readString();
                    String groupUri = parcel.readString();
                    Bundle filter6 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IGroupResultCallback callback3 = IGroupResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupInfoCount = getGroupInfoCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupInfoCount);
                    return true;
                case 74:
                    parcel.enforceInterface(DESCRIPTOR);
                    IActivityBundlePartialResultCallback partialResultCallback3 = IActivityBundlePartialResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    registerActivityCallback();
                    parcel2.writeNoException();
                    return true;
                case 75:
                    parcel.enforceInterface(DESCRIPTOR);
                    String content = parcel.readString();
                    String counterOfSet = parcel.readString();
                    String[] filter7 = parcel.createStringArray();
                    IContentDownloadingResultCallback downloadingResultCallback5 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent intent = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle result2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    // This string comes after both flagged objects. Skipping it would not disturb
                    // this case, but the request must still contain it in this position.
                    String downloadId = parcel.readString();
                    int contentDownloadStatus = getContentDownloadStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentDownloadStatus);
                    return true;
                case 76:
                    parcel.enforceInterface(DESCRIPTOR);
                    String shareNotificationId = parcel.readString();
                    String systemUri = parcel.readString();
                    ArrayList createStringArrayList2 = parcel.createStringArrayList();
                    ISharedItemListDeletionResultCallback listDeletionResultCallback = ISharedItemListDeletionResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int removeSharedItemList = removeSharedItemList();
                    parcel2.writeNoException();
                    parcel2.writeInt(removeSharedItemList);
                    return true;
                case 77:
                    parcel.enforceInterface(DESCRIPTOR);
                    String fId = parcel.readString();
                    String cursorPos = parcel.readString();
                    ArrayList createTypedArrayList3 = parcel.createTypedArrayList(Bundle.CREATOR);
                    IShareResultCallback shareResultCallback3 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent3 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle11 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String shareTitle = getShareTitle();
                    parcel2.writeNoException();
                    parcel2.writeString(shareTitle);
                    return true;
                case 78:
                    parcel.enforceInterface(DESCRIPTOR);
                    String buddyid3 = parcel.readString();
                    String companyName = parcel.readString();
                    ArrayList createTypedArrayList4 = parcel.createTypedArrayList(Bundle.CREATOR);
                    IShareResultCallback shareResultCallback4 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent4 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle4 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String shareLink = getShareLink();
                    parcel2.writeNoException();
                    parcel2.writeString(shareLink);
                    return true;
                case 79:
                    parcel.enforceInterface(DESCRIPTOR);
                    String name2 = parcel.readString();
                    String shareId2 = parcel.readString();
                    ArrayList createTypedArrayList5 = parcel.createTypedArrayList(Bundle.CREATOR);
                    IShareResultCallback shareResultCallback5 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent5 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle5 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String shareCaption = getShareCaption();
                    parcel2.writeNoException();
                    parcel2.writeString(shareCaption);
                    return true;
                case 80:
                    parcel.enforceInterface(DESCRIPTOR);
                    String title3 = parcel.readString();
                    String fileName = parcel.readString();
                    String statusInDetail = parcel.readString();
                    ArrayList createStringArrayList3 = parcel.createStringArrayList();
                    IContentDownloadingResultCallback downloadingResultCallback6 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent linkDir = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle fileList = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String state = parcel.readString();
                    int shareCountWithOwner = getShareCountWithOwner();
                    parcel2.writeNoException();
                    parcel2.writeInt(shareCountWithOwner);
                    return true;
                case 81:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle runOption = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle groupBundle = getGroupBundle();
                    parcel2.writeNoException();
                    if (groupBundle != null) {
                        parcel2.writeInt(1);
                        groupBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 82:
                    parcel.enforceInterface(DESCRIPTOR);
                    String configValue = parcel.readString();
                    Bundle message2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareSyncResultCallback shareSyncResultCallback4 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    unregisterShareSync();
                    parcel2.writeNoException();
                    return true;
                case 83:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxWidthText = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    PendingIntent pendingIntent6 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    IBundleProgressResultCallback progressResultCallback3 = IBundleProgressResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    Bundle dataBundle = getDataBundle();
                    parcel2.writeNoException();
                    if (dataBundle != null) {
                        parcel2.writeInt(1);
                        dataBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 84:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxHeightText2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityBundleResultCallback bundleResultCallback7 = IActivityBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    refreshActivityBundle();
                    parcel2.writeNoException();
                    return true;
                case 85:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle unicodeVersion = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle activityBundle = getActivityBundle();
                    parcel2.writeNoException();
                    if (activityBundle != null) {
                        parcel2.writeInt(1);
                        activityBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 86:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxHeightText3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IActivityBundleResultCallback bundleResultCallback8 = IActivityBundleResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    requestActivityBundleWithNames();
                    parcel2.writeNoException();
                    return true;
                case 87:
                    parcel.enforceInterface(DESCRIPTOR);
                    String nullableUri = parcel.readString();
                    IGroupSyncResultCallback groupSyncResultCallback2 = IGroupSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupSyncState = getGroupSyncState();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupSyncState);
                    return true;
                case 88:
                    parcel.enforceInterface(DESCRIPTOR);
                    String path2 = parcel.readString();
                    Bundle buddyIdToNodeId = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareSyncResultCallback shareSyncResultCallback5 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int contentState = getContentState();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentState);
                    return true;
                case 89:
                    parcel.enforceInterface(DESCRIPTOR);
                    String groupInvitationRespond = parcel.readString();
                    String message3 = parcel.readString();
                    Bundle maxWidth3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceResultCallback spaceResultCallback4 = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceTotal = getSpaceTotal();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceTotal);
                    return true;
                case 90:
                    parcel.enforceInterface(DESCRIPTOR);
                    String spaceName4 = parcel.readString();
                    String spaceDescription = parcel.readString();
                    Bundle body = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle device = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceResultCallback spaceResultCallback5 = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int buddyStatus2 = getBuddyStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(buddyStatus2);
                    return true;
                case 91:
                    parcel.enforceInterface(DESCRIPTOR);
                    String args = parcel.readString();
                    String resourceId = parcel.readString();
                    Bundle resourceDir = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceDeletionResultCallback spaceDeletionResultCallback2 = ISpaceDeletionResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceDeletionCount = getSpaceDeletionCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceDeletionCount);
                    return true;
                case 92:
                    parcel.enforceInterface(DESCRIPTOR);
                    String shortStorage = parcel.readString();
                    String phoneStorage = parcel.readString();
                    Bundle intList = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceListResultCallback spaceListResultCallback3 = ISpaceListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceListCount = getSpaceListCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceListCount);
                    return true;
                case 93:
                    parcel.enforceInterface(DESCRIPTOR);
                    String context2 = parcel.readString();
                    String str = parcel.readString();
                    Bundle unreadCount = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle runningSer = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceResultCallback spaceResultCallback6 = ISpaceResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceState = getSpaceState();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceState);
                    return true;
                case 94:
                    parcel.enforceInterface(DESCRIPTOR);
                    String label2 = parcel.readString();
                    Bundle bitmap = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISpaceListResultCallback spaceListResultCallback4 = ISpaceListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int linkedStatus = getLinkedStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(linkedStatus);
                    return true;
                case 95:
                    parcel.enforceInterface(DESCRIPTOR);
                    String process = parcel.readString();
                    Bundle context3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    // Here a string follows the flagged Bundle instead of a callback binder, so
                    // this case reads no binder at all.
                    String spaceTag = parcel.readString();
                    setSpaceTag();
                    parcel2.writeNoException();
                    return true;
                case 96:
                    parcel.enforceInterface(DESCRIPTOR);
                    String element = parcel.readString();
                    Bundle maxHeight2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareSyncResultCallback shareSyncResultCallback6 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int spaceSyncState = getSpaceSyncState();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceSyncState);
                    return true;
                case 97:
                    parcel.enforceInterface(DESCRIPTOR);
                    String dPkgName = parcel.readString();
                    Bundle maxWidthText2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle tid = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareSyncResultCallback shareSyncResultCallback7 = IShareSyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int groupInvitationStatus = getGroupInvitationStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(groupInvitationStatus);
                    return true;
                case 98:
                    parcel.enforceInterface(DESCRIPTOR);
                    String uri = parcel.readString();
                    String androidPkg = parcel.readString();
                    ArrayList createStringArrayList4 = parcel.createStringArrayList();
                    Bundle extra = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISharedItemListDeletionResultCallback listDeletionResultCallback2 = ISharedItemListDeletionResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemDeletionCount = getSharedItemDeletionCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemDeletionCount);
                    return true;
                case 99:
                    parcel.enforceInterface(DESCRIPTOR);
                    String exception3 = parcel.readString();
                    String component = parcel.readString();
                    ArrayList createTypedArrayList6 = parcel.createTypedArrayList(Bundle.CREATOR);
                    Bundle bundle12 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareResultCallback shareResultCallback6 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent7 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle6 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String sharedItemId2 = getSharedItemId();
                    parcel2.writeNoException();
                    parcel2.writeString(sharedItemId2);
                    return true;
                case 100:
                    parcel.enforceInterface(DESCRIPTOR);
                    String data3 = parcel.readString();
                    String name3 = parcel.readString();
                    ArrayList createTypedArrayList7 = parcel.createTypedArrayList(Bundle.CREATOR);
                    Bundle bundle7 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IShareResultCallback shareResultCallback7 = IShareResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent pendingIntent8 = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle8 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String sharedItemName = getSharedItemName();
                    parcel2.writeNoException();
                    parcel2.writeString(sharedItemName);
                    return true;
                case 101:
                    parcel.enforceInterface(DESCRIPTOR);
                    String encoding = parcel.readString();
                    String cid = parcel.readString();
                    String mid = parcel.readString();
                    ArrayList createStringArrayList5 = parcel.createStringArrayList();
                    Bundle extra2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IContentDownloadingResultCallback downloadingResultCallback7 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent bitmapData = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bitmap2 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    String description3 = parcel.readString();
                    int spaceStatus = getSpaceStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(spaceStatus);
                    return true;
                case 102:
                    parcel.enforceInterface(DESCRIPTOR);
                    String title4 = parcel.readString();
                    String url = parcel.readString();
                    String query = parcel.readString();
                    ArrayList createStringArrayList6 = parcel.createStringArrayList();
                    Bundle extra3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IContentDownloadingResultCallback downloadingResultCallback8 = IContentDownloadingResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    PendingIntent contentIntent = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
                    Bundle bitmap3 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    int contentDownloadCount = getContentDownloadCount();
                    parcel2.writeNoException();
                    parcel2.writeInt(contentDownloadCount);
                    return true;
                case 103:
                    parcel.enforceInterface(DESCRIPTOR);
                    String type2 = parcel.readString();
                    String nId = parcel.readString();
                    String tagNames = parcel.readString();
                    String tagName = parcel.readString();
                    Bundle scanMedia = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ISharedItemListResultCallback listResultCallback3 = ISharedItemListResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int sharedItemListState = getSharedItemListState();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharedItemListState);
                    return true;
                case 104:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle window = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean syncing = isSyncing();
                    parcel2.writeNoException();
                    // The platform parcel code has no boolean writer used here, so the flag goes
                    // out as an int. A reader treats any non-zero value as true.
                    parcel2.writeInt(syncing ? 1 : 0);
                    return true;
                case 105:
                    parcel.enforceInterface(DESCRIPTOR);
                    boolean connected = isConnected();
                    parcel2.writeNoException();
                    parcel2.writeInt(connected ? 1 : 0);
                    return true;
                case 106:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle bundle9 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean hasPendingActions = hasPendingActions();
                    parcel2.writeNoException();
                    parcel2.writeInt(hasPendingActions ? 1 : 0);
                    return true;
                case 107:
                    parcel.enforceInterface(DESCRIPTOR);
                    // No argument follows the token, which matches Proxy.getSettingsBundle writing
                    // only writeInterfaceToken before transacting code 107.
                    Bundle settingsBundle = getSettingsBundle();
                    parcel2.writeNoException();
                    if (settingsBundle != null) {
                        parcel2.writeInt(1);
                        settingsBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                case 108:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle maxWidthText4 = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean sharingEnabled = isSharingEnabled();
                    parcel2.writeNoException();
                    parcel2.writeInt(sharingEnabled ? 1 : 0);
                    return true;
                case 109:
                    parcel.enforceInterface(DESCRIPTOR);
                    int readInt4 = parcel.readInt();
                    ISyncResultCallback syncResultCallback = ISyncResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    unregisterSyncCallback();
                    parcel2.writeNoException();
                    return true;
                case 110:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle buddyConfig = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    IBuddyInfoResultCallback buddyInfoResultCallback2 = IBuddyInfoResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    unregisterBuddyInfo();
                    parcel2.writeNoException();
                    return true;
                case 111:
                    parcel.enforceInterface(DESCRIPTOR);
                    String type3 = parcel.readString();
                    String albumId = parcel.readString();
                    String imageId = parcel.readString();
                    String destPath = parcel.readString();
                    String albumName = parcel.readString();
                    String destFileName = parcel.readString();
                    IDownloadThumbnailResultCallback downloadThumbnailResultCallback = IDownloadThumbnailResultCallback.Stub.asInterface(parcel.readStrongBinder());
                    int downloadThumbnail = getDownloadThumbnail();
                    parcel2.writeNoException();
                    parcel2.writeInt(downloadThumbnail);
                    return true;
                // This is the platform's descriptor query code, so it is answered without
                // enforceInterface. The reply is the bare descriptor string, without a
                // no-exception marker.
                case IBinder.INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder, which handles the platform's built-in
                    // transactions and returns false for codes it does not know.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        // Only the settings call is forwarded to the remote binder; the other calls have no client-side transport.
        public static class Proxy implements IMobileServiceSocial {
            /**
             * The binder that every forwarded call is sent to. asInterface sets it right after
             * construction, and a Proxy built elsewhere must have it set before getSettingsBundle,
             * or the transact call dereferences null.
             */
            public IBinder remoteBinder;

            /**
             * Returns the wrapped remote binder rather than itself. Comparing asBinder results
             * therefore matches a Proxy with the binder it wraps.
             */
            @Override
            public final IBinder asBinder() {
                return this.remoteBinder;
            }

            /**
             * Performs one synchronous round trip to transaction 107 and rebuilds the nullable
             * Bundle from the reply. Any exception the service side wrote into the reply is
             * rethrown here.
             */
            @Override
            public final Bundle getSettingsBundle() throws RemoteException {
                Bundle bundle;
                // Both parcels come from the platform pool and must go back through recycle, which
                // the finally block guarantees on every path.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    // Writes the same token that case 107 checks with enforceInterface. Without it
                    // the service rejects the call.
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // The code 107 must equal the case number in onTransact. Flags 0 means a
                    // normal call that blocks until the reply parcel is filled, and a dead or
                    // unreachable service surfaces here as RemoteException.
                    this.remoteBinder.transact(107, parcelObtain, parcelObtain2, 0);
                    // The exception header is read before any result, matching writeNoException on
                    // the service side. A recorded service exception is thrown from here and the
                    // Bundle is never read.
                    parcelObtain2.readException();
                    // Decodes the presence flag written by case 107. Example: a reply of just 0
                    // gives null, while 1 is followed by the Bundle's parcel form.
                    if (parcelObtain2.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcelObtain2);
                    } else {
                        bundle = null;
                    }
                    return bundle;
                } finally {
                    // The finally block recycles the reply and request parcels even when transact
                    // or readException throws. Touching either parcel after this would operate on
                    // a recycled object.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public void clearGroupCallbacks() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getBuddyCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void activateService() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void unregisterServiceDeactivation() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void fetchPublicBuddyInfo() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void deleteAllActivities() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupSyncCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupCountFor() {
                throw new UnsupportedOperationException();
            }

            @Override
            public List getSharedItemList() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareSyncCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getShareUrl() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemDeletionState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceResultCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceResultValue() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceDeletionState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceListState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceListTotal() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupCoverCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceCoverCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentDownloadResult() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareStatusCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareItemCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void clearSharedItem() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareSyncState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareSyncStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupInvitationResult() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getRequestCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getInvitationCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupRequestState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupRequestStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getMemberCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupListCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupRequestCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupRequestTotal() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getRequestStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Intent getIntentForActivity() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopActivityPartial() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopActivityUpdates() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getActivityInfo() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getBuddyInfoBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopActivity() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void requestActivityBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopActivityBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void requestActivityBundlePartial() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopFeedbackPartial() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void removeFeedbackPartial() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void getFeedbackBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void clearFeedback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void clearFeedbackCallback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void registerFeedbackCallback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopFeedbackCallback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getFeedbackData() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getSharedItemUpdateLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getSharedFileUrl() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentDownloadState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getSharedItemLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemListCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemListTotal() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getCoverBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getDefaultBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void unregisterProgress() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void stopBundleProgress() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemResult() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupInfoCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void registerActivityCallback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentDownloadStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int removeSharedItemList() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getShareTitle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getShareLink() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getShareCaption() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getShareCountWithOwner() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getGroupBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void unregisterShareSync() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getDataBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void refreshActivityBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Bundle getActivityBundle() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void requestActivityBundleWithNames() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupSyncState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceTotal() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getBuddyStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceDeletionCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceListCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getLinkedStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setSpaceTag() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceSyncState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getGroupInvitationStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemDeletionCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getSharedItemId() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String getSharedItemName() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSpaceStatus() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getContentDownloadCount() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getSharedItemListState() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isSyncing() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isConnected() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasPendingActions() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isSharingEnabled() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void unregisterSyncCallback() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void unregisterBuddyInfo() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getDownloadThumbnail() {
                throw new UnsupportedOperationException();
            }
        }
    }
}
