/*
 * Lets the user build or edit the Ishikawa (cause and effect) diagram of one critical failure mode
 * in a modal dialog. The diagram is stored in the manager's mapCfmToDataContainer, keyed by the
 * failure mode. The constructor picks the diagram to show: first the one already held in that map,
 * then the one carried by the failure mode itself, and otherwise a new diagram named after the
 * failure mode. Accepting writes the panel's diagram back into the map and closes the dialog.
 * Cancelling closes the dialog without touching the map, so edits are kept only through Accept.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.manager.CfmDataContainer;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;
import cl.sytenix.ishikawa.to.IshikawaNodo;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class CfmIshikawaDialog extends JDialog {

    private static final PluginLogger LOG = PluginServices.getLogger(CfmIshikawaDialog.class);

    private JPanelIshikawa panelIshikawa;
    private CriticalFailureMode fm;
    private final CriticalFailureManager manager;
    private final AcrGuiContext acrGuiContext;

    /**
     * The constructor seeds the editor panel by priority. A container holding a node wins over
     * fm.getIshikawa(), and with neither a blank diagram is started from fm.getName(). So a
     * diagram accepted earlier in this session is shown in preference to the failure mode's own
     * one.
     */
    public CfmIshikawaDialog(JDialog parent, CriticalFailureMode cfm, AcrGuiContext acrGuiContext) {
        super(parent, true);
        this.acrGuiContext = acrGuiContext;
        this.manager = acrGuiContext.getCfmManager();

        // Both calls must run before the panel is added, because they create panelMain and the
        // buttons. i18n also needs manager, which is assigned just above.
        initComponents();
        i18n();

        fm = cfm;
        CfmDataContainer container = manager.mapCfmToDataContainer.get(fm);
        if (container != null && container.getIshikawaNodo() != null) {
            // existe la información del ishikawa asociado, lo cargamos
            panelIshikawa = new JPanelIshikawa(container.getIshikawaNodo(), null, false, acrGuiContext, null);
        } else if (fm.getIshikawa() != null) {
            panelIshikawa = new JPanelIshikawa(fm.getIshikawa(), null, false, acrGuiContext, null);
        } else {
            panelIshikawa = new JPanelIshikawa(fm.getName(), this.acrGuiContext, null);
        }

        // panelMain uses a horizontal BoxLayout, so the single Ishikawa panel fills the centre of
        // the dialog.
        panelMain.add(panelIshikawa);
    }

    /**
     * Gives the dialog a fixed, non-resizable size from Utilities.get1280x680 and centres it on
     * screen. Because the dialog is modal, setVisible blocks the caller until Accept, Cancel or
     * the window close disposes it.
     */
    public void showMe() {
        Dimension dimension = Utilities.get1280x680();
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setVisible(true);
    }

    /**
     * The method is final, so a subclass override cannot run while the constructor calls it. The
     * title appends manager.selectedSubsystem to the localized diagram caption.
     */
    public final void i18n() {
        this.buttonAccept.setText(Keys.Aceptar);
        this.buttonClose.setText(Keys.Cancelar);
        this.setTitle(Utilities.getString("Grafico_Ishikawa") + ": " + manager.selectedSubsystem);
    }

    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window with its frame button disposes it directly, without the confirmation
        // that Cancel asks for, and leaves the map unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.X_AXIS));
        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        jPanel2.setMinimumSize(new java.awt.Dimension(0, 40));
        jPanel2.setPreferredSize(new java.awt.Dimension(400, 55));

        java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout(FlowLayout.RIGHT);
        flowLayout1.setAlignOnBaseline(true);
        jPanel2.setLayout(flowLayout1);

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAccept);

        buttonClose.setText("<Cancelar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        jPanel2.add(buttonClose);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * If the panel returns no diagram, the dialog stays open and nothing is stored. Otherwise the
     * existing container for this failure mode is reused, or a new one is made, and the node is
     * set on it. The put registers a new container and only rewrites the entry for an existing
     * one.
     */
    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        IshikawaNodo ishikawa = panelIshikawa.obtenerDiagramaGenerado();
        if (ishikawa == null) {
            return;
        }
        CfmDataContainer container = manager.mapCfmToDataContainer.get(this.fm);
        if (container == null) {
            container = new CfmDataContainer();
        }
        container.setIshikawaNodo(ishikawa);
        manager.mapCfmToDataContainer.put(fm, container);
        this.dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Only a YES answer disposes the dialog. Any other answer keeps it open with the edits
        // intact.
        int option = Utilities.showYesNoQuestion(this, "No se aplicarán los cambios realizados.\n ¿Está seguro que desea cancelar?");
        if (option == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonClose;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelMain;
    // End of variables declaration//GEN-END:variables
}
