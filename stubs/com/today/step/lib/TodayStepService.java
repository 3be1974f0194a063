// Stand-in for the today-step library (com.today.step.lib): no step sensor; the count comes from a setting.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The step counting service, bound for ISportStepInterface. The step sensor is the system
 * property "weather.steps": a count for today ("5321"), or day counts
 * ("2024-05-01=8000,2024-05-02=6500,5321", a bare number being today's). Every reading is kept
 * per day in the service's preferences, so a day read once stays in the history.
 */
public class TodayStepService extends Service {

    public static final String STEPS_PROPERTY = "weather.steps";

    private static final String PREFERENCES = "today_step_history";
    private static final double STEP_LENGTH_KM = 0.0007;
    private static final double WEIGHT_KG = 60;
    private static final double KCAL_PER_KG_KM = 1.036;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            readSensor();
            return history().getInt(today(), 0);
        }

        @Override
        public String getTodaySportStepArrayByDate(String date) {
            readSensor();
            JSONArray records = new JSONArray();
            SharedPreferences history = history();
            if (date != null && history.contains(date)) {
                records.put(record(date, history.getInt(date, 0)));
            }
            return records.toString();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readSensor();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private SharedPreferences history() {
        return getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Copies the sensor's counts into the history. */
    private void readSensor() {
        // Unlike the library, which counts with the device's step sensor, this stub takes every
        // count from this Java system property, so the stored steps change only when that property
        // changes.
        String value = System.getProperty(STEPS_PROPERTY, "").trim();
        if (value.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = history().edit();
        for (String part : value.split(",")) {
            String entry = part.trim();
            if (entry.isEmpty()) {
                continue;
            }
            int equals = entry.indexOf('=');
            if (equals < 0) {
                editor.putInt(today(), Integer.parseInt(entry));
            } else {
                editor.putInt(entry.substring(0, equals).trim(), Integer.parseInt(entry.substring(equals + 1).trim()));
            }
        }
        editor.apply();
    }

    private static JSONObject record(String date, int steps) {
        JSONObject record = new JSONObject();
        try {
            double km = steps * STEP_LENGTH_KM;
            record.put("today", date);
            record.put("sportDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime());
            record.put("stepNum", steps);
            record.put("km", String.format(Locale.CHINA, "%.2f", km));
            record.put("kaluli", String.format(Locale.CHINA, "%.2f", WEIGHT_KG * km * KCAL_PER_KG_KM));
        } catch (JSONException | ParseException e) {
            throw new IllegalArgumentException("bad step record date: " + date, e);
        }
        return record;
    }
}
