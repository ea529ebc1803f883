/*
 * Shows a modal properties window for a subsystem. A split pane holds a properties panel, chosen
 * by PropertiesPanelFactory for that subsystem, next to an imported-data panel. The two panels
 * register each other as observers so that changes in one reach the other. The dialog has only a
 * Close button, and a registered close key also closes it.
 */
package cl.cgs.rmes.ide.common.dialog;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.importedDataPanel.ImportedDataPanel;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.propertiesPanels.PropertiesPanelFactory;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class SubsystemPropertiesDialog extends JDialog {

    private final Subsystem ss;
    private final WorkspaceFormInterface wsf;
    /**
     * Passed to both child panels as their owner window.
     */
    private final Window parent;

    public SubsystemPropertiesDialog(Window parent, WorkspaceFormInterface wsf, Subsystem ss) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        this.parent = parent;
        this.wsf = wsf;
        this.ss = ss;

        initComponents();
        initI18NResources();
        initValues();
        // Registered after the components exist, so the close key can act on the finished dialog.
        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The factory picks the panel from the workspace and the subsystem. The imported-data
        // panel is built for the same subsystem.
        ComunicablePanel propPanel = PropertiesPanelFactory.create(parent, wsf, ss);
        ComunicablePanel impPanel = new ImportedDataPanel(parent, ss);
        // Each panel observes the other, so updates flow both ways between the two halves.
        propPanel.addObserver(impPanel);
        impPanel.addObserver(propPanel);

        // The properties panel goes on the left and the imported data on the right.
        split.add(propPanel, JSplitPane.LEFT);
        split.add(impPanel, JSplitPane.RIGHT);
        panelMain.add(split);
    }

    public void showMe() {
        // Overrides the 1110 by 441 size set in initComponents with the shared large plugin-dialog
        // size.
        Dimension d = Utilities.getLargeSizeForPluginDialog();
        setSize(d);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMain = new JPanel();
        split = new JSplitPane();
        bottomPanel = new JPanel();
        buttonClose = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Propiedades"));

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

        // The properties side starts 700 pixels wide, and the divider is kept thin.
        split.setDividerLocation(700);
        split.setDividerSize(4);
        panelMain.add(split);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        bottomPanel.setMinimumSize(new Dimension(480, 35));
        bottomPanel.setPreferredSize(new Dimension(480, 35));
        bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        bottomPanel.add(buttonClose);

        getContentPane().add(bottomPanel, BorderLayout.SOUTH);

        setSize(new Dimension(1110, 441));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only closes the dialog. Any edits made in the panels are handled by those panels themselves.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel bottomPanel;
    private JButton buttonClose;
    private JPanel panelMain;
    private JSplitPane split;
    // End of variables declaration//GEN-END:variables
}
