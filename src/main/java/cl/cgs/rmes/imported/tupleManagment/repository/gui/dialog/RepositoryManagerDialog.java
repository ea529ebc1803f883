/*
 * A modal Swing dialog that lists the repositories of the workspace's chain in a single-selection
 * table and routes user commands through shared Swing Action objects. The constructor runs three
 * steps in a fixed order: initComponents builds the widgets, initI18NResources sets the icon and
 * menu titles, and initValues installs the real table model, creates one action per command and
 * binds it to the popup, buttons and menu items. Each action is built with this dialog and the
 * chain, and the dialog offers the selected repository, a table refresh and a message area to
 * them. Export is the only command handled here: button, then exportar, then a file chooser,
 * getData, a duration-format dialog and MultipleCsvExporter.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesSaveCSVFileChooser;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.MultipleCsvExporter;
import cl.cgs.rmes.imported.tupleIO.RmesCsvExporterDurationFormat;
import cl.cgs.rmes.imported.tupleIO.RmesCsvExporterDurationFormatDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.CloseAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryAddCsvAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryCreateEmptyAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryCreateFromCsvAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryCreateWizAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryCreateXmlAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryDeleteAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryEditAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryFindSourcesAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryImpToPlantAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryRenameAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.RepositoryViewAllAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.SeeSubsystemsAction;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.RepositoryTableModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

public class RepositoryManagerDialog extends javax.swing.JDialog {

    private static final Logger log = Logger.getLogger(RepositoryManagerDialog.class.getName());

    /**
     * Both are fixed at construction; chain is read once from the workspace and shared with the
     * table model and every action.
     */
    private Workspace workspace;
    private Chain chain;

    /**
     * Built in initValues against the chain; it serves both as the table's model and as the
     * renderer for Repository cells.
     */
    private RepositoryTableModel tableModel;
    /**
     * Each action field is created once in initValues, and the same instance may back a button, a
     * menu item and a popup entry at the same time.
     */
    private RepositoryCreateEmptyAction createEmpRepAction;

    private RepositoryCreateFromCsvAction createCsvRepAction;

    private RepositoryCreateWizAction createWizRepAction;
    private RepositoryCreateXmlAction createXmlRepAction;
    private RepositoryViewAllAction viewRepAction;

    private RepositoryEditAction editRepAction;
    private RepositoryRenameAction renRepAction;
    private RepositoryFindSourcesAction findSourcesAction;

    private RepositoryDeleteAction delRepAction;
    private RepositoryAddCsvAction addCsvAction;

    private RepositoryImpToPlantAction impToPlantAction;

    private SeeSubsystemsAction seeSubsystemsAction;

    private CloseAction closeAction;




    /**
     * The order of the three init calls matters: initValues uses tableAlias and the buttons that
     * initComponents creates, so calling it first would fail with a NullPointerException. ws must
     * be non-null because getChain is called on it at once. APPLICATION_MODAL blocks input to the
     * application's other windows while this dialog is shown.
     */
    public RepositoryManagerDialog(Window parent, Workspace ws) {
        super(parent, "", ModalityType.APPLICATION_MODAL);
        this.workspace = ws;
        this.chain = workspace.getChain();
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources(){
        // The icon is loaded from the classpath, so a missing resource makes getResource return
        // null and the ImageIcon constructor fail.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // For the two buttons, setAction in initValues later copies the action's name over this
        // text, so only the three menu titles are sure to keep the values set here.
        buttonImportData.setText(Keys.Importar_a_planta);
        buttonClose.setText(Keys.Cerrar);
        menuFile.setText(Keys.Archivo);
        menuEdit.setText(Keys.Editar);
        menuRepository.setText(Keys.Repositorio);

    }
    private void initValues(){
 

        tableModel = new RepositoryTableModel(chain);
        // Replaces the four-by-four model set in initComponents; column layout is only fixed later
        // by update().
        tableAlias.setModel(tableModel);
        tableAlias.getTableHeader().setReorderingAllowed(false);
        // Passing the model as renderer means RepositoryTableModel also implements
        // TableCellRenderer and draws every column whose class is Repository.
        tableAlias.setDefaultRenderer(Repository.class,tableModel);
        // Single selection keeps getSelectedRow meaningful for getSelectedAbstractEventDataBase
        // and getData, which each read exactly one row.
        tableAlias.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Every action gets this dialog as owner and the chain it works on.
        createEmpRepAction = new RepositoryCreateEmptyAction(this,chain);
        createCsvRepAction = new RepositoryCreateFromCsvAction(this,chain);
        createWizRepAction = new RepositoryCreateWizAction(this,chain);
        createXmlRepAction = new RepositoryCreateXmlAction(this,chain);

        viewRepAction = new RepositoryViewAllAction(this,chain);

        editRepAction = new RepositoryEditAction(this,chain);
        renRepAction = new RepositoryRenameAction(this,chain);
        findSourcesAction = new RepositoryFindSourcesAction(this,chain);

        delRepAction = new RepositoryDeleteAction(this,chain);
        addCsvAction = new RepositoryAddCsvAction(this,chain);

        impToPlantAction = new RepositoryImpToPlantAction(this,chain);

        seeSubsystemsAction = new SeeSubsystemsAction(this,chain);
        

        closeAction = new CloseAction(this,chain);

        // The popup opens on the table and holds the per-repository commands, with delete set
        // apart below a separator.
        JPopupMenu popup = new JPopupMenu();

        popup.add(viewRepAction);
        popup.add(editRepAction);
        popup.add(renRepAction);
        popup.add(findSourcesAction);
        popup.add(new JSeparator());
        
        popup.add(delRepAction);


        tableAlias.setComponentPopupMenu(popup);
        
        // setAction copies the action's name onto the button, so the short "+" label has to be set
        // again after it; the action is also added as a mouse listener so it receives mouse events
        // on the button.
        buttonAdd.setAction(createWizRepAction);
        buttonAdd.addMouseListener(createWizRepAction);
        buttonAdd.setText("+");
        
        // initComponents disabled this button, but setAction takes the enabled state from
        // delRepAction, so from here on the action decides when it can be pressed.
        buttonDelete.setAction(delRepAction);
        buttonDelete.addMouseListener(delRepAction);
        buttonDelete.setText("-");


        // Same binding as the add and delete buttons; the enabled state set false in
        // initComponents is now taken from impToPlantAction.
        buttonImportData.setAction(impToPlantAction);
        buttonImportData.addMouseListener(impToPlantAction);
        
        buttonClose.setAction(closeAction);
        
        // Mouse events on table rows reach viewRepAction directly, beside the popup entry bound to
        // the same action.
        tableAlias.addMouseListener(viewRepAction);

        // Menu items share action instances with the buttons and the popup, so enabling or
        // renaming one action changes every component bound to it at once.
        menuItemClose.setAction(closeAction);
        menuItemSeeRep.setAction(viewRepAction);
        menuItemEditRep.setAction(editRepAction);
        menuItemRenRep.setAction(renRepAction);
        menuItemDelRep.setAction(delRepAction);
        
        
        menuItemCreateEmpRep.setAction(createEmpRepAction);
        menuItemCreateCsvRep.setAction(createCsvRepAction);
        menuItemCreateWizRep.setAction(createWizRepAction);
        menuItemCreateXmlRep.setAction(createXmlRepAction);

        menuItemAddCsv.setAction(addCsvAction);
        menuItemImpToPlant.setAction(impToPlantAction);

        menuItemSeeSubs.setAction(seeSubsystemsAction);

        
        // Runs once after the model is in place so that column minimum widths are set before the
        // dialog is first shown.
        update();
    }
    /**
     * pack sizes the window to its preferred sizes, a null argument centers it on the screen, and
     * because the dialog is modal setVisible does not return until it is closed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public Workspace getWorkspace() {
        return workspace;
    }


    /**
     * Rebuilds the columns and reapplies their minimum widths; called at the end of initValues and
     * from updateTable.
     */
    public void update(){


        // With the JTable default of creating columns from the model, a structure change throws
        // away the current TableColumns, so any widths set before are lost and must be set again
        // below.
        tableModel.fireTableStructureChanged();

        // Only the last column absorbs width changes when the table is resized.
        tableAlias.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        

        TableColumnModel columnModel = tableAlias.getTableHeader().getColumnModel();

        // The loop assumes the model returns no more sizes than there are columns; getColumn
        // throws for an index past the end. For example sizes {120, 80} gives column 0 a minimum
        // of 120 pixels and column 1 a minimum of 80.
        int[] sizes = tableModel.getPreferedSizes();

        for(int i = 0; i < sizes.length;++i){
            columnModel.getColumn(i).setMinWidth(sizes[i]);
        }

        // Resets the table's UI delegate so the new column setup is laid out and repainted.
        tableAlias.updateUI();
    }

    /**
     * Returns the Repository held in column 0 of the selected row, or null when no row is selected
     * and getSelectedRow reports -1.
     */
    public Repository getSelectedAbstractEventDataBase(){
        int row = tableAlias.getSelectedRow();
        if(row != -1){
                return (Repository)tableAlias.getValueAt(row, 0);
        }
        return null;
    }

    /**
     * Writes msg into the read-only message area at the bottom of the dialog, replacing whatever
     * text it showed before.
     */
    public void setToolTipText(String msg) {
        textAreaToolTip.setText(msg);
    }

    /**
     * Standalone launcher: it runs on the event dispatch thread, opens a project by name, shows
     * the dialog without a parent and prints any exception raised along the way.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
 
                try {
                    Utilities.loadLookAndFeel();
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();
                    RepositoryManagerDialog dialog = new RepositoryManagerDialog(null, ws);
                    dialog.showMe();


                } catch (Exception ex) {
                    ex.printStackTrace();

                }

            }
        });
    }

    /**
     * Notifies the table that row data changed and then runs update(), which also rebuilds the
     * columns and reapplies their widths.
     */
    public void updateTable() {
        tableModel.fireTableDataChanged();
        update();
    }

    /**
     * Precondition: a row must be selected. With no selection getSelectedRow is -1 and getValueAt
     * throws, which is why exportar checks the selection before calling this.
     */
    private List<Tuple> getData() {
        int row = tableAlias.getSelectedRow();
        Repository aedb = (Repository) tableAlias.getValueAt(row, 0);

        return aedb.getAllTuples();
    }

    /**
     * Exports all tuples of the selected repository to one CSV target. Nothing happens when no row
     * is selected, when the chooser returns null, or when the duration-format dialog is not
     * confirmed.
     */
    private void exportar()  {

        MesSaveCSVFileChooser fc = new MesSaveCSVFileChooser(this);
        if (tableAlias.getSelectedRow() >= 0) {

            // The chooser is only consulted when a row is selected, so no file prompt appears
            // without a repository to export.
            MesDataFileChooser fcData = fc.getData();
            if (fcData != null) {

                
                String filename = fcData.getExportableFileName();
                List<Tuple> tuples = getData();
                // Asks for the duration format after the file name is known; showMe is called
                // before isOk is read, so the choice is available once it returns.
                RmesCsvExporterDurationFormatDialog dialog = new RmesCsvExporterDurationFormatDialog(this);
                dialog.showMe();

                if(dialog.isOk()){
                    RmesCsvExporterDurationFormat df = dialog.getSelectedDurationFormat();

                    // Exporter failures are shown to the user in a dialog owned by this window and
                    // do not propagate; no other exception type is caught here.
                    try {
                        MultipleCsvExporter mcsv = new MultipleCsvExporter(filename, tuples);
                        mcsv.setDurationFormat(df);
                        mcsv.export();
                    } catch (CsvExporterException ex) {
                        Utilities.showException(this, ex);
                    }
                }
            }
        }

    }

    public Chain getChain() {
        return chain;
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelCenter = new javax.swing.JPanel();
        scrollPanelAlias = new javax.swing.JScrollPane();
        tableAlias = new javax.swing.JTable();
        panelButtonsPanel = new javax.swing.JPanel();
        buttonAdd = new javax.swing.JButton();
        buttonDelete = new javax.swing.JButton();
        panelSouth = new javax.swing.JPanel();
        scrollMessage = new javax.swing.JScrollPane();
        textAreaToolTip = new javax.swing.JTextArea();
        panelButtons = new javax.swing.JPanel();
        buttonImportData = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        menuFile = new javax.swing.JMenu();
        menuItemClose = new javax.swing.JMenuItem();
        menuEdit = new javax.swing.JMenu();
        menuItemSeeRep = new javax.swing.JMenuItem();
        menuItemEditRep = new javax.swing.JMenuItem();
        menuItemRenRep = new javax.swing.JMenuItem();
        menuItemDelRep = new javax.swing.JMenuItem();
        menuRepository = new javax.swing.JMenu();
        menuItemCreateEmpRep = new javax.swing.JMenuItem();
        menuItemCreateCsvRep = new javax.swing.JMenuItem();
        menuItemCreateWizRep = new javax.swing.JMenuItem();
        menuItemCreateXmlRep = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        menuItemAddCsv = new javax.swing.JMenuItem();
        menuItemImpToPlant = new javax.swing.JMenuItem();
        menuItemSeeSubs = new javax.swing.JMenuItem();

        // Closing the window disposes of it rather than only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title comes from the resource strings, unlike the constructor's empty title passed
        // to super.
        setTitle(cl.cgs.rmes.resources.Utilities.getString("Configuracion_de_Repositorios"));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The single main panel is stacked vertically in the content pane.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        panelMain.setMinimumSize(new java.awt.Dimension(600, 300));
        panelMain.setPreferredSize(new java.awt.Dimension(600, 300));
        panelMain.setLayout(new java.awt.BorderLayout());

        panelCenter.setMinimumSize(new java.awt.Dimension(600, 100));
        panelCenter.setPreferredSize(new java.awt.Dimension(600, 300));
        panelCenter.setLayout(new java.awt.BorderLayout());

        scrollPanelAlias.setMaximumSize(new java.awt.Dimension(33333, 33333));
        scrollPanelAlias.setMinimumSize(new java.awt.Dimension(200, 100));
        scrollPanelAlias.setPreferredSize(new java.awt.Dimension(400, 300));

        // This four-by-four model with empty cells is swapped for RepositoryTableModel in
        // initValues.
        tableAlias.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Título 1", "Título 2", "Título 3", "Título 4"
            }
        ));
        tableAlias.setMinimumSize(new java.awt.Dimension(60, 200));
        tableAlias.setName("tableAlias"); // NOI18N
        scrollPanelAlias.setViewportView(tableAlias);

        panelCenter.add(scrollPanelAlias, java.awt.BorderLayout.CENTER);

        // A narrow column 25 pixels wide on the table's east side that holds the add and delete
        // buttons stacked, each 25 by 25.
        panelButtonsPanel.setMaximumSize(new java.awt.Dimension(25, 50));
        panelButtonsPanel.setMinimumSize(new java.awt.Dimension(25, 50));
        panelButtonsPanel.setName("panelButtonsPanel"); // NOI18N
        panelButtonsPanel.setPreferredSize(new java.awt.Dimension(25, 50));
        panelButtonsPanel.setLayout(new javax.swing.BoxLayout(panelButtonsPanel, javax.swing.BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        buttonAdd.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonAdd.setMaximumSize(new java.awt.Dimension(25, 25));
        buttonAdd.setMinimumSize(new java.awt.Dimension(25, 25));
        buttonAdd.setName("buttonAdd"); // NOI18N
        buttonAdd.setPreferredSize(new java.awt.Dimension(25, 25));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelButtonsPanel.add(buttonAdd);

        buttonDelete.setText("-");
        // Disabled here, but the action bound in initValues decides the final enabled state.
        buttonDelete.setEnabled(false);
        buttonDelete.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonDelete.setMaximumSize(new java.awt.Dimension(25, 25));
        buttonDelete.setMinimumSize(new java.awt.Dimension(25, 25));
        buttonDelete.setName("buttonDelete"); // NOI18N
        buttonDelete.setPreferredSize(new java.awt.Dimension(25, 25));
        panelButtonsPanel.add(buttonDelete);

        panelCenter.add(panelButtonsPanel, java.awt.BorderLayout.EAST);

        panelMain.add(panelCenter, java.awt.BorderLayout.CENTER);

        panelSouth.setMinimumSize(new java.awt.Dimension(600, 25));
        panelSouth.setPreferredSize(new java.awt.Dimension(600, 60));
        panelSouth.setLayout(new java.awt.BorderLayout());

        scrollMessage.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        // The message area is styled to blend with the panel: grey background, no border, not
        // editable, line wrap on and four rows high.
        textAreaToolTip.setBackground(new java.awt.Color(238, 238, 238));
        textAreaToolTip.setColumns(20);
        textAreaToolTip.setEditable(false);
        textAreaToolTip.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11)); // NOI18N
        textAreaToolTip.setLineWrap(true);
        textAreaToolTip.setRows(4);
        textAreaToolTip.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        textAreaToolTip.setMinimumSize(new java.awt.Dimension(250, 15));
        textAreaToolTip.setName("textAreaToolTip"); // NOI18N
        scrollMessage.setViewportView(textAreaToolTip);

        panelSouth.add(scrollMessage, java.awt.BorderLayout.CENTER);

        panelButtons.setMaximumSize(new java.awt.Dimension(250, 25));
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The bracketed texts in this method show only until initI18NResources or an action bound
        // in initValues sets the real text.
        buttonImportData.setText("<Importar a planta>");
        buttonImportData.setEnabled(false);
        buttonImportData.setMargin(new java.awt.Insets(2, 2, 2, 2));
        buttonImportData.setMaximumSize(new java.awt.Dimension(130, 23));
        buttonImportData.setMinimumSize(new java.awt.Dimension(130, 23));
        buttonImportData.setName("buttonImportData"); // NOI18N
        buttonImportData.setPreferredSize(new java.awt.Dimension(130, 23));
        buttonImportData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportDataActionPerformed(evt);
            }
        });
        panelButtons.add(buttonImportData);

        // The export button has no action bound in initValues, so this text and the listener below
        // are its final setup and its clicks go to exportar.
        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        // No listener is added here; clicks are handled by closeAction once initValues binds it.
        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(80, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(80, 23));
        buttonClose.setName("buttonClose"); // NOI18N
        buttonClose.setPreferredSize(new java.awt.Dimension(80, 23));
        panelButtons.add(buttonClose);

        panelSouth.add(panelButtons, java.awt.BorderLayout.EAST);

        panelMain.add(panelSouth, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelMain);

        menuFile.setText("<Archivo>");

        menuItemClose.setText("<Cerrar>");
        menuFile.add(menuItemClose);

        menuBar.add(menuFile);

        menuEdit.setText("<Editar>");

        menuItemSeeRep.setText("<Ver>");
        menuEdit.add(menuItemSeeRep);

        menuItemEditRep.setText("<Editar>");
        menuEdit.add(menuItemEditRep);

        // The rename item starts with the same text as the edit item until renRepAction supplies
        // its own name.
        menuItemRenRep.setText("<Editar>");
        menuEdit.add(menuItemRenRep);

        menuItemDelRep.setText("<Elminar>");
        menuEdit.add(menuItemDelRep);

        menuBar.add(menuEdit);

        menuRepository.setText("<Herramientas>");

        menuItemCreateEmpRep.setText("<Crear Vacio>");
        menuRepository.add(menuItemCreateEmpRep);

        menuItemCreateCsvRep.setText("<Crear desde CSV>");
        menuRepository.add(menuItemCreateCsvRep);

        menuItemCreateWizRep.setText("<Crear desde Wizard>");
        menuRepository.add(menuItemCreateWizRep);

        menuItemCreateXmlRep.setText("<Crear desde XML>");
        menuRepository.add(menuItemCreateXmlRep);
        // Separates the create commands above from the commands that work on existing repositories
        // below.
        menuRepository.add(jSeparator1);

        menuItemAddCsv.setText("<Agregar CSV a Repositorio>");
        menuRepository.add(menuItemAddCsv);

        menuItemImpToPlant.setText("<Importar a Planta>");
        menuRepository.add(menuItemImpToPlant);

        menuItemSeeSubs.setText("<Ver Subsistemas>");
        menuRepository.add(menuItemSeeSubs);

        menuBar.add(menuRepository);

        setJMenuBar(menuBar);

        // Sizes the dialog once here; showMe packs again after initValues has changed the table
        // and buttons.
        pack();
    }// </editor-fold>//GEN-END:initComponents

/**
 * The body is empty; clicks on this button are handled by createWizRepAction bound in initValues.
 */
private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
}//GEN-LAST:event_buttonAddActionPerformed

/**
 * The only path into exportar.
 */
private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
    exportar();
}//GEN-LAST:event_buttonExportActionPerformed

/**
 * The body is empty; clicks on this button are handled by impToPlantAction bound in initValues.
 */
private void buttonImportDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonImportDataActionPerformed
}//GEN-LAST:event_buttonImportDataActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonDelete;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonImportData;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenu menuEdit;
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenuItem menuItemAddCsv;
    private javax.swing.JMenuItem menuItemClose;
    private javax.swing.JMenuItem menuItemCreateCsvRep;
    private javax.swing.JMenuItem menuItemCreateEmpRep;
    private javax.swing.JMenuItem menuItemCreateWizRep;
    private javax.swing.JMenuItem menuItemCreateXmlRep;
    private javax.swing.JMenuItem menuItemDelRep;
    private javax.swing.JMenuItem menuItemEditRep;
    private javax.swing.JMenuItem menuItemImpToPlant;
    private javax.swing.JMenuItem menuItemRenRep;
    private javax.swing.JMenuItem menuItemSeeRep;
    private javax.swing.JMenuItem menuItemSeeSubs;
    private javax.swing.JMenu menuRepository;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsPanel;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollMessage;
    private javax.swing.JScrollPane scrollPanelAlias;
    /**
     * The central table; its model, renderer, popup and mouse listener are all installed in
     * initValues.
     */
    private javax.swing.JTable tableAlias;
    /**
     * Target of setToolTipText; it shows messages inside the dialog instead of as hover tooltips.
     */
    private javax.swing.JTextArea textAreaToolTip;
    // End of variables declaration//GEN-END:variables
}
