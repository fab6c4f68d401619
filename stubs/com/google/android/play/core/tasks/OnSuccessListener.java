package com.google.android.play.core.tasks;

/** Stands in for the Play Core task library's success listener. */
public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
