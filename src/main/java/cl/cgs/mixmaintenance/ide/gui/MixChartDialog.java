/*
 * Shows a modal dialog that holds a maintenance mix chart panel and lets the user redraw it with a
 * different limit or export it. The constructor builds the Swing widgets, sets their captions,
 * then builds the first MixChartPanel with a limit of -1 and sizes the spinner to the number of
 * subsystems that panel holds. The Update button, or Enter in the spinner, reads the spinner and
 * replaces the panel. Export reads from whichever panel is current, using the orientation radio
 * buttons and the panel's table checkbox for PDF output.
 */
package cl.cgs.mixmaintenance.ide.gui;

import cl.cgs.mixmaintenance.ide.export.MixInputExporterHeaderInfo;
import cl.cgs.mixmaintenance.ide.export.MixPdfExporter;
import cl.cgs.rmes.calculators.mixmaint.ui.MixInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;

/**
 * Modal dialog that owns one replaceable MixChartPanel plus the controls that rebuild or export
 * it.
 */
public class MixChartDialog extends javax.swing.JDialog {

    private static final PluginLogger logger = PluginServices.getLogger(MixChartDialog.class);
    /**
     * Not final because update() swaps in a new panel; export() always reads whichever instance is
     * current.
     */
    private MixChartPanel panel;
    private final PluginCalculatorSimpleData pluginData;
    private final MixInputData mid;
    private final List<Subsystem> ssList;
    /**
     * Chart limit handed to MixChartPanel: -1 for the first build, then the spinner value on each
     * update.
     */
    int limit = -1;

    /**
     * Crea el diálogo con el gráfico de mix de mantención.
     *
     * @param owner
     * @param pluginData
     * @param ssList
     * @param mid
     */
    public MixChartDialog(final Window owner, final PluginCalculatorSimpleData pluginData, final List<Subsystem> ssList, final MixInputData mid) {
        // APPLICATION_MODAL blocks input to every other window of the application until this
        // dialog closes.
        super(owner, Utilities.getString("Grafico_de_Mix_MC_v/s_MP"), ModalityType.APPLICATION_MODAL);

        this.mid = mid;
        this.pluginData = pluginData;

        // Widgets must exist before initI18NResources sets their texts and before the panel is
        // added to panelMain.
        initComponents();
        initI18NResources();

        this.ssList = ssList;
        this.panel = new MixChartPanel(this, this.pluginData, this.ssList, this.mid, limit);
        this.panelMain.add(panel);

        // The spinner range comes from the list the panel reports, so it matches what the panel
        // actually holds; with 5 subsystems it runs from 1 to 5 and starts at 5.
        int listSize = this.panel.getSsList().size();
        int stepSize = 1;
        int value = listSize;
        int minValue = 1;
        int maxValue = listSize;
        // An empty list gives a maximum of 0, which SpinnerNumberModel would reject as below the
        // minimum of 1, so only a warning is shown and the spinner keeps its default model.
        if (maxValue < 1) {
            Utilities.showWarn(owner, "Debe seleccionar equipos con datos acorde a los indicadores seleccionados");
        } else {
            this.spinerLimit.setModel(new SpinnerNumberModel(value, minValue, maxValue, stepSize));
            // Registers a close key that disposes the dialog; done only when the list is not
            // empty.
            UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
        }

    }

    /**
     * Internacionaliza las etiquetas de la interfaz gráfica.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        this.closeButton.setText(Utilities.getString("Cerrar"));
        this.exportButton.setText(Utilities.getString("Exportar"));
        this.buttonUpdate.setText(Utilities.getString("Actualizar"));
        this.labelParetoFmShow.setText(Utilities.getString("Mostrar"));
        this.radioHor.setText(Keys.Horizontal);
        this.radioVer.setText(Keys.Vertical);
        this.labOrientacion.setText("<html><b>" + Keys.Orientacion + "</b></html>");
        this.labOrientacion.setVisible(true);
        // Grouping the two radio buttons makes them mutually exclusive; vertical is the
        // preselected orientation.
        ButtonGroup Orient = new ButtonGroup();
        Orient.add(radioHor);
        Orient.add(radioVer);
        this.radioVer.setSelected(true);

    }

    /**
     * Muestra la ventana
     */
    public void showMe() {
        // Fixed 800x660 size overrides what pack() computed; a null reference centres the dialog
        // on the screen.
        this.setSize(800, 660);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Reconstruye el gráfico con el límite indicado en el selector.
     */
    private void update() {
        // Cambiar nivel
        limit = Integer.parseInt(this.spinerLimit.getValue().toString());
        // Cambiar graficos
        panelMain.removeAll();
        // The old panel is dropped and a new one is built with the spinner value, so any state
        // held by the previous panel is lost.
        this.panel = new MixChartPanel(this, pluginData, ssList, mid, limit);
        this.panelMain.add(panel);
        // updateUI on both panels revalidates and repaints them so the replacement becomes visible
        // without resizing the dialog.
        panel.updateUI();
        panelMain.updateUI();
    }
    
    /**
     * Inicializa los componentes visuales
     */
    private void initComponents() {

        chartScrollPanel = new JScrollPane();
        radioGroup = new ButtonGroup();
        panelMain = new JPanel();
        panelButtons = new JPanel();
        labelParetoFmShow = new JLabel();
        jPanel1 = new JPanel();
        spinerLimit = new JSpinner();
        buttonUpdate = new JButton();
        labOrientacion = new JLabel();
        radioVer = new JRadioButton();
        radioHor = new JRadioButton();
        exportButton = new JButton();
        closeButton = new JButton();

        // Closing through the window frame disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // LINE_AXIS lets the single chart panel fill the centre region horizontally.
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));
        getContentPane().add(panelMain, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        labelParetoFmShow.setText("<Mostrar>");
        panelButtons.add(labelParetoFmShow);

        spinerLimit.setPreferredSize(new Dimension(80, 20));
        // Enter pressed here is forwarded to the Update button (see spinerLimitKeyPressed).
        spinerLimit.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                spinerLimitKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                spinerLimitKeyReleased(evt);
            }
        });
        jPanel1.add(spinerLimit);

        buttonUpdate.setText("Update");
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });
        jPanel1.add(buttonUpdate);

        panelButtons.add(jPanel1);

        labOrientacion.setText("<Orientacion>");
        panelButtons.add(labOrientacion);

        radioVer.setText("<Vertical>");
        radioVer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioVerActionPerformed(evt);
            }
        });
        panelButtons.add(radioVer);

        radioHor.setText("<Horizontal>");
        panelButtons.add(radioHor);

        exportButton.setText("Exportar");
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        panelButtons.add(exportButton);

        closeButton.setText("Cerrar");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        panelButtons.add(closeButton);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Packs to preferred sizes; showMe later replaces this with a fixed size.
        pack();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // Dispose releases the dialog's native resources; the modal showMe call returns after
        // this.
        dispose();
    }

    private void exportButtonActionPerformed(ActionEvent evt) {
        export();
    }

    public void export() {
        // Obtenemos el formato
        PdfFileFilter pdfFilter = new PdfFileFilter();
        // The chooser opens in the last folder stored in the configuration; only the PDF and Excel
        // filters are offered, with PDF preselected.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            
            // The cast relies on both offered filters being MesFileFilter; the extension of the
            // chosen filter is appended to the file by getExportableFile.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                // si es un PDF...
                if (fileFilter.equals(pdfFilter)) {
                    // The footer dialog runs first; if the user does not confirm it, export stops
                    // silently with no file written and no message.
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(this);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    // Continuamos con la exportación

                    String title = Utilities.getString("Mix_de_Mantencion");

                    MixInputExporterHeaderInfo inputExportData = new MixInputExporterHeaderInfo(title,
                            pluginData.getInterval());

                    // The PDF gets the panel's exportable items, a header with the title and the
                    // plugin interval, the orientation (true for vertical) and whether the panel's
                    // table checkbox is ticked.
                    MixPdfExporter exporter = new MixPdfExporter(this, panel.getExportableItems(), inputExportData, radioVer.isSelected(), panel.getCheckTabla().isSelected());
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);

                    //Creo exporter de reportes
                }else {
                    // Any other filter, Excel here, exports the panel's report through the
                    // exporter the factory picks for that filter.
                    ExportableReport eReport = panel.getReport();   
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }

                // Reached only when no ExporterException was thrown by either branch.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                // A FileNotFoundException cause is reported as an invalid file name; any other
                // failure shows the exporter's own user message.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        update();
    }

    private void spinerLimitKeyReleased(KeyEvent evt) {

    }

    private void spinerLimitKeyPressed(KeyEvent evt) {
        // Comparing the typed char with VK_ENTER works because its code equals the newline char;
        // doClick fires buttonUpdate's listener, which runs update().
        if (evt.getKeyChar() == KeyEvent.VK_ENTER) {
            buttonUpdate.doClick();
        }
    }

    private void radioVerActionPerformed(ActionEvent evt) {
    }

    private JButton buttonUpdate;
    private JScrollPane chartScrollPanel;
    private JButton closeButton;
    private JButton exportButton;
    private JPanel jPanel1;
    private JLabel labOrientacion;
    private JLabel labelParetoFmShow;
    private JPanel panelButtons;
    private JPanel panelMain;
    private ButtonGroup radioGroup;
    private JRadioButton radioHor;
    private JRadioButton radioVer;
    private JSpinner spinerLimit;
}
