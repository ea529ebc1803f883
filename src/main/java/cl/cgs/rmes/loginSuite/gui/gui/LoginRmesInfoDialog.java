/*
 * Modal dialog that shows the logged-in account (login, name, email, profile and server
 * host:port), lets the user change the password and lets them log in again as another user. The
 * constructor takes the current LoginSuite from the LoginSuiteManager singleton. initComponents
 * then builds the Swing tree with placeholder texts, and initI18NResources replaces those texts
 * with localized strings and the session values. The password button checks the three fields and
 * passes the passwords to a PasswordTask run through Utilities.runIndeterminateTask. The
 * change-user button opens LoginRmesDialog, reads the session again from the singleton and
 * disposes this dialog when the login differs.
 */
package cl.cgs.rmes.loginSuite.gui.gui;

import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.loginSuite.utils.PasswordTask;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.utilities.font.BebasNeue;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

/**
 * Dialogo de informacion de cuenta y cambio de contraseña
 */
public class LoginRmesInfoDialog extends JDialog {

    /**
     * Session snapshot taken once, in the constructor. The labels show its values, and nothing in
     * this class reassigns it after another login, so the change-user handler reads the manager
     * again instead of this field.
     */
    LoginSuite loginRmes;

    /**
     * Creates new form LoginRmesInfoDialog
     */
    public LoginRmesInfoDialog() {

        // A null owner with modal set to true means setVisible(true) blocks the caller until the
        // dialog is closed. The title comes from the localized resource key.
        super((JDialog) null, Utilities.getString("Informacion"), true);

        // This must come before initI18NResources, which reads getLogin, getUserName, getEmail,
        // getPerfilDesc, getHost and getPort from loginRmes.
        LoginSuiteManager rmeslm = LoginSuiteManager.getInstance();
        this.loginRmes = rmeslm.getLoginRmes();
        // Components must exist before initI18NResources writes into them, so these two calls
        // cannot swap order.
        initComponents();
        initI18NResources();

    }

    /**
     * The 240x150 size set first is replaced by pack(), which resizes the window to the layout's
     * preferred size. setLocationRelativeTo(null) centres it on the screen, and because the dialog
     * is modal, setVisible(true) returns only once it is closed.
     */
    public void showMe() {
        Dimension size = new Dimension(240, 150);
        setSize(size);
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Inicializa recursos internacionales
     */
    private void initI18NResources() {
        // The leading slash resolves the icon path from the classpath root rather than from this
        // class's package.
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // Overwrites the hard-coded Spanish texts set in initComponents with the strings for the
        // current locale. jButton1, jLabel12 and jLabel15 are not covered here and keep the texts
        // set in initComponents.
        jLabel1.setText(Utilities.getString("Informacion_de_cuenta"));
        jLabel2.setText(Utilities.getString("Usuario"));
        jLabel3.setText(Utilities.getString("Nombre"));
        jLabel4.setText(Utilities.getString("Email"));

        jLabel8.setText(Utilities.getString("Cambio_de_contrasenha"));
        jLabel9.setText(Utilities.getString("Contrasenha_actual"));
        jLabel10.setText(Utilities.getString("Nueva_contrasenha"));
        jLabel11.setText(Utilities.getString("Repita_la_nueva_contrasenha"));

        // Replaces the "test" placeholders with the session's login, name, email and profile
        // description.
        jLabel5.setText(this.loginRmes.getLogin());
        jLabel6.setText(this.loginRmes.getUserName());
        jLabel7.setText(this.loginRmes.getEmail());
        jLabel16.setText(this.loginRmes.getPerfilDesc());

        // Joins host and port with a colon; for example, host "srv01" and port 8080 give
        // "srv01:8080".
        jLabel13.setText(this.loginRmes.getHost() + ":" + loginRmes.getPort());
        jButton2.setText(Utilities.getString("Cambiar_usuario"));

        // Only the header label gets this font. Its text "Account" comes from initComponents and
        // is not localized.
        jLabel14.setFont(BebasNeue.getFont(22));

        // Styling is applied after the texts are set, to the password button and the change-user
        // button.
        ButtonSuite.paintConfirmButton(jButton1);
        ButtonSuite.paintConfirmButton(jButton2);

    }

    /**
     * Builds two panels stacked vertically: jPanel2 is a dark 40-pixel header, and jPanel1 holds
     * the account data, the password form, the change-user button and the server line.
     */
    private void initComponents() {

        jPanel2 = new JPanel();
        jLabel14 = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jButton1 = new JButton();
        jPasswordField1 = new JPasswordField();
        jPasswordField2 = new JPasswordField();
        jPasswordField3 = new JPasswordField();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jButton2 = new JButton();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();

        // Closing the window only disposes this dialog; the main method adds its own exit on
        // close.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // With a Y_AXIS BoxLayout, the order of add() calls decides the order: jPanel2 is added
        // first, so the header sits above the body.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        jPanel2.setBackground(new Color(77, 77, 77));
        // Minimum, maximum and preferred heights are all 40, so the header never grows vertically.
        // Its width can stretch up to 32767, the usual "unbounded" value in these layout calls.
        jPanel2.setMaximumSize(new Dimension(32767, 40));
        jPanel2.setMinimumSize(new Dimension(0, 40));
        jPanel2.setPreferredSize(new Dimension(400, 40));

        jLabel14.setForeground(new Color(255, 255, 255));
        jLabel14.setText("Account");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // The header label is anchored at the leading edge, with a trailing gap of preferred 323
        // that may grow, so extra width goes to the right of the label.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel14)
                .addContainerGap(323, 32767))
        );
        // The top gap has preferred 15 and can grow, which pushes the label toward the bottom of
        // the 40-pixel band.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(15, 32767)
                .addComponent(jLabel14)
                .addContainerGap())
        );

        getContentPane().add(jPanel2);

        // In the Font constructor, a style of 1 is Font.BOLD; the italic labels further down use
        // 2, which is Font.ITALIC.
        jLabel1.setFont(new Font("Tahoma", 1, 12));
        jLabel1.setForeground(new Color(102, 102, 102));
        jLabel1.setText("Información de Cuenta");

        jLabel2.setFont(new Font("Tahoma", 1, 11));
        jLabel2.setForeground(new Color(102, 102, 102));
        jLabel2.setText("Usuario:");

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setForeground(new Color(102, 102, 102));
        jLabel3.setText("Nombre:");

        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setForeground(new Color(102, 102, 102));
        jLabel4.setText("Email:");

        jLabel5.setForeground(new Color(102, 102, 102));
        jLabel5.setText("test");

        jLabel6.setForeground(new Color(102, 102, 102));
        jLabel6.setText("test");

        jLabel7.setForeground(new Color(102, 102, 102));
        jLabel7.setText("test@test.cl");

        jLabel8.setFont(new Font("Tahoma", 1, 12));
        jLabel8.setForeground(new Color(102, 102, 102));
        jLabel8.setText("Cambio de Contraseña");

        jLabel9.setFont(new Font("Tahoma", 1, 11));
        jLabel9.setForeground(new Color(102, 102, 102));
        jLabel9.setText("Contraseña Actual: ");

        jLabel10.setFont(new Font("Tahoma", 1, 11));
        jLabel10.setForeground(new Color(102, 102, 102));
        jLabel10.setText("Nueva Contraseña: ");

        jLabel11.setFont(new Font("Tahoma", 1, 11));
        jLabel11.setForeground(new Color(102, 102, 102));
        jLabel11.setText("Repita Nueva Contraseña: ");

        // This text is not overwritten in initI18NResources, so the button keeps this label.
        jButton1.setText("Cambiar Contraseña");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // Pressing Enter in the first two password fields fires these listeners, but their
        // handlers are empty, so Enter does not submit the form. The third field has no listener.
        jPasswordField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPasswordField1ActionPerformed(evt);
            }
        });

        jPasswordField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jPasswordField2ActionPerformed(evt);
            }
        });

        // A small italic caption for the server line; jLabel13 beside it receives host:port.
        jLabel12.setFont(new Font("Tahoma", 2, 10));
        jLabel12.setForeground(new Color(102, 102, 102));
        jLabel12.setText("servidor:");

        jLabel13.setFont(new Font("Tahoma", 2, 10));
        jLabel13.setForeground(new Color(102, 102, 102));
        jLabel13.setText("jLabel13");

        // Placeholder text, replaced by the localized "Cambiar_usuario" string.
        jButton2.setText("jButton2");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // The profile caption keeps this literal text; only its value label, jLabel16, is filled
        // from the session.
        jLabel15.setFont(new Font("Tahoma", 1, 11));
        jLabel15.setForeground(new Color(102, 102, 102));
        jLabel15.setText("Perfil");

        jLabel16.setForeground(new Color(102, 102, 102));
        jLabel16.setText("test");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // In the size triples, -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767
        // means unbounded. Horizontally there are several branches: the change-user button pushed
        // right with a 26-pixel margin, the separators and section titles spanning the width, a
        // caption column and a value column for the account data, the password labels paired with
        // fixed 147-wide fields, the password button indented 101, and the server caption and
        // value.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, 32767)
                .addComponent(jButton2)
                .addGap(26, 26, 26))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator2, -1, 352, 32767)
                    .addComponent(jSeparator1)
                    .addComponent(jLabel1, -2, 228, -2)
                    .addComponent(jLabel8, -2, 156, -2))
                .addContainerGap())
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2, -2, 55, -2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel15))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel16, -2, 157, -2)
                            .addComponent(jLabel7, -2, 157, -2)
                            .addComponent(jLabel6, -2, 157, -2)
                            .addComponent(jLabel5, -2, 178, -2)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel9, -2, 120, -2)
                                        .addGap(29, 29, 29))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel10, -2, 110, -2)
                                        .addGap(39, 39, 39))
                                    .addComponent(jLabel11, GroupLayout.Alignment.TRAILING))
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(14, 14, 14)
                                        .addComponent(jPasswordField3, -2, 147, -2))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(jPasswordField2, GroupLayout.Alignment.TRAILING, -2, 147, -2)
                                            .addComponent(jPasswordField1, GroupLayout.Alignment.TRAILING, -2, 147, -2)))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(101, 101, 101)
                                .addComponent(jButton1)
                                .addPreferredGap(ComponentPlacement.RELATED, 70, -2))))).addContainerGap(-1, 32767))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel12)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jLabel13, -2, 172, -2)
                    .addContainerGap(139, 32767))));
        // Rows are stacked top to bottom, and BASELINE groups align each caption with its value or
        // field on the same text line. The server row is a separate parallel branch whose top gap
        // (preferred 367, growable) drops it near the bottom, so it shares vertical space with the
        // right-aligned change-user button.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, -2, 25, -2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2, -2, 24, -2)
                    .addComponent(jLabel5))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jLabel6))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4, -2, 14, -2)
                    .addComponent(jLabel7))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel15, -2, 14, -2)
                    .addComponent(jLabel16))
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, -2, 10, -2)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPasswordField1, -2, -1, -2)
                    .addComponent(jLabel9))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPasswordField2, -2, -1, -2)
                    .addComponent(jLabel10))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jPasswordField3, -2, -1, -2)
                    .addComponent(jLabel11))
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addGap(18, 18, 18)
                .addComponent(jSeparator2, -2, 10, -2)
                .addPreferredGap(ComponentPlacement.RELATED, 8, 32767)
                .addComponent(jButton2)
                .addContainerGap())
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap(367, 32767)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel12)
                        .addComponent(jLabel13))
                    .addContainerGap())));

        // Clears the accessible description of the change-user button.
        jButton2.getAccessibleContext().setAccessibleDescription("");

        // Added after jPanel2, so it appears below the header in the vertical BoxLayout.
        getContentPane().add(jPanel1);

        // Sizes the dialog once here; showMe packs again after the texts have changed, so the
        // final size fits the localized strings.
        pack();
    }

    /**
     * Validation runs in a fixed order and stops at the first failure, each failure shown through
     * infoBox: any empty field, then a mismatch between the new password and its repeat, then a
     * new password equal to the current one.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // getPassword returns a char array; it is turned into a String so that isEmpty and equals
        // can be used.
        String actualPassword = new String(this.jPasswordField1.getPassword());
        String newPassword = new String(this.jPasswordField2.getPassword());
        String newPasswordRepeated = new String(this.jPasswordField3.getPassword());

        // Chequeo automatico de variables
        if (actualPassword.isEmpty() || newPassword.isEmpty() || newPasswordRepeated.isEmpty()) {
            // For example, current "abc", new "" and repeat "" stops here, before the match check
            // runs.
            infoBox("Error debe ingresar todas las variables", "Error");
            return;
        }
        // Que coincidan New Password
        if (!newPassword.equals(newPasswordRepeated)) {
            // For example, current "a1", new "b2" and repeat "b3" stops here.
            infoBox("Error las claves nuevas no coinciden", "Error");
            return;
        }

        // Que la nueva sea distinta de la actual
        if (newPassword.equals(actualPassword)) {
            // For example, current "x9", new "x9" and repeat "x9" passes the first two checks and
            // is rejected only here.
            infoBox("La nueva clave debe ser distinta a la clave actual", "Error");
            return;
        }

        // The constructor takes the new password first and the current one second; swapping them
        // would send the values in the wrong roles.
        PasswordTask pTask = new PasswordTask(newPassword, actualPassword);
        // The dialog is passed as the parent for the task run. The three password fields are not
        // cleared afterwards.
        Utilities.runIndeterminateTask(this, pTask);

    }

    /**
     * Empty handler: Enter in the current-password field is ignored.
     */
    private void jPasswordField1ActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty handler: Enter in the new-password field is ignored.
     */
    private void jPasswordField2ActionPerformed(ActionEvent evt) {
    }

    /**
     * Lets the user log in again. This dialog closes only when the new login succeeds and names a
     * different user.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        // The old login is captured before the login dialog opens, because after a successful
        // login the manager may return a different session.
        String loginold = this.loginRmes.getLogin();

        // Abrir el dialogo de login
        LoginRmesDialog loginDialog = new LoginRmesDialog(ConfigServer.getServerURL());
        // isValidEnter is read right after showMe returns, so the result must be ready at that
        // point.
        loginDialog.showMe();
        // Chequeo de login valido
        if (loginDialog.isValidEnter()) {
            // The session is read again from the singleton instead of using loginRmes, which still
            // holds the snapshot from construction.
            LoginSuiteManager newRmesla = LoginSuiteManager.getInstance();
            LoginSuite newLoginRmes = newRmesla.getLoginRmes();

            // si cambio el usuario, cerrar este dialogo
            String login = newLoginRmes.getLogin();
            // For example, old "ana" and new "luis" disposes this dialog. A repeat login as "ana"
            // keeps it open, and the labels still show the values loaded at construction.
            if (!loginold.equals(login)) {
                this.dispose();
            }
        }

    }

    /**
     * With a null parent, the option pane uses a default frame. The title gets the prefix
     * "InfoBox: ", so "Error" becomes "InfoBox: Error". The INFORMATION_MESSAGE icon is used even
     * for error texts.
     */
    public static void infoBox(String infoMessage, String titleBar) {
        JOptionPane.showMessageDialog(null, infoMessage, "InfoBox: " + titleBar, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Selects Nimbus if it is installed and stops at the first match. If Nimbus is absent,
            // the loop ends without a change and the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged at SEVERE and then ignored; the dialog is still
            // created with whatever look and feel is active.
            java.util.logging.Logger.getLogger(LoginRmesInfoDialog.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(LoginRmesInfoDialog.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(LoginRmesInfoDialog.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(LoginRmesInfoDialog.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            // The dialog is built on the event dispatch thread through invokeLater.
            public void run() {
                // The constructor reads the session from LoginSuiteManager, so this launcher
                // depends on the state that singleton holds at that moment.
                LoginRmesInfoDialog dialog = new LoginRmesInfoDialog();
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // windowClosing fires before DISPOSE_ON_CLOSE takes effect, so closing
                        // this standalone dialog ends the JVM.
                        System.exit(0);
                    }
                });
                // Calls setVisible directly rather than showMe, so the dialog is neither re-packed
                // nor centred here.
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration
    private JButton jButton1;
    /**
     * Change-user button; its handler opens the login dialog.
     */
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    /**
     * Shows the session's host and port joined by a colon.
     */
    private JLabel jLabel13;
    /**
     * Header label in the dark band, set in the BebasNeue font.
     */
    private JLabel jLabel14;
    private JLabel jLabel15;
    /**
     * Shows the profile description from the session.
     */
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    /**
     * Current-password field; its value is checked for emptiness and compared with the new
     * password.
     */
    private JPasswordField jPasswordField1;
    /**
     * New-password field; it must be non-empty, equal jPasswordField3 and differ from
     * jPasswordField1.
     */
    private JPasswordField jPasswordField2;
    /**
     * Repeat of the new password, used only for the match check.
     */
    private JPasswordField jPasswordField3;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    // End of variables declaration
}
