package cl.cgs.rmes.exported.exportFileChooser;

/**
 * The filters offered by the export choosers; Excel and CSV are shared instances.
 */
public class FileFilterFactory {

    public static ExcelFileFilter getExcelFilter() {
        return ExcelFileFilter.getInstance();
    }

    public static CsvFileFilter getCsvFilter() {
        return CsvFileFilter.getInstance();
    }

    /**
     * A new instance on every call. MesExporterSaveFileChooser matches filters by class, so
     * separate instances still select the same format.
     */
    public static HtmlFileFilter getHtmlFilter() {
        return new HtmlFileFilter();
    }

    public static PdfFileFilter getPdfFilter() {
        return new PdfFileFilter();
    }
}
