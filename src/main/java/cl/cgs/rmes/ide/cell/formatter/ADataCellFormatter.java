package cl.cgs.rmes.ide.cell.formatter;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * Base de los formateadores de celdas: guarda alineacion, color de fondo y estilo; las subclases
 * dan format y parse. A null background lets the table use its own colours.
 */
public abstract class ADataCellFormatter implements IDataCellFormatter {

    /**
     * Right alignment by default; the boolean and date formatters set their own in their
     * constructors.
     */
    protected int alignment = SwingConstants.RIGHT;
    /**
     * Null by default.
     */
    protected Color backgroundColor;
    /**
     * A header cell is bold in xls export whatever the bold flag says.
     */
    protected boolean header;
    protected boolean bold;
    protected boolean italic;

    @Override
    public int getHorizontalAlignment() {
        return alignment;
    }

    /**
     * Not part of IDataCellFormatter, so only callers holding this type can change it.
     */
    public void setHorizontalAlignment(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Override
    public void setHeader(boolean header) {
        this.header = header;
    }

    @Override
    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }
}
