package com.google.android.gms.tasks;

/**
 * Stand-in for Play Services' task completion callback.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
