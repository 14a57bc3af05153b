/*
 * JobIntentService that runs push payload handling in the background. enqueueWork submits an
 * intent under a fixed job id, and onHandleWork gives the intent's extras to a new
 * FenvalorSdkPushService. A null intent is logged, missing extras are ignored, and any throwable
 * is printed so it does not escape the job.
 */
package com.fenvalor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class FenvalorPushListenerService extends JobIntentService {

  private static final String CLASS_NAME = "com.fenvalor.FenvalorPushListenerService";
  /**
   * JobIntentService requires one consistent job id for all work enqueued to the same service
   * class.
   */
  private static final int JOB_ID = 1;

  public static void enqueueWork(Context context, Intent intent) {
    enqueueWork(context, FenvalorPushListenerService.class, JOB_ID, intent);
  }

  @Override
  public void onHandleWork(Intent intent) {
    try{
      if (intent == null) {
        Log.e("ERROR", "The intent cannot be null");
        return;
      }

      Bundle bundle = intent.getExtras();

      if (bundle == null) {
        return;
      }

      FenvalorSdkPushService service = new FenvalorSdkPushService();
      service.handleNotification(this, bundle);
    }catch (Throwable e){
      e.printStackTrace();
    }

  }
}
