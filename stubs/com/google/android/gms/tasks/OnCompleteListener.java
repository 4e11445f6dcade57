// Stand-in for Google Play services' tasks library (play-services-tasks), which needs the Play
// services' androidx fragment stack to attach a listener to an Activity.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
