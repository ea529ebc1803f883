package cl.cgs.rmes.ide.cell.xml;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;

/**
 * Escribe el valor de una celda como texto XML, con el mismo formato que se muestra en pantalla.
 */
public class DataXmlCellExporter {

    private final IDataCellFormatter formatter;

    public DataXmlCellExporter(IDataCellFormatter formatter) {
        this.formatter = formatter;
    }

    /** The formatted value with the XML special characters escaped. */
    public String export(Object value) {
        String text = formatter.format(value);
        // A null formatted text exports as an empty string.
        if (text == null) {
            return "";
        }
        // Escaping is done one character at a time, so an entity written here is never escaped
        // again. For example, a<b becomes a&lt;b.
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
