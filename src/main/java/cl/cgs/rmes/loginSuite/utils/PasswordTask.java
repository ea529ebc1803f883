/*
 * Background task that changes the session user's password. doInBackground checks the current
 * password with checkLogin and only then calls changePass, leaving a message for each outcome.
 * done then shows that message in an information or error box. Start it with execute; the session
 * comes from LoginSuiteManager.
 */
package cl.cgs.rmes.loginSuite.utils;

import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.rmes.loginSuite.ClienteLoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.concurrent.ExecutionException;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Changes the password of the user of the session on the server: the current password is first
 * checked by logging in with it, then the new one is stored. The outcome is shown when done.
 */
public class PasswordTask extends SwingWorker<Boolean, Void> {

    private static final PluginLogger LOG = PluginServices.getLogger(PasswordTask.class);
    private final String newPassword;
    private final String actualPassword;
    private String message;

    public PasswordTask(String newPassword, String actualPassword) {
        this.newPassword = newPassword;
        this.actualPassword = actualPassword;
    }

    @Override
    protected Boolean doInBackground() throws Exception {
        LoginSuite session = LoginSuiteManager.getInstance().getLoginRmes();
        String login = session != null ? session.getLogin() : null;
        // Without an authorized session the login is null, so nothing is sent to the server.
        if (login == null) {
            message = "No hay un usuario conectado";
            return false;
        }
        ClienteLoginSuite client = new ClienteLoginSuite();
        try {
            ServerResponseObject response = client.checkLogin(login, actualPassword);
            // A null response counts as a wrong current password, the same as a refused one.
            if (response == null || !response.isAuthorize()) {
                message = "La clave actual no es correcta";
                return false;
            }
            boolean changed = client.changePass(login, newPassword);
            message = changed ? "La clave fue cambiada" : "No fue posible cambiar la clave";
            return changed;
        } catch (PluginException ex) {
            LOG.error("Error al cambiar la clave", ex);
            message = ex.getMessage();
            return false;
        }
    }

    @Override
    protected void done() {
        // An exception that escapes doInBackground arrives here as ExecutionException; its message
        // replaces the one set in the background and the box shows as an error.
        boolean ok = false;
        try {
            ok = Boolean.TRUE.equals(get());
        } catch (InterruptedException | ExecutionException ex) {
            LOG.error("Error al cambiar la clave", ex);
            message = ex.getMessage();
        }
        // Title and icon follow ok, so a false result shows its message as an error.
        JOptionPane.showMessageDialog(null, message, ok ? "Info" : "Error",
                ok ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
    }
}
