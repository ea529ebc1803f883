/*
 * Shows the result of a failure-mode hours calculation for one chosen subsystem as a bar plot and
 * a table, and lets the user sum selected rows, rerun the calculation and export to PDF or Excel.
 * The shared MDFSContext carries the state between steps. The Calculate button stores the chosen
 * intervals in it, runs the calculator and saves per-subsystem data there. Selecting a node in the
 * subsystem tree records that subsystem and rebuilds the table and plot from its data. The table
 * model turns each accumulated group into a row, sorted by hours from high to low, with a running
 * cumulative share and one column per interval.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFalla;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFallaManager;
import cl.cgs.rmes.common.categoriamodofalla.CategoriaModoFallaManagerLoader;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManager;
import cl.cgs.rmes.common.equipomayor.EquipoMayorManagerLoader;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisible;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.DoublePer00;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;

/**
 * Report tab for the failure-mode calculation: a subsystem tree on the left and, on the right, a
 * plot above a table, all fed from the context passed in.
 */
public class MDFSReportPanelReport extends javax.swing.JPanel {
    
    
    private static final Logger LOG = Logger.getLogger(MDFSReportPanelReport.class);

    /**
     * Owner window used as parent for the calculator, export-config and message dialogs.
     */
    private final Window window;
    /**
     * Shared state: chain, chosen intervals, selected subsystem and the calculated data keyed by
     * subsystem.
     */
    private final MDFSContext context;
    /**
     * Cached from the context once in initValues and used to load the category and major-equipment
     * managers on each view update.
     */
    private Chain chain;
    private MesNodeTTPanel panelTree;
    private TableModelImpl tableModel;
    /**
     * Plot of the top rows; it receives the same sorted row list as the table, and the PDF
     * exporter reaches it through getPanelPlot.
     */
    private MDFSReportPanelPlot panelPlot;

    /**
     * initComponents must run first because initI18NResources and initValues work on the
     * components it creates.
     */
    public MDFSReportPanelReport(Window window, MDFSContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
        
        // A proportional divider location depends on the split pane's current size, so it is
        // applied when the panel joins a visible hierarchy rather than at construction; it is
        // reapplied each time the panel is added again.
        addAncestorListener(new AncestorListener() {
            @Override
            public void ancestorAdded(AncestorEvent event) {
                 splitReport.setDividerLocation(0.7);
            }

            @Override
            public void ancestorRemoved(AncestorEvent event) {
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {
            }
        });
    }

    /**
     * Replaces the designer placeholder texts with localized strings; the total label stays empty
     * until a view is built.
     */
    private void initI18NResources() {
        labelSelectedSubsystemKey.setText(Keys.get("Subsistema"));
        buttonCalculate.setText(Keys.get("Calcular"));
        labelElements.setText(Keys.get("Elementos"));
        buttonUpdate.setText(Keys.get("Actualizar"));
        buttonExport.setText(Keys.get("Exportar"));
        labelTableTotal.setText("");
    }

    /**
     * Builds the parts the designer cannot: the subsystem tree, the real table model, renderers,
     * the popup sum action, the plot and the tree toggle. Until a subsystem is picked, the value
     * label shows a red prompt.
     */
    private void initValues() {
        labelSelectedSubsystemValue.setForeground(Color.red);
        labelSelectedSubsystemValue.setText(Keys.Seleccione_un_subsistema);
        chain = context.getChain();
        Subsystem ssRoot = chain.getRootSubsystem();
        panelTree = new MesNodeTTPanel(window, new SimpleSubsystemTTModel(ssRoot));
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        final TTObject treeTable = panelTree.getTreeTable();
        // Selection events also fire when the selection is cleared; the null check skips those so
        // the last view stays in place.
        treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (treeTable.getSelectedNode() != null) {
                    Subsystem selectedSubsystem = (Subsystem) treeTable.getSelectedNode();
                    updateView(selectedSubsystem);
                }
            }
        });
        
        splitLeft.add(panelTree);
        
        tableModel = new TableModelImpl();
        table.setModel(tableModel);
        
        DoubleRmesConverter converterDouble = new DoubleRmesConverter();
        converterDouble.setRenderZeroAsEmptyString(true);
        // Zero doubles render as empty cells, so intervals with no hours for a row appear blank.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(converterDouble, JLabel.RIGHT));

        DoubleRmesConverter converterDoublePer = new DoubleRmesConverter(true);
        converterDoublePer.setRenderZeroAsEmptyString(true);
        // The cumulative-share column is typed DoublePer00 by the model, so it gets its own
        // renderer built with the true flag.
        table.setDefaultRenderer(DoublePer00.class, new LabelCellRenderer(converterDoublePer, JLabel.RIGHT));
        
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        // Must run before the popup is read below, since the popup extended here is the one this
        // helper installs on the table.
        TableUtilities.setDefaultActions(table);
        
        JPopupMenu popup = table.getComponentPopupMenu();
        popup.add(new JSeparator());
        // Sums the hours of the selected rows, both in total and per failure-mode code, and shows
        // the result as semicolon-separated text in a modal dialog. For example, rows A 5.0, A 3.0
        // and B 2.0 give "Modos: 2", "Total: 10.0", then the line A;name;8.0 and the line
        // B;name;2.0.
        popup.add(new SimpleAction("Sumar", "sum") {
            @Override
            public void actionPerformed(ActionEvent ae) {
                int[] vrows = table.getSelectedRows();
                if (vrows.length == 0) {
                    return;
                }
                List<MDFSRow> selectedRows = new ArrayList<MDFSRow>();
                for (int i=0; i<vrows.length; i++) {
                    int vrow = vrows[i];
                    // Selected indices are view positions; converting them to model indices keeps
                    // the right rows when the table has been sorted.
                    int mrow = table.convertRowIndexToModel(vrow);
                    selectedRows.add(tableModel.getRows().get(mrow));
                }
                double total = 0.0;
                Map<String, Double> mdfs = new HashMap<String, Double>();
                for (MDFSRow srow : selectedRows) {
                    total += srow.getValue();
                    Double val = mdfs.get(srow.getGroup().getFailureMode());
                    // The first row for a code finds no entry, so it starts from 0.0.
                    val = val==null?0.0:val;
                    mdfs.put(srow.getGroup().getFailureMode(), val+srow.getValue());
                }
                SimocaManagerNew sm = context.getChain().getSimocaManager();
                StringBuilder sb = new StringBuilder();
                sb.append("Modos: ").append(mdfs.size()).append("\n");
                sb.append("Total: ").append(total).append("\n");
                sb.append("\n");
                sb.append("Codigo").append(";").append("Nombre").append(";").append("Horas").append("\n");
                for (Map.Entry<String, Double> e : mdfs.entrySet()) {
                    FailureModeRf fm = sm.getFailureMode(e.getKey());
                    if (fm != null) {
                        sb.append(e.getKey()).append(";").append(fm.getName()).append(";").append(e.getValue());
                    } else {
                        sb.append(e.getKey()).append(";").append("").append(";").append(e.getValue());
                    }
                    sb.append("\n");
                }
                JTextArea textarea = new JTextArea(sb.toString());
                // A null owner with application modality blocks input to the whole application
                // until the dialog is closed.
                JDialog dialog = new JDialog((Window)null, "Suma de Horas Equivalentes", Dialog.ModalityType.APPLICATION_MODAL);
                dialog.getContentPane().setLayout(new BorderLayout());
                dialog.getContentPane().add(new JScrollPane(textarea), BorderLayout.CENTER);
                dialog.setSize(800, 400);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        });
        table.setComponentPopupMenu(popup);
        
        panelPlot = new MDFSReportPanelPlot(context);
        panelReportPlotArea.add(panelPlot);
        
        // Number of plot bars: starts at 10, allowed from 1 to 40 in steps of 1.
        spinnerBars.setModel(new SpinnerNumberModel(10, 1, 40, 1));
        
        panelButtonsLeft.add(new RmesToggleTreeVisible(split));
    }
    
    public void setSuite() {
    }
    
    /**
     * Rebuilds the view for the subsystem stored in the context; used after a calculation so the
     * current selection shows the new data.
     */
    private void updateView() {
        updateView(context.getSelectedSubsystem());
    }
    
    /**
     * Records the subsystem in the context and updates the banner before checking for data, so a
     * subsystem picked before any calculation is remembered and shown once Calculate finishes. If
     * there is no data at all, or none for this subsystem, the table and plot keep their previous
     * contents.
     */
    private void updateView(Subsystem ss) {
        if (ss == null) {
            return;
        }
        context.setSelectedSubsystem(ss);
        labelSelectedSubsystemValue.setForeground(Color.BLACK);
        labelSelectedSubsystemValue.setText(ss.getName());
        
        if (context.getData() == null) {
            return;
        }
        
        MDFSProcessorData data = context.getData().get(ss);
        if (data == null) {
            return;
        }
        
        // Both managers are loaded again from the chain on every view update; they supply category
        // names and major-equipment names and decide which optional columns remain.
        CategoriaModoFallaManager managerCategoriaModoFalla = new CategoriaModoFallaManagerLoader().loadManager(chain);
        EquipoMayorManager managerEquipoMayor = new EquipoMayorManagerLoader().loadManager(chain);
        
        double total = 0.0;
        List<MDFSRow> rows = new ArrayList<MDFSRow>();
        for (Map.Entry<MDFSGroup, Double> e : data.getAccumData().entrySet()) {
            MDFSGroup key = e.getKey();
            Double value = e.getValue();
            
            // One row per accumulated group; its value is the group's total equivalent hours.
            MDFSRow row = new MDFSRow(key, value);
            
            String fmKey = key.getFailureMode();
            String type = key.getType().name();
            CategoriaModoFalla cat = managerCategoriaModoFalla.search(fmKey, type);
            // Groups with no matching category, or no major equipment, get an empty string rather
            // than null.
            String catName = cat!=null?cat.getName():"";
            row.setCategoria(catName);
            
            Subsystem ssMenor = (Subsystem)key.getNode();
            Subsystem ssMayor = managerEquipoMayor.findMayorParaMenor(ssMenor);
            String emName = ssMayor!=null?ssMayor.getName():"";
            row.setMayor(emName);
            
            // Fills one value per context interval, in the context's order, so the model's
            // interval columns line up with it; intervals missing from the map become 0.0 and
            // render empty.
            Map<IInterval, Double> intvToData = data.getIntvToData().get(key);
            for (IInterval intv : context.getIntervals()) {
                Double intvValue = intvToData.get(intv);
                intvValue = intvValue==null?0.0:intvValue;
                row.put(intv, intvValue);
            }
            
            rows.add(row);
            total += value;
        }
        // Negating the comparison sorts rows from most to fewest hours, which the running share
        // below and the rank in column 0 rely on.
        Collections.sort(rows, new Comparator<MDFSRow>() {
            @Override
            public int compare(MDFSRow o1, MDFSRow o2) {
                return -Double.compare(o1.getValue(), o2.getValue());
            }
        });
        
        // Running share of the total after each row. With sorted values 60, 30 and 10 the total is
        // 100 and the shares are 0.6, 0.9 and 1.0. If every value is zero the division is 0/0 and
        // gives NaN.
        double acum = 0.0;
        for (MDFSRow row : rows) {
            Double value = row.getValue();
            acum += value;
            row.setAcumPer(acum/total);
        }
        
        // Intervals must be set before reset, because reset builds the column names from them; the
        // structure-change event then makes the JTable recreate all its columns from the model.
        tableModel.setIntervals(context.getIntervals());
        tableModel.setRows(rows);
        tableModel.reset();
        tableModel.fireTableStructureChanged();
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Recreating the columns drops earlier header texts and column removals, so the steps
        // below are repeated on every update.
        TableUtilities.configure(table, new int[]{40, 180, 180, 140, 60, 220, 120, 130});
        
        // The HTML breaks give these headers several lines so they sit level with the two-line
        // interval headers.
        table.getColumnModel().getColumn(0).setHeaderValue("<html><br><br>");
        table.getColumnModel().getColumn(6).setHeaderValue("<html>"+Keys.Horas+"<br>Equivalentes<br>");
        // Interval columns start after the eight fixed model columns. Headers are set before any
        // column removal below, because getColumn takes view positions and a removal would shift
        // these indices.
        int i = 8;
        for (IInterval intv : context.getIntervals()) {
            String fromStr = DateFormatRmes.getInstance().formatD(intv.getFromAsDate());
            String toStr = DateFormatRmes.getInstance().formatD(intv.getToAsDate());
            
            StringBuilder sb = new StringBuilder();
            sb.append("<html><center>");
            sb.append(fromStr).append("<br>");
            sb.append(toStr);
            
            table.getColumnModel().getColumn(i).setHeaderValue(sb.toString());
            i++;
        }
        
        // The spinner count caps how many of the sorted rows the plot shows.
        int elements = (Integer) spinnerBars.getValue();
        panelPlot.setRows(rows);
        panelPlot.setElements(elements);
        panelPlot.updatePlot();
        
        labelTableTotal.setText("" + Integer.toString(rows.size()) + " " + Keys.Elementos); 
        
        // Hides the major-equipment column when no majors are defined. This removes only the view
        // column; the model still has it.
        boolean removedMayor = false;
        if (managerEquipoMayor.getIndexMayores().isEmpty()) {
            table.removeColumn(table.getColumnModel().getColumn(1));
            removedMayor = true;
        }
        
        // Hides the category column when no categories exist. It is at view index 3, or at 2 if
        // the major-equipment column was removed first and everything after it shifted left.
        if (managerCategoriaModoFalla.getCategorias().isEmpty()) {
            if (removedMayor) {
                table.removeColumn(table.getColumnModel().getColumn(2));
            } else {
                table.removeColumn(table.getColumnModel().getColumn(3));
            }
        }
        
    }
        
    /**
     * Column layout: 0 rank, 1 major equipment, 2 node name, 3 category, 4 type, 5 failure mode, 6
     * equivalent hours, 7 cumulative share, and from 8 on one column per interval. Empty lists
     * give zero rows and columns until the first reset.
     */
    private class TableModelImpl extends AbstractTableModel {
        private List<String> colNames = Collections.EMPTY_LIST;
        private List<IInterval> intervals = Collections.EMPTY_LIST;
        private List<MDFSRow> rows = Collections.EMPTY_LIST;
        
        public TableModelImpl() {
        }

        public List<IInterval> getIntervals() {
            return intervals;
        }

        public void setIntervals(List<IInterval> intervals) {
            this.intervals = intervals;
        }

        public List<MDFSRow> getRows() {
            return rows;
        }

        public void setRows(List<MDFSRow> rows) {
            this.rows = rows;
        }
        
        /**
         * Rebuilds the headers: eight fixed names followed by each interval's name. Must be called
         * after setIntervals and before a structure-change event so that the column count matches
         * the intervals.
         */
        public void reset() {
            colNames = new ArrayList<String>();
            colNames.add("");
            colNames.add(Keys.get("Sistema"));
            colNames.add(Keys.Equipo);
            colNames.add(Keys.get("Categoria"));
            colNames.add(Keys.get("Tipo"));
            colNames.add(Keys.Modo_de_Falla);
            colNames.add(Keys.get("Horas_equivalentes"));
            colNames.add(Keys.Acumulado);
            for (IInterval intv : intervals) {
                colNames.add(intv.getName());
            }
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0: return Integer.class;
                case 1: return String.class;
                case 2: return String.class;
                case 3: return String.class;
                case 4: return String.class;
                case 5: return String.class;
                case 6: return Double.class;
                case 7: return DoublePer00.class;
                // All columns from 8 on are interval hours.
                default: return Double.class;
            }
        }

        @Override
        public String getColumnName(int column) {
            return colNames.get(column);
        }

        @Override
        public int getColumnCount() {
            return colNames.size();
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // The failure-mode name is looked up on each cell request, even for columns that do
            // not use it; an unknown code shows the code itself.
            MDFSRow row = rows.get(rowIndex);
            SimocaManagerNew manager = context.getChain().getSimocaManager();
            FailureModeRf fm = manager.getFailureMode(row.getGroup().getFailureMode());
            String fmName = fm!=null?fm.getName():row.getGroup().getFailureMode();
            switch (columnIndex) {
                // Rank is the model position plus one. Since rows are stored sorted by hours, rank
                // 1 is the largest value, whatever order the view is sorted in.
                case 0: return rowIndex+1;
                case 1: return row.getMayor();
                case 2: return row.getGroup().getNode().getName();
                case 3: return row.getCategoria();
                case 4: return row.getGroup().getType().name();
                case 5: return fmName;
                case 6: return row.getValue();
                case 7: return row.getAcumPer();
                // Reads from the context's interval list, which is the same list handed to
                // setIntervals, so column 8 maps to interval 0.
                default: return row.get(context.getIntervals().get(columnIndex-8));
            }
        }
        
    }
    
    /**
     * Exposes the button bars; the left one holds the tree-visibility toggle added in initValues.
     */
    public JPanel getPanelButtonsLeft() {
        return panelButtonsLeft;
    }
    
    public JPanel getPanelButtonsRight() {
        return panelButtonsRight;
    }
    
    /**
     * Asks for a target file, with PDF as the default filter and Excel as the only other choice,
     * then exports to the chosen format. Cancelling the chooser or either PDF dialog ends the
     * method without a message. The success message appears only when no ExporterException was
     * thrown.
     */
    private void export() {
        PdfFileFilter pdfFilter = new PdfFileFilter();
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        final int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {

            final MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

            // The helper receives the chosen filter's extension, so the file name gets the format
            // that was picked.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                if (fileFilter.equals(pdfFilter)) {

                    ExportConfigDialog dialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    dialog.showMe();
                    if (!dialog.isOk()) {
                        return;
                    }

                    final PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }

                    // The PDF exporter gets this panel, so it reads the same plot and table the
                    // user sees, with the orientation, logo and image options chosen in the
                    // dialog.
                    final MDFSPdfExporter exporter = new MDFSPdfExporter(context, this, dialog.isVertical(), dialog.hasLogo(), dialog.hasVertImg());
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    // Only PDF and Excel filters are offered, so the non-PDF branch is Excel and
                    // the cast matches the exporter the factory builds for it.
                    final IExporter exporter = ExporterFactory.create(fileFilter, getReport(), file);
                    ExcelExporter exExporter = (ExcelExporter) exporter;
                    exExporter.export(file);
                }
                
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
                final Throwable exception = ex.getException();

                // A missing-file cause is reported as an invalid file name; any other failure
                // shows the exception's user message.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                }
                Utilities.showWarn(this, ex.getUserMsg());
            }
        }
    }
    
    /**
     * Builds the Excel report: the date range comes from the context's full interval, and it holds
     * the plot image followed by the table.
     */
    public ExportableReport getReport() {
        IInterval fullInterval = context.getFullInterval();
        
        ExportableReport eReport = new ExportableReport("");
        eReport.setTitle(Keys.get("Modos_de_Falla_Sistemicos"));
        eReport.setSubtitle("");
        eReport.setSubtitle2("");
        eReport.setHeader("Reporte");
        eReport.setFrom(fullInterval.getFromAsDate());
        eReport.setTo(fullInterval.getToAsDate());
        
        eReport.addExportableObject(getExportablePlot());
        eReport.addExportableObject(getExportableTable());
        
        return eReport;
    }
    
    public cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage getExportablePlot() {
        // Renders the current chart at 800 by 450 pixels.
        return ExportableImageCreator.create(panelPlot.getChart(), 800, 450);
    }
    
    public cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable getExportableTable() {
        // Built from the table model, not from the JTable view.
        return ExportableTableCreator.create("", tableModel);
    }
    
    public MDFSReportPanelPlot getPanelPlot() {
        return panelPlot;
    }

    public JTable getTable() {
        return table;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Designer layout: the outer split holds the tree on the left and, on the right, a banner
        // above a vertical split with the plot on top and the table below. The button bar sits at
        // the bottom.
        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        splitLeft = new javax.swing.JPanel();
        splitRigh = new javax.swing.JPanel();
        panelBanner = new javax.swing.JPanel();
        labelSelectedSubsystemKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelSelectedSubsystemValue = new javax.swing.JLabel();
        panelReport = new javax.swing.JPanel();
        splitReport = new javax.swing.JSplitPane();
        splitReportPlot = new javax.swing.JPanel();
        panelReportPlotArea = new javax.swing.JPanel();
        panelReportPlotOptions = new javax.swing.JPanel();
        labelElements = new javax.swing.JLabel();
        spinnerBars = new javax.swing.JSpinner();
        buttonUpdate = new javax.swing.JButton();
        splitReportTable = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelReportTableOptions = new javax.swing.JPanel();
        panelReportTableOptionsLeft = new javax.swing.JPanel();
        labelTableTotal = new javax.swing.JLabel();
        panelReportTableOptionsRight = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsLeft = new javax.swing.JPanel();
        panelButtonsRight = new javax.swing.JPanel();
        buttonCalculate = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Initial tree width in pixels; the toggle added in initValues acts on this split.
        split.setDividerLocation(300);

        splitLeft.setLayout(new javax.swing.BoxLayout(splitLeft, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(splitLeft);

        splitRigh.setLayout(new java.awt.BorderLayout());

        panelBanner.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelSelectedSubsystemKey.setText("<Subsistema>");
        panelBanner.add(labelSelectedSubsystemKey);

        jLabel2.setText(":");
        panelBanner.add(jLabel2);

        labelSelectedSubsystemValue.setText("<ss>");
        labelSelectedSubsystemValue.setMaximumSize(new java.awt.Dimension(200, 14));
        labelSelectedSubsystemValue.setPreferredSize(new java.awt.Dimension(190, 14));
        panelBanner.add(labelSelectedSubsystemValue);

        splitRigh.add(panelBanner, java.awt.BorderLayout.NORTH);

        panelReport.setLayout(new javax.swing.BoxLayout(panelReport, javax.swing.BoxLayout.LINE_AXIS));

        // This pixel location is replaced by the 70% proportional location once the panel is
        // shown.
        splitReport.setDividerLocation(300);
        splitReport.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        splitReportPlot.setLayout(new java.awt.BorderLayout());

        panelReportPlotArea.setLayout(new javax.swing.BoxLayout(panelReportPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        splitReportPlot.add(panelReportPlotArea, java.awt.BorderLayout.CENTER);

        panelReportPlotOptions.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelElements.setText("<Elementos>");
        panelReportPlotOptions.add(labelElements);
        panelReportPlotOptions.add(spinnerBars);

        buttonUpdate.setText("<Actualizar>");
        buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        panelReportPlotOptions.add(buttonUpdate);

        splitReportPlot.add(panelReportPlotOptions, java.awt.BorderLayout.SOUTH);

        splitReport.setTopComponent(splitReportPlot);

        splitReportTable.setLayout(new java.awt.BorderLayout());

        // Placeholder model; initValues replaces it with the report's own model.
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
        scrollTable.setViewportView(table);

        splitReportTable.add(scrollTable, java.awt.BorderLayout.CENTER);

        panelReportTableOptions.setLayout(new java.awt.BorderLayout());

        panelReportTableOptionsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTableTotal.setText("<total>");
        panelReportTableOptionsLeft.add(labelTableTotal);

        panelReportTableOptions.add(panelReportTableOptionsLeft, java.awt.BorderLayout.WEST);

        panelReportTableOptionsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelReportTableOptions.add(panelReportTableOptionsRight, java.awt.BorderLayout.EAST);

        splitReportTable.add(panelReportTableOptions, java.awt.BorderLayout.SOUTH);

        // In a vertical split the right component is placed below, so the table sits under the
        // plot.
        splitReport.setRightComponent(splitReportTable);

        panelReport.add(splitReport);

        splitRigh.add(panelReport, java.awt.BorderLayout.CENTER);

        split.setRightComponent(splitRigh);

        panelCenter.add(split);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        panelButtonsLeft.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelButtons.add(panelButtonsLeft, java.awt.BorderLayout.WEST);

        panelButtonsRight.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsRight.add(buttonExport);

        panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Stores the dialog's full interval, interval list and type choice in the context before
     * calculating, since the calculator receives that context. The calculator reports failure
     * through getException instead of throwing, and data is saved only on success. A failure is
     * logged and its message shown, or an empty string when it has none.
     */
    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        MDFSCalculatorDialog dialog = new MDFSCalculatorDialog(window, context);
        dialog.showMe();
        if (dialog.isOk()) {
            context.setFullInterval(dialog.getFullInterval());
            context.setIntervals(dialog.getIntervals());
            context.setMttToSelected(dialog.getTypeSelection());
            
            MDFSCalculator calculator = new MDFSCalculator();
            calculator.calculate(context);
            if (calculator.getException() == null) {
                context.setData(calculator.getData());
                // Refreshes whichever subsystem is already selected; with none selected the user
                // is prompted to pick one.
                updateView();
                if (context.getSelectedSubsystem() == null) {
                    Utilities.showInfo(window, Keys.get("Calculo_terminado")+". "+Keys.Seleccione_un_subsistema);
                }
            } else {
                Exception ex = calculator.getException();
                ex.printStackTrace();
                LOG.error("Error", ex);
                Utilities.showWarn(window, ex.getMessage()!=null?ex.getMessage():"");
            }
        }
        
    }//GEN-LAST:event_buttonCalculateActionPerformed

    /**
     * Redraws only the plot with the new bar count; the table is left as it is.
     */
    private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
        int elements = (Integer) spinnerBars.getValue();
        panelPlot.setElements(elements);
        panelPlot.updatePlot();
    }//GEN-LAST:event_buttonUpdateActionPerformed

    /**
     * Export needs both calculated data and a selected subsystem, since the table and plot are
     * built only once a subsystem with data is chosen.
     */
    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        
        if (context.getData() == null) {
            Utilities.showInfo(window, Keys.Sin_datos);
            return;
        }
        
        if (context.getSelectedSubsystem() == null) {
            Utilities.showInfo(window, Keys.Seleccione_un_subsistema);
            return;
        }
        
        export();
    }//GEN-LAST:event_buttonExportActionPerformed
                  


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonUpdate;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelElements;
    private javax.swing.JLabel labelSelectedSubsystemKey;
    private javax.swing.JLabel labelSelectedSubsystemValue;
    private javax.swing.JLabel labelTableTotal;
    private javax.swing.JPanel panelBanner;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsLeft;
    private javax.swing.JPanel panelButtonsRight;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelReport;
    private javax.swing.JPanel panelReportPlotArea;
    private javax.swing.JPanel panelReportPlotOptions;
    private javax.swing.JPanel panelReportTableOptions;
    private javax.swing.JPanel panelReportTableOptionsLeft;
    private javax.swing.JPanel panelReportTableOptionsRight;
    private javax.swing.JScrollPane scrollTable;
    /**
     * Number of top rows drawn in the plot; read on each view update and by the Update button.
     */
    private javax.swing.JSpinner spinnerBars;
    private javax.swing.JSplitPane split;
    private javax.swing.JPanel splitLeft;
    private javax.swing.JSplitPane splitReport;
    private javax.swing.JPanel splitReportPlot;
    private javax.swing.JPanel splitReportTable;
    private javax.swing.JPanel splitRigh;
    /**
     * Shows the report model; removed columns and HTML headers are set again on each view update.
     */
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
