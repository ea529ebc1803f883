/*
 * Modal dialog that lists one summary row per MTRow and can export that table to a file. The
 * constructor builds the Swing components, applies translated texts and then wraps the rows in an
 * MTResumeTableModel; the model is kept in a field because export reads it again through
 * getReport. The Export button opens a save chooser, builds a report from the model and passes it
 * to an exporter picked by the chosen filter; the Close button disposes the dialog. showMe sizes,
 * centers and shows the dialog, and being application-modal, setVisible blocks until it closes.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.calculators.missiontime.MTRow;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.FileFilterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Clase encargada de manejar el dialog que muestra el resumen de la consulta
 */
public class MTResumeDialog extends javax.swing.JDialog {

    /**
     * May be null or empty; getReport checks both and then returns no report.
     */
    private List<MTRow> rows;
    /**
     * Created by updateTable; getReport exports this same model, so the file matches what the
     * dialog shows.
     */
    private MTResumeTableModel tableModel;
    
    /**
     * Constructor
     */
    public MTResumeDialog(Window parent, List<MTRow> rows) {
        // Application modality blocks input to the other windows of the application while the
        // dialog is open.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // initComponents has to come first because i18n sets text on buttons it creates;
        // updateTable then replaces the placeholder model and needs rows assigned beforehand.
        initComponents();  
        i18n();
        this.rows = rows;
        updateTable();
    }
    
    /**
     * Método encargado de actualizar la tabla con la información generada en la
     * consulta
     */
    private void updateTable() {
        tableModel = new MTResumeTableModel();
        tableModel.setRows(rows);
        table.setModel(tableModel);        
        
        // Seven widths, one for each of the seven columns of MTResumeTableModel.
        int [] widths = { 167, 145, 458, 90, 70, 70, 85 };  
        TableUtilities.configure(table, widths); 
    }
    
    /**
     * Método encargado de internacionalizar el dialog
     */
    private void i18n() {
        this.setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
        this.setTitle(Keys.Resumen);
    }

    /**
     * setLocationRelativeTo(null) centers the dialog on the screen; the size replaces the one
     * chosen by pack in initComponents.
     */
    public void showMe(){
        Dimension dimension = Utilities.getCompatibilitySize();        
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Método para obtener el reporte a exportar
     * 
     * @return ExportableReport con el reporte a exportar
     */
    private ExportableReport getReport(){
        // Returning null lets export show a no-data warning instead of writing an empty file.
        if(rows == null || rows.isEmpty())
            return null;
                
        ExportableReport report = new ExportableReport();
        report.setTitle(Keys.Reporte + " Mission Time");
        report.setHeader("Mission Time");

        // The table is built from the live model with the translated summary title and set to full
        // width.
        ExportableTable exportableTable = ExportableTableCreator.create(Keys.Resumen, tableModel);
        exportableTable.addWidth("100%");
        report.addExportableObject(exportableTable);
        return report;
    }

    /**
     * Método encargado de exportar la tabla mediante un JFileChooser
     */
    private void export() {
        // HTML is passed as the chooser option and the Excel filter is preselected.
        int options = MesExporterSaveFileChooser.HTML;
        MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
        fc.setSelectedFilter(FileFilterFactory.getExcelFilter());
        // getData gives null when the user cancels, and then nothing happens.
        MesDataFileChooser data = fc.getData();
        if (data != null) {
            // The finally block restores the default cursor on every path, including the early
            // return below.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            try {
                ExportableReport report = getReport();
                if(report != null){
                    IExporter exporter = ExporterFactory.create(data.getFilter(), report, data.getFile());
                    exporter.export(data.getFile());
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                }else{
                    Utilities.showWarn(this, Keys.get("Sin_datos_a_exportar"));
                }
            } catch(ExporterException ex){ 
                // A FileNotFoundException cause is read as an invalid file name and gets its own
                // message; any other failure shows the exporter's user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                }
                                
                Utilities.showWarn(this, ex.getUserMsg());
            } finally {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builder-generated layout; the 4 by 4 placeholder model and the bracketed button texts
        // are replaced by updateTable and i18n.
        panelTable = new JPanel();
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);


        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));

        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        jScrollPane1.setViewportView(table);

        panelTable.add(jScrollPane1);

        getContentPane().add(panelTable, BorderLayout.CENTER);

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

        // pack sets an initial size that showMe later overrides.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    private JButton buttonClose;
    private JButton buttonExport;
    private JScrollPane jScrollPane1;
    private JPanel panelButtons;
    private JPanel panelTable;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
