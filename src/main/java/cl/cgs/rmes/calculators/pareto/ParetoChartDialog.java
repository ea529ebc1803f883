/*
 * Shows a Pareto report in an application-modal dialog. The dialog wraps a ParetoReportPanel that
 * is built from the input and the subsystem list. The constructor first creates the Swing widgets
 * and then adds the populated panel to the report area. showMe sizes and centres the dialog and
 * blocks until it closes. The export button asks for an Excel target. It then builds an
 * ExportableReport holding the panel's hours and count charts as images and hands it to the
 * exporter that ExporterFactory picks for the chosen filter.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class ParetoChartDialog extends JDialog {

    private final ParetoReportPanelInput input;
    private final List<Subsystem> ssList;

    private ParetoReportPanel panelCore;

    /**
     * Creates new form ParetoChartDialog
     */
    public ParetoChartDialog(Window window, ParetoReportPanelInput input, List<Subsystem> ssList) {
        // With APPLICATION_MODAL, setVisible(true) in showMe does not return until the dialog is
        // closed.
        super(window, Keys.Pareto, Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        this.ssList = ssList;
        // initComponents must run first, because initValues adds the panel to panelReportArea,
        // which initComponents creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        // getReport reads both charts from this panel, so export works only after construction has
        // finished.
        this.panelCore = new ParetoReportPanel(input, ssList);
        this.panelCore.updateForm();
        this.panelReportArea.add(panelCore);
    }

    public void showMe() {
        // The size comes from Utilities and replaces the size set by pack; a null reference in
        // setLocationRelativeTo centres the dialog on the screen.
        this.setSize(Utilities.getCompatibilitySize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void export() {

        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // The accept-all filter is disabled and the Excel filter is the only one set, and the cast
        // to MesFileFilter below depends on that.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // Utilities adjusts the selected file using the filter's extension before it is
            // written.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            try {
                // The finally block restores the cursor whether the export succeeds or fails; only
                // ExporterException is caught, so any other exception still propagates once the
                // cursor is reset.
                this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                exporter.export(efile);
                String message = Utilities.getString("Archivo_exportado_exitosamente");
                Utilities.showInfo(this, message);
            } catch (ExporterException ex) {
                // A FileNotFoundException cause gets the invalid-file-name message; every other
                // export failure shows the exporter's own user message.
                Throwable exception = ex.getCause();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } finally {
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        };
    }

    /**
     * The report uses the input's interval as its date range and gets two fixed 800x600 images,
     * hours chart first and count chart second, whatever the on-screen chart size.
     */
    public ExportableReport getReport() {
        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");
        reportData.setFrom(input.getInterval().getFromAsDate());
        reportData.setTo(input.getInterval().getToAsDate());

        reportData.addExportableObject(ExportableImageCreator.create(panelCore.getParetoChartHours().getChart().createBufferedImage(800, 600)));
        reportData.addExportableObject(ExportableImageCreator.create(panelCore.getParetoChartCount().getChart().createBufferedImage(800, 600)));

        return reportData;
    }

    // Variables declaration - do not modify                     
    private JButton buttonClose;
    private JButton buttonExport;
    private JPanel panelButtons;
    private JPanel panelReportArea;
    // End of variables declaration                   

    private void initComponents() {

        panelReportArea = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, the same as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelReportArea.setLayout(new BoxLayout(panelReportArea, BoxLayout.LINE_AXIS));
        getContentPane().add(panelReportArea, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // pack sets only an initial size; showMe later replaces it with the compatibility size.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        export();
    }
}
