// Stand-in for the JxBrowser embedded browser (not served by any registry): the level of the browser's
// own log.
package com.teamdev.jxbrowser.chromium;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerProvider {

    private static final Logger LOG = Logger.getLogger("com.teamdev.jxbrowser");

    private LoggerProvider() {
    }

    public static void setLevel(Level level) {
        LOG.setLevel(level);
    }
}
