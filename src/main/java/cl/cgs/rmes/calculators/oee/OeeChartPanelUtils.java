/*
 * Turns the points of an OeeDataset into WaterfallPoint objects and writes the same points to a
 * semicolon-separated CSV file. getWaterfallPoints and fillWaterfallPoints both go through
 * createWaterfallPoint. exportWaterfallPlotToCsv repeats its code, style and value rules per row,
 * so a change to one mapping should be mirrored in the other.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class OeeChartPanelUtils {

    /**
     * Returns a new list with one WaterfallPoint per dataset point, in dataset order.
     */
    public static List<WaterfallPoint> getWaterfallPoints(final OeeDataset dataset) {
        List<WaterfallPoint> list = new ArrayList<WaterfallPoint>();
        fillWaterfallPoints(list, dataset);
        return list;
    }

    /**
     * Appends to the caller's list without clearing it, so filling the same list twice repeats
     * every point.
     */
    public static void fillWaterfallPoints(final List<WaterfallPoint> list, final OeeDataset dataset) {
        for (OeePoint point : dataset.getPoints()) {
            WaterfallPoint wp = createWaterfallPoint(point);
            list.add(wp);
        }
    }

    public static WaterfallPoint createWaterfallPoint(final OeePoint point) {
        // A null code becomes an empty string; type 0 maps to style kpi, type 1 to type, and any
        // other type to var.
        String codeStr = point.getCode() == null ? "" : point.getCode();
        String style = point.getType() == 0 ? "kpi"
                : point.getType() == 1 ? "type" : "var";
        WaterfallPoint wp = new WaterfallPoint();
        wp.setCode(codeStr);
        wp.setName(point.getName());
        wp.setStyle(style);
        wp.setStart(point.getStart());
        wp.setEnd(point.getEnd());
        // The value is the bar height regardless of direction. Example: start 0.85 and end 0.72
        // give 0.13.
        wp.setValue(Math.abs(point.getEnd() - point.getStart()));
        return wp;
    }
    
    public static void exportWaterfallPlotToCsv(final File file, final OeeDataset dataset) 
            throws RmesException {
        // All checks run before the file is opened, so a null or empty input creates no file.
        if (file == null) {
            throw new RmesException("Archivo nulo");
        }
        if (dataset == null) {
            throw new RmesException("Data nula");
        }
        if (dataset.getPoints().isEmpty()) {
            throw new RmesException("Data vacia");
        }
        // Writes a header row, then one row per point with the same six columns, each ended by a
        // newline.
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.append("Code").append(';');
            writer.append("Name").append(';');
            writer.append("Style").append(';');
            writer.append("Start").append(';');
            writer.append("End").append(';');
            writer.append("Value").append('\n');
            for (OeePoint point : dataset.getPoints()) {
                String codeStr = point.getCode() == null ? "" : point.getCode();
                String nameStr = point.getName();
                String style = point.getType() == 0 ? "kpi"
                        : point.getType() == 1 ? "type" : "var";
                // Start, end and value go through RmesNumberFormat.format2 with argument 4, while
                // code, name and style are written as they are.
                String startStr = RmesNumberFormat.format2(4, point.getStart());
                String endStr = RmesNumberFormat.format2(4, point.getEnd());
                String valueStr = RmesNumberFormat.format2(4, Math.abs(point.getEnd() - point.getStart()));
                writer.append(codeStr).append(';');
                writer.append(nameStr).append(';');
                writer.append(style).append(';');
                writer.append(startStr).append(';');
                writer.append(endStr).append(';');
                writer.append(valueStr).append('\n');
            }
        } catch (Exception e) {
            throw new RmesException("Error al exportar csv", e);
        } finally {
            // The writer is closed after both success and failure; it is still null if the
            // FileWriter constructor threw.
            Utilities.close(writer);
        }
    }
}
