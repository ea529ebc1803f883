/*
 * Holds one line of report text, which also serves as its name instead of the interface's empty
 * default.
 */
package cl.cgs.rmes.exported.reportsexporter.objects;

/**
 * Linea de texto de un reporte exportable.
 */
public class ExportableText implements IExportableObject {

    private final String text;

    public ExportableText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return text;
    }
}
