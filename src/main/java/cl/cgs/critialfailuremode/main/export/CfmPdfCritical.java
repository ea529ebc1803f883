/*
 * Builds the criticality report PDF. exportUi asks the user for a destination and passes it to the
 * inherited export, while makePdf, the PdfExporter override, writes a title box and three numbered
 * sections: the incidence ranking table, the risk ranking table, and a heading plus a table for
 * each open action plan of every subsystem found in either ranking. createTable copies each Swing
 * table model cell by cell into an iText PdfPTable, taking each cell's text from format and the
 * table's renderers. makePdf sets the static header and border colours that createTable reads, so
 * all instances share them and they must be set before any table is built.
 */
package cl.cgs.critialfailuremode.main.export;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.critialfailuremode.main.table.models.CfmExportTableModel;
import cl.cgs.critialfailuremode.main.table.models.CfmGld017Model;
import cl.cgs.critialfailuremode.main.table.models.CfmTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterLayoutEvent;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleElement;
import cl.cgs.rmes.exported.pdf.PdfExporterTitleInput;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.ChapterAutoNumber;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class CfmPdfCritical extends PdfExporter {
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Atributos
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    private static transient PluginLogger LOG = PluginServices.getLogger(CfmPdfCritical.class);

    /**
     * Parent of the file chooser and of the info and error messages; its cursor shows the wait
     * state while exporting.
     */
    private final Window dialog;
    /**
     * Supplies the manager (selected interval, open action plans) and the two ranking tables that
     * makePdf reads.
     */
    private final InputExportCritical Ie;

    private Font subtitleFont;
    private Font chapterFont;
    private BaseColor subtitleColor;
    private BaseColor titleColor;
    private BaseColor descriptionColor;
    private BaseColor intervalColor;
    private BaseColor boxColor;
    /**
     * Static, unlike the other colours, because the static createTable reads them; each makePdf
     * call overwrites them for every instance.
     */
    private static BaseColor tableHeaderColor;
    private static BaseColor tableBorderColor;

    /**
     * Passed to each CfmExportTableModel built for an action plan.
     */
    private AcrGuiContext context;

    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Constructores
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    /**
     * Constructor.
     *
     * @param dialog
     * @param ie InputExportCritical con informacion necesaria para export.
     *
     */
    public CfmPdfCritical(Window dialog, InputExportCritical ie, AcrGuiContext context) {
        this.dialog = dialog;
        this.Ie = ie;
        this.context=context;
    }
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Public
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 

    public void exportUi() {

        // Starts in the last folder stored in Configuration and offers only PDF files.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(new PdfFileFilter());

        // Any answer other than approve, such as cancel or close, ends without exporting.
        int response = fc.showSaveDialog(dialog);

        if (response == JFileChooser.APPROVE_OPTION) {
            dialog.setCursor(MainSystem.cursorWait);
            try {
                // The chosen file goes through Utilities.getExportableFile with the pdf extension,
                // and the file it returns is the one export writes.
                File selectedFile = Utilities.getExportableFile(fc.getSelectedFile(), "pdf");
                this.export(selectedFile);
                Utilities.showInfo(dialog, Keys.get("Archivo_exportado_exitosamente"));
            } catch (Exception ex) {
                Utilities.showError(dialog, ex);
            } finally {
                // Runs on success and on failure, so the wait cursor is always reset.
                dialog.setCursor(MainSystem.cursorDefault);
            }
        }
    }

    @Override
    public void makePdf(PdfWriter writer, Document document)
            throws ExporterException, DocumentException {

        //default font
        if (MainConfig.getInstance().getActualFlavor() == Flavor.Escondida) {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.subtitleFont = PdfExporterUtils.FONT_TEXTESCONDIDA;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            this.boxColor=BaseColor.WHITE;
            this.tableBorderColor=PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
            this.tableHeaderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;
        } else {
            this.chapterFont = PdfExporterUtils.FONT_CHAPTER;
            this.subtitleFont = PdfExporterUtils.FONT_TEXT;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            this.subtitleColor = BaseColor.BLACK;
            this.descriptionColor = BaseColor.BLACK;
            this.intervalColor = BaseColor.GRAY;
            this.boxColor=BaseColor.WHITE;
            this.tableHeaderColor=BaseColor.BLACK;
            this.tableBorderColor=BaseColor.BLACK;

        }
      
        DateFormatRmes dfr = DateFormatRmes.getInstance();
        // A selected interval must be set; its from and to dates fill the interval line, in the
        // form "<Desde text>: <from> - <Hasta text>: <to>".
        IInterval interval = this.Ie.getManager().selectedInterval;
        String desde = Keys.get("Desde");
        String hasta = Keys.get("Hasta");
        String intervalo = desde + ": " + dfr.formatOnlyDateFormatB(interval.getFromAsDate()) + " - " + hasta + ": " + dfr.formatOnlyDateFormatB(interval.getToAsDate());

        //titulo
        PdfExporterTitleInput inputHeader = new PdfExporterTitleInput();
        String title = Keys.get("Reporte_de_Criticidad");
        inputHeader.setTitle(title);
        inputHeader.setTitleColor(this.titleColor);
        inputHeader.setSubtitle(Keys.get("pdfSubtitle"));
        inputHeader.setSubtitleColor(this.subtitleColor);
        inputHeader.setDescription(Keys.get("pdfDescription"));
        inputHeader.setDescriptionColor(this.descriptionColor);
        inputHeader.setInterval(intervalo);
        inputHeader.setIntervalColor(this.intervalColor);
        inputHeader.setBoxColor(this.boxColor);
        inputHeader.setHeight(54);
        // open must come before the first add, because iText rejects content added to a document
        // that is not open.
        document.open();
        document.add(new PdfExporterTitleElement(inputHeader));

        //linea de separacion
        document.add(new Paragraph(Chunk.NEWLINE));

        //Ranking por incidencia
        Paragraph paragraph = new Paragraph(Keys.get("Ranking_por_incidencia"), this.chapterFont);
        // ChapterAutoNumber numbers the sections 1, 2, 3 in the order they are added, and
        // setTriggerNewPage(false) keeps each section on the current page instead of starting a
        // new one.
        Chapter chapter = new ChapterAutoNumber(paragraph);
        chapter.setTriggerNewPage(false);
        document.add(chapter);

        // Add a horizontal line
        LineSeparator line = new LineSeparator(1, 100, BaseColor.BLACK, Element.ALIGN_CENTER, -2);
        document.add(line);

        //linea de separacion
        document.add(Chunk.NEWLINE);
        document.add(new Paragraph(Chunk.NEWLINE));

        // Add a table
        PdfPTable tableRanked = createTable(this.Ie.getTableRanked());
        document.add(tableRanked);

        //linea de separacion
        document.add(Chunk.NEWLINE);

        //Ranking por riesgo
        paragraph = new Paragraph(Keys.get("Ranking_por_riesgo"), this.chapterFont);
        chapter = new ChapterAutoNumber(paragraph);
        chapter.setTriggerNewPage(false);
        document.add(chapter);
        
        // Add a horizontal line
        document.add(line);

        //linea de separacion
        document.add(new Paragraph(Chunk.NEWLINE));
        
        // Add a table
        PdfPTable tableGLD = createTable(this.Ie.getTableGld017());
        document.add(tableGLD);
        
        //linea de separacion
        document.add(Chunk.NEWLINE);

        //Listado histórico de planes de acción abiertos de equipos críticos por incidencia y riesgo
        String paragraphTitle = Keys.get("Listado_historico_de_planes_de_accion_abiertos_de_equipos_criticos_por_incidencia_y_riesgo");
        paragraph = new Paragraph(paragraphTitle, this.chapterFont);
        chapter = new ChapterAutoNumber(paragraph);
        chapter.setTriggerNewPage(false);
        document.add(chapter);
        // Add a horizontal line
        document.add(line);

        //linea de separacion
        document.add(new Paragraph(Chunk.NEWLINE));

        // Add a table
        
        List<Subsystem> listSubsystems= new ArrayList<>();
        
        // Collects subsystems in report order: first each ranked row's subsystem, then any GLD017
        // subsystem not yet present. Both casts require the tables to hold exactly these model
        // types.
        CfmTableModel tableModelRanked=(CfmTableModel) this.Ie.getTableRanked().getModel();
        for(RiskBlock block: tableModelRanked.getRows()){
            listSubsystems.add(block.getSubsystem());
        }
        
        CfmGld017Model tableModelGld017=(CfmGld017Model) this.Ie.getTableGld017().getModel();
        for (Subsystem ss : tableModelGld017.getListSs()){
            // contains uses equals, and only the GLD017 entries are checked; the ranked rows are
            // all added as they come.
            if(!listSubsystems.contains(ss)){
                listSubsystems.add(ss);
            }
        }
        
        for (Subsystem ss : listSubsystems) {
            // A null list is skipped, and an empty list adds nothing, so such a subsystem gets no
            // plan sections.
            List<CriticalFailureActionPlan> listPlans = this.Ie.getManager().getActionPlansListOpen(ss, false);
            if (listPlans!=null){
                for (int i = 0; i < listPlans.size(); i++) {
                
                CriticalFailureActionPlan plan = listPlans.get(i);
                // The PDF table for plan i comes from CfmExportTableModel, while its heading comes
                // from the i-th JTable in the manager's list, so that list must have at least as
                // many entries as listPlans, in the same order.
                CfmExportTableModel modelExport = new CfmExportTableModel(ss, plan, this.context );

                // Recomputed on every pass of the loop with the same plans and subsystem name.
                List<JTable> listTables = this.Ie.getManager().getListTablesActionPlansOpen(listPlans, ss.getName());
                
                CfmApRowModel model = (CfmApRowModel) listTables.get(i).getModel();
                // The heading reads: subsystem name, " - ", the Plan_de_Accion text, ": ", then
                // the plan's toString.
                String planInfo = model.getSsName() + " - " + Keys.get("Plan_de_Accion") + ": " + model.getActionPlan().toString();
                Paragraph pPlanInfo = new Paragraph(planInfo, this.subtitleFont);
                document.add(pPlanInfo);

                //linea de separacion
                document.add(Chunk.NEWLINE);
                
                PdfPTable tablePlanes = createTable(modelExport);
                document.add(tablePlanes);
                
                //linea de separacion
                document.add(Chunk.NEWLINE);
                }
            }
        }
    }
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Private
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 

    private static PdfPTable createTable(AbstractTableModel model) {
        // A throwaway JTable lets format use Swing's default renderers when only a model is given.
        JTable tablaTmp = new JTable(model);
        return createTable(tablaTmp);
    }

    private static PdfPTable createTable(JTable table) {

        TableModel tableModel = table.getModel();
        int columnCount = tableModel.getColumnCount();

        // Creates one PDF column per model column across the full page width; cells are added row
        // by row, so the column names form the first row.
        PdfPTable pdfTable = new PdfPTable(columnCount);
        pdfTable.setWidthPercentage(100);

        for (int j = 0; j < columnCount; j++) {
            String columnName = tableModel.getColumnName(j);
            Phrase phrase = new Phrase(columnName, PdfExporterUtils.FONT_TABLE_HEADER);
            PdfPCell cell = new PdfPCell(phrase);
            // Header cells use the static colour from the latest makePdf call as both fill and
            // border.
            cell.setBackgroundColor(tableHeaderColor);
            cell.setBorderColor(tableHeaderColor);
            PdfExporterUtils.borderHeaderCell(cell,tableHeaderColor);
            pdfTable.addCell(cell);
        }

        int rowCount = tableModel.getRowCount();

        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                Object obj = tableModel.getValueAt(i, j);
                // Column 4 of every exported table is treated as a date string. Its value is cast
                // to String, and a non-String value throws a ClassCastException that is not caught
                // here. If parsing fails, the error is logged and the original string is printed.
                if (j == 4) {
                    try {
                        obj = DateFormatRmes.getInstance().parseOnlyDate((String) obj);
                    } catch (ParseException ex) {
                        LOG.error("No fue posible parsear la fecha" + obj);
                    }
                }

                String objStr = format(obj, table, i, j);
                PdfPCell pdfCell = new PdfPCell();
                pdfCell.setPhrase(new Phrase(objStr, PdfExporterUtils.FONT_TABLE_BODY));
                pdfCell.setBackgroundColor(PdfExporterUtils.COLOR_TABLE_BODY_BG);
                pdfCell.setBorderColor(PdfExporterUtils.COLOR_TABLE_BODY_BORDER);
                // The cell's position and the table's size go to bordertBodyCell together with the
                // static border colour.
                PdfExporterUtils.bordertBodyCell(pdfCell, i, j, tableBorderColor, rowCount, columnCount);
                pdfTable.addCell(pdfCell);
            }
        }

        // The first row, the column names, is repeated at the top of each page when the table
        // breaks across pages.
        pdfTable.setHeaderRows(1);
        // Draws the table layout using the same static border colour.
        pdfTable.setTableEvent(new PdfExporterLayoutEvent(tableBorderColor));

        return pdfTable;
    }

    /**
     * Metodo que formatea el texto que se mostrara en la celda.
     *
     * @param obj El objeto que se quiere formatear
     * @param table tabla de la celda
     * @param row fila de la celda
     * @param column columna de la celda
     *
     * @return objeto en forma de texto
     */
    private static String format(Object obj, JTable table, int row, int column) {
        // A null value becomes an empty cell.
        if (obj != null) {
            // JTable looks up the renderer for the value's class, falling back through
            // superclasses to Object. A DefaultTableCellRenderer found this way is replaced by the
            // Object renderer, so only renderers of other types are kept.
            TableCellRenderer tcr = table.getDefaultRenderer(obj.getClass());
            if (tcr instanceof DefaultTableCellRenderer) {
                tcr = table.getDefaultRenderer(Object.class);
            }
            // The cell is rendered as neither selected nor focused. A JLabel component gives its
            // displayed text, and any other component, such as the check box used for Boolean,
            // falls back to toString.
            Component c = tcr.getTableCellRendererComponent(table, obj, false, false, row, column);
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                return label.getText();
            } else {
                return obj.toString();
            }
        } else {
            return "";
        }
    }

}
