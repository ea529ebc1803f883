/*
 * Holds a chart's saved label options (angle, line count and font size). It writes them as
 * attributes of an ODB element and reads them back.
 */
package cl.cgs.rmes.utilities.chart.settings;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Opciones guardadas de un grafico: angulo de las etiquetas, lineas en que se dividen y tamano de
 * la letra.
 */
public class ChartData implements ODBPersistent {

    private int inclination;
    /**
     * Starts at 1, the same default that restore uses when the attribute is missing.
     */
    private int lines = 1;
    private int size;

    public int getInclination() {
        return inclination;
    }

    public void setInclination(int inclination) {
        this.inclination = inclination;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        // The element is named after getDescriptorName. Persist and restore use the same three
        // attribute names, so renaming one side breaks reading saved projects.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("inclination", inclination);
        e.setAttribute("lines", lines);
        e.setAttribute("size", size);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "ChartData";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes fall back to 0, 1 and 0, the same values as a new instance.
        inclination = e.getAttributeAsInt("inclination", 0);
        lines = e.getAttributeAsInt("lines", 1);
        size = e.getAttributeAsInt("size", 0);
    }
}
