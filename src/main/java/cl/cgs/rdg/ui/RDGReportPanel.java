/*
 * Shows one tab per list chosen in the RDGContext, each holding an RDGpanelReportList with a
 * checkbox in its tab header, and exports those lists to PDF or Excel. updateForm rebuilds the
 * tabs, the checkbox array and the panel list in step, so index i in each refers to the same list.
 * It must run before export, because the constructor only builds the empty tab pane and leaves
 * both collections null. export asks for a target file, then either builds a generic
 * ExportableReport or runs RDGPdfExporter, which reads the checkboxes and panel list back through
 * the getters.
 */
package cl.cgs.rdg.ui;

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
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class RDGReportPanel extends JPanel {

    private final Window window;
    private final RDGContext context;
    private JCheckBox[] includes;
    private List<RDGpanelReportList> panelSs;
    private JTabbedPane tabbed;

    /**
     * Encargado de iniciar
     */
    public RDGReportPanel(Window window, RDGContext context) {
        this.window = window;
        this.context = context;
        initComponents();
    }

    private void initValues() {
        // Existing tabs are dropped so repeated calls replace the tabs rather than append to them;
        // the checkbox array and panel list are recreated along with them.
        tabbed.removeAll();
        includes = new JCheckBox[context.getSelectedListSs().size()];
        panelSs = new ArrayList<RDGpanelReportList>();

        for (int i = 0; i < context.getSelectedListSs().size(); i++) {
            RDGpanelReportList tablePanel =
                    new RDGpanelReportList(context, context.getSelectedListSs().get(i));
            tabbed.add(tablePanel);

            JCheckBox checkInclude =
                    new JCheckBox(context.getSelectedListSs().get(i).getNameOfList(), true);
            checkInclude.setHorizontalTextPosition(SwingConstants.LEFT);
            checkInclude.setSelected(true);
            includes[i] = checkInclude;
            // The custom tab component can only be set after the tab at index i has been added.
            tabbed.setTabComponentAt(i, makeTabPanel(checkInclude));

            panelSs.add(tablePanel);
        }
    }

    public void updateForm() {
        initValues();
    }

    private JPanel makeTabPanel(JCheckBox checkBox) {
        // The checkbox text is moved into a separate label, leaving the box on the left and the
        // name on its right; the leading space pads the name away from the box.
        final String title = " " + checkBox.getText();
        int wid = 180;
        checkBox.setText("");

        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));

        checkBox.setOpaque(false);
        pane.add(checkBox);

        JLabel lab = new JLabel(title, SwingConstants.LEFT);
        pane.add(lab);

        // Tab headers are held near 180 pixels wide (170 to 190) and 20 high, so names of
        // different lengths give tabs of similar size.
        pane.setMinimumSize(new Dimension(wid - 10, 20));
        pane.setPreferredSize(new Dimension(wid, 20));
        pane.setMaximumSize(new Dimension(wid + 10, 20));

        pane.setOpaque(false);

        return pane;
    }

    public JCheckBox[] getIncludes() {
        return includes;
    }

    public List<RDGpanelReportList> getPanelList() {
        return panelSs;
    }

    public void export() {
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With the accept-all filter turned off, the filter read back after the dialog is one of
        // the two added here.
        fc.setAcceptAllFileFilterUsed(false);

        final PdfFileFilter pdfFilter = new PdfFileFilter();

        fc.addChoosableFileFilter(new ExcelFileFilter());

        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);

        if (opt == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();

            // The target file is derived from the chosen file and the selected filter's extension,
            // and an existing file is overwritten only after confirmation.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            boolean go = true;
            if (efile.exists()) {
                go =
                        Utilities.showOkCancel(this,
                                Keys.get("El_fichero_existe._Desea_sobreescribirlo?"),
                                Keys.Exportar);
            }

            try {
                if (go) {

                    // The Excel path exports every panel through getReport, regardless of the tab
                    // checkboxes; only the PDF path honours them.
                    if (!filter.equals(pdfFilter)) {
                        ExportableReport eReport = getReport();

                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);

                        exporter.export(efile);

                        Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                    } else {
                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                        // isOk is read right after showMe; when it is false, the export is skipped
                        // without any message.
                        footerConfig.showMe();
                        if (footerConfig.isOk()) {
                            RDGPdfExporter exporter = new RDGPdfExporter(this, context);

                            exporter.export(efile, PdfExporterInfoFooter.nameFooter,
                                    PdfExporterInfoFooter.dateFooter);

                            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                        }
                    }
                }
            } catch (ExporterException ex) {
                // Export failures are printed and then reported to the user with a warning.
                ex.printStackTrace();
                Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
            }
        }
    }

    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport(Keys.get("Reporte_de_Guardia"));
        eReport.setTitle(Keys.get("Reporte_de_Guardia"));
        eReport.setSubtitle("");

        // Each list contributes two objects, the weekly table followed by the tuple table, each
        // titled with the list title plus a translated suffix.
        for (int i = 0; i < panelSs.size(); i++) {
            RDGpanelReportList reportPane = panelSs.get(i);

            ExportableTableCreatorDefault creatorWeek = new ExportableTableCreatorDefault();
            String titleWeek = reportPane.getTitle() + " - " + Keys.get("Semanal");
            // The cast requires the table models to extend AbstractTableModel; any other model
            // type throws ClassCastException here.
            eReport.addExportableObject(creatorWeek.create(titleWeek, (AbstractTableModel) reportPane.getTableWeek().getModel(), new TableLayer(), 0));

            String titleTuple = reportPane.getTitle() + " - " + Keys.get("Tuplas");
            ExportableTableCreatorDefault creatorTuple = new ExportableTableCreatorDefault();
            eReport.addExportableObject(creatorTuple.create(titleTuple, (AbstractTableModel) reportPane.getTableTuple().getModel(), new TableLayer(), 0));
        }

        return eReport;
    }

    private class TableLayer extends ATableLayer {

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Every cell gets the same inherited cellManager.
            return cellManager;
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        tabbed = new JTabbedPane();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Tabs sit on the left, stacking the list names vertically.
        tabbed.setTabPlacement(JTabbedPane.LEFT);
        add(tabbed);

    }// </editor-fold>
}
