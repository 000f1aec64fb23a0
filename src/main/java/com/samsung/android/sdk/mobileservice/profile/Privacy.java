/*
 * Privacy has no fields or methods beyond an empty public constructor.
 */
package com.samsung.android.sdk.mobileservice.profile;

public class Privacy
{

    public Privacy()
    {
    }
}
