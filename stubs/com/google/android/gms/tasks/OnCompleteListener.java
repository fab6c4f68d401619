package com.google.android.gms.tasks;

/**
 * Stands in for Play services' task completion listener.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
