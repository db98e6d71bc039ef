/*
 * Keeps a last-in-first-out record of open activities in one lazily created, process-wide
 * instance. topActivity and getDisplayMetrics read the most recently added activity, and finishAll
 * pops and finishes every one.
 */
package app.log;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

public class ActivityStack {
    private final Stack<AppCompatActivity> activities = new Stack<>();

    private static volatile ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Double-checked locking: because the field is volatile, other threads see a fully built
     * instance once it is assigned.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(AppCompatActivity activity) {
        activities.push(activity);
    }

    public void finishAll() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    /**
     * Throws EmptyStackException when no activity is held, so getDisplayMetrics throws too.
     */
    public AppCompatActivity topActivity() {
        return activities.peek();
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        topActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Removes the first matching entry; an activity that is not held is ignored.
     */
    public void removeActivity(AppCompatActivity activity) {
        activities.remove(activity);
    }
}
