// Stand-in for the game's scripts inside the engines (Cocos Creator, Cocos2d-x, LayaAir are host programs, not rebuilt):
// prints and keeps what the scripts would receive, and plays a file of the scripts' native calls.
package engine;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GameScripts {
    public static final List<String> RECEIVED = new ArrayList<>();

    private GameScripts() {
    }

    public static void receive(String what) {
        RECEIVED.add(what);
        System.out.println("[game] " + what);
        Log.i("GameScripts", what);
    }

    // Each line: a class and static method, then the arguments separated by '|', e.g.
    //   ads6.SdkBridge.getLocaleString
    //   com.unity3d.sdk.scar.v1920.ScarApiBridge.hasPermission|android.permission.CAMERA
    public static void playFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    call(line);
                }
            }
        } catch (Exception e) {
            System.out.println("[engine] cannot read " + path + ": " + e);
        }
    }

    public static Object call(String line) {
        String[] parts = line.split("\\|", -1);
        String target = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        int dot = target.lastIndexOf('.');
        try {
            Class<?> type = Class.forName(target.substring(0, dot));
            for (Method method : type.getMethods()) {
                if (method.getName().equals(target.substring(dot + 1)) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == args.length) {
                    Object[] values = new Object[args.length];
                    Class<?>[] types = method.getParameterTypes();
                    for (int i = 0; i < args.length; i++) {
                        values[i] = convert(args[i], types[i]);
                    }
                    Object result = method.invoke(null, values);
                    System.out.println("[engine] " + line + " -> " + result);
                    return result;
                }
            }
            System.out.println("[engine] " + line + " -> no such method");
        } catch (Exception e) {
            Throwable cause = e.getCause() == null ? e : e.getCause();
            System.out.println("[engine] " + line + " -> " + cause);
        }
        return null;
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == long.class) return Long.parseLong(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == boolean.class) return Boolean.parseBoolean(value);
        return value;
    }
}
