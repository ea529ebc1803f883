/*
 * Swing dialog helpers that all show the same fixed window title, plus quiet stream closing and a
 * TCP reachability probe. The dialogs have no parent window and are modal, so each call blocks
 * until the user dismisses it.
 */
package cl.cgs.rmes.launcher.utils;

import cl.cgs.rmes.launcher.LauncherKeys;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LauncherUtils {

    private LauncherUtils() {
    }

    public static void showMessage(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Suitermes Updater", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showError(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Suitermes Updater", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION if the window is closed
     * without choosing.
     */
    public static int showConfirm(String msg) {
        return JOptionPane.showConfirmDialog(null, msg, "Suitermes Updater", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
    }

    public static int showConfirmWarn(String msg) {
        return JOptionPane.showConfirmDialog(null, msg, "Suitermes Updater", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Shows the message with Detalles and Cerrar buttons. Detalles opens a second modal dialog
     * with the full stack trace in a scrollable 800x600 text area and then returns to the first
     * dialog, so only Cerrar or closing the window ends the call.
     */
    public static void showException(String message, final Exception ex) {
        String title = "Suitermes Updater";
        int messageType = JOptionPane.ERROR_MESSAGE;
        int optionType = JOptionPane.YES_NO_CANCEL_OPTION;
        final JButton buttonDetails = new JButton(LauncherKeys.get("Detalles"));
        final JButton buttonClose = new JButton(LauncherKeys.get("Cerrar"));
        // The explicit button array replaces the standard buttons that optionType would otherwise
        // produce.
        JOptionPane pane = new JOptionPane(message, messageType, optionType, null, new JButton[]{buttonDetails, buttonClose}, buttonDetails);
        pane.setInitialValue(buttonDetails);
        final JDialog dialog = pane.createDialog(title);
        buttonDetails.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                StringWriter errors = new StringWriter();
                ex.printStackTrace(new PrintWriter(errors));
                JScrollPane scroll = new JScrollPane(new JTextArea(errors.toString()));
                scroll.setPreferredSize(new Dimension(800, 600));
                JOptionPane pane = new JOptionPane(scroll);
                JDialog dialog = pane.createDialog(LauncherKeys.get("Detalles"));
                dialog.setResizable(true);
                dialog.setVisible(true);
                dialog.dispose();
            }
        });
        // Custom JButton options do not close the pane on their own, so Cerrar has to dispose the
        // dialog explicitly.
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        });
        pane.selectInitialValue();
        // Blocks here because the created dialog is modal; dispose afterwards releases it however
        // it was closed.
        dialog.setVisible(true);
        dialog.dispose();
    }

    /**
     * A null argument is ignored and close errors are swallowed, so finally blocks can pass
     * streams that were never opened without hiding the exception already being thrown.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opens a real TCP connection and closes it at once; any IOException, such as an unknown host
     * or a refused connection, yields false. The constructor sets no connect timeout, so the call
     * can block until the operating system gives up.
     */
    public static boolean isHostAvailable(String host, int port) {
        try (Socket s = new Socket(host, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
