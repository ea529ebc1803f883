/*
 * Computes and shows failure-mode, symptom and cause Pareto results for each cluster of subsystems
 * in three tabs, and exports them to a spreadsheet report. Notifier events drive the panel: INIT,
 * CALCULATE and CONFIGURE store the calculator data, UPDATE stores the cluster nodes and runs one
 * failure-mode task per node, and EXPORT writes the report. Results are cached per node in
 * losToFmData, so changing the combo selection or opening the details dialog reads the cache
 * instead of recalculating. The context object holds the tuple-type selection and flags; the
 * configure dialog changes it, and those changes only take effect on the next UPDATE.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * Panel de modos de falla, sintomas y causas por cluster
 *
 */
public class KpiClusterLosFmPanel extends JPanel implements RmesNotifierListener {

    /**
     * Owner window passed to the three sub-panels and to the configure and details dialogs.
     */
    private Window window;

    /**
     * Replaced on every UPDATE event; its order sets the combo order and decides which cluster is
     * shown first.
     */
    private List<KpiClusterLosNode> losNodes;
    /**
     * Supplies the accumulated interval for the calculation; it stays null until an INIT,
     * CALCULATE or CONFIGURE event, and while it is null update and configure return early.
     */
    private KpiClusterCalculatorData data;
    /**
     * Read on every calculation and display, and changed only when the configure dialog is
     * accepted.
     */
    private KpiClusterLosFmPanelContext context;

    /**
     * One sub-panel per tab, created in initValues; the export reads charts and tables from all
     * three.
     */
    private KpiClusterLosFmSubPanel panelFm;
    private KpiClusterLosFmSubPanel panelSymptom;
    private KpiClusterLosFmSubPanel panelCause;

    /**
     * Cache of computed results, keyed by cluster node; it is cleared and refilled as a whole on
     * each update.
     */
    private Map<KpiClusterLosNode, KpiClusterLosFmData> losToFmData;

    /**
     * Set to the node most recently passed to updateReport.
     */
    private KpiClusterLosNode selectedLosNode = null;
    /**
     * A new instance is created each time the configure dialog opens, and its state is read after
     * the dialog closes.
     */
    private JCheckBox checkUseCodeAsKey;

    /*
     * Cadena a la cual pertenece la instancia.
     */
    Chain chain;

    /**
     * Creates new form KpiClusterLosFmPanel
     */
    public KpiClusterLosFmPanel(Window window, Chain chain) {
        // The order matters: initI18NResources and initValues both work on components that
        // initComponents creates, so they must run after it.
        this.window = window;
        this.chain = chain;
        context = new KpiClusterLosFmPanelContext();
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Tab indexes 0, 1 and 2 follow the addTab order in initComponents.
     */
    private void initI18NResources() {
        buttonDetails.setText(Keys.get("Detalles"));
        tabbed.setTitleAt(0, Keys.get("Modo"));
        tabbed.setTitleAt(1, Keys.get("Sintoma"));
        tabbed.setTitleAt(2, Keys.get("Causa"));
    }

    /**
     * Inicializa los valores del componente
     */
    private void initValues() {
        // Drops the four placeholder items that the generated code put into the combo.
        comboCluster.removeAllItems();
        // Items are KpiClusterLosNode objects, so the renderer casts each value and shows its
        // name; a null value, such as an empty selection, renders as an empty string.
        comboCluster.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                String strValue = value != null ? ((KpiClusterLosNode) value).getName() : "";
                label.setText(strValue);
                return label;
            }
        });
        // Created here rather than at the declaration, but before any event can fill it.
        losToFmData = new HashMap<>();

        panelFm = new KpiClusterLosFmSubPanel(window);
        tabFm.add(panelFm);
        panelSymptom = new KpiClusterLosFmSubPanel(window);
        tabSymtom.add(panelSymptom);
        panelCause = new KpiClusterLosFmSubPanel(window);
        tabCause.add(panelCause);

    }

    /**
     * Any other event name is ignored; a missing "data" or "losNodes" entry stores null, which
     * makes later update or configure calls return early.
     */
    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("INIT".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
        } else if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
        } else if ("UPDATE".equals(eventName)) {
            losNodes = (List<KpiClusterLosNode>) params.get("losNodes");
            updateActionPerformed();
        } else if ("CONFIGURE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
            configureActionPerformed();
        } else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    /**
     * Muestra un cuadro de diálogo para ingresar la ruta donde guardar el
     * reporte y lo exporta.
     */
    private void export() {

        // The Excel filter is the only filter offered because accept-all is disabled, and the cast
        // to MesFileFilter below depends on that.
        ExcelFileFilter exFilter = new ExcelFileFilter();
        // The dialog opens in the last folder recorded in the configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {

            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The target file is built from the chosen file and the filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                // The report is built only after the user approves, from whatever the sub-panels
                // currently show, which is the cluster selected in the combo.
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // A FileNotFoundException cause is shown as an invalid-file-name warning; any
                // other exporter failure shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * Calcula el reporte.
     *
     * @return el reporte.
     */
    private ExportableReport getReport() {
        // The report follows a fixed order: for failure modes, then symptoms, then causes, it adds
        // the hours block and then the count block, and each block is every chart page as an image
        // followed by the matching table. For example, if the failure-mode hours chart has 2
        // pages, the report opens with 2 images and then the hours table.
        ExportableReport eReport = new ExportableReport();
        String titleReport = Keys.Modos_de_falla;
        String subtitle1 = "";
        String subtitle2 = "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        ExportableImage expImgFMHour;
        ExportableImage expImgFMCount;
        ExportableImage expImgsinHour;
        ExportableImage expImgsinCount;
        ExportableImage expImgCauseHour;
        ExportableImage expImgCauseCount;

        // One decorator is shared by all images, so every exported chart gets the same border.
        BorderImageDecorator decorator = new BorderImageDecorator();

        // true selects hours and false selects count; the same flag goes to getTotalPages,
        // createBufferedImage and getSubTable so that the chart pages and the table describe the
        // same measure.
        boolean isTime = true;

        int totalPages = panelFm.getTotalPages(isTime);
        // Pages are numbered from 1 up to and including totalPages; if totalPages is 0, no images
        // are added but the table still is.
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage ImgFMHour = panelFm.createBufferedImage(isTime, i);
            // The border is applied to the buffered image before it is wrapped, so the exported
            // image includes it.
            ExportableImageUtils.decorate(decorator, ImgFMHour);
            expImgFMHour = ExportableImageCreator.create(ImgFMHour);
            expImgFMHour.setWidth("100%");
            eReport.addExportableObject(expImgFMHour);
        }
        AbstractTableModel modelFMHour = (AbstractTableModel) panelFm.getSubTable(isTime).getModel();
        // One creator is reused for all six tables, and each table gets its own TableLayer.
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        IExportableObject expTableFMHour = creator.create(Keys.Horas, modelFMHour, new TableLayer());
        eReport.addExportableObject(expTableFMHour);

        isTime = false;

        totalPages = panelFm.getTotalPages(isTime);
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgFMCount = panelFm.createBufferedImage(isTime, i);
            ExportableImageUtils.decorate(decorator, imgFMCount);
            expImgFMCount = ExportableImageCreator.create(imgFMCount);
            expImgFMCount.setWidth("100%");
            eReport.addExportableObject(expImgFMCount);
        }
        AbstractTableModel modelFMCount = (AbstractTableModel) panelFm.getSubTable(isTime).getModel();
        IExportableObject expTableFMCount = creator.create(Keys.Cantidad, modelFMCount, new TableLayer());
        eReport.addExportableObject(expTableFMCount);

        isTime = true;

        totalPages = panelSymptom.getTotalPages(isTime);
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgSinHour = panelSymptom.createBufferedImage(isTime, i);
            ExportableImageUtils.decorate(decorator, imgSinHour);
            expImgsinHour = ExportableImageCreator.create(imgSinHour);
            expImgsinHour.setWidth("100%");
            eReport.addExportableObject(expImgsinHour);
        }
        AbstractTableModel modelSynHour = (AbstractTableModel) panelSymptom.getSubTable(isTime).getModel();
        IExportableObject expTableSynHour = creator.create(Keys.Horas, modelSynHour, new TableLayer());
        eReport.addExportableObject(expTableSynHour);

        isTime = false;

        totalPages = panelSymptom.getTotalPages(isTime);
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgSinCount = panelSymptom.createBufferedImage(isTime, i);
            ExportableImageUtils.decorate(decorator, imgSinCount);
            expImgsinCount = ExportableImageCreator.create(imgSinCount);
            expImgsinCount.setWidth("100%");
            eReport.addExportableObject(expImgsinCount);
        }
        AbstractTableModel modelSynCount = (AbstractTableModel) panelSymptom.getSubTable(isTime).getModel();
        IExportableObject expTableSynCount = creator.create(Keys.Cantidad, modelSynCount, new TableLayer());
        eReport.addExportableObject(expTableSynCount);

        isTime = true;

        totalPages = panelCause.getTotalPages(isTime);
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgCauseHour = panelCause.createBufferedImage(isTime, i);
            ExportableImageUtils.decorate(decorator, imgCauseHour);
            expImgCauseHour = ExportableImageCreator.create(imgCauseHour);
            expImgCauseHour.setWidth("100%");
            eReport.addExportableObject(expImgCauseHour);
        }
        AbstractTableModel modelCauseHour = (AbstractTableModel) panelCause.getSubTable(isTime).getModel();
        IExportableObject expTableCauseHour = creator.create(Keys.Horas, modelCauseHour, new TableLayer());
        eReport.addExportableObject(expTableCauseHour);

        isTime = false;

        totalPages = panelCause.getTotalPages(isTime);
        for (int i = 1; i <= totalPages; i++) {
            BufferedImage imgCauseCount = panelCause.createBufferedImage(isTime, i);
            ExportableImageUtils.decorate(decorator, imgCauseCount);
            expImgCauseCount = ExportableImageCreator.create(imgCauseCount);
            expImgCauseCount.setWidth("100%");
            eReport.addExportableObject(expImgCauseCount);
        }
        AbstractTableModel modelCauseCount = (AbstractTableModel) panelCause.getSubTable(isTime).getModel();
        IExportableObject expTableCauseCount = creator.create(Keys.Cantidad, modelCauseCount, new TableLayer());
        eReport.addExportableObject(expTableCauseCount);

        return eReport;
    }

    /**
     * Capa de tabla que asigna el manejador de celdas de cada columna de las
     * tablas exportadas; las columnas 2 y 3 se manejan como decimales.
     */
    private class TableLayer extends ATableLayer {

        /**
         * Columns 2 and 3 share this single manager.
         */
        protected DoubleCellManager ddlManager = new DoubleCellManager(false);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // cellManager is inherited from ATableLayer; rowIndex is ignored, so each column uses
            // the same formatting in every row.
            switch (columnIndex) {

                case 0:
                    return cellManager;

                case 1:
                    return cellManager;

                case 2:
                    return ddlManager;
                case 3:
                    return ddlManager;

                default:
                    return cellManager;
            }
        }

    }

    private void updateActionPerformed() {

        // If either input is missing, the method returns without touching the previous cache or
        // the displayed form.
        if (data == null) {
            return;
        }

        if (losNodes == null) {
            return;
        }

        // Clearing the cache keeps nodes that are no longer in the list from staying in it.
        losToFmData.clear();

        // The tasks run one per node, one after another, on the thread that delivered the UPDATE
        // event, because task.run() is called directly.
        for (KpiClusterLosNode losNode : losNodes) {
            // Crear todas las tareas de modos de falla
            ListOfSubsystems los = losNode.getLos();
            List<Subsystem> ssList = los.getData();

            // La información de las listas de equipos
            Map<Subsystem, List<Subsystem>> ssToEqList = new HashMap<Subsystem, List<Subsystem>>();
            List<Subsystem> taskEqList = new ArrayList<Subsystem>();

            // ssToEqList keeps each subsystem's own list of gathered items, and taskEqList joins
            // all of them without removing repeats; the task receives the joined list.
            for (Subsystem ss : ssList) {
                List<Subsystem> eqList = new ArrayList<Subsystem>();
                KpiClusterUtils.addRecursiveAllList(eqList, ss);
                taskEqList.addAll(eqList);
                ssToEqList.put(ss, eqList);
            }

            // Only tuple types marked true in the context are passed to the task; the unboxing
            // needs every TupleType to map to a non-null Boolean.
            Set<TupleType> ttSet = new HashSet<TupleType>();
            TupleType[] tts = TupleType.values();
            for (TupleType tt : tts) {
                if (context.getTtToSelected().get(tt)) {
                    ttSet.add(tt);
                }
            }

            // Task de modos de falla
            IInterval intv = data.getAcumInterval();
            // The calculation covers the accumulated interval, from its start date to its end
            // date.
            FailureModesCalculateTask task = new FailureModesCalculateTask(
                    taskEqList,
                    intv.getFromAsDate(),
                    intv.getToAsDate(),
                    chain,
                    ttSet);

            // The context flag must be set on the calculator before run() for it to affect this
            // calculation.
            task.getCalculator().setUseCodeAsKey(context.isUseCodeAsKey());

            task.run();

            // La información para los paneles
            List<FmParetoData> symptomList = task.getSymptomParetoDataList();
            List<FmParetoData> fmList = task.getFmParetoDataList();
            List<FmParetoData> causeList = task.getCauseParetoDataList();

            // Rellenar la información del nodo
            KpiClusterLosFmData fmLosData = new KpiClusterLosFmData();
            fmLosData.setTaskEqList(taskEqList);
            fmLosData.setSsToEqList(ssToEqList);
            fmLosData.setSymptomList(symptomList);
            fmLosData.setfmList(fmList);
            fmLosData.setCauseList(causeList);

            // Agregarlo
            losToFmData.put(losNode, fmLosData);

        }

        // The form is refreshed only once, after every node has been computed.
        updateForm();
    }

    private void updateForm() {

        // Actualizar combo
        comboCluster.removeAllItems();
        // The combo is rebuilt from losNodes so that its items match the cache keys.
        for (KpiClusterLosNode losNode : losNodes) {
            comboCluster.addItem(losNode);
        }

        // Mostrar la primera
        if (losNodes.size() > 0) {
            // Selecting index 0 and calling updateReport directly makes sure the first cluster is
            // shown even if the combo raises no selection event.
            comboCluster.setSelectedIndex(0);
            comboCluster.updateUI();
            updateReport(losNodes.get(0));
        } else {
            // With no clusters, all three panels are cleared by passing null data and a null type
            // selection.
            panelFm.updateForm(null, null, context.isResumeMc());
            panelSymptom.updateForm(null, null, context.isResumeMc());
            panelCause.updateForm(null, null, context.isResumeMc());
        }
    }

    /**
     * Actualiza los datos de un cluster en particular.
     *
     * @param losNode : el nodo a actualizar.
     */
    private void updateReport(KpiClusterLosNode losNode) {
        // The node must be a key of losToFmData, meaning it came from the last computed losNodes,
        // because fmData is used without a null check.
        selectedLosNode = losNode;
        KpiClusterLosFmData fmData = losToFmData.get(selectedLosNode);
        panelFm.updateForm(fmData.getFmList(), context.getTtToSelected(), context.isResumeMc());
        panelSymptom.updateForm(fmData.getSymptomList(), context.getTtToSelected(), context.isResumeMc());
        panelCause.updateForm(fmData.getCauseList(), context.getTtToSelected(), context.isResumeMc());
    }

    /**
     * Builds the dialog's inputs from the context and writes the user's choices back only on OK;
     * cancel leaves the context unchanged, and no recalculation happens here.
     */
    private void configureActionPerformed() {
        if (data == null) {
            return;
        }

        TupleType[] tts = TupleType.values();

        // mtts[i] is the MesTupleType of tts[i], and its starting selection is copied from the
        // context entry of the same TupleType.
        MesTupleType[] mtts = new MesTupleType[tts.length];
        Map<MesTupleType, Boolean> mttToSelected = new HashMap<MesTupleType, Boolean>();
        for (int i = 0; i < tts.length; i++) {
            mtts[i] = tts[i].getMesTupleType();
            mttToSelected.put(mtts[i], context.getTtToSelected().get(tts[i]));
        }

        TypeSelectionDialog dialog = new TypeSelectionDialog(window, mtts, mttToSelected, context.isResumeMc());
        dialog.setCheckResumeMcsVisible(true);

        // The checkbox starts from the current context flag.
        checkUseCodeAsKey = new JCheckBox(Keys.get("Usar_Codigo_como_Clave_Primaria"), context.isUseCodeAsKey());
        checkUseCodeAsKey.setToolTipText(Keys.get("Si_esta_seleccionado_los_elementos_se_uniran_por_codigo_de_lo_contrario_se_uniran_por_nombre"));
        // The anonymous panel adds the checkbox in its instance initializer, inside a left-aligned
        // flow layout that is appended to the dialog's options panel.
        dialog.getPanelOptions().add(new JPanel(new FlowLayout(FlowLayout.LEFT)) {
            {
                add(checkUseCodeAsKey);
            }
        });

        dialog.showMe();
        // The selection is read only when the dialog was accepted.
        if (dialog.isOk()) {
            Map<MesTupleType, Boolean> selection = dialog.getSelection();
            // The map is cleared and refilled for every TupleType, looking up each one through its
            // MesTupleType; a type that is missing from the dialog's selection is stored as null.
            context.getTtToSelected().clear();
            for (TupleType tt : tts) {
                context.getTtToSelected().put(tt, selection.get(tt.getMesTupleType()));
            }
            context.setResumeMc(dialog.isResumeMc());
            context.setUseCodeAsKey(checkUseCodeAsKey.isSelected());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelNorth = new javax.swing.JPanel();
        comboCluster = new javax.swing.JComboBox<>();
        buttonDetails = new javax.swing.JButton();
        panelContent = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        tabFm = new javax.swing.JPanel();
        tabSymtom = new javax.swing.JPanel();
        tabCause = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // These placeholder strings are removed in initValues before any real cluster is added.
        comboCluster.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboCluster.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboClusterItemStateChanged(evt);
            }
        });
        panelNorth.add(comboCluster);

        buttonDetails.setText("<Detalles>");
        buttonDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDetailsActionPerformed(evt);
            }
        });
        panelNorth.add(buttonDetails);

        add(panelNorth, java.awt.BorderLayout.NORTH);

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.LINE_AXIS));

        // Each tab panel uses a line-axis box layout so that the sub-panel added in initValues
        // fills it.
        tabFm.setLayout(new javax.swing.BoxLayout(tabFm, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Modo>", tabFm);

        tabSymtom.setLayout(new javax.swing.BoxLayout(tabSymtom, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Sintoma>", tabSymtom);

        tabCause.setLayout(new javax.swing.BoxLayout(tabCause, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Causa>", tabCause);

        panelContent.add(tabbed);

        add(panelContent, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only SELECTED events with a non-null item trigger a refresh; the DESELECTED event that comes
     * with each change is ignored.
     */
    private void comboClusterItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboClusterItemStateChanged
        Object item = evt.getItem();
        if (item != null && evt.getStateChange() == ItemEvent.SELECTED) {
            KpiClusterLosNode losNode = (KpiClusterLosNode) item;
            updateReport(losNode);
        }
    }//GEN-LAST:event_comboClusterItemStateChanged

    private void buttonDetailsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDetailsActionPerformed
        // The button does nothing when no cluster is selected or when the selected cluster has no
        // cached result.
        Object item = comboCluster.getSelectedItem();
        if (item == null) {
            return;
        }

        KpiClusterLosNode losNode = (KpiClusterLosNode) item;
        KpiClusterLosFmData fmData = losToFmData.get(losNode);
        if (fmData == null) {
            return;
        }

        KpiClusterLosFmDetailsDialog dialog = new KpiClusterLosFmDetailsDialog(window, losNode, fmData);
        dialog.showMe();

    }//GEN-LAST:event_buttonDetailsActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonDetails;
    /**
     * Raw type; after initValues it holds only KpiClusterLosNode items, which the renderer and
     * listeners cast.
     */
    private javax.swing.JComboBox comboCluster;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel tabCause;
    private javax.swing.JPanel tabFm;
    private javax.swing.JPanel tabSymtom;
    private javax.swing.JTabbedPane tabbed;
    // End of variables declaration//GEN-END:variables

}
