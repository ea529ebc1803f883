/*
 * Swing panel for the Jack Knife calculator, with a subsystem tree on the left of a split pane and
 * three tabs on the right: data table, dispersion chart and failure-mode dispersion chart. Each
 * tab has its own model, and all of them share one JackKnifeContext. Checking nodes in the tree
 * adds or removes subsystems in the context selection and refreshes all three models. Removing
 * subsystems in any tab unchecks them in the tree and refreshes the other two tabs. Calculation
 * goes through JackKnifeCalculateAction with this panel as listener, and done enables export,
 * which writes PDF, Excel or a single-tab report depending on the chosen file filter.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class JKMainPanel extends JPanel implements JackKnifeCalculateAction.ActionListener {

    /**
     * Owner for the export and configuration dialogs, the chart panels and the error warnings.
     */
    private final Window window;
    /**
     * Shared by all three tab models; it holds the chain, the interval and the set of selected
     * subsystems.
     */
    private final JackKnifeContext context;
    private MesNodeTTPanel panelTree;
    private JKReportPanel panelReport;
    /**
     * Inserted before the calculate button and hidden by done after a calculation finishes.
     */
    private RmesLabelNotCalculatedYet labelNcy;
    private JKDispersionPanel panelDispersion;
    private JKDispersionFmPanel panelDispersionFm;
    private JKReportPanelModel modelReport;
    private JKDispersionPanelModel modelDispersion;
    private JKDispersionFmPanelModel modelDispersionFm;

    /**
     * The order matters: initComponents creates the generated fields that initI18NResources and
     * initValues then use.
     */
    public JKMainPanel(Window window, JackKnifeContext context) {

        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * The tab indexes 0, 1 and 2 follow the addTab order in initComponents, and getReport switches
     * on the same indexes.
     */
    private void initI18NResources() {
        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);
        tabbed.setTitleAt(0, Keys.Datos);
        tabbed.setTitleAt(1, Keys.get("Dispersion"));
        tabbed.setTitleAt(2, Keys.get("Dispersion_Modos_de_Falla"));
    }

    /**
     * Wires the tree, the three tabs and their cross-listeners, then disables the actions that
     * need a finished calculation.
     */
    private void initValues() {
        SimpleSubsystemTTModel ttmodel = new SimpleSubsystemTTModel(context.getChain().getRootSubsystem());
        panelTree = new MesNodeTTPanel(this, ttmodel, true);
        panelTree.showList(context.getChain());
        panelLeft.add(panelTree);
        splitPane.setOneTouchExpandable(true);
        modelReport = new JKReportPanelModel(context);
        panelReport = new JKReportPanel(modelReport);
        panelTabDatosArea.add(panelReport);
        // Goto from any tab selects that subsystem's node in the tree.
        modelReport.addGotoListener(new RmesListenerGoto() {

            @Override
            public void actionGoto(Subsystem ss) {
                panelTree.getTreeTable().setSelectedNode(ss);
            }
        });
        // panelDispersion and panelDispersionFm are assigned further down, so this listener relies
        // on being fired only after initValues returns.
        modelReport.addRemoveListener(new RmesListenerRemove() {


            @Override
            public void actionRemove(List<Subsystem> removedSubsystems) {
                // The tree is unchecked first so its state matches before the other two tabs
                // redraw; the tab that fired the removal is not refreshed here.
                updateTreeTable(removedSubsystems);
                panelDispersion.updateForm();
                panelDispersionFm.updateForm();
            }
        });

        modelDispersion = new JKDispersionPanelModel(context);
        panelDispersion = new JKDispersionPanel(window, modelDispersion);
        panelTabDispersionArea.add(panelDispersion);
        modelDispersion.addGotoListener(new RmesListenerGoto() {

            @Override
            public void actionGoto(Subsystem ss) {
                panelTree.getTreeTable().setSelectedNode(ss);
            }
        });
        modelDispersion.addRemoveListener(new RmesListenerRemove() {


            @Override
            public void actionRemove(List<Subsystem> removedSubsystems) {
                updateTreeTable(removedSubsystems);
                panelReport.updateForm();
                panelDispersionFm.updateForm();
            }
        });

        modelDispersionFm = new JKDispersionFmPanelModel(context);
        panelDispersionFm = new JKDispersionFmPanel(window, modelDispersionFm, this);
        panelTabDispersionFmArea.add(panelDispersionFm);
        modelDispersionFm.addGotoListener(new RmesListenerGoto() {

            @Override
            public void actionGoto(Subsystem ss) {
                panelTree.getTreeTable().setSelectedNode(ss);
            }
        });
        modelDispersionFm.addRemoveListener(new RmesListenerRemove() {


            @Override
            public void actionRemove(List<Subsystem> removedSubsystems) {
                updateTreeTable(removedSubsystems);
                panelReport.updateForm();
                panelDispersion.updateForm();
            }
        });
        TTObject treeTable = panelTree.getTreeTable();
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Tree checkbox changes are the single place where the context selection is edited from
        // the tree.
        treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {


            @Override
            public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray) {
                // Only the first n entries of the two arrays are used; each node is cast to
                // Subsystem, so the tree must hold Subsystem nodes.
                for (int i = 0; i < n; i++) {
                    Subsystem ss = (Subsystem) nodesArray[i];
                    boolean check = checksArray[i];
                    if (check) {
                        context.addSelectedSs(ss);
                    } else {
                        context.removeSelectedSs(ss);
                    }
                }
                // All three models are refreshed once per batch, not once per node.
                modelReport.fireUpdate();
                modelDispersion.fireUpdate();
                modelDispersionFm.fireUpdate();
            }
        });
        buttonCalculate.setAction(new JackKnifeCalculateAction(window, context, this));
        labelNcy = new RmesLabelNotCalculatedYet();
        // Index 0 puts the label to the left of the calculate and export buttons.
        panelButtonsEast.add(labelNcy, 0);
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(splitPane));
        // Export and both update buttons stay off until done re-enables them after a calculation.
        buttonExport.setEnabled(false);
        panelDispersion.getButtonUpdate().setEnabled(false);
        panelDispersionFm.getButtonUpdate().setEnabled(false);
    }

    /**
     * Exposed so other components can place controls in the east button group.
     */
    public JPanel getPanelButtonsEast() {
        return panelButtonsEast;
    }

    /**
     * Unchecks each removed subsystem, then fires a single data-changed event, so the tree
     * repaints once for the whole list.
     */
    private void updateTreeTable(List<Subsystem> removedSubsystems) {
        ATTModel ttmodel = panelTree.getTreeTable().getTreeTableModel();
        for (Subsystem ss : removedSubsystems) {
            ttmodel.check(ss, false);
        }
        ttmodel.fireTableDataChanged();
    }

    /**
     * Asks for a target file, confirms overwrite, and then branches on the selected filter.
     */
    private void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With accept-all turned off, the user picks between the Excel and PDF filters; PDF is
        // preselected.
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        ExcelFileFilter excelFilter = new ExcelFileFilter();
        fc.addChoosableFileFilter(excelFilter);
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            // The cast requires the selected filter to be a MesFileFilter; its extension is passed
            // to getExportableFile together with the chosen file.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            // Verificar si el fichero existe
            boolean go = true;
            // If the file already exists, choosing cancel in the overwrite prompt ends the export
            // with no file written and no message.
            if (efile.exists()) {
                go = Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar);
            }
            if (!go) {
                return;
            }
            try {
                // Datos para pdf
                JKPdfExporterDataImpl data = new JKPdfExporterDataImpl();
                data.setComponent(this);
                data.setTitle(context.getChain().getRootSubsystem().getName());
                data.setInterval(context.getInterval());
                data.setPanelJk(panelDispersion.getDispersionPanel());
                data.setPanelJkFm(panelDispersionFm.getDispersionPanel());
                data.setTableData(panelReport.getTable());
                // Filters are compared by equals against the two instances created above.
                if (filter.equals(pdfFilter)) {
                    // Configuracion del exportador de pdf
                    ExportConfigDialog ed = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                    ed.showMe();
                    // Cancelling either PDF dialog returns silently, before anything is written.
                    if (!ed.isOk()) {
                        return;
                    }
                    // Configuracion del pie de pagina del exportador de pdf
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    // Orientation, logo and template flags are copied only after both dialogs were
                    // confirmed.
                    data.setVertical(ed.isVertical());
                    data.setHasLogo(ed.hasLogo());
                    data.setHasTemplate(ed.hasVertImg());
                    //Exportacion de tablas a pdf
                    new JKPdfExporter(data).export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else if (filter.equals(excelFilter)) {
                    new JKExcelExporter(data).export(efile, filter);
                } else {
                    // Any other filter exports only the tab currently shown, as built by
                    // getReport.
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                    exporter.export(efile);
                }
                // Success is shown only when the chosen branch returns without an
                // ExporterException; other exception types are not caught here.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
            }
        }
    }

    /**
     * Builds a one-section report from whichever tab is selected, with the same title and interval
     * as the full report.
     */
    private ExportableReport getReport() {
        ExportableReport report = new ExportableReport(Utilities.getString("Reporte_Jack_Knife"));
        report.setTitle(Utilities.getString("Reporte_Jack_Knife"));
        report.setSubtitle("");
        report.setFrom(context.getInterval().getFromAsDate());
        report.setTo(context.getInterval().getToAsDate());
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // Looks what table is active and create a report by it
        switch (tabbed.getSelectedIndex()) {
            case 0: // Tabla de datos normal
                IExportableObject eTable = creator.create(Keys.Jack_Knife, (AbstractTableModel) panelReport.getTable().getModel(), new JackKnifeTableLayer());
                report.addExportableObject(eTable);
                return report;
            case 1: // Grafico de dispersion
                report.addExportableObject(panelDispersion.getDispersionPanel().createReportPlot());
                report.addExportableObject(panelDispersion.getDispersionPanel().createReportTable());
                return report;
            case 2: // Grafico de dispersion por modos de falla
                report.addExportableObject(panelDispersionFm.getDispersionPanel().createReportPlot());
                report.addExportableObject(panelDispersionFm.getDispersionPanel().createReportTable());
                return report;
            default:
                return null;
        }
    }

    /**
     * Returns the chart inside the dispersion tab, the same panel that export passes as
     * setPanelJk.
     */
    public JackKnifeChartPanel getJkChartPanel() {
        return panelDispersion.getDispersionPanel();
    }

    public JackKnifeChartPanel getJkChartFMPanel() {
        return panelDispersionFm.getDispersionPanel();
    }

    public JKReportPanel getPanelData() {
        return panelReport;
    }

    public JKDispersionFmPanel getPanelDispersionFm() {
        return panelDispersionFm;
    }

    public JButton getButtonCalculate() {
        return buttonCalculate;
    }

    /**
     * Styles the export, update and calculate buttons; it reads panelDispersion and
     * panelDispersionFm, so it must run after construction.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);
        style.paintExportButton(buttonExport);
        style.paintRefreshButton(panelDispersion.getButtonUpdate());
        style.paintRefreshButton(panelDispersionFm.getButtonUpdate());
        style.paintCalculateButton(buttonCalculate);
        style.setPanelButtonsDimension(panelButtons);
    }

    /**
     * Enables export and the update buttons, hides the label, and refreshes the three models so
     * they show the new results.
     */
    public void done() {
        // calc done
        buttonExport.setEnabled(true);
        panelDispersion.getButtonUpdate().setEnabled(true);
        panelDispersionFm.getButtonUpdate().setEnabled(true);
        labelNcy.setVisible(false);
        modelReport.fireUpdate();
        modelDispersion.fireUpdate();
        modelDispersionFm.fireUpdate();
    }

    /**
     * Prints the trace and warns with the given message; the button states are left as they were,
     * so export stays disabled if no calculation has finished yet.
     */
    public void error(Exception ex, String userMsg) {
        // Error al calcular
        ex.printStackTrace();
        Utilities.showWarn(window, userMsg);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        splitPane = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        mainPanel = new javax.swing.JPanel();
        panelJKData = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        panelTabDatosArea = new javax.swing.JPanel();
        panelTabDispersionArea = new javax.swing.JPanel();
        panelTabDispersionFmArea = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsWest = new javax.swing.JPanel();
        toggleTree = new javax.swing.JToggleButton();
        panelButtonsEast = new javax.swing.JPanel();
        buttonCalculate = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        // Initial width in pixels given to the tree side of the split pane.
        splitPane.setDividerLocation(350);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelLeft);

        mainPanel.setLayout(new java.awt.BorderLayout());

        panelJKData.setLayout(new javax.swing.BoxLayout(panelJKData, javax.swing.BoxLayout.LINE_AXIS));

        panelTabDatosArea.setLayout(new javax.swing.BoxLayout(panelTabDatosArea, javax.swing.BoxLayout.LINE_AXIS));
        // Placeholder tab titles, replaced by initI18NResources.
        tabbed.addTab("<Datos>", panelTabDatosArea);

        panelTabDispersionArea.setLayout(new javax.swing.BoxLayout(panelTabDispersionArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<dispersion>", panelTabDispersionArea);

        panelTabDispersionFmArea.setLayout(new javax.swing.BoxLayout(panelTabDispersionFmArea, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<DisperisonFM>", panelTabDispersionFmArea);

        panelJKData.add(tabbed);

        mainPanel.add(panelJKData, java.awt.BorderLayout.CENTER);

        splitPane.setRightComponent(mainPanel);

        panelCenter.add(splitPane);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, java.awt.BorderLayout.WEST);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        panelButtons.add(panelButtonsEast, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Left empty: the calculation runs through the JackKnifeCalculateAction set on this button in
	 * initValues.
	 */
	private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
	}//GEN-LAST:event_buttonCalculateActionPerformed

	private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
            // Export needs at least one checked subsystem in the tree; with none checked, only a
            // warning is shown.
            if(panelTree.getTreeTable().getSelectedNodesChecked().size()<1){
                Utilities.showWarn(this, Utilities.getString("Sin_subsistemas_seleccionados"));
            }else{
                export();
            }
	}//GEN-LAST:event_buttonExportActionPerformed

	/**
	 * Left empty: tree visibility is handled by the RmesToggleTreeVisibleAction set in initValues.
	 */
	private void toggleTreeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
	}//GEN-LAST:event_toggleTreeActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton buttonCalculate;
	private javax.swing.JButton buttonExport;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JPanel panelButtons;
	/**
	 * Returned by getPanelButtonsEast; initValues inserts labelNcy at index 0 of it.
	 */
	private javax.swing.JPanel panelButtonsEast;
	private javax.swing.JPanel panelButtonsWest;
	private javax.swing.JPanel panelCenter;
	private javax.swing.JPanel panelJKData;
	private javax.swing.JPanel panelLeft;
	private javax.swing.JPanel panelTabDatosArea;
	private javax.swing.JPanel panelTabDispersionArea;
	private javax.swing.JPanel panelTabDispersionFmArea;
	private javax.swing.JSplitPane splitPane;
	/**
	 * Tab order here (data, dispersion, failure-mode dispersion) is relied on by initI18NResources
	 * and getReport.
	 */
	private javax.swing.JTabbedPane tabbed;
	private javax.swing.JToggleButton toggleTree;
	// End of variables declaration//GEN-END:variables

}
