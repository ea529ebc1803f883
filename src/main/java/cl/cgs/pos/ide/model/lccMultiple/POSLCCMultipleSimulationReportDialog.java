/*
 * Shows the results of a multiple-workspace LCC simulation. For each workspace it builds a report
 * panel from the point list stored for it in the output's wsToVanList. It lists the workspaces
 * ordered by the median of each panel's histogram, and swaps the selected workspace's panel into
 * the right side of a split pane. The constructor must run initComponents, then initI18NResources,
 * then initValues, because the later steps use components the first one creates. The wsToPanel map
 * is shared by the list model, the click handler, the comparator and the export path.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.math.distributions.continuous.Histogram;
import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.simulation.interval.POSYears;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSScrolledReportPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

/**
 * Modal dialog: the setVisible call in showMe blocks the caller until the dialog is disposed by
 * the close button or by closing the window.
 */
public class POSLCCMultipleSimulationReportDialog extends JDialog{

    /**
     * Supplies only the iteration count written into each report header.
     */
    private POSLCCMultipleSimulationInput input;
    /**
     * Supplies the workspace list and the per-workspace point lists the panels are built from.
     */
    private POSLCCMultipleSimulationOutput output;
    /**
     * One report panel per workspace, filled once in initValues; every median shown or compared is
     * read from these panels' histograms.
     */
    private Map<POSWorkspace,POSScrolledReportPanel> wsToPanel;
    /**
     * Workspaces kept in output order; the list model reads only its size, while the displayed
     * order comes from the sorted output list.
     */
    private List<POSWorkspace> wsListOrderer;

    
    /** Creates new form POSLCCMultipleSimulationReportDialog */
    POSLCCMultipleSimulationReportDialog(Window parent,
                                POSLCCMultipleSimulationInput input,
                                POSLCCMultipleSimulationOutput output) {
        // APPLICATION_MODAL blocks input to every other window of the application while the report
        // is open.
        super(parent,POSKey.Reporte,Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        this.output = output;
        // Order matters: initI18NResources and initValues set texts and models on components that
        // initComponents creates.
        initComponents();
        initI18NResources();
        this.initValues();
    }

 
    /**
     * Replaces the placeholder texts set in initComponents with localized POSKey texts.
     */
    private void initI18NResources() {
        buttonClose.setText(POSKey.Cerrar);
        buttonExportAll.setText(POSKey.Exportar_Todo);
        this.labelMedianaKey.setText(POSKey.Mediana);
    }


    /**
     * Builds a panel per workspace, sorts the workspaces by median and wires up the list. It
     * requires at least one workspace, since it finally reads index 0 and throws with an empty
     * list.
     */
    private void initValues() {

        wsToPanel = new HashMap<POSWorkspace, POSScrolledReportPanel>();
        Map<POSWorkspace,List<SimplePoint>> wsToVanList = output.getWsToVanList();
        List<POSWorkspace> wsList = output.getWsList();
        wsListOrderer = new ArrayList<POSWorkspace>();
        // Each workspace gets report data labelled with its name, the PRODUCTIVITY calculation
        // type, the configured iteration count and one year; indicators, map data and simulable
        // node are left null.
        for (final POSWorkspace ws : wsList) {

            wsListOrderer.add(ws);
            POSReportData data = new POSReportData();
            data.setCalcType(POSCalculationType.PRODUCTIVITY);
            data.setDate(new java.util.Date());
            data.setIndicators(null);
            data.setIterations(Integer.toString(input.getIterations()));
            data.setMapData(null);
            data.setPrintableSimulationTime("");
            data.setSimulableNode(null);
            data.setSimulableNodeName(ws.getWorkspaceName());
            data.setYears(POSYears.ONE.toString());

            // A workspace with no entry in wsToVanList passes a null point list to its panel.
            List<SimplePoint> pointList = wsToVanList.get(ws);
            POSScrolledReportPanel panel = new POSScrolledReportPanel(data,ws.getWorkspaceName(),pointList);
            wsToPanel.put(ws, panel);
        }

        // Sorts ascending by median, so medians 5.2, 1.0 and 3.4 give the order 1.0, 3.4, 5.2, and
        // index 0 is the lowest median. The sort must come after the loop because the comparator
        // looks panels up in wsToPanel.
        Collections.sort(wsList,new MedianaComparator());

        // Read-only model: listeners are ignored because the content does not change after
        // construction. Each row is built on demand from the sorted list.
        listWorkspaces.setModel(new ListModel(){

            public int getSize() {
                return POSLCCMultipleSimulationReportDialog.this.wsListOrderer.size();
            }

            public Object getElementAt(int index) {
                POSWorkspace ws = wsList.get(index);
                POSScrolledReportPanel panel = POSLCCMultipleSimulationReportDialog.this.wsToPanel.get(ws);
                Histogram histogram = panel.getHistogram();
                double mediana = histogram.getMediana();
                // Row text is the workspace name, two spaces and its median in parentheses,
                // formatted the same way as the median label.
                return ws.getWorkspaceName() + "  (" + RmesNumberFormat.format(3,mediana) + ")";
            }

            public void addListDataListener(ListDataListener l) {}
            public void removeListDataListener(ListDataListener l) {}

        });

        // On a click, the selected row's panel replaces the report being shown and the median
        // label is updated. The row index is looked up in the sorted list, which matches the list
        // model.
        listWorkspaces.addMouseListener(new MouseAdapter(){

            @Override
            public void mouseClicked(MouseEvent e) {
                int selectedIndex = listWorkspaces.getSelectedIndex();
                /*Single selection*/
                POSWorkspace ws = wsList.get(selectedIndex);
                POSScrolledReportPanel panel = wsToPanel.get(ws);
                Histogram histogram = panel.getHistogram();
                double mediana = histogram.getMediana();
                POSLCCMultipleSimulationReportDialog.this.labelMedianaValue.setText(RmesNumberFormat.format(3,mediana));
                
                /*Mostrar el reporte*/
                POSLCCMultipleSimulationReportDialog.this.panelReport.removeAll();
                // Because removeAll runs just before, panelReport holds one report at a time;
                // updateUI then refreshes the display with it.
                POSLCCMultipleSimulationReportDialog.this.panelReport.add(panel);
                POSLCCMultipleSimulationReportDialog.this.panelReport.updateUI();
              
            }

        });

        // Initial state: the first (lowest-median) workspace is selected and its median and panel
        // are shown, so no click is needed.
        listWorkspaces.setSelectedIndex(0);
        POSScrolledReportPanel panel = this.wsToPanel.get(wsList.get(0));
        double mediana = panel.getHistogram().getMediana();
        this.labelMedianaValue.setText(RmesNumberFormat.format(3,mediana));
        this.panelReport.add(panel);
        this.buttonExportAll.setVisible(false);

    }

    /**
     * The fixed 800x600 size replaces the packed size from initComponents, and null centers the
     * dialog on the screen. Being modal, this call returns only after the dialog closes.
     */
    void showMe() {
        this.setSize(800, 600);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /*==========================================================================
   ==                                                                        ==
   ==  Classes para ordenar los reportes por mediana                         ==
   ==                                                                        ==
   ==========================================================================*/

    private class MedianaComparator implements Comparator<POSWorkspace>
    {
        /**
         * Orders two workspaces by the medians of their panels' histograms through Double.compare;
         * both must already be keys of wsToPanel.
         */
        public int compare(POSWorkspace o1, POSWorkspace o2) 
        {

            POSScrolledReportPanel p1 = wsToPanel.get(o1);
            POSScrolledReportPanel p2 = wsToPanel.get(o2);
            double m1 = p1.getHistogram().getMediana();
            double m2 = p2.getHistogram().getMediana();
            return Double.compare(m1, m2);
            
        }
    }

    /**
     * Collects each panel's exportable report, retitled with its workspace name. The order follows
     * the HashMap's iteration, not the median order of the list.
     */
    public List<ExportableReport> getReports()
    {
        List<ExportableReport> reports = new ArrayList<ExportableReport>();
        Set<POSWorkspace> keySet = this.wsToPanel.keySet();
        for (final POSWorkspace ws : keySet) 
        {
            POSScrolledReportPanel panel = this.wsToPanel.get(ws);
            ExportableReport report = panel.getExportableReport();
            report.setTitle(ws.getWorkspaceName());
            reports.add(report);
        }

        return reports;
    }

    /*=========================================================================
    ==                                                                       ==
    ==  DISEÑO                                                               ==
    ==                                                                       ==
    =========================================================================*/

    private void initComponents() {

        // Builds the layout: a split pane with the workspace list on the left (divider at 250 px)
        // and, on the right, a median label row above the report area. A right-aligned row with
        // export and close buttons sits below.
        splitCenter = new javax.swing.JSplitPane();
        panelWorkspaces = new javax.swing.JPanel();
        scrollWorkspaces = new javax.swing.JScrollPane();
        listWorkspaces = new JList();
        panelReportContainer = new javax.swing.JPanel();
        panelNorth = new javax.swing.JPanel();
        labelMedianaKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelMedianaValue = new javax.swing.JLabel();
        panelReport = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonExportAll = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        splitCenter.setDividerLocation(250);
        splitCenter.setDividerSize(3);
        panelWorkspaces.setLayout(new javax.swing.BoxLayout(panelWorkspaces, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder entries, replaced by the real model in initValues.
        listWorkspaces.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scrollWorkspaces.setViewportView(listWorkspaces);

        panelWorkspaces.add(scrollWorkspaces);

        splitCenter.setLeftComponent(panelWorkspaces);

        panelReportContainer.setLayout(new java.awt.BorderLayout());

        labelMedianaKey.setText("<Mediana>");
        panelNorth.add(labelMedianaKey);

        jLabel2.setText(":");
        panelNorth.add(jLabel2);

        labelMedianaValue.setText("<mediana>");
        // The fixed 100x14 size keeps the label row from reflowing when medians of different
        // length are shown.
        labelMedianaValue.setMaximumSize(new java.awt.Dimension(100, 14));
        labelMedianaValue.setMinimumSize(new java.awt.Dimension(100, 14));
        labelMedianaValue.setPreferredSize(new java.awt.Dimension(100, 14));
        panelNorth.add(labelMedianaValue);

        panelReportContainer.add(panelNorth, java.awt.BorderLayout.NORTH);

        // LINE_AXIS lets the single report panel stretch across the report area.
        panelReport.setLayout(new javax.swing.BoxLayout(panelReport, javax.swing.BoxLayout.LINE_AXIS));

        panelReportContainer.add(panelReport, java.awt.BorderLayout.CENTER);

        splitCenter.setRightComponent(panelReportContainer);

        getContentPane().add(splitCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExportAll.setText("<Exportar Todo>");
        buttonExportAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportAllActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExportAll);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // pack sizes the dialog to its contents; showMe later overrides this with a fixed size.
        pack();
    }

    /**
     * Disposing ends the modal block in showMe.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * Exports all workspaces into one file chosen by the user; nothing happens when the chooser
     * returns no data.
     */
    private void buttonExportAllActionPerformed(java.awt.event.ActionEvent evt) {

        MesExporterSaveFileChooser chooser = new
                                       MesExporterSaveFileChooser(this,
                                                                  POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
        MesDataFileChooser data = chooser.getData();
        if (data != null) {
            try {

                File file = data.getFile();
                MesFileFilter filter = data.getFilter();
                // The combined report gathers every exportable object of every workspace report,
                // in getReports order.
                ExportableReport report = new ExportableReport();

                report.setTitle(Utilities.getString("Reporte_Montecarlo"));
                report.setHeader(Utilities.getString("Reporte_Montecarlo"));
                report.setSubtitle(Utilities.getString("Tablas_y_Graficos"));

                /*Incorporar todos los objetos exportables*/
                List<ExportableReport> reports = this.getReports();
                List<IExportableObject> objects = new ArrayList<IExportableObject>();
                for (final ExportableReport reportTemp : reports) 
                {
                    List<IExportableObject> objectsList = reportTemp.getObjectsList();
                    objects.addAll(objectsList);
                }

                for (final IExportableObject object : objects) {
                    report.addExportableObject(object);
                }

                IExporter exporter = ExporterFactory.create(filter, report, file);
                /*Si lo que se quiere exportar son varias hojas diferentes*/
                if (exporter instanceof ExcelExporter) {
                    ExcelExporter excelExporter = (ExcelExporter)exporter;
                    excelExporter.setDistinctSheets(true);
                    excelExporter.setReportsList(reports);

                }
                exporter.export(file);
                Utilities.showInfo(this,
                                   Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (ExporterException ex) {
                // A FileNotFoundException wrapped in the exporter error is reported as an invalid
                // file name. Other exporter errors show their user message, and any other
                // exception is shown in full.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this,
                                       Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_" +
                                                "archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                Utilities.showException(this, ex);
            }
        }

    }

    /*=========================================================================
    ==                                                                       ==
    ==  COMPONENTES                                                          ==    
    ==                                                                       ==
    =========================================================================*/

    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExportAll;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel labelMedianaKey;
    private javax.swing.JLabel labelMedianaValue;
    private javax.swing.JList listWorkspaces;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelReport;
    private javax.swing.JPanel panelReportContainer;
    private javax.swing.JPanel panelWorkspaces;
    private javax.swing.JScrollPane scrollWorkspaces;
    private javax.swing.JSplitPane splitCenter;
    
}
