/*
 * Sets up the inherited cell manager for Probability values, with one formatter shared by the
 * renderer, editor and exporters. The number of decimals is fixed for each manager. The decimal
 * separator is read from Configuration on every format and parse, so a change of separator takes
 * effect without rebuilding the manager.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.rmes.ide.cell.editor.DataCellEditor;
import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ADataCellManager;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;
import cl.cgs.rmes.properties.Configuration;

import java.text.ParseException;

/**
 * Cells holding a Probability, shown and typed with the given number of decimals and the user's
 * decimal separator.
 */
public class POSProbabilityCellManager extends ADataCellManager {

    public POSProbabilityCellManager(final int decimals) {
        formatter = new ADataCellFormatter() {
            @Override
            public String format(Object value) {
                // Read on each call rather than cached, the same way parse reads it.
                char ds = Configuration.getInstance().getDecimalSeparator();
                return Probability.format((Probability) value, decimals, ds);
            }

            @Override
            public Object parse(String text) throws ParseException {
                char ds = Configuration.getInstance().getDecimalSeparator();
                return Probability.parse(text, decimals, ds);
            }
        };
        renderer = new DataCellRenderer(formatter);
        editor = new DataCellEditor(formatter);
        excelExporter = new DataExcelCellExporter(formatter);
        xmlExporter = new DataXmlCellExporter(formatter);
    }
}
