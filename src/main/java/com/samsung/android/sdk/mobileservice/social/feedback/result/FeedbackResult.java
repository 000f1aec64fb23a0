package com.samsung.android.sdk.mobileservice.social.feedback.result;

import com.samsung.android.sdk.mobileservice.common.result.BaseResult;

/**
 * <code>FeedbackResult</code> has feedback request result.
 */
public class FeedbackResult<T> implements BaseResult<T> {
}
