/*
 * Entry point: main ignores its arguments and starts the suite through
 * SuiteMainCoreNormal.start().
 */
package cl.cgs.suitermes.core;

import cl.cgs.lib.suitermes.util.log.ILogger;
import cl.cgs.lib.suitermes.util.log.UtilServiceLog;

public final class SuiteMainCore {

    private static final ILogger LOG = UtilServiceLog.getLogger(SuiteMainCore.class);

    public static void main(String[] args) {
        new SuiteMainCoreNormal().start();

    }
}
