/*
 * Shows a modal dialog where the user picks which tree-table containers to export, whether each
 * one is limited to its checked subsystems, and an output format, and then writes the file. The
 * constructor builds the Swing components and sets their texts and names. It then adds one row of
 * two check boxes per TTExportContainer and records both boxes and the container's array index in
 * three maps keyed by container. On Export, the checked containers are sorted by that index, and
 * TTExportCreator turns each into an ExportableTable that goes into one ExportableReport. A save
 * dialog then picks the file, and ExporterFactory supplies the exporter that writes it.
 */
package cl.cgs.rmes.ide.treeTableRefactor.export;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExporterReportData;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.PDFExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Logger;

/**
 * Application-modal, so the caller's setVisible(true) in showMe blocks until the dialog is
 * disposed by Close or the window's close button.
 */
public class TTExporterDialog extends JDialog {

    private final transient Logger log = Logger.getLogger(TTExporterDialog.class);
    /**
     * Supplies header, title, subtitle and date range that are copied into every ExportableReport
     * built on Export.
     */
    private final ExporterReportData reportData;
    /**
     * Stored as given; its iteration order drives the row order in panelReports and the index
     * stored in expToId.
     */
    private final TTExportContainer[] expContArray;
    /**
     * Built in initValues, so these maps are null until the constructor finishes. Keys rely on
     * TTExportContainer's equals/hashCode, so two equal containers share one entry while still
     * getting two rows.
     */
    private Map<TTExportContainer, JCheckBox> expToCheckForExport;
    private Map<TTExportContainer, JCheckBox> expToCheckForOnlySelected;
    /**
     * Position of each container in expContArray, used only by ExportedDialogComparator to order
     * the selected containers.
     */
    private Map<TTExportContainer, Integer> expToId;

    /**
     * The steps must run in this order. The later init methods dereference components and
     * TitledBorders that initComponents creates, and initValues fills panelReports that it lays
     * out.
     */
    public TTExporterDialog(Window parent, ExporterReportData reportData, TTExportContainer expContArray[]) {
        super(parent, Utilities.getString("Exportar"), ModalityType.APPLICATION_MODAL);

        this.reportData = reportData;
        this.expContArray = expContArray;

        this.initComponents();
        this.initI18NResources();
        this.initFESTNameBinding();
        this.initValues();
    }

    private void initI18NResources() {
        // Fails with a NullPointerException if the icon resource is not on the classpath, because
        // getResource returns null and ImageIcon needs a URL.
        this.setIconImage((new ImageIcon(getClass().getResource("/icons/mes-logo-64.png"))).getImage());

        this.buttonClose.setText(Keys.Cerrar);
        this.buttonExport.setText(Keys.Exportar);
        this.buttonAll.setText(Keys.Todos);
        this.buttonNone.setText(Keys.Ninguno);
        this.checkDistinctSheets.setText(Utilities.getString("En_hojas_separadas"));
        // The cast holds because initComponents gave both panels a titled border; the placeholder
        // titles set there are overwritten here.
        TitledBorder border = (TitledBorder) this.panelReportsContainer.getBorder();
        border.setTitle(Keys.Reportes);

        border = (TitledBorder) this.panelFormat.getBorder();
        border.setTitle(Keys.Formato);
    }

    private void initValues() {
        // A single FlowLayout instance is shared by every row panel, which works because
        // FlowLayout keeps no per-container state.
        FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
        this.expToCheckForExport = new HashMap<>();
        this.expToCheckForOnlySelected = new HashMap<>();
        this.expToId = new HashMap<>();

        // Separate sheets only matter when more than one table can be exported, so the option is
        // explicitly enabled in that case.
        if (this.expContArray.length > 1) {
            this.checkDistinctSheets.setEnabled(true);
        }

        int id = 0;
        for (TTExportContainer expCont : this.expContArray) {
            // Each row starts checked for export with its "only selected subsystems" box
            // unchecked. The export box is shown with the container's name and both boxes have
            // fixed preferred widths so rows line up.
            JCheckBox checkForExport = new JCheckBox();
            checkForExport.setSelected(true);
            checkForExport.setText(expCont.getName());
            checkForExport.setPreferredSize(new Dimension(250, 20));
            this.expToCheckForExport.put(expCont, checkForExport);
            JCheckBox checkForOnlySelectedSubsystems = new JCheckBox();
            checkForOnlySelectedSubsystems.setSelected(false);
            checkForOnlySelectedSubsystems.setText(Utilities.getString("Solo_subsistemas_seleccionados"));
            checkForOnlySelectedSubsystems.setPreferredSize(new Dimension(300, 20));
            this.expToCheckForOnlySelected.put(expCont, checkForOnlySelectedSubsystems);
            // remembers the original order of the containers
            this.expToId.put(expCont, id++);
            JPanel panel = new JPanel();
            panel.setLayout(fl);
            panel.add(checkForExport);
            panel.add(checkForOnlySelectedSubsystems);
            this.panelReports.add(panel);
        }

        // The listeners are attached in a second pass over the map. HashMap iteration order does
        // not matter here because each listener only touches its own container's pair of boxes.
        Iterator<TTExportContainer> iterator = this.expToCheckForExport.keySet().iterator();
        while (iterator.hasNext()) {
            final TTExportContainer exp = iterator.next();
            JCheckBox check = this.expToCheckForExport.get(exp);
            check.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Unchecking a container's export box disables its "only selected" box, and
                    // checking it enables it again; the selected state of the second box is left
                    // untouched.
                    JCheckBox checkForExp = expToCheckForExport.get(exp);
                    boolean status = checkForExp.isSelected();
                    JCheckBox checkForSel = expToCheckForOnlySelected.get(exp);
                    checkForSel.setEnabled(status);
                }

            });
        }

        // Only Excel and HTML join the group, so exactly one of the two stays selected once Excel
        // is preselected below.
        this.group = new ButtonGroup();
        this.group.add(this.radioExcel);
        this.group.add(this.radioHtml);

        this.radioExcel.setSelected(true);
        this.checkDistinctSheets.setSelected(true);
    }

    /**
     * pack recalculates the size after initValues added the rows, and a null argument centres the
     * dialog on the screen.
     */
    public final void showMe() {
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    //<editor-fold defaultstate="collapsed" desc="getters y setters">
    public void setVisiblecheckForOnlySelectedSubsystems(boolean value) {
        JPanel panel = (JPanel) this.panelReports.getComponent(0);
        JCheckBox check = (JCheckBox) panel.getComponent(1);
        check.setVisible(value);
    }

    /**
     * Maps the radio state to the MesExporterSaveFileChooser constants; with Excel selected this
     * returns EXCEL, which later chooses the Excel filter.
     */
    private int getSelectedFormat() {
        if (this.radioExcel.isSelected()) {
            return MesExporterSaveFileChooser.EXCEL;
        } else if (this.radioHtml.isSelected()) {
            return MesExporterSaveFileChooser.HTML;
        } else {
            return MesExporterSaveFileChooser.PDF;
        }
    }
    private ButtonGroup group;

    /**
     * Walks expContArray, not the map, so containers left unchecked are skipped and each array
     * entry is considered once before sorting.
     */
    private List<TTExportContainer> getSelectedContainers() {
        List<TTExportContainer> selectedContainers = new ArrayList<>();
        for (TTExportContainer expCont : this.expContArray) {
            JCheckBox checkForExport = this.expToCheckForExport.get(expCont);
            if (checkForExport.isSelected()) {
                selectedContainers.add(expCont);
            }
        }
        Collections.sort(selectedContainers, new ExportedDialogComparator());

        return selectedContainers;
    }
    //</editor-fold>

    private class ExportedDialogComparator implements Comparator<TTExportContainer> {

        @Override
        public int compare(TTExportContainer o1, TTExportContainer o2) {
            int id1 = expToId.get(o1);
            int id2 = expToId.get(o2);
            return id2 - id1;

        }
    }

    /**
     * Sets every export box to the status and enables or disables every "only selected" box to
     * match. This mirrors the per-box listener, which does not fire on programmatic setSelected.
     */
    private void select(boolean status) {
        Collection<JCheckBox> checkForExport = this.expToCheckForExport.values();
        for (JCheckBox checkExport : checkForExport) {
            checkExport.setSelected(status);
        }
        Collection<JCheckBox> checkOnlySelected = this.expToCheckForOnlySelected.values();
        for (JCheckBox checkOnly : checkOnlySelected) {
            checkOnly.setEnabled(status);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="initComponents()">
    private void initComponents() {

        panelCenter = new JPanel();
        panelReportsContainer = new JPanel();
        panelReports = new JPanel();
        panelReportsUtils = new JPanel();
        buttonAll = new JButton();
        buttonNone = new JButton();
        panelFormat = new JPanel();
        panelExcel = new JPanel();
        radioExcel = new JRadioButton();
        checkDistinctSheets = new JCheckBox();
        panelHtml = new JPanel();
        radioHtml = new JRadioButton();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog instead of hiding it, the same as the Close
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BorderLayout());

        // Placeholder titles and texts set in this method are replaced by initI18NResources.
        panelReportsContainer.setBorder(BorderFactory.createTitledBorder("<Reportes>"));
        panelReportsContainer.setLayout(new BorderLayout());

        panelReports.setBorder(BorderFactory.createTitledBorder(""));
        panelReports.setLayout(new BoxLayout(panelReports, BoxLayout.Y_AXIS));
        panelReportsContainer.add(panelReports, BorderLayout.CENTER);

        panelReportsUtils.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonAll.setText("<Todos>");
        buttonAll.setMaximumSize(new Dimension(90, 23));
        buttonAll.setMinimumSize(new Dimension(90, 23));
        buttonAll.setPreferredSize(new Dimension(90, 23));
        buttonAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAllActionPerformed(evt);
            }
        });
        panelReportsUtils.add(buttonAll);

        buttonNone.setText("<Ninguno>");
        buttonNone.setMaximumSize(new Dimension(90, 23));
        buttonNone.setMinimumSize(new Dimension(90, 23));
        buttonNone.setPreferredSize(new Dimension(90, 23));
        buttonNone.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonNoneActionPerformed(evt);
            }
        });
        panelReportsUtils.add(buttonNone);

        panelReportsContainer.add(panelReportsUtils, BorderLayout.SOUTH);

        panelCenter.add(panelReportsContainer, BorderLayout.CENTER);

        panelFormat.setBorder(BorderFactory.createTitledBorder( "<Formato>" ) );
        panelFormat.setLayout(new BoxLayout(panelFormat, BoxLayout.Y_AXIS));

        panelExcel.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioExcel.setText("Excel");
        radioExcel.setMaximumSize(new Dimension(80, 23));
        radioExcel.setMinimumSize(new Dimension(80, 23));
        radioExcel.setPreferredSize(new Dimension(80, 23));
        radioExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioExcelActionPerformed(evt);
            }
        });
        panelExcel.add(radioExcel);

        checkDistinctSheets.setText("<En_hojas_separadas>");
        panelExcel.add(checkDistinctSheets);

        panelFormat.add(panelExcel);

        panelHtml.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioHtml.setText("HTML");
        radioHtml.setMaximumSize(new Dimension(80, 23));
        radioHtml.setMinimumSize(new Dimension(80, 23));
        radioHtml.setPreferredSize(new Dimension(80, 23));
        radioHtml.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioHtmlActionPerformed(evt);
            }
        });
        panelHtml.add(radioHtml);

        panelFormat.add(panelHtml);

        panelCenter.add(panelFormat, BorderLayout.SOUTH);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>

    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // An empty selection skips building the report and shows the "select some report" message
        // at the end of the method.
        List<TTExportContainer> selectedExpContList = this.getSelectedContainers();
        if (!selectedExpContList.isEmpty()) {
            // se construye el reporte que se manejara con los exporters
            ExportableReport eReport = new ExportableReport();
            eReport.setHeader(this.reportData.getReportHeader());
            eReport.setTitle(this.reportData.getReportTitle());
            eReport.setSubtitle(this.reportData.getReportSubtitle());
            eReport.setFrom(this.reportData.getReportFrom());
            eReport.setTo(this.reportData.getReportTo());

            boolean emptySubsistemList = false;
            String emptyTableName = "";
            TTExportCreator creator = TTExportCreator.getInstance();
            for (TTExportContainer expCont : selectedExpContList) {
                // se obtiene el nombre de la tabla                
                JCheckBox checkForExport = this.expToCheckForExport.get(expCont);
                // Always true here, since getSelectedContainers already kept only checked
                // containers.
                if (checkForExport.isSelected()) {
                    String name = expCont.getName();
                    TTSsModel model = expCont.getModel();

                    JCheckBox checkForOnlySelected = this.expToCheckForOnlySelected.get(expCont);

                    ExportableTable expTable;
                    // In "only selected" mode the table is built from the model's checked
                    // subsystems. If that list is null or empty, the loop stops at that container
                    // and nothing is exported; the container's name is reported in the message
                    // below.
                    if (checkForOnlySelected.isSelected()) {
                        List<Subsystem> ssList = model.getCheckedData();
                        if (ssList == null || ssList.isEmpty()) {
                            emptySubsistemList = true;
                            emptyTableName = name;
                            break;
                        }
                        expTable = creator.createForSelected(name, ssList, model);
                    } else {
                        expTable = creator.create(name, model);
                    }

                    eReport.addExportableObject(expTable);
                }
            }



            // si no hay tabla se avisa
            if (!emptySubsistemList) {
                // Only HTML changes the chooser's preselected filter; every other value leaves the
                // Excel filter preselected.
                int format = this.getSelectedFormat();

                // The chooser starts in the folder from Configuration and offers the Excel and PDF
                // filters, plus HTML when that format is selected, which it then preselects. The
                // accept-all filter is disabled, so the filter obtained later is always one of
                // these MesFileFilter types, which makes the cast safe.
                JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
                FileFilter ff = new ExcelFileFilter();
                fc.setFileFilter(ff);
                fc.addChoosableFileFilter(new PdfFileFilter());
                fc.setAcceptAllFileFilterUsed(false);
                fc.setFileFilter(format == MesExporterSaveFileChooser.HTML ? new HtmlFileFilter() : new ExcelFileFilter());

                int option = fc.showSaveDialog(this);
                if (option == JFileChooser.APPROVE_OPTION) {
                    MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
                    // The extension comes from the filter the user left active, so it can differ
                    // from the radio choice. Utilities.getExportableFile combines it with the
                    // chosen path.
                    File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
                    // The wait cursor is restored in finally whether the export succeeds or
                    // throws.
                    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    try {
                        IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);

                        // For Excel, and identically for PDF below, the combined report is also
                        // split into one sub-report per table. Each sub-report keeps the shared
                        // header, subtitle and dates, uses the table's name as its title and holds
                        // just that table, so three tables give three sub-reports along with the
                        // separate-sheets flag.
                        if (exporter instanceof ExcelExporter) {
                            ExcelExporter ef = (ExcelExporter) exporter;
                            ef.setDistinctSheets(this.checkDistinctSheets.isSelected());
                            List<ExportableReport> reports = new ArrayList<>();
                            for (IExportableObject exportableObject : eReport.getObjectsList()) {
                                ExportableReport eReportTemp = new ExportableReport(eReport.getHeader(), exportableObject.getName(), eReport.getSubtitle(), eReport.getDateFrom(), eReport.getDateTo());
                                eReportTemp.addExportableObject(exportableObject);
                                reports.add(eReportTemp);
                            }
                            ef.setReportsList(reports);
                        }

                        if (exporter instanceof PDFExporter) {
                            PDFExporter exp = (PDFExporter) exporter;
                            exp.setDistinctSheets(this.checkDistinctSheets.isSelected());
                            List<ExportableReport> reports = new ArrayList<>();
                            for (IExportableObject exportableObject : eReport.getObjectsList()) {
                                ExportableReport eReportTemp = new ExportableReport(eReport.getHeader(), exportableObject.getName(), eReport.getSubtitle(), eReport.getDateFrom(), eReport.getDateTo());
                                eReportTemp.addExportableObject(exportableObject);
                                reports.add(eReportTemp);
                            }
                            exp.setReportsList(reports);
                        }

                        // export is called with the same file the factory received; only success
                        // reaches the confirmation message.
                        exporter.export(file);
                        String message = Utilities.getString("Archivo_exportado_exitosamente");
                        Utilities.showInfo(this, message);
                    } catch (ExporterException ex) {                        
                        // The wrapped cause decides the message. A FileNotFoundException, such as
                        // an unusable file name, gets a warning asking for a different name, and
                        // any other cause shows the full exception.
                        Throwable exception = ex.getException();  
                        log.error("Error", ex);
                        if (exception instanceof FileNotFoundException) {
                            Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                        } else {
                            Utilities.showException(this, ex);
                        }
                    } catch (Exception ex) {
                        Utilities.showException(this, ex);
                    } finally {
                        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            } else {
                String message = Utilities.getString("Tabla_sin_subsistemas_seleccionados") + ": " + emptyTableName;
                Utilities.showInfo(this, message);
            }
        } else {
            String message = Utilities.getString("Seleccione_algun_reporte");
            Utilities.showInfo(this, message);
        }

    }

    /**
     * Excel re-enables the separate-sheets option without checking how many containers exist, and
     * HTML disables it.
     */
    private void radioExcelActionPerformed(ActionEvent evt) {
        this.checkDistinctSheets.setEnabled(true);
    }

    private void radioHtmlActionPerformed(ActionEvent evt) {
        this.checkDistinctSheets.setEnabled(false);
    }

    private void buttonAllActionPerformed(ActionEvent evt) {
        this.select(true);
    }

    private void buttonNoneActionPerformed(ActionEvent evt) {
        this.select(false);
    }
    // Variables declaration - do not modify
    private JButton buttonAll;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonNone;
    private JCheckBox checkDistinctSheets;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelExcel;
    private JPanel panelFormat;
    private JPanel panelHtml;
    private JPanel panelReports;
    private JPanel panelReportsContainer;
    private JPanel panelReportsUtils;
    private JRadioButton radioExcel;
    private JRadioButton radioHtml;
    // End of variables declaration

    // <editor-fold defaultstate="collapsed" desc="initFESTNameBinding">
    private void initFESTNameBinding() {
        // Fixed names let GUI test code find the dialog and its Export and Close buttons by name
        // rather than by text, which changes with the locale.
        this.setName("dialog.export");

        this.buttonExport.setName("dialog.export.export");
        this.buttonClose.setName("dialog.export.close");
    }
    // </editor-fold>
}
