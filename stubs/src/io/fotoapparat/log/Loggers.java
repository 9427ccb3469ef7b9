// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Loggers {

    private static final String TAG = "Fotoapparat";

    /** Writes every message to all the given loggers. */
    public static Logger loggers(final Logger... loggers) {
        return new Logger() {
            @Override
            public void log(String message) {
                for (Logger logger : loggers) {
                    logger.log(message);
                }
            }
        };
    }

    /** Writes messages to logcat. */
    public static Logger logcat() {
        return new Logger() {
            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        };
    }

    /** Appends messages to fotoapparat.log in the app's external files directory. */
    public static Logger fileLogger(Context context) {
        final File file = new File(context.getExternalFilesDir(null), "fotoapparat.log");
        return new Logger() {
            @Override
            public void log(String message) {
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(message);
                    writer.write('\n');
                } catch (IOException e) {
                    Log.w(TAG, "Cannot write " + file, e);
                }
            }
        };
    }
}
