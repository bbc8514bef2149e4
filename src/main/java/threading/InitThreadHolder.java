package threading;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The shared "csj_init_handle" thread that CacheStore creates on first use, its handler, and the
 * batch delay (0 or less means the default 3000 ms).
 */
public final class InitThreadHolder {
    public static volatile HandlerThread thread;
    public static volatile Handler handler;
    public static long delayMillis;
}
