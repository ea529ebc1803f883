/*
 * Routes the storage actions' warnings and errors either to the suite's modal dialogs or to plain
 * utility dialogs, chosen by a flag each caller passes with an already built message.
 */
package cl.cgs.rmes.storage;

import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;

/**
 * Messages of the storage actions, in the suite's style or as plain dialogs.
 */
final class StorageMessages {

    private StorageMessages() {
    }

    static void warn(boolean suite, Window window, String message) {
        if (suite) {
            ModalSuite.showWarn(window, message);
        } else {
            Utilities.showWarn(window, message);
        }
    }

    /**
     * In suite style the error alert takes no window, so the window argument only matters for the
     * plain dialog.
     */
    static void error(boolean suite, Window window, String message) {
        if (suite) {
            ModalSuite.showAlert(message, Keys.Error);
        } else {
            Utilities.showError(window, message);
        }
    }
}
