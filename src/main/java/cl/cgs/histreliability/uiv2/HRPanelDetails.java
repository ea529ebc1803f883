/*
 * Shows a split view: the left side lists subsystems in a table, with buttons to load a predefined
 * list, remove rows and add from a tree dialog; the right side is the detail panel for one
 * subsystem. The table model stores nothing itself and reads context.getSsList() on every call, so
 * that list is the shared state, and every change to it is followed by fireTableDataChanged. A
 * click, or the space key, loads the selected subsystem into the detail panel. A popup menu offers
 * configuration, stoppages, PDF export and removal for the selection. On construction the list is
 * restored from nicks saved in the temporary database, and saved entries whose nick no longer
 * exists in the chain are deleted.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.HRPdfExporterV2;
import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.context.HRContextDb;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.imported.DataGridDialogViewer;
import cl.cgs.rmes.ide.listReportSelector.ide.ListSelectorDialogSimple;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfMesNodes;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigDialog;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.MultipleSelectionDialog;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.table.AbstractTableModel;

public class HRPanelDetails extends javax.swing.JPanel  {

    
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonLoadList;
    private javax.swing.JButton buttonRemove;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelLeftButtons;
    private javax.swing.JPanel panelList;
    private javax.swing.JPanel panelRight;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable table;
    private Window window;
    private HRContext context;
    
    /**
     * Live view over context.getSsList(); it must be told with fireTableDataChanged after any
     * change to that list.
     */
    private SubsystemTableModel tableModel;
    
    private HRPanelDetailSubsystem panelDetails;
    
    
    public HRPanelDetails(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        
        initComponents();
        initI18NResources();
        initValues();
        
    }
    private void initI18NResources(){
        buttonLoadList.setText(Keys.get("Listas"));
    }
    
    /**
     * initTable must run before initFromTempDb, because initFromTempDb calls
     * tableModel.fireTableDataChanged and tableModel is created in initTable.
     */
    private void initValues() {
        
        panelDetails = new HRPanelDetailSubsystem(window, context);
        panelRight.add(panelDetails);
        initTable();
        initFromTempDb();
        
        
        
    }
    
    private void initTable(){
        tableModel = new SubsystemTableModel();
        // Replaces the placeholder DefaultTableModel that initComponents installs.
        table.setModel(tableModel);
        table.addMouseListener(new MouseAdapter(){

            @Override
            public void mouseClicked(MouseEvent e) {
                // Works from the current selection rather than the clicked point, and does nothing
                // when no row or column is selected. convertRowIndexToModel turns the view row
                // into the list index; without a row sorter the two are equal.
                int vrow = table.getSelectedRow();
                int vcol = table.getSelectedColumn();
                if(vrow == -1){
                    return;
                }
                if(vcol == -1){
                    return;
                }
                int mrow = table.convertRowIndexToModel(vrow);
                Subsystem ss = context.getSsList().get(mrow);
                updateForm(ss);
            }            
        });
        
        table.addKeyListener(new KeyAdapter(){

            @Override
            public void keyReleased(KeyEvent e) {
                // Runs on release of any key, and looks up the subsystem before checking which key
                // it was.
                int vrow = table.getSelectedRow();
                if(vrow == -1){
                    return;
                }
                int vcol = table.getSelectedColumn();
                if(vcol == -1){
                    return;
                }
                int mrow = table.convertRowIndexToModel(vrow);
                Subsystem ss = context.getSsList().get(mrow);
                int code = e.getKeyCode();
                // Arrow keys move the selection without loading, and space loads the selected
                // subsystem.
                if(code == KeyEvent.VK_SPACE){
                    updateForm(ss);
                }
                
            }
            
            
            
        });
        
        // Installed as the table's component popup menu; each action works on the table selection
        // at the moment the item is chosen.
        JPopupMenu popupList = new JPopupMenu();
        
        popupList.add(new SimpleAction(Keys.get("Configurar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                openConfiguration();
            }
        });
        
        popupList.add(new SimpleAction(Keys.get("Detenciones")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                openDetentions();
            }
        });
        
        popupList.add(new SimpleAction(Keys.get("Exportar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Collects the subsystems at the selected rows in selection order. An empty
                // selection gives an empty list, which export rejects with a warning.
                List<Subsystem> selectedSubsystems = new ArrayList<>();
                int[] selectedIndices = table.getSelectedRows();
                for (int i = 0; i < selectedIndices.length; i++) {
                    int index = selectedIndices[i];
                    Subsystem ss = context.getSsList().get(index);
                    selectedSubsystems.add(ss);
                    
                }
                export(selectedSubsystems);
            }
        });

        
        popupList.add(new JSeparator());
        popupList.add(new SimpleAction(Keys.get("Quitar")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                removeElements();
            }
        });
        
        

        
        table.setComponentPopupMenu(popupList);
    }
    /**
     * One-column model whose row count and cell values are read from context.getSsList() on every
     * call.
     */
    private class SubsystemTableModel extends AbstractTableModel{

        @Override
        public int getRowCount() {
            return context.getSsList().size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        @Override
        public String getColumnName(int columnIndex) {
            return Keys.get("Subsistema");
        }
        
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Subsystem ss = context.getSsList().get(rowIndex);
            return ss.getName();
            
        }
        
        
        
    }
    /**
     * Restores the list from the set of nicks saved in the temporary database. Each nick is
     * resolved through the chain's nick map; found subsystems are appended in the set's iteration
     * order, and unknown nicks are collected for cleanup. For example, if {A, B} is saved and the
     * chain only knows A, the list gets A, the set is saved back as {A}, and every entry prefixed
     * with B is removed.
     */
    private void initFromTempDb(){
        //cargar los datos desde la bd temporal
        HRContextDb db = context.getDb();
        List<String> nicksToRemove = new ArrayList<>();
        Map<String, Subsystem> nickToSs = ChainHelper.getInstance().getNickMap(context.getChain());
        Set<String> selectedSubsystemsFromTempDb = db.loadSelectedSubsystems();
        
        for (String nick : selectedSubsystemsFromTempDb) {
            Subsystem ss = nickToSs.get(nick);
            if(ss != null){
                context.getSsList().add(ss);
            }else{
                nicksToRemove.add(nick);
            }
        }
        
        if(!nicksToRemove.isEmpty()){
            // Changes the set returned by loadSelectedSubsystems in place, so that set must
            // support removal before it is saved back.
            selectedSubsystemsFromTempDb.removeAll(nicksToRemove);
            try {
                // If saveKey throws an IOException, none of the prefix removals run; if one
                // removal throws, the rest are skipped.
                db.saveKey("selected.subsystems", selectedSubsystemsFromTempDb, 1);
                for (String nick : nicksToRemove) {
                    db.removeAllForPrefix(nick);
                }
                
            } catch (IOException ex) {
            }
        }
        
        // Fires even when nothing was restored, so the table always reflects the list after
        // startup.
        tableModel.fireTableDataChanged();
        
    }
    /**
     * Passing null clears the detail panel.
     */
    public void updateForm(Subsystem ss){
        panelDetails.updateForm(ss);
        
    }
    
    
    /**
     * Acts on the first selected row only. The dialog edits the chain's manager starting at that
     * subsystem, and the context's manager is replaced only when the dialog ends with OK.
     */
    private void openConfiguration(){
        int vrow = table.getSelectedRow();
        if(vrow != -1){
            int mrow = table.convertRowIndexToModel(vrow);
            Subsystem ss = context.getSsList().get(mrow);
            HRConfigDialog configDialog = new HRConfigDialog(window, context.getChain(), context.getManager());
            configDialog.setTitle(Keys.get("Opciones_y_Configuracion"));
            configDialog.gotoNode(ss);
            configDialog.showMe();
            if(configDialog.isOk()){
                context.setManager(configDialog.getManager());
            }
        }
    }
    
    /**
     * Acts on the first selected row only and shows that subsystem's stoppage grid in a dialog.
     */
    private void openDetentions(){
        int vrow = table.getSelectedRow();
        if(vrow != -1){
            int mrow = table.convertRowIndexToModel(vrow);
            Subsystem ss = context.getSsList().get(mrow);
            DataGridDialogViewer dialog = new DataGridDialogViewer(window, ss);
            dialog.showMe();
            
        }
    }
    
    /**
     * The current list is passed to the dialog as its checked nodes. On OK the list is replaced
     * wholesale by the checked nodes, so unchecking a node removes it. On cancel the list is left
     * unchanged.
     */
    public void addElements(){
        List<IMesNode> nodes = new ArrayList<>();
        //transformar a nodos
        for (Subsystem ss : context.getSsList()) {
            nodes.add(ss);
        }
        
        Chain chain = context.getChain();
        MultipleSelectionDialog configureDialog = new MultipleSelectionDialog(this, chain.getRootSubsystem(), chain, nodes);
        configureDialog.showMe();
        
        
        
        if(configureDialog.isOk()){
            List<IMesNode> checkedNodes = configureDialog.getCheckedNodes();
            context.getSsList().clear();
            Map<Subsystem,Boolean> mapAux = new HashMap<>();
            for (IMesNode node : checkedNodes) {
                // Every checked node is cast to Subsystem, so the dialog must return only
                // subsystems.
                Subsystem ss = (Subsystem)node;
                context.getSsList().add(ss);
                mapAux.put(ss, false);
            }
            tableModel.fireTableDataChanged();
        }
    }
    /**
     * Gathers the selected Subsystem objects first and removes them in one removeAll call.
     * Removing by index inside the loop would shift later rows: with rows 1 and 3 selected,
     * deleting index 1 would move the old row 3 to index 2. removeAll also drops every equal
     * duplicate of a selected subsystem.
     */
    private void removeElements(){
        int[] vrows = table.getSelectedRows();
        if(vrows == null || vrows.length == 0){
            return;
        }
        List<Subsystem> aux = new ArrayList<>();
        for (int i = 0; i < vrows.length; i++) {
            int vrow = vrows[i];
            int mrow = table.convertRowIndexToModel(vrow);
            Subsystem ss = context.getSsList().get(mrow);
            aux.add(ss);
        }
        
        context.getSsList().removeAll(aux);
        tableModel.fireTableDataChanged();
        
        
    }
    
 
    /**
     * When the chain has no lists, only an info message is shown. On OK the whole subsystem list
     * is replaced by the chosen list's nodes, each cast to Subsystem.
     */
    private void loadList(){
        List<ListOfSubsystems> losList = context.getChain().getListOfSubsystems();
        if(losList != null){
            ListSelectorDialogSimple dialog = new ListSelectorDialogSimple(window, losList);
            dialog.showMe();
            if(dialog.isOk()){
                ListOfMesNodes los = dialog.getSelectedLos();
                List<IMesNode> losData = los.getData();
                context.getSsList().clear();
                Map<Subsystem,Boolean> mapAux = new HashMap<>();
                for (IMesNode node : losData) {
                    Subsystem ss = (Subsystem)node;
                    context.getSsList().add(ss);
                    mapAux.put(ss, false);
                }
                tableModel.fireTableDataChanged();
            }
        }else{
            Utilities.showInfo(this, Keys.get("Sin_listas_configuradas"));
        }
    }
    
    
    /**
     * Checks its inputs in order and stops at the first failure: a non-empty subsystem list, then
     * a completed interval in the database, then an approved save dialog. After that come the
     * export options dialog and the footer dialog; cancelling either returns without writing. The
     * file chooser starts in the configured last folder and offers only the PDF filter.
     */
    private void export(List<Subsystem> ssList){
        if(ssList == null || ssList.isEmpty()){
            Utilities.showWarn(window, Keys.Seleccione_al_menos_un_subsistema);
            return;
        }
        IInterval interval = context.getDb().loadIntervalDone();
        if(interval == null){
            Utilities.showWarn(window, Keys.get2("Sin datos a exportar"));
            return;
        }
        
        PdfFileFilter pdfFilter = new PdfFileFilter();
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // The cast holds because the accept-all filter is disabled and the PDF filter is the only
        // one installed.
        MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
        File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
        try {
            // True for the PDF filter, the only one offered, so every approved save reaches the
            // PDF export path.
            if (fc.getFileFilter().equals(pdfFilter)) {
                ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, true, true, MainConfig.getInstance().getActualFlavor().isAndina());//enabled vertical img
                exportConfigDialog.showMe();
                if (!exportConfigDialog.isOk()) {
                    return;
                }
                PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                footerConfig.showMe();
                if (footerConfig.isOk()) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    
                    // The exporter gets only the selected subsystems of ssList.
                    HRPdfExporterV2 exporter = new HRPdfExporterV2(window,
                            context, ssList, exportConfigDialog.isVertical(), 
                            exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                    // The wait cursor set above is switched back to the default only after this
                    // call returns normally.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);

                }
                
                
                
            }
        } catch (ExporterException ex) {
            //Debe dar un mensaje de error al interfaz grafico
            Throwable exception = ex.getException();
            // A FileNotFoundException cause is reported as an invalid file name; any other cause
            // shows the exporter's own user message.
            if(exception instanceof FileNotFoundException){
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
            }else{
                Utilities.showWarn(this, ex.getUserMsg());
            }

        }
        
    }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: the split divider starts 250 px from the left; the left side holds the
        // table above a right-aligned button row, and the right side is a horizontal box that
        // receives the detail panel.
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelList = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelLeftButtons = new javax.swing.JPanel();
        buttonLoadList = new javax.swing.JButton();
        buttonRemove = new javax.swing.JButton();
        buttonAdd = new javax.swing.JButton();
        panelRight = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        split.setDividerLocation(250);

        panelLeft.setLayout(new java.awt.BorderLayout());

        panelList.setLayout(new javax.swing.BoxLayout(panelList, javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(table);

        panelList.add(scroll);

        panelLeft.add(panelList, java.awt.BorderLayout.CENTER);

        panelLeftButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonLoadList.setText("<Listas>");
        buttonLoadList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonLoadListActionPerformed(evt);
            }
        });
        panelLeftButtons.add(buttonLoadList);

        buttonRemove.setText("-");
        buttonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRemoveActionPerformed(evt);
            }
        });
        panelLeftButtons.add(buttonRemove);

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        panelLeftButtons.add(buttonAdd);

        panelLeft.add(panelLeftButtons, java.awt.BorderLayout.SOUTH);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));
        split.setRightComponent(panelRight);

        add(split, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonLoadListActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonLoadListActionPerformed
        loadList();
    }//GEN-LAST:event_buttonLoadListActionPerformed

    /**
     * Unlike the popup's remove action, this button also clears the detail panel afterwards by
     * calling updateForm(null).
     */
    private void buttonRemoveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRemoveActionPerformed
        removeElements();
        updateForm(null);
    }//GEN-LAST:event_buttonRemoveActionPerformed

    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        addElements();
    }//GEN-LAST:event_buttonAddActionPerformed

    
}
