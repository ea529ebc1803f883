/*
 * A modal dialog that wraps a date-and-time picker panel and reports whether the user accepted a
 * value. The constructor builds the buttons and panels first, then sets their texts and icon, then
 * places the picker panel and binds keyboard shortcuts to the same handlers the buttons use.
 * Callers call showMe, which returns only after the dialog is disposed, and then read isOk and
 * getDateTime. Accepting stores the panel's parsed value, and closing stores null.
 */
package cl.cgs.rmes.utilities.components.rmestable.editordialog;

import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * CellEditor para seleccionar fecha y hora.
 */
public class RmesCellEditorDialogDateTime extends JDialog {

    /**
     * Holds the constructor's date until the dialog closes. It then holds the accepted value, or
     * null after a close, and it is left unchanged when accepting fails to parse.
     */
    private Date dateTime;
    private WorkdayTime wt;
    private RmesCellEditorDialogDateTimePanel panel;
    /**
     * Set to true only by a successful accept. Closing with the window's title-bar button disposes
     * the dialog without running either handler, so it stays false.
     */
    private boolean ok = false;
    /* UI */
    private JButton buttonClose;
    private JButton buttonOk;
    private JPanel panelCenter;
    private JPanel panelSouth;

    public RmesCellEditorDialogDateTime(final Window window, final Date dateTime, final WorkdayTime wt) {
        // APPLICATION_MODAL makes setVisible(true) in showMe block the caller until dispose is
        // called by one of the handlers.
        super(window, Keys.get("Fecha"), Dialog.ModalityType.APPLICATION_MODAL);
        this.dateTime = dateTime;
        this.wt = wt;
        // Order matters: initI18NResources and initValues use the buttons and panelCenter that
        // initComponents creates.
        initComponents();
        initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
        buttonOk.setText(Keys.Aceptar);
    }

    private void initValues() {
        this.panel = new RmesCellEditorDialogDateTimePanel(dateTime, wt);
        panelCenter.add(panel, BorderLayout.CENTER);
        // Escape is routed to the close handler and Enter to the accept handler, so the keyboard
        // behaves exactly like the two buttons.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new CloseAction());
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new OkAction());
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Returns this so a caller can chain isOk and getDateTime. Because the dialog is modal, both
     * already hold their final values when this returns.
     */
    public RmesCellEditorDialogDateTime showMe() {
        this.setSize(400, 280);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        return this;
    }

    private class OkAction extends SimpleAction {

        public OkAction() {
            super(Keys.get("Aceptar"), "ok", "ENTER");
        }

        public void actionPerformed(final ActionEvent e) {
            buttonOkActionPerformed(e);
        }
    }

    private class CloseAction extends SimpleAction {

        public CloseAction() {
            super(Keys.get("Cerrar"), "close", "ESCAPE");
        }

        public void actionPerformed(final ActionEvent e) {
            buttonCloseActionPerformed(e);
        }
    }

    /**
     * @return the dateTime
     */
    public Date getDateTime() {
        return dateTime;
    }

    private void initComponents() {

        panelCenter = new JPanel();
        panelSouth = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, replaced by the localized label in initI18NResources.
        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        pack();
    }

    /**
     * If the panel throws ParseException, the dialog stays open with ok still false and dateTime
     * unchanged, so the user can correct the time and try again.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {
        try {
            dateTime = panel.getDateTime();
            ok = true;
            this.dispose();
        } catch (ParseException e) {
            Utilities.showWarn(this, Keys.get("Fecha_no_soportada"));
        }
    }

    /**
     * Clears dateTime so that a caller reading getDateTime without checking isOk gets null instead
     * of the starting date.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        dateTime = null;
        ok = false;
        this.dispose();
    }
}
