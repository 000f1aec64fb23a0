/*
 * Carries the profile across the binder as a Parcelable. writeToParcel flattens the two nested
 * holders into five strings, and CREATOR rebuilds them in the same order. AccountName and
 * AccountBirthday are immutable holders reached through the two getters.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in account's profile as the agent hands it over: the name, and the birthday as
 * digit strings (yyyy, MM, dd). Each part may hold null values.
 */
public class Profile implements Parcelable {
    /**
     * Parcel strings are read by position, so reordering either this side or writeToParcel without
     * the other shifts every field.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first read is the given name and the
            // second the family name; the birthday reads then take year, month and day.
            AccountName name = new AccountName(in.readString(), in.readString());
            AccountBirthday birthday = new AccountBirthday(in.readString(), in.readString(), in.readString());
            return new Profile(name, birthday);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    private final AccountName accountName;
    private final AccountBirthday accountBirthday;

    public Profile(AccountName accountName, AccountBirthday accountBirthday) {
        this.accountName = accountName;
        this.accountBirthday = accountBirthday;
    }

    /**
     * Returns the held instance itself, not a copy.
     */
    public AccountName getAccountNameInstance() {
        return accountName;
    }

    public AccountBirthday getAccountBirthdayInstance() {
        return accountBirthday;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both nested objects must be non-null here because their getters are called; the strings
        // they return may be null.
        out.writeString(accountName.getGivenName());
        out.writeString(accountName.getFamilyName());
        out.writeString(accountBirthday.getYear());
        out.writeString(accountBirthday.getMonth());
        out.writeString(accountBirthday.getDay());
    }

    public static class AccountName {
        private final String givenName;
        private final String familyName;

        public AccountName(String givenName, String familyName) {
            this.givenName = givenName;
            this.familyName = familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }
    }

    public static class AccountBirthday {
        private final String year;
        private final String month;
        private final String day;

        public AccountBirthday(String year, String month, String day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }
    }
}
