/*
 * Shows a tree table with one row per subsystem of a chain and a single column holding each
 * subsystem's yearly maintenance cost, computed by PCalculator, and lets the user export it to
 * Excel or PDF. The constructor runs three steps in order: initComponents creates the buttons and
 * the centre panel, initI18NResources relabels them and hides Close in report mode, and initValues
 * fills the model and adds the table. Export asks for a file, confirms any overwrite, remembers
 * the folder, builds an ExportableReport from the same tree model and passes it to an exporter
 * chosen from the selected filter. Close disposes the window given to the constructor.
 */
package cl.cgs.probcosts.ide.gui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExportContainer;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExportCreator;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class CRMCMainPanel extends JPanel {

    private static PluginLogger logger = PluginServices
            .getLogger(CRMCMainPanel.class.getSimpleName());
    private TTSsModel treeModel;
    private Chain chain;
    private CRMCContext context;
    private final Window window;
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelCenter;

    /**
     * Builds the maintenance cost panel for the chain of the given context.
     *
     * @param window
     * @param context
     * @throws ProbabilisticException
     */
    public CRMCMainPanel(Window window, CRMCContext context)
            throws ProbabilisticException {
        this.window = window;
        this.context = context;
        this.chain = context.getChain();
        // This order is required: both following calls dereference the buttons and panelCenter
        // that initComponents creates, and would throw NullPointerException if run first.
        initComponents();
        initI18NResources();

        this.initValues();
    }

    
    private void initI18NResources(){
        this.buttonClose.setText(Utilities.getString("Cerrar"));
        this.buttonExport.setText(Utilities.getString("Exportar"));
        
        // In report mode only the Export button remains visible in the button row.
        if(context.isReport())
            this.buttonClose.setVisible(false);
    }
    
    /**
     * Returns the same button as getButton; CRMCMainSuitePanel uses getButton to restyle it.
     */
    public JButton getButtonExport() {
        return buttonExport;
    }

    /**
     * Builds the model, fills it and mounts the table; a ProbabilisticException raised here
     * propagates out of the constructor before the table is added to panelCenter.
     */
    private void initValues() throws ProbabilisticException {
        // The header reads as the cost label followed by "[$/" plus the year label and "]".
        String name = Keys.Costos_de_Mantencion + " [$/" + Keys.anho + "]";
        TTSsColumn colMaint = new TTSsColumn();
        colMaint.setName(name);
        colMaint.setDefaultManager(new DoubleCellManager(false));

        Subsystem ssRoot = chain.getRootSubsystem();
        // One calculator serves every visited subsystem; it is final so the anonymous visitor
        // below can capture it.
        final PCalculator pc = new PCalculator(chain);

        treeModel = new TTSsModel(ssRoot);
        treeModel.addColumn(colMaint);
        // The column is both added to the model and linked back to it; being the only column
        // added, it is the one addressed as index 0 below.
        colMaint.setModel(treeModel);

        // Fill the cost column with each subsystem's maintenance cost
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                // Pre-order traversal from the root writes each subsystem's cost into its own row,
                // keyed by the Subsystem object, in column 0.
                treeModel.setModelValueAt(pc.getMaintenanceCost(ss), ss, 0);
            }
        });

        TTObject treeTable = new TTObject(treeModel, true);

        treeTable.setAllCheckableModel();


        TTPanel treePanel = new TTPanel(this, treeTable);
        panelCenter.add(treePanel);
    }

    public JButton getButton() {
        return this.buttonExport;
    }

    public JPanel getpanelButtons() {
        return this.panelButtons;
    }

    private void export() {

        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());
        // The second setFileFilter call makes PDF the selected filter when the dialog opens.
        fc.setFileFilter(FileFilterFactory.getPdfFilter());

        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            // The chosen filter decides both the extension passed to getExportableFile and which
            // exporter ExporterFactory creates.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            File efile = Utilities.getExportableFile(fc.getSelectedFile(),
                    filter.getExtension());
            boolean go;

            // The overwrite prompt appears only when the target file already exists; otherwise go
            // is true and export proceeds directly.
            go = efile.exists() ? Utilities
                    .showOkCancel(this,
                            Keys.get("El_fichero_existe._Desea_sobreescribirlo?"),
                            Keys.Exportar) : true;

            if (go) {
                try {
                    // Saved before exporting, so the folder is remembered even if the export then
                    // fails.
                    Configuration.getInstance().setLastFolder(efile.getParent());

                    ExportableReport report = getReport();

                    IExporter exporter = ExporterFactory.create(filter, report, efile);
                    exporter.export(efile);
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
                }
            }
        }
    }

    /**
     * Builds a report with one table created from the live treeModel, so it contains the values
     * currently shown; header and title use the same localized string and the subtitle is empty.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        TTExportContainer[] expContArray = new TTExportContainer[1];
        TTExportContainer expCont = new TTExportContainer();
        expCont.setName(Utilities.getString("Costos_de_Mantenimiento"));
        expCont.setModel(this.treeModel);
        expContArray[0] = expCont;
        TTExportCreator creator = TTExportCreator.getInstance();
        ExportableTable expTable = creator.create(Utilities.getString("Costos_de_Mantenimiento"), this.treeModel);
        eReport.setHeader(Utilities.getString("Costos_de_Mantenimiento"));
        eReport.setTitle(Utilities.getString("Costos_de_Mantenimiento"));
        eReport.setSubtitle("");
        eReport.addExportableObject(expTable);

        return eReport;
    }

    /**
     * Centre panel goes in BorderLayout.CENTER and the right-aligned button row in SOUTH; the
     * button texts set here are overwritten by initI18NResources.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                CRMCMainPanel.this.buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                CRMCMainPanel.this.buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        add(panelButtons, BorderLayout.SOUTH);


    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        export();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposes the whole window passed to the constructor, not just this panel.
        this.window.dispose();
    }
}
