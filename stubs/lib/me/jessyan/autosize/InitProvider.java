// Stand-in for AndroidAutoSize InitProvider: a manifest ContentProvider that adapts each Activity's density when it is created (CustomAdapt, CancelAdapt or the global design size).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public class InitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        final Application app = (Application) getContext().getApplicationContext();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                AutoSizeCompat.designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                AutoSizeCompat.designHeightInDp = info.metaData.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Only Activity creation and start re-adapt here; AndroidAutoSize also watches
        // configuration changes to refresh the screen size and font scale.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(app, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(app, activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return true;
    }

    private static void adapt(Context app, Activity activity) {
        if (activity instanceof CancelAdapt) {
            AutoSizeCompat.cancel(activity.getResources());
            AutoSizeCompat.cancel(app.getResources());
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) activity;
            AutoSizeCompat.autoConvertDensity(activity.getResources(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
            AutoSizeCompat.autoConvertDensity(app.getResources(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else if (AutoSizeCompat.designWidthInDp > 0 || AutoSizeCompat.designHeightInDp > 0) {
            AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
            AutoSizeCompat.autoConvertDensityOfGlobal(app.getResources());
        } else {
            AutoSizeCompat.cancel(activity.getResources());
            AutoSizeCompat.cancel(app.getResources());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
