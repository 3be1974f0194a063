/*
 * A screen calls the static starter with a request code and the permissions, then reads the
 * outcome in its onActivityResult.
 */
package com.branemex.weather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for the runtime permissions it is given and finishes with RESULT_OK when all are granted,
 * RESULT_CANCELED otherwise. Started for a result by screens that need a permission first.
 */
public class PermissionsActivity extends AppCompatActivity {

    static final String EXTRA_PERMISSIONS = "com.branemex.weather.permission.extra_permission";
    /**
     * Only this code is accepted in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * requestCode comes back unchanged in the caller's onActivityResult; the permissions travel as
     * a String array extra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Having nothing to ask for counts as a refusal.
        if (permissions == null || permissions.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results, so an empty array counts as a refusal, as
        // does any single denied entry. For example, two permissions with one denied gives
        // RESULT_CANCELED.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
