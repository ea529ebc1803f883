/*
 * Modal dialog that shows the cash flow table and the VAN for a data container, and can export
 * both to a file. The constructor builds the widgets and creates an LCCCalculator for the column
 * count. It then installs a CashFlowTableModel over the container's row map, writes the formatted
 * VAN into a label and applies localized texts. The export reads that label and that model, so
 * both must be set before export is used.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class LCCCashFlowDialog extends JDialog {

    private static PluginLogger logger = PluginServices.getLogger(
            Utilities.class);
    private LCCDataContainer data;
    private LCCCalculator calculator;
    private CashFlowTableModel model;
    private JButton buttonClose;
    private JButton buttonExport;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JLabel labelVan;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelVan;
    private JTable table;

    public LCCCashFlowDialog(final JDialog parent,
            final LCCDataContainer dataContainer) {
        // true makes the dialog modal, so showMe blocks the caller until the dialog is disposed.
        super(parent, true);
        this.initComponents();
        this.data = dataContainer;
        // A null container is rejected here, since the calculator, the table model and the VAN
        // label all read from it.
        if (this.data == null) {
            throw new RuntimeException("Trabajando con contenedor de datos nulos");
        }
        this.calculator = new LCCCalculator(data);
        this.initTable();
        this.setVan();
        this.i18N();
    }

    private void setVan() {
        double van = this.data.getVan();
        // Two decimals; this text is also reused as the VAN in the export subtitle.
        String vanFormmated = RmesNumberFormat.format(2, van);
        labelVan.setText(vanFormmated);
    }

    public void showMe() {
        // Fixed 1000x400 size, centered on the screen because the location is relative to null.
        this.setSize(1000, 400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void i18N() {
        this.buttonClose.setText(Keys.Cerrar);
        this.buttonExport.setText(Keys.Exportar);
        this.setTitle(Utilities.getString("Flujo_de_Caja"));
    }

    private void initTable() {
        // The model gets calculator.getNumberColumns() year columns plus one label column,
        // replacing the model set in initComponents.
        model =
                new CashFlowTableModel(data.getMapRows(),
                calculator.getNumberColumns());
        table.setModel(model);
        table.setSelectionForeground(Color.BLACK);
        TableCellRenderer renderer = new CashFlowCellRenderer();
        // The renderer is registered for Object so it applies to every cell, since this model
        // reports Object as the class of each column.
        table.setDefaultRenderer(Object.class, renderer);
        this.setColumnsWidth();
    }

    private void setColumnsWidth() {
        // Auto-resize is off so the preferred widths below are kept, and a wide table scrolls
        // horizontally instead of being squeezed.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Indexes run from 0 to getNumberColumns() - 1: column 0, the labels, gets 200 pixels and
        // each following one gets 90.
        for (int col = 0; col < calculator.getNumberColumns(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            int width = 90;
            if (col == 0) {
                width = 200;
            }
            column.setPreferredWidth(width);
        }
    }

    public void export() {
        MesExporterSaveFileChooser chooser =
                new MesExporterSaveFileChooser(this,
                POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
        // A null result skips the export and shows no message.
        MesDataFileChooser fileChooser = chooser.getData();
        if (fileChooser != null) {
            try {
                ExportableReport eReport = new ExportableReport();
                eReport.setTitle(Utilities.getString("Evaluacion_LCC"));
                eReport.setHeader(Utilities.getString("Flujo_de_Caja"));
                eReport.setSubtitle(Utilities.getString("Flujo_de_Caja") + " VAN: " + labelVan.getText());

                // The export layer hands every cell to a string manager, matching this model,
                // whose cells are already formatted Strings or null.
                ExportableTable tableExp = ExportableTableCreator.create(
                        Utilities.getString("Flujo_de_Caja"), model,
                        new CashFlowExportLayer());
                tableExp.addWidth("400px");
                tableExp.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(tableExp);

                IExporter exporter =
                        ExporterFactory.create(fileChooser.getFilter(), eReport,
                        fileChooser.getFile());
                exporter.export(fileChooser.getFile());
                // The success dialog appears only after export returns without throwing.
                JOptionPane.showMessageDialog(null, Utilities.getString(
                        "Archivo_exportado_exitosamente"), Utilities.getString(
                        "Exportacion_exitosa"), JOptionPane.INFORMATION_MESSAGE);
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                // A FileNotFoundException inside the exporter error is reported as an invalid file
                // name; any other exporter error shows its own user message.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(
                            this,
                            Keys.get(
                            "El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                // Any other failure is logged with its stack trace, and the user is pointed to the
                // log.
                logger.error("Error", ex);
                JOptionPane.showMessageDialog(null, Utilities.getString(
                        "Error_de_exportacion") + ". " + Utilities.getString(
                        "Para_mas_informacion_favor_de_revisar_el_log"), Utilities.
                        getString("Error"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Builds the layout: the table in a scroll pane above a "VAN:" label row, with Export and
     * Close buttons at the bottom right; the button texts and title set here are replaced by i18N.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelVan = new JPanel();
        jLabel1 = new JLabel();
        labelVan = new JLabel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes it, the same as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Utilities.getString("Flujo_de_Caja"));
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));

        table.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        // This initial 4x4 model is replaced by initTable.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        jScrollPane1.setViewportView(table);
        panelCenter.add(jScrollPane1);

        panelVan.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 11));
        jLabel1.setText("VAN:");
        panelVan.add(jLabel1);

        labelVan.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        panelVan.add(labelVan);

        panelCenter.add(panelVan);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        // The export runs on the event thread, so the dialog stays unresponsive until it finishes.
        buttonExport.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.PAGE_END);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Disposing ends the modal dialog, letting showMe return.
        this.dispose();
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        this.export();
    }
}
