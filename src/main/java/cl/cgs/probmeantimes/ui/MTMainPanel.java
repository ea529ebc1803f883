/*
 * Lets the user check subsystems of a chain in a tree table and see each one's MTBF, MTTR, MTTI,
 * stage and distribution in a sortable table, which can then be exported as PDF or Excel. The
 * tree's check listener keeps ssList in step with the checked nodes. Calculate builds a
 * PCalculator, after which updateForm gives ssList to the table model, so both hold the same list
 * object. The Remove popup action drops rows from that list and fires the REMOVE property, whose
 * listener unchecks the same subsystems in the tree. The export button stays disabled until a
 * calculation succeeds.
 */
package cl.cgs.probmeantimes.ui;

import cl.cgs.probmeantimes.ide.dialog.MTContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class MTMainPanel extends JPanel {

    /**
     * Owner window for the PDF export configuration dialogs.
     */
    private final Window window;
    private final MTContext context;
    /**
     * Stays null until the first successful calculate. The table model reads every time cell from
     * it, so rows are shown only once it exists.
     */
    private PCalculator pc;
    private MesNodeTTPanel ttPanel;
    /**
     * Subsystems currently checked in the tree, in the order they were checked and without
     * duplicates. After a calculation the table model holds this same list object.
     */
    private List<Subsystem> ssList;
    private MTTableModel tableModel;
    
    /**
     * Property name used to tell the tree which subsystems were removed from the table, so that it
     * can uncheck them.
     */
    public final static String REMOVE = "remove";
    /**
     * Constructor, inicializa todos los elementos
     */
    public MTMainPanel(Window window, MTContext context) {
        this.window = window;
        this.context = context;
        this.ssList = new ArrayList<Subsystem>();
        // The three init steps must run in this order, because the I18N and value setup both use
        // components created by initComponents.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);
        updateUI();
    }

       
    private void initValues() {

        // The tree table is built over the chain's root subsystem, and its check events drive
        // ssList.
        ttPanel = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()), true);
        ttPanel.showList(context.getChain());
        ttPanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        TTObject ttObject = ttPanel.getTreeTable();
        // Each check event carries n parallel entries. Every node is cast to Subsystem; checked
        // ones are added once and unchecked ones are removed. For example, checking A, then B,
        // then unchecking A leaves ssList as [B].
        ttObject.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {
            @Override
            public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
                for (int i = 0; i < n; i++) {
                    Subsystem ss = (Subsystem) nodesArray[i];
                    boolean check = Boolean.valueOf(checksArray[i]);
                    if (check) {
                        if (!ssList.contains(ss)) {
                            ssList.add(ss);
                        }
                    } else {
                        ssList.remove(ss);
                    }
                }
                // Refreshes the table only if a calculation already exists. Before that, checks
                // just accumulate in ssList.
                updateForm();
            }
        });
        panelTreeArea.add(ttPanel);

        // Table
        tableModel = new MTTableModel();
        // Replaces the placeholder model from initComponents. The new model stays empty until
        // updateForm gives it ssList.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        // getColumnClass reports Double02 for columns 1 to 3, so those columns get this
        // right-aligned numeric renderer while the others use the left-aligned string renderer.
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));

        TableUtilities.widths(table, new int[]{250,100,100});

        // Comparators are keyed by model column and match the column types: numeric for the three
        // time columns, string for name, stage and distribution.
        TableRowSorter sorter = new TableRowSorter(tableModel);        
        sorter.setComparator(0, new StringComparator());
        sorter.setComparator(1, new DoubleComparator());
        sorter.setComparator(2, new DoubleComparator());
        sorter.setComparator(3, new DoubleComparator());
        sorter.setComparator(4, new StringComparator());
        sorter.setComparator(5, new StringComparator());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = new JPopupMenu();

        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction((table)));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 0));
        popupTable.add(new JSeparator());
        // Acts on the selected rows, then brings the tree in line through the REMOVE property.
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        scroll.setComponentPopupMenu(popupTable);

        TableUtilities.widths(table, new int[]{250,100,100,100,100,400});
        
        
        // The removed list arrives as the event's new value. Each subsystem in it is unchecked in
        // the tree model, and the tree is then repainted. Because RemoveAction passes null as the
        // old value and a list as the new one, the event is delivered every time it is fired.
        addPropertyChangeListener(REMOVE, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                List<Subsystem> ssToDelete = (List) evt.getNewValue();
                for (int i = 0; i < ssToDelete.size(); i++) {
                    Subsystem ss = ssToDelete.get(i);                    
                    ttPanel.getTreeTable().getTreeTableModel().check(ss, false);
                }
                ttPanel.getTreeTable().updateUI();
            }
        });

        
        
        //Other
        buttonExport.setEnabled(false);
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        // The toggle starts selected, and its action is built around the split pane holding the
        // tree and the table.
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));
    }

    private void updateForm() {
        // pc serves as the flag that a calculation has happened. Passing ssList by reference means
        // later check events and removals change the model's rows directly, and
        // fireTableDataChanged makes the table and sorter read them again.
        if (pc != null) {
            tableModel.setSsList(ssList);
            tableModel.fireTableDataChanged();
        }
    }

    
     
    public JTable getTable() {
        return table;
    }

    /**
     * Read-only model over a list of subsystems. Its numeric cells come from the outer panel's pc,
     * so it is given rows only after pc is set.
     */
    private class MTTableModel extends AbstractTableModel {

        /**
         * Six column headers. Their order must match the switch cases in getColumnClass and
         * getValueAt and the comparators set on the sorter.
         */
        public String[] COL_NAMES = {
            Keys.get("Subsistema"), //0
            Utilities.getString("MTBF") + " [Hrs]", //1
            Utilities.getString("MTTR") + " [Hrs]", //2
            Utilities.getString("MTTI") + " [Hrs]", //3
            Utilities.getString("Etapa"),
            Utilities.getString("Distribucion")
        };

        /**
         * Starts as its own empty list, which gives zero rows before any calculation; updateForm
         * replaces it with the panel's list.
         */
        private List<Subsystem> ssList;

        public MTTableModel() {
            ssList = new ArrayList<Subsystem>();
        }

      
        public List<Subsystem> getSsList() {
            return ssList;
        }

        public void setSsList(List<Subsystem> ssList) {
            this.ssList = ssList;
         
        }

        @Override
        public int getRowCount() {
            // A null list counts as zero rows.
            if (ssList != null) {
                return ssList.size();
            }
            return 0;
        }

        @Override
        public int getColumnCount() {
            return COL_NAMES.length;
        }

        @Override
        public String getColumnName(int column) {
            return COL_NAMES[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Any index outside 0 to 5 raises RmesColumnNotSupportedRuntimeException.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return Double02.class; // MTBF
                case 2:
                    return Double02.class; // MTTR
                case 3:
                    return Double02.class; // MTTI
                case 4:
                    return String.class;
                case 5:
                    return String.class; 
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }

        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; the row sorter converts view rows before the table asks
            // for values.
            Subsystem ss = ssList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return ss.getName();                    
                case 1:
                    // The three time values are requested from pc each time a cell is read, not
                    // stored in the model.
                    return pc.getMtbf(ss);
                case 2:
                    return pc.getMttr(ss);
                case 3:
                    return pc.getMtti(ss);
                case 4:
                    return getStage(ss);
                 case 5:
                    return getDistName(ss);                    
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

    }

    /**
     * Stage text is given only for leaf subsystems; any other node gets an empty string.
     */
    private String getStage(Subsystem ss){
        String stage = "";
        if (ss.isLeaf()){
            stage = ss.getStageString();
        }
        return stage;
    
    }
    
    /**
     * Returns an empty string when the subsystem has no imported data or that data has no
     * distribution, and otherwise the distribution's toString text.
     */
    private String getDistName(Subsystem ss){        
        String dist = "";
        if (ss.getImportedData() == null){                       
            dist = ""; 
        } else if(ss.getImportedData().getDistribution() == null){
            dist = ""; 
        } else {            
            dist = ss.getImportedData().getDistribution().toString();
        }
        return dist;
    }
    
    
    /**
     * Popup action that takes the selected view rows, maps each one to its model row and removes
     * those subsystems from ssList.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] vrows = table.getSelectedRows();
            if (vrows.length != 0) {
                List<Subsystem> ssToDelete = new ArrayList<Subsystem>();
                for (int i = 0; i < vrows.length; i++) {
                    int mrow = table.convertRowIndexToModel(vrows[i]);
                    // Reads the outer ssList, which is the model's own list after a calculation,
                    // so model indexes line up. Before a calculation the table has no rows to
                    // select.
                    Subsystem ss = ssList.get(mrow);
                    ssToDelete.add(ss);
                }
                // The subsystems are collected first and removed together, because removing them
                // one at a time would shift the indexes of the rows still to be read.
                ssList.removeAll(ssToDelete);
                updateForm();

                firePropertyChange(REMOVE, null, ssToDelete);

            }

        }
    }

    /**
     * The calculator is built over the whole chain; the checked subsystems only decide which rows
     * are shown. If the constructor throws, pc keeps its previous value and the export button is
     * left as it was.
     */
    private void calculate() throws ProbabilisticException {
        pc = new PCalculator(context.getChain());
        updateForm();
        buttonExport.setEnabled(true);
    }

    
    /**
     * Applies the shared ButtonSuite style to the Calculate and Export buttons, the panel's
     * margins and the size of the button row.
     */
    public void setSuite(){
        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(buttonCalculate);
        style.paintExportButton(buttonExport);        
        style.setMargin(this);
        style.setPanelButtonsDimension(panelButtons);
    }
    
    /**
     * Builds the report for the non-PDF export. The header and the title use the same text, and
     * the content is a table created from the JTable component by ExportableTableCreator.
     */
    private ExportableReport getReport() {
        ExportableReport reportData = new ExportableReport();
        // Report info        
        reportData.setHeader(Utilities.getString("Tiempos_Medios")); //Report title on top
        reportData.setTitle(Utilities.getString("Tiempos_Medios")); // Table Report title
        reportData.setSubtitle("");        
        reportData.addExportableObject(ExportableTableCreator.create(Utilities.getString("Tiempos_Medios"), table)); // Table
        return reportData;
    }
    
    /**
     * Retorna el panel de los botones.
     *
     * @return Panel de botones.
     */
    public JPanel getPanelButtons() {
        // The east side already holds Calculate and Export; the dialog adds its close button here.
        return panelButtonsEast;
    }

    /**
     * Name of the chain's root subsystem.
     */
    public String getTitle() {
        return context.getChain().getRootSubsystem().getName();
    }

    /**
     * Data interval of the root subsystem, as returned by Utilities.getDataInterval.
     */
    public IInterval getInterval() {
        return Utilities.getDataInterval(context.getChain().getRootSubsystem());
    }

   
    /**
     * Este metodo es llamado desde el constructor
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents

    private void initComponents() {

        // Lays out a split pane with the tree area on the left and the table on the right, above a
        // button row whose west side holds the toggle and whose east side holds Calculate and
        // Export.
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelTreeArea = new JPanel();
        panelTable = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonCalculate = new JButton();
        buttonExport = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setPreferredSize(new Dimension(930, 500));
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        split.setDividerLocation(350);
        split.setOneTouchExpandable(true);

        panelTreeArea.setLayout(new BoxLayout(panelTreeArea, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelTreeArea);

        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        // Placeholder four-column model; initValues replaces it with MTTableModel.
        table.setModel(new DefaultTableModel(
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

        panelTable.add(scroll);

        split.setRightComponent(panelTable);

        panelCenter.add(split);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setPreferredSize(new Dimension(930, 33));
        panelButtons.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        // Bracketed placeholder text, replaced with localized text in initI18NResources.
        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        
         // The check is made against the tree at export time, so unchecking every subsystem after
         // a calculation blocks the export.
         if (ttPanel.getTreeTable().getSelectedNodesChecked().size() < 1) {            
            Utilities.showWarn(this, Utilities.getString("Sin_subsistemas_seleccionados"));
        } else {
            export();
        }
    }//GEN-LAST:event_buttonExportActionPerformed

    private void export() {
          // se crea explicitamente el filechooser 
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter turned off, the chosen filter can only be the PDF or the
        // Excel one, which the cast to MesFileFilter below depends on.
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // The selected file is combined with the chosen filter's extension to give the target
            // file.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            // existe la opcion de sobreescribir el archivo existente
            boolean go = efile.exists()
                    ? Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar)
                    : true;
            // go is false only when the file already exists and the user declines to overwrite it.
            if (go) {
                try {
                    // pdfFilter is the instance set as the chooser's filter, so this takes the PDF
                    // branch when that filter is the one chosen.
                    if (filter.equals(pdfFilter)) {

                        // ######## PDF expo#########
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                        exportConfigDialog.showMe();
                        // Cancelling either configuration dialog ends the export quietly, with no
                        // file written and no message shown.
                        if (!exportConfigDialog.isOk()) {
                            return;
                        }

                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                        footerConfig.showMe();
                        if (!footerConfig.isOk()) {
                            return;
                        }
                        // The PDF exporter receives this panel plus the orientation, logo and
                        // image choices. The footer name and date come from PdfExporterInfoFooter.
                        MTPdfExporter exporter = new MTPdfExporter(this, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    } else {
                        ExportableReport eReport = getReport();
                        // For the other filter, the factory picks the exporter that writes the
                        // report built by getReport.
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                    }

                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    // A failure prints the stack trace and shows a warning instead of the success
                    // message.
                    ex.printStackTrace();
                    Utilities.showWarn(this, Keys.Error_al_exportar_archivo);

                }
            }
        }
    }
    
    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
         // At least one checked node is required; this warning is shown with no parent window.
         if (ttPanel.getTreeTable().getSelectedNodesChecked().size() < 1) {
            Utilities.showWarn(null, Keys.get("Seleccione_al_menos_un_subsistema"));
            return;
        }
        // The wait cursor stays on while the calculation runs on this thread. A
        // ProbabilisticException is logged, the cursor is restored and the previous results stay
        // in place.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            calculate();
        } catch (ProbabilisticException ex) {
            Logger.getLogger(MTMainPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void toggleTreeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonCalculate;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelCenter;
    private JPanel panelTable;
    private JPanel panelTreeArea;
    private JScrollPane scroll;
    private JSplitPane split;
    private JTable table;
    private JToggleButton toggleTree;
    // End of variables declaration//GEN-END:variables
}
