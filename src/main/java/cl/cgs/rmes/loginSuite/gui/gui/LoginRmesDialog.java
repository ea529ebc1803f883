/*
 * Modal login dialog for the suite server at a given URLSuite. It collects a user and password and
 * runs a ConnectionTask against the URL's host and port. It closes itself only when that task
 * reports an authorized answer with no message. Both Enter in the password field and the default
 * button start the check. The caller runs showMe, which blocks, and then reads isValidEnter.
 */
package cl.cgs.rmes.loginSuite.gui.gui;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.URLSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modal login to the suite server at the given address. The user and password are checked by a
 * ConnectionTask; the dialog closes itself after a valid login, and isValidEnter tells whether
 * that happened.
 */
public class LoginRmesDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final URLSuite url;
    private final JTextField textFieldUser = new JTextField(20);
    private final JPasswordField textFieldPassword = new JPasswordField(20);
    private boolean validEnter = false;

    public LoginRmesDialog(URLSuite url) {
        // A null owner makes the dialog stand alone, and true makes it modal, so showMe blocks
        // until it closes.
        super((java.awt.Frame) null, Keys.get("Iniciar_sesion"), true);
        this.url = url;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fields.add(new JLabel(Keys.get("Usuario")));
        fields.add(textFieldUser);
        fields.add(new JLabel(Keys.get("Contrasena")));
        fields.add(textFieldPassword);

        JButton buttonOk = new JButton(Keys.get("Aceptar"));
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonOk.addActionListener(e -> login());
        textFieldPassword.addActionListener(e -> login());
        buttonCancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(buttonOk);
    }

    /**
     * Sizes, centers and shows the dialog; being modal, it returns once the dialog is closed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isValidEnter() {
        return validEnter;
    }

    private void login() {
        String login = textFieldUser.getText().trim();
        // An empty password is still sent; only an empty user, after trimming, is refused before
        // contacting the server.
        String password = new String(textFieldPassword.getPassword());
        if (login.isEmpty()) {
            Utilities.showError(this, Keys.get("Ingrese_usuario"));
            return;
        }
        ConnectionTask task = new ConnectionTask(false, url.getHost(), url.getPort(), login, password, this);
        Utilities.runIndeterminateTask(this, task);
        String message = task.serverResponse != null ? task.serverResponse.getMessage() : null;
        // Success needs a response, no message in it and auth exactly TRUE; a null auth counts as
        // failure. Any message, even with auth true, is shown as an error, and with no message the
        // generic invalid-user text is used.
        if (task.serverResponse != null && message == null && Boolean.TRUE.equals(task.auth)) {
            // Only this path sets validEnter, so cancelling or closing the window leaves it false.
            validEnter = true;
            dispose();
        } else {
            Utilities.showError(this, message != null ? message : Keys.get("Usuario_o_contrasena_invalidos"));
        }
    }
}
