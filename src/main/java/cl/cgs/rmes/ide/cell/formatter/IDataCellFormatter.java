package cl.cgs.rmes.ide.cell.formatter;

import java.awt.Color;
import java.text.ParseException;

/**
 * Formato de una celda de datos: texto mostrado y exportado, lectura del texto editado, alineacion,
 * color de fondo y estilo (encabezado, negrita, cursiva).
 */
public interface IDataCellFormatter {

    /**
     * What a null value formats to depends on the implementation.
     */
    String format(Object value);

    /**
     * DataCellEditor keeps the editor open when this throws.
     */
    Object parse(String text) throws ParseException;

    /** A SwingConstants/JLabel alignment. */
    int getHorizontalAlignment();

    Color getBackgroundColor();

    /**
     * A null colour means no custom background.
     */
    void setBackgroundColor(Color color);

    boolean isHeader();

    void setHeader(boolean header);

    boolean isBold();

    boolean isItalic();
}
