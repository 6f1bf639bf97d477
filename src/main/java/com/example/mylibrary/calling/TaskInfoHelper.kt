/*
 * Writes a debug log of the tasks that ActivityManager.getRunningTasks reports, headed by the
 * caller-supplied label from. For each task it logs the id, a package name, the base and top
 * activity class names and the activity count, then a separator line. It only writes to the log
 * and returns nothing.
 */
package com.example.mylibrary.calling

import android.app.ActivityManager
import android.content.Context
import android.util.Log

object TaskInfoHelper{
    fun getTaskInfo(context: Context, from: String) {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Int.MAX_VALUE puts no cap on the count; on newer Android versions the platform returns
        // only the caller's own tasks.
        val runningTasks = activityManager.getRunningTasks(Int.MAX_VALUE)
        Log.d("TaskInfoHelper", "************************* getTaskInfo **************************")
        Log.d("TaskInfoHelper", "from: $from")
        for (task in runningTasks) {
            val taskId = task.id
            // The affinity logged is the top activity's package name, and "Unknown" when there is
            // no top activity.
            val taskAffinity = task.topActivity?.packageName ?: "Unknown"
            val numActivities = task.numActivities
            val topActivity = task.topActivity?.className ?: "Unknown"
            val baseActivity = task.baseActivity?.className ?: "Unknown"

            // Log the information
            Log.d("TaskInfoHelper", "Task ID: $taskId")
            Log.d("TaskInfoHelper", "Task Affinity: $taskAffinity")
            Log.d("TaskInfoHelper", "Base Activity: $baseActivity")
            Log.d("TaskInfoHelper", "Top Activity: $topActivity")
            Log.d("TaskInfoHelper", "Activity Count: $numActivities")
            Log.d("TaskInfoHelper", "------------------------------------")
        }
    }
}
