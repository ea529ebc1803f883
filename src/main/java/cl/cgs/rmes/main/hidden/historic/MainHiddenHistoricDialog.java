/*
 * Opens a modal dialog whose central container shows one of three panels: a report built from a
 * chain and an interval, a help panel or a settings panel. The constructor builds the three panels
 * once and gives each its own report, help and settings buttons. Pressing any of these buttons
 * empties the container and adds the matching panel, so only one panel shows at a time, and each
 * panel keeps its state between switches. showMe sizes, centres and shows the dialog, blocking
 * until it closes, and main opens a stored project and shows the dialog for its chain.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.listeners.ExitWindowAdapter;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTable;

public class MainHiddenHistoricDialog extends javax.swing.JDialog {

    private MainHiddenHistoricReportPanel panelReport;
    private MainHiddenHistoricHelpPanel panelHelp;
    private MainHiddenHistoricSettingsPanel panelSettings;
    private javax.swing.JPanel panelCore;

    /** Creates new form MainHiddenHistoricDialog */
    public MainHiddenHistoricDialog(java.awt.Window owner, Chain chain) {
        // Delegates with a null interval, so the default interval is derived from the chain's root
        // subsystem.
        this(owner, chain, null);
    }

    /** Creates new form MainHiddenHistoricDialog */
    public MainHiddenHistoricDialog(java.awt.Window owner, Chain chain, IInterval intv) {

        // Application-modal: while the dialog is shown, the application's other windows take no
        // input.
        super(owner, "Debug Propagacion Historica", Dialog.ModalityType.APPLICATION_MODAL);
        // Must run first because it creates panelCore, which the end of the constructor fills.
        this.initComponents();

        // Init content panel : if intv is null then default interval
        IInterval interval = (intv == null ? Utilities.getDataIntervalOrDefault(chain.getRootSubsystem()) : intv);

        // The report panel is the only one given the chain and the resolved interval; help and
        // settings receive only the dialog.
        panelReport = new MainHiddenHistoricReportPanel(this, chain, interval);
        // A Swing component can have only one parent, so each panel gets fresh button instances;
        // indexes 0 to 2 place them at the start of its left button panel, in report, help,
        // settings order.
        panelReport.getPanelButtonsLeft().add(new ButtonShowReport(), 0);
        panelReport.getPanelButtonsLeft().add(new ButtonShowHelp(), 1);
        panelReport.getPanelButtonsLeft().add(new ButtonShowSettings(), 2);

        panelHelp = new MainHiddenHistoricHelpPanel(this);
        panelHelp.getPanelButtonsLeft().add(new ButtonShowReport(), 0);
        panelHelp.getPanelButtonsLeft().add(new ButtonShowHelp(), 1);
        panelHelp.getPanelButtonsLeft().add(new ButtonShowSettings(), 2);

        panelSettings = new MainHiddenHistoricSettingsPanel(this);
        panelSettings.getPanelButtonsLeft().add(new ButtonShowReport(), 0);
        panelSettings.getPanelButtonsLeft().add(new ButtonShowHelp(), 1);
        panelSettings.getPanelButtonsLeft().add(new ButtonShowSettings(), 2);

        // Show report panel by default
        this.panelCore.add(panelReport);
    }

    // Inner class ButtonShowReport
    private class ButtonShowReport extends javax.swing.JButton {

        public ButtonShowReport() {
            // The button shows only an icon; the empty text and the 2-pixel margin keep it small,
            // and the tooltip names its action.
            this.setIcon(IconLoader.load("/icons/report.png"));
            this.setMargin(new Insets(2, 2, 2, 2));
            this.setText("");
            this.setToolTipText("Mostrar Reporte Principal");
            this.addActionListener(new ShowReportActionListener());
        }
    }

    private class ShowReportActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Removing everything first keeps a single child in panelCore; updateUI reinstalls the
            // look-and-feel delegate, which revalidates and repaints so the swapped panel appears.
            MainHiddenHistoricDialog.this.panelCore.removeAll();
            MainHiddenHistoricDialog.this.panelCore.add(MainHiddenHistoricDialog.this.panelReport);
            MainHiddenHistoricDialog.this.panelCore.updateUI();
        }
    }

    // Inner class ButtonShowHelp
    private class ButtonShowHelp extends javax.swing.JButton {

        public ButtonShowHelp() {
            this.setIcon(IconLoader.load("/icons/help.png"));
            this.setMargin(new Insets(2, 2, 2, 2));
            this.setText("");
            this.setToolTipText("Mostrar Ayuda");
            this.addActionListener(new ShowHelpActionListener());
        }
    }

    private class ShowHelpActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Same swap as the report listener, but with the help panel.
            MainHiddenHistoricDialog.this.panelCore.removeAll();
            MainHiddenHistoricDialog.this.panelCore.add(MainHiddenHistoricDialog.this.panelHelp);
            MainHiddenHistoricDialog.this.panelCore.updateUI();
        }
    }

    // Inner class ButtonShowSettings
    private class ButtonShowSettings extends javax.swing.JButton {

        public ButtonShowSettings() {
            this.setIcon(IconLoader.load("/icons/settings.png"));
            this.setMargin(new Insets(2, 2, 2, 2));
            this.setText("");
            this.setToolTipText("Mostrar Configuraciones Generales de RMES");
            this.addActionListener(new ShowSettingsActionListener());
        }
    }

    private class ShowSettingsActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Same swap as the report listener, but with the settings panel.
            MainHiddenHistoricDialog.this.panelCore.removeAll();
            MainHiddenHistoricDialog.this.panelCore.add(MainHiddenHistoricDialog.this.panelSettings);
            MainHiddenHistoricDialog.this.panelCore.updateUI();
        }
    }

    // Applies the font to the component tree, including table headers and tree table labels
    private void recursiveFont(JComponent c, Font font) {

        // Sets the font on the component before descending into it; children that are not
        // JComponents are skipped along with their subtrees.
        c.setFont(font);

        // The child count is read once, before the loop starts.
        for (int i = 0, n = c.getComponentCount(); i < n; i++) {
            Component child = c.getComponent(i);
            if (child instanceof JComponent) {
                JComponent jchild = (JComponent) c.getComponent(i);
                this.recursiveFont(jchild, font);

                // Table..
                if (child instanceof JTable) {
                    JTable table = (JTable) child;
                    // The header font is set directly, so the header follows the font whether or
                    // not the recursion reaches it.
                    table.getTableHeader().setFont(font);
                }

                // TreeTable.
                if (child instanceof TTObject) {

                    TTObject treeTable = (TTObject) child;
                    // Assumes that getTTNodeCellComponent and getCellPanel both return non-null
                    // for any TTObject found in the tree.
                    TTNodeCellManager manager = treeTable.getTTNodeCellComponent();
                    TTNodeCellPanel cellPanel = manager.getCellPanel();
                    cellPanel.getLabelName().setFont(font);
                }
            }

        }
    }

    public void showMe() {
        // The fixed 1200 by 700 size replaces the packed size; passing null to
        // setLocationRelativeTo centres the dialog on the screen.
        this.setSize(new Dimension(1200, 700));
        this.setLocationRelativeTo(null);
        // Because the dialog is modal, this call returns only after the dialog closes.
        this.setVisible(true);
    }

    private void initComponents() {//GEN-BEGIN:initComponents

        panelCore = new javax.swing.JPanel();

        // Closing the dialog disposes it rather than only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Lays children out left to right; the constructor and the listeners keep exactly one
        // child in it at a time.
        panelCore.setLayout(new javax.swing.BoxLayout(panelCore, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelCore, java.awt.BorderLayout.CENTER);

        // Packs around the still-empty container; showMe later sets the real size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Init Look & Feel
        Utilities.loadLookAndFeel();

        // Builds and shows the dialog on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {

                // Prepare chain - 
                // Open project 
                try {
                    // Opening the named project may throw StorageManagerException, which is
                    // printed, and then no dialog is shown.
                    RmesProject project = StorageManagerUtils.openProject("planta_chica_world_v7");

                    // Get Chain
                    Workspace ws = project.getWorkspace();
                    Chain chain = ws.getChain();

                    // Show dialog
                    MainHiddenHistoricDialog dialog = new MainHiddenHistoricDialog(new javax.swing.JFrame(), chain);
                    dialog.addWindowListener(new ExitWindowAdapter());
                    dialog.showMe();

                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
