package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.epm.EpmPreData;
import cl.cgs.rmes.calculators.epm.EpmUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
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
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Frame que muestra el reporte registro.Datalog. Efectividad PM. Extiende de
 * <code>JInternalFrame</code>.
 *
 */
public class KpiClusterLosEpmFrame extends javax.swing.JInternalFrame implements RmesNotifierListener{

    /**
     * Ventana padre de que crea el frame
     */
    private final Window window;
    /**
     * Datos necesarios para realizar el calculo.<br>
     * Son los mismos datos creados en KPICluster.
     */
    private KpiClusterCalculatorData data;
    /**
     * Nodo que contiene los datos para ser mostrados en el reporte.
     */
    private KpiClusterLosNode losNode;
    /**
     * Panel de graficos y tablas.
     */
    private KpiClusterLosEpmPanel epmPanel;
    /**
     * Chain del equipo actual seleccionado.
     */
    private Chain chain;
    /**
     * Objeto usado para pasar las opciones de de filtro desde el {@link KpiClusterLosEpmOptionsDialog}
     * a este frame.
     */
    private final KpiClusterLosEpmOptionsDialogData optionsData =
            new KpiClusterLosEpmOptionsDialogData();
    /**
     * Lista de objetos <code>EpmPreData</code> usada por el debugger.
     */
    private List<EpmPreData> epmhList = null;

    /**
     * Constructor.<br>
     * Recibe todos los datos necesarios para crear el frame. Inicializa todos
     * los componentes y recursos.
     * @param window Ventana padre que crea el frame.
     * @param data Datos necesarios para realizar el calculo.
     * @param selectedNodes Arreglo de nodos seleccionados.
     * @param kpis kpis del equipo actual (no se usan).
     * @param chain chain del equipo actual seleccionado.
     */
    public KpiClusterLosEpmFrame(Window window, KpiClusterCalculatorData data,
            KpiClusterNode[] selectedNodes, List<IIndicator> kpis, Chain chain) {
        // Title from the "Efectividad_PM" key. The flags make the frame resizable, closable and
        // maximizable, but not iconifiable.
        super(Keys.get("Efectividad_PM"), true, true, true, false);
        this.window = window;
        this.data = data;
        this.losNode = KpiClusterUtils.getLosNode(selectedNodes);
        this.chain = chain;
        // Order matters. initComponents creates every widget that initI18NResources and initValues
        // then touch, so either of those run first would hit null fields.
        initComponents();
        initI18NResources();
        // initValues runs last because it builds epmPanel and runs the first calculation, and that
        // needs data, losNode and chain already assigned.
        initValues();
    }

    /**
     * Inicializa los recursos del GUI con los valores correspondientes al
     * idioma seleccionado.
     */
    private void initI18NResources() {
        labelElementKey.setText(Keys.get("Elemento"));
        buttonExport.setText(Keys.Exportar);
        buttonOptions.setText(Keys.Opciones);
        buttonRawData.setText(Keys.get("Debug"));

        /*Tool tip*/
        buttonExport.setToolTipText(Keys.Exportar);
        buttonOptions.setToolTipText(Keys.Opciones);

        checkTwoDays.setText(Keys.get("Dos_dias"));

        // A null icon leaves the internal frame's title bar with no icon.
        setFrameIcon(null);
    }

    /**
     * Inicializa los valores necesarios.
     */
    private void initValues() {
        // Clears the "<element>" placeholder from initComponents before updateSingleLosInfo fills
        // it for the current node.
        labelElementValue.setText("");

        epmPanel = new KpiClusterLosEpmPanel(window);
        // panelContent uses a LINE_AXIS BoxLayout, so the chart/table panel fills the centre of
        // the frame alone.
        panelContent.add(epmPanel);

        // The action's NAME replaces the text set in initI18NResources. The ActionListener added
        // in initComponents stays registered and still calls the empty
        // buttonRawDataActionPerformed.
        buttonRawData.setAction(new DebugAction());

        // values
        KpiClusterUtils.updateSingleLosInfo(losNode,
                labelElementValue, labelError);
        // First calculation. With no data or no LOS node it only clears the panel.
        updateActionPerformed();
    }

    /**
     * Recibe el llamado de todos los eventos generados en la aplicacion.<br>
     * Filtra los eventos que le son de interes y ejecuta las acciones
     * necesarias.
     * @param source fuente del evento.
     * @param eventName String con el nombre del evento.
     * @param params Parametros necesarios para ejecutar el evento.
     */
    public void listen(Object source, String eventName,Map<String, Object> params) {
        // A CALCULATE event replaces the calculator data with whatever "data" holds. If the entry
        // is missing, data becomes null and the report is cleared.
        if ("CALCULATE".equals(eventName)) {
            data = (KpiClusterCalculatorData) params.get("data");
            updateActionPerformed();
        } else if ("SELECTION".equals(eventName)) {
            Object obj = params.get("nodes");
            // A SELECTION event without "nodes" leaves losNode null. The element label is
            // refreshed and the report cleared.
            losNode = (obj != null) ? KpiClusterUtils.
                    getLosNode((KpiClusterNode[]) obj) : null;
            KpiClusterUtils.updateSingleLosInfo(losNode, labelElementValue,
                    labelError);
            updateActionPerformed();
        } else if ("EXPORTAR".equals(eventName)) {
            // Other components can trigger the same Excel export as the Export button through an
            // "EXPORTAR" event.
            export();
        }

    }

    /**
     * Exporta el reporte a un excel.
     */
    private void export() {
        ExcelFileFilter exFilter = new ExcelFileFilter();
        // The save dialog opens in the last folder stored in Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The extension comes from the filter that is selected when the dialog is approved.
            // The file name is then passed through getExportableFile with that extension.
            MesFileFilter fileFilter = (MesFileFilter)fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try{
                ExportableReport eReport = this.getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            }catch(ExporterException ex){
                Throwable exception = ex.getException();
                // A FileNotFoundException inside the ExporterException means the chosen name or
                // path could not be written. It gets its own message asking for another file name;
                // any other failure shows the exporter's user message.
                if (exception instanceof FileNotFoundException){
                    ModalSuite.showWarn(this,Keys.get(
                                "El_nombre_del_archivo_no_es_valido_Por_favor_cambie_"
                                +"el_nombre_del_archivo_e_intentelo_nuevamente"));
                }else{
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    /**
     * Obtiene el reporte exportable usando los datos creados en el grafico y
     * tabla.<br>
     * Usa sus propias estrategias y creadores para crear el reporte.
     * @return objeto <code>ExportableReport</code> donde se encuentra
     * guardado el reporte y los datos necesarios para exportar.
     */
    private ExportableReport getReport(){
        ExportableReport eReport = new ExportableReport();
        // Titulos y subtitulos
        String titleReport = Keys.Efectividad_PM;
        // The subtitle is the element name currently shown in the label, so the export matches
        // what is on screen. The second subtitle is left empty.
        String subtitle1 = labelElementValue.getText();
        String subtitle2 = "";
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        // Se agregan los objetos exportables al reporte
        // El primer objeto es el grafico con un decorador
        BorderImageDecorator decorator = new BorderImageDecorator();
        // The chart is rendered at the panel's current on-screen size, so the exported image keeps
        // the proportions the user sees.
        BufferedImage imgEpm = epmPanel.getChart().createBufferedImage(epmPanel.getWidth(), epmPanel.getHeight());
        ExportableImageUtils.decorate(decorator, imgEpm);
        ExportableImage expImgEpm = ExportableImageCreator.create(imgEpm);
        expImgEpm.setWidth("100%");
        eReport.addExportableObject(expImgEpm);
        // El segundo objeto es la tabla de datos
        JTable tableEpm = epmPanel.getTable();
        AbstractTableModel modelEpm = (AbstractTableModel) tableEpm.getModel();
        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
        // TableLayer makes exported cells use the same formatting as the visible JTable.
        IExportableObject expTableEpm = creator.create(Keys.Datos, modelEpm, new TableLayer());
        eReport.addExportableObject(expTableEpm);
        return eReport;
    }

    /**
     * Crea el layer que tendra su propio scellManager.<br>
     * De esta forma las celdas tendran el mismo formato que como se muestran
     * en la JTable.
     */
    private class TableLayer extends ATableLayer{
        /**
         * Only column 1 is formatted through this DoubleCellManager. Every other column, including
         * those beyond index 4, uses the inherited cellManager.
         */
        protected DoubleCellManager ddlManager = new DoubleCellManager(false);
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return cellManager;
                case 1:
                    return ddlManager;
                case 2:
                    return cellManager;
                case 3:
                    return cellManager;
                case 4:
                    return cellManager;
                default:
                    return cellManager;
            }
        }
    }

    /**
     * Muestra el reporte.
     */
    public void showMe() {
        // Configuraciones default del tamaño del frame.
        this.setSize(800, 600);
        // Placed at the top-left of the desktop pane. The 800x600 size overrides the size computed
        // by pack().
        this.setLocation(0, 0);

        this.setVisible(true);
    }

    /**
     * Limpia todos los objetos del grafico y los datos de la tabla.
     */
    private void cleanActionPerformed() {
        // Null lists empty both the chart and the table. updateForm must follow for the panel to
        // repaint.
        epmPanel.setData(null, null);
        epmPanel.updateForm();
    }

    /**
     * Actualiza la informacion y datos del reporte.
     */
    private void updateActionPerformed() {
        // Without calculator data nothing can be computed, so the report is shown empty rather
        // than stale.
        if (data == null) {
            cleanActionPerformed();
            return;
        }
        if (losNode == null) {
            /* el calculo se satisface desde la vista, ya se informa que no hay elemento */
            cleanActionPerformed();
            return;
        }
        // The "Dos dias" checkbox is only read here. Toggling it has no effect until the next
        // recalculation (options OK, CALCULATE or SELECTION).
        Object[] output = KpiCLusterLosEpmCalculator.calculate(data, losNode,optionsData,chain,checkTwoDays.isSelected());
        // The calculator returns an untyped array: index 0 the row data, 1 the classes, 2 the
        // pre-data for the debug dialog. These casts depend on that exact order and element types.
        List<KpiClusterLosEpmData> dataList = (List<KpiClusterLosEpmData>)output[0];
        List<KpiClusterLosEpmClass> classes = (List<KpiClusterLosEpmClass>)output[1];
        // Kept only for DebugAction. It is not cleared by cleanActionPerformed.
        epmhList = (List<EpmPreData>)output[2];

        // setData must come before updateForm so the redraw uses the new lists.
        epmPanel.setData(dataList,classes);
        epmPanel.updateForm();
    }

    /**
     * Accion de la opcion <code>Debug</code>.<br>
     * Ejecuta la clase para realizar el debug.
     *
     */
    private class DebugAction extends AbstractAction {

        public DebugAction() {
            super();
            putValue(Action.NAME, Keys.get("Debug"));
            putValue(Action.SHORT_DESCRIPTION, Keys.get2("Ver equipos y detenciones utilizados para construir el reporte EPM"));
        }

        public void actionPerformed(ActionEvent e) {
            // The debug dialog only opens after a calculation has run for a selected node.
            if (losNode == null) return;
            if (epmhList == null) return;
            KpiClusterLosEpmDebugDialog dialog = new KpiClusterLosEpmDebugDialog(window, epmhList);
            dialog.showMe();
        }
    }

    /**
     * Despliega el cuadro para elegir las opciones de filtro de este reporte.
     */
    private void optionsAction() {
        // Options depend on the node's subsystems, so nothing is shown without a selected node.
        if (losNode == null) return;
        List<Equipment> listEqs = EpmUtils.getEquipmentList(losNode.getSubsystems());
        // optionsData is one shared object. The dialog edits it in place, and the calculator reads
        // the same instance on every later recalculation.
        optionsData.setListEqs(listEqs);
        optionsData.setChain(chain);
        KpiClusterLosEpmOptionsDialog dialogOptions =
                new KpiClusterLosEpmOptionsDialog(window,optionsData);
        dialogOptions.showMe();
        // The report is recalculated only when the dialog is accepted. A cancelled dialog leaves
        // the current report as it is.
        if (dialogOptions.isOk()) {
            // A wait cursor is shown on the button while the calculation runs synchronously on the
            // event thread.
            buttonOptions.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try{
                updateActionPerformed();
            }finally{
                // The finally block restores the normal cursor even if the calculation throws.
                buttonOptions.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }            
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonOptions;
    private javax.swing.JButton buttonRawData;
    private javax.swing.JCheckBox checkTwoDays;
    private javax.swing.JLabel jLabel;
    private javax.swing.JLabel labelElementKey;
    private javax.swing.JLabel labelElementValue;
    private javax.swing.JLabel labelError;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelElement;
    private javax.swing.JPanel panelError;
    private javax.swing.JPanel panelNorth;
    private javax.swing.JPanel panelSouth;

    // End of variables declaration
    private void initComponents() {
        panelNorth = new javax.swing.JPanel();
        panelElement = new javax.swing.JPanel();
        labelElementKey = new javax.swing.JLabel();
        jLabel = new javax.swing.JLabel();
        labelElementValue = new javax.swing.JLabel();
        panelError = new javax.swing.JPanel();
        labelError = new javax.swing.JLabel();
        panelContent = new javax.swing.JPanel();
        panelSouth = new javax.swing.JPanel();
        checkTwoDays = new javax.swing.JCheckBox();
        buttonRawData = new javax.swing.JButton();
        buttonOptions = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        panelNorth.setLayout(new java.awt.BorderLayout());

        panelElement.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelElementKey.setText("<Elemento>");
        panelElement.add(labelElementKey);

        jLabel.setText(":");
        panelElement.add(jLabel);

        labelElementValue.setText("<element>");
        panelElement.add(labelElementValue);
        panelNorth.add(panelElement, java.awt.BorderLayout.WEST);

        labelError.setForeground(new java.awt.Color(255, 0, 0));
        labelError.setText("<error>");
        panelError.add(labelError);
        panelNorth.add(panelError, java.awt.BorderLayout.EAST);
        getContentPane().add(panelNorth, java.awt.BorderLayout.NORTH);

        panelContent.setLayout(new javax.swing.BoxLayout(panelContent, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelContent, java.awt.BorderLayout.CENTER);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        checkTwoDays.setText("<Dos dias>");
        panelSouth.add(checkTwoDays);

        buttonRawData.setText("<Debug>");
        buttonRawData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRawDataActionPerformed(evt);
            }
        });
        panelSouth.add(buttonRawData);

        buttonOptions.setText("<Opciones>");
        buttonOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOptionsActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOptions);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelSouth.add(buttonExport);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        // pack() sizes the frame to its preferred size. showMe later sets it to 800x600 anyway.
        pack();
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        export();
    }

    private void buttonOptionsActionPerformed(java.awt.event.ActionEvent evt) {
        optionsAction();
    }

    private void buttonRawDataActionPerformed(java.awt.event.ActionEvent evt) {
    }
}
