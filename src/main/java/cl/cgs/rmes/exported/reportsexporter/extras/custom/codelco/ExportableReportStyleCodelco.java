package cl.cgs.rmes.exported.reportsexporter.extras.custom.codelco;

import cl.cgs.rmes.exported.reportsexporter.ExportableReportStyle;

/**
 * Estilo de los reportes exportados para Codelco: encabezados de tabla en naranjo con texto negro
 * (ver ExcelCellExporterUtilities) y estos tamanos de letra.
 */
public class ExportableReportStyleCodelco implements ExportableReportStyle {

    /**
     * Body text and the date line share size 9, so they print alike; the title is 14 and the
     * subtitle 11.
     */
    @Override
    public int getFontSizeInt() {
        return 9;
    }

    @Override
    public int getTitleFontSizeInt() {
        return 14;
    }

    @Override
    public int getSubtitleFontSizeInt() {
        return 11;
    }

    @Override
    public int getDateFontSizeInt() {
        return 9;
    }
}
