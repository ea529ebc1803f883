/*
 * Configures the inherited cell manager for POSCyclicDate values. A single anonymous formatter
 * converts between the value and its text. The renderer, editor and both exporters are built over
 * that same formatter, so the table display, user input and Excel or XML export all use one
 * format.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

import java.text.ParseException;

/**
 * Cells holding a date that repeats every year (day, month and time), shown and typed in the
 * POSCyclicDate pattern.
 */
public class POSCyclicDateCellManager extends ADataCellManager {

    public POSCyclicDateCellManager() {
        formatter = new ADataCellFormatter() {
            @Override
            public String format(Object value) {
                // The cast is unchecked, so the column must hold POSCyclicDate values.
                return POSCyclicDate.format((POSCyclicDate) value);
            }

            @Override
            public Object parse(String text) throws ParseException {
                return POSCyclicDate.parse(text);
            }
        };
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
