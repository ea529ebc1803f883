/*
 * Shows KPI cluster results for a list of KpiClusterLosNode in two tabs, "Confiabilidad" and
 * "Tasa_de_Falla", each holding its own plot panel, and reacts to notifier events. A CLEAN event
 * clears both plot panels, UPDATE stores the node list and pushes it to both panels, and EXPORT
 * writes both charts and the reliability table to a spreadsheet file. The "Graficar hasta" text
 * field is read only when an UPDATE arrives, and its value goes only to the reliability panel. The
 * "Ver Datos" button opens a modal dialog listing the sorted TBF records of every node.
 */
package cl.cgs.kpicluster.uicore.report.rel;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

public class KpiClusterLosRelPanel extends JPanel implements RmesNotifierListener {

    /**
     * Last node list received through an UPDATE event; null until then, or when the event carries
     * no "losNodes" entry.
     */
    private List<KpiClusterLosNode> losNodes;
    private KpiClusterLosRelPlotPanel relPanel;
    private KpiClusterLosRelFrPlotPanel frPanel;
    private Window window;

    /**
     * Order matters: initComponents creates the two tabs that initI18Nresources renames by index 0
     * and 1, and the tab panels that initValues fills.
     */
    public KpiClusterLosRelPanel(Window window) {
        this.window = window;
        initComponents();
        initI18Nresources();
        initValues();
    }

    private void initI18Nresources() {
        tabbed.setTitleAt(0, Keys.get("Confiabilidad"));
        tabbed.setTitleAt(1, Keys.get("Tasa_de_Falla"));
    }

    private void initValues() {
        relPanel = new KpiClusterLosRelPlotPanel(window);
        tabRel.add(relPanel);
        frPanel = new KpiClusterLosRelFrPlotPanel(window);
        tabFr.add(frPanel);
    }

    /**
     * Event names other than CLEAN, UPDATE and EXPORT are ignored.
     */
    public void listen(Object source, String eventName, Map<String, Object> params) {
        if ("CLEAN".equals(eventName)) {
            cleanActionPerformed();
        } else if ("UPDATE".equals(eventName)) {
            Object obj = params.get("losNodes");
            // A missing "losNodes" entry leaves the list null, and that null is passed on to both
            // plot panels by the update below.
            losNodes = (obj != null) ? (List<KpiClusterLosNode>) obj : null;
            updateActionPerformed();
        } else if ("EXPORT".equals(eventName)) {
            export();
        }
    }

    /**
     * Only the Excel filter is offered, because the accept-all filter is switched off. That is why
     * the active filter can be cast to MesFileFilter to get the extension. Cancelling the dialog
     * does nothing.
     */
    private void export() {
        ExcelFileFilter exFilter = new ExcelFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(exFilter);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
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
     * Builds the report in a fixed order: the reliability chart image, then the reliability table,
     * then the failure-rate chart image. The failure-rate panel contributes no table. Header and
     * title share one key, and both subtitles are empty.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        String titleReport     = Keys.Confiabilidad;
        String subtitle1 = "";
        String subtitle2 = "";

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        BorderImageDecorator decorator = new BorderImageDecorator();

        // Imagen Confiabilidad
        BufferedImage imgRel = relPanel.getChartSubPanel().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        // Both charts are rendered at the fixed export size from KpiClusterUtils and bordered by
        // the same decorator before being stretched to full width.
        ExportableImageUtils.decorate(decorator, imgRel);
        ExportableImage expImgRel = ExportableImageCreator.create(imgRel);
        expImgRel.setWidth("100%");
        eReport.addExportableObject(expImgRel);

        // Tabla de Confiabilidad
        JTable tableRel = relPanel.getTable();
        AbstractTableModel modelRel = (AbstractTableModel)tableRel.getModel();
        // The table is exported straight from the live model of the reliability panel's table, so
        // it holds whatever rows that model reports at export time.
        eReport.addExportableObject(ExportableTableCreator.create(Keys.Horas, modelRel, new TableLayer()));

        // Imagen Tasa de falla
        BufferedImage imgfr = frPanel.getChartSubPanel().getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
        ExportableImageUtils.decorate(decorator, imgfr);
        ExportableImage expImgfr = ExportableImageCreator.create(imgfr);
        expImgfr.setWidth("100%");
        eReport.addExportableObject(expImgfr);

        return eReport;
    }

    /**
     * Empty layer passed to ExportableTableCreator; it adds nothing to what ATableLayer already
     * provides.
     */
    private class TableLayer extends ATableLayer {}

    /**
     * Clears only the plot panels; losNodes is kept, so the "Ver Datos" dialog still shows the
     * previous data.
     */
    private void cleanActionPerformed() {
        relPanel.clean();
        frPanel.clean();
    }

    /**
     * Reads the upper plotting limit from the text field. Unparsable text or a negative number
     * both become 0; for example "-5" gives 0. Each panel receives its nodes before updateForm
     * redraws it. frPanel gets no limit.
     */
    private void updateActionPerformed() {
        // Cargar Tf
        double tf = 0d;
        try {
            tf = RmesNumberFormat.parse(textTf.getText());
            if (tf < 0d) {
                tf = 0d;
            }
        } catch (ParseException ex) {
            tf = 0d;
        }
        
        relPanel.setLosNodes(losNodes);
        relPanel.setTf(tf);
        relPanel.updateForm();

        frPanel.setLosNodes(losNodes);
        frPanel.updateForm();
    }

    /**
     * Builds one dialog tab. The TBF records of all child units of the node are merged and sorted
     * by TbfData's natural ordering, then written one per line as "tbf;mc" under the header
     * "TBF;MC?". For example, units with 3 and 2 records give the header plus 5 lines.
     */
    private JPanel createPanel(KpiClusterLosNode losNode) {
        List<TbfData> allTbfList = new ArrayList<TbfData>();

        // Obtener hijos
        List<KpiClusterUnitNode> units = losNode.getChilds();
        for (KpiClusterUnitNode unit : units) {
            // Recuperar data
            KpiClusterNodeData unitData = unit.getData();
            List<TbfData> tbfList = unitData.getTbfList();
            allTbfList.addAll(tbfList);
        }

        // Ordenar TBF
        Collections.sort(allTbfList);

        // Construir texto TBF;MC
        StringBuilder sb = new StringBuilder();
        sb.append("TBF;MC?\n");

        for (TbfData data : allTbfList) {
            sb.append(data.getTbf()).append(";").append(data.isMc()).append("\n");
        }

        // Fill it
        JTextArea textarea = new JTextArea();
        textarea.setText(sb.toString());

        // Create a JPanel
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(textarea), BorderLayout.CENTER);

        return panel;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // NetBeans form code: the placeholder tab titles set here are replaced by
        // initI18Nresources. The south bar puts the label and limit field in the center and the
        // button on the right; panelLeft stays empty.
        tabbed = new JTabbedPane();
        tabRel = new JPanel();
        tabFr = new JPanel();
        jPanel1 = new JPanel();
        panelLeft = new JPanel();
        panelCenter = new JPanel();
        jLabel1 = new JLabel();
        textTf = new JTextField();
        panelRight = new JPanel();
        buttonDetails = new JButton();
        
        this.setLayout(new BorderLayout());
        
        tabRel.setLayout(new BoxLayout(tabRel, BoxLayout.X_AXIS));
        tabbed.addTab("<Confiabilidad>", tabRel);
        
        tabFr.setLayout(new BoxLayout(tabFr, BoxLayout.X_AXIS));
        tabbed.addTab("<Tasa_de_Falla>", tabFr);
        
        this.add(tabbed, java.awt.BorderLayout.CENTER);
        
        jPanel1.setLayout(new BorderLayout());
        
        jPanel1.add(panelLeft, BorderLayout.WEST);
        
        jLabel1.setText("Graficar hasta: ");
        panelCenter.add(jLabel1);
        
        textTf.setColumns(10);
        panelCenter.add(textTf);
        
        jPanel1.add(panelCenter, BorderLayout.CENTER);
        
        buttonDetails.setText("Ver Datos");
        buttonDetails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDetailsActionPerformed(evt);
            }
        });
        panelRight.add(buttonDetails);
        
        jPanel1.add(panelRight, BorderLayout.EAST);
        
        this.add(jPanel1, BorderLayout.SOUTH);
        
    }// </editor-fold>//GEN-END:initComponents

    private void buttonDetailsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDetailsActionPerformed
        // Without nodes no dialog is opened.
        if (losNodes == null) {
            return;
        }
        if (losNodes.isEmpty()) {
            return;
        }
        // Scroll layout keeps one tab per node usable when there are many nodes.
        JTabbedPane tabbedData = new JTabbedPane();
        tabbedData.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        for (int i = 0; i < losNodes.size(); i++) {
            KpiClusterLosNode losNode = losNodes.get(i);
            JPanel panel = createPanel(losNode);
            tabbedData.addTab(losNode.getName(), panel);
        }
        // The dialog has no owner and is application modal, so setVisible blocks until the 800x600
        // window, centered on the screen, is closed. A new dialog is built on every click.
        JDialog dialog = new JDialog((Window) null, "Datos", Dialog.ModalityType.APPLICATION_MODAL);
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(tabbedData, BorderLayout.CENTER);
        dialog.setSize(800, 600);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }//GEN-LAST:event_buttonDetailsActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private JButton buttonDetails;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel panelCenter;
    private JPanel panelLeft;
    private JPanel panelRight;
    private JPanel tabFr;
    private JPanel tabRel;
    private JTabbedPane tabbed;
    /**
     * Holds the "Graficar hasta" limit text, parsed by RmesNumberFormat only when an UPDATE event
     * arrives.
     */
    private JTextField textTf;
    // End of variables declaration//GEN-END:variables

}
