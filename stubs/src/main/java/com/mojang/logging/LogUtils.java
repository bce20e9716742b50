// Stand-in for Mojang's LogUtils: a logger printing warnings and errors to stderr.
package com.mojang.logging;

import org.slf4j.*;
import org.slf4j.event.Level;
import org.slf4j.helpers.*;

public final class LogUtils {
    public static Logger getLogger() {
        return new StderrLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getSimpleName());
    }

    // slf4j has no binding on this class path, so this small logger stands in for one.
    private static final class StderrLogger extends LegacyAbstractLogger {
        StderrLogger(String name) { this.name = name; }

        @Override public boolean isTraceEnabled() { return false; }
        @Override public boolean isDebugEnabled() { return false; }
        /**
         * Info is dropped here; Minecraft's log4j setup prints it.
         */
        @Override public boolean isInfoEnabled() { return false; }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public boolean isErrorEnabled() { return true; }
        @Override protected String getFullyQualifiedCallerName() { return null; }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String msg, Object[] args, Throwable t) {
            System.err.println("[" + level + "] " + name + ": " + MessageFormatter.basicArrayFormat(msg, args));
            if (t != null) t.printStackTrace();
        }
    }
}
