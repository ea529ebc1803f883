/*
 * Shows a warning dialog after an import with problems: a message label, a details button and a
 * card panel that switches between a compact view and an expanded view with two tabs. The
 * constructor builds the generated widgets first. It then re-registers the cards, installs the
 * real table models and retitles the tabs, so those steps must follow initComponents. Callers set
 * the text with setMainMsg, fill the first tab with addEquipo, and call setDetails to reveal the
 * button that toggles the expanded view.
 */
package cl.cgs.opm.ide.dialog.asignar;

import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriteriosDataLoader;
import cl.cgs.opm.ide.tables.error.InvalidDataTableModel;
import cl.cgs.opm.ide.tables.renderer.OPMTupleFailedCellRenderer;
import cl.cgs.opm.plugin.OPMKeys;

import java.awt.CardLayout;
import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.table.DefaultTableModel;

public class OPMDataLoaderWarnDialog extends JDialog {

    /**
     * These keys register both panels in the card layout and serve as case labels in showCard,
     * which works because they are final with constant initializers.
     */
    private final String PANELSIMPLE = "PANELSIMPLE";
    private final String PANELEXPANDED = "PANELEXPANDED";
    /**
     * Holds the toggle state for showExpanded: it starts true while the compact card is shown, so
     * the first toggle sets it false and opens the expanded card.
     */
    private boolean showExpanded = true;

    private DefaultTableModel detailTableModel;
    private InvalidDataTableModel invalidTableModel;

    boolean dataless = false;

    /** Creates new form OPMDataLoaderWarnDialog */
    public OPMDataLoaderWarnDialog(Dialog parent, boolean modal) {
        super(parent, OPMKeys.Importacion_con_Problemas, modal);

        // Order matters: each init step below replaces or reuses widgets created here, and i18n
        // overwrites the generated placeholder button text.
        initComponents();
        initCards();
        initDetailTable();
        initInvalidTable();
        initTabs();
        i18n();
        // The button stays hidden until setDetails is called, so without that call the dialog
        // cannot be expanded.
        btn_details.setVisible(false);

        // This size overrides the one chosen by pack in initComponents, and centering on the
        // parent comes after it so the final size is used.
        setSize(600, 150);
        setLocationRelativeTo(parent);

        jPanelMain.setSize(600, 100);
        panelCard.setSize(600, 50);
    }

    private void i18n() {
        btn_details.setText(OPMKeys.Detalle);
    }

    public void setMainMsg(String msg) {
        lblMainMsg.setText(msg);
    }

    /**
     * Appends one single-column row holding the given name; nothing checks for duplicates, so the
     * same name added twice shows twice.
     */
    public void addEquipo(String equipo) {
        detailTableModel.addRow(new Object[]{equipo});
        detailTableModel.fireTableDataChanged();
    }

    private void initCards() {
        // Drops the cards that the generated code registered under its own names and re-adds both
        // panels under the keys that showCard looks up.
        panelCard.removeAll();
        panelCard.add(panelSimple, PANELSIMPLE);
        panelCard.add(panelExpanded, PANELEXPANDED);
        showCard(PANELSIMPLE);
    }

    private void initDetailTable() {
        // Replaces the four-column placeholder model from initComponents with a one-column model
        // that addEquipo fills.
        detailTableModel = new DefaultTableModel();
        detailTableModel.addColumn(OPMKeys.Equipo_Primario_Sin_Datos);
        detailTable.setModel(detailTableModel);
        detailTable.setEnabled(false);
        // A null header leaves the single column without a header row, and disabling the table
        // blocks selection and editing.
        detailTable.setTableHeader(null);
    }

    private void initInvalidTable() {
        invalidTableModel = new InvalidDataTableModel(OPMCriteriosDataLoader.tupleFails);
        invalidsTable.setModel(invalidTableModel);
        // The renderer is registered by the class that column 1 reports, so every column of that
        // class in this table uses it.
        invalidsTable.setDefaultRenderer(invalidTableModel.getColumnClass(1), new OPMTupleFailedCellRenderer());
        invalidsTable.setEnabled(false);
    }

    private void initTabs() {
        // Both panels were already added as tabs titled "tab2" in initComponents. Adding them
        // again moves each existing tab under its translated title instead of duplicating it,
        // because JTabbedPane removes a component before reinserting it.
        jTabPanel.add(OPMKeys.Equipos_sin_datos, jPanelDataless);
        jTabPanel.add(OPMKeys.Datos, jPanelInvalids);
    }

    private void showCard(String state) {

        CardLayout card = ((CardLayout) panelCard.getLayout());
        // Any key other than the two card keys changes neither the card nor the size; the expanded
        // card doubles the height from 150 to 300.
        switch (state) {
            case PANELSIMPLE:
                card.show(panelCard, state);
                setSize(600, 150);
                break;
            case PANELEXPANDED:
                card.show(panelCard, state);
                setSize(600, 300);
                break;
        }

    }

    /**
     * For example, the first call sets the flag false and shows PANELEXPANDED at 600x300, and the
     * second call sets it true and returns to PANELSIMPLE at 600x150.
     */
    public void showExpanded() {
        showExpanded = !showExpanded;
        if (showExpanded) {
            showCard(PANELSIMPLE);
        } else {
            showCard(PANELEXPANDED);
        }
    }

    public void setDetails() {
        btn_details.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanelMain = new javax.swing.JPanel();
        lblMainMsg = new javax.swing.JLabel();
        jPanelButton1 = new javax.swing.JPanel();
        btn_details = new javax.swing.JButton();
        panelCard = new javax.swing.JPanel();
        panelSimple = new javax.swing.JPanel();
        panelExpanded = new javax.swing.JPanel();
        jTabPanel = new javax.swing.JTabbedPane();
        jPanelDataless = new javax.swing.JPanel();
        jScrollDetails = new javax.swing.JScrollPane();
        detailTable = new javax.swing.JTable();
        jPanelInvalids = new javax.swing.JPanel();
        jScrollInvalid = new javax.swing.JScrollPane();
        invalidsTable = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        jPanelMain.setLayout(new java.awt.BorderLayout());

        lblMainMsg.setText("<Main_Msg>");
        jPanelMain.add(lblMainMsg, java.awt.BorderLayout.CENTER);

        btn_details.setText("jButton1");
        btn_details.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_detailsActionPerformed(evt);
            }
        });
        jPanelButton1.add(btn_details);

        jPanelMain.add(jPanelButton1, java.awt.BorderLayout.SOUTH);

        getContentPane().add(jPanelMain);

        panelCard.setLayout(new java.awt.CardLayout());
        panelCard.add(panelSimple, "card4");

        panelExpanded.setLayout(new java.awt.BorderLayout());

        jPanelDataless.setLayout(new java.awt.BorderLayout());

        detailTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        detailTable.setRowSelectionAllowed(false);
        jScrollDetails.setViewportView(detailTable);

        jPanelDataless.add(jScrollDetails, java.awt.BorderLayout.CENTER);

        jTabPanel.addTab("tab2", jPanelDataless);

        jPanelInvalids.setLayout(new java.awt.BorderLayout());

        invalidsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollInvalid.setViewportView(invalidsTable);

        jPanelInvalids.add(jScrollInvalid, java.awt.BorderLayout.CENTER);

        jTabPanel.addTab("tab2", jPanelInvalids);

        panelExpanded.add(jTabPanel, java.awt.BorderLayout.CENTER);

        panelCard.add(panelExpanded, "card5");

        getContentPane().add(panelCard);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btn_detailsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_detailsActionPerformed
        showExpanded();
    }//GEN-LAST:event_btn_detailsActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_details;
    private javax.swing.JTable detailTable;
    private javax.swing.JTable invalidsTable;
    private javax.swing.JPanel jPanelButton1;
    private javax.swing.JPanel jPanelDataless;
    private javax.swing.JPanel jPanelInvalids;
    private javax.swing.JPanel jPanelMain;
    private javax.swing.JScrollPane jScrollDetails;
    private javax.swing.JScrollPane jScrollInvalid;
    private javax.swing.JTabbedPane jTabPanel;
    private javax.swing.JLabel lblMainMsg;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelExpanded;
    private javax.swing.JPanel panelSimple;
    // End of variables declaration//GEN-END:variables

}
