package app.device2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class Vibration {

    private static Vibrator vibrator;

    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final VibrationEffect vibe = VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude);
                    vibrator.vibrate(vibe);
                } else
                    vibrator.vibrate(milliseconds);
            }
        } catch (Exception e) {
        }
    }

    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, -1);
    }

    public static void vibratePattern(Context context, String pattern, int amplitude) {
        try {
            JSONObject jo = new JSONObject(pattern);
            JSONArray jaw = jo.getJSONArray(StringDecoder.decode(new byte[]{72,85,69,66,87,65,86}, ""));

            long[] waveform = new long[jaw.length()];
            for (int i = 0; i < jaw.length(); ++i)
                waveform[i] = Long.parseLong(jaw.get(i).toString());
            vibrateWaveform(context, waveform, amplitude);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static Vibrator getVibrator(Context context) {
        if (vibrator == null)
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, ""));
        return vibrator;
    }

    public static void cancelVibration(Context context) {
        try {
            Vibrator vibrator = getVibrator(context);
            vibrator.cancel();
        } catch (Exception e) {
        }
    }

    public static void vibratePattern(Context context, long[] waveform) {
        vibrateWaveform(context, waveform, -1);
    }

    public static void vibratePattern(Context context, int[] waveform, int amplitude) {
        if (waveform != null && waveform.length > 0) {
            long[] waveformInLong = new long[waveform.length];
            for (int i = 0; i < waveform.length; ++i)
                waveformInLong[i] = waveform[i];
            vibrateWaveform(context, waveformInLong, amplitude);
        }
    }

    public static void vibrateWaveform(Context context, long[] waveform, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final VibrationEffect vibe = VibrationEffect.createWaveform(waveform, -1);
                    vibrator.vibrate(vibe);
                } else
                    vibrator.vibrate(waveform, -1);
            }
        } catch (Exception e) {
        }
    }

    public static void vibrateWithAmplitudes(Context context, long[] waveform, int[] amplitudes, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final VibrationEffect vibe = VibrationEffect.createWaveform(waveform, amplitudes, -1);
                    vibrator.vibrate(vibe);
                } else
                    vibrator.vibrate(waveform, -1);
            }
        } catch (Exception e) {
        }
    }

}
