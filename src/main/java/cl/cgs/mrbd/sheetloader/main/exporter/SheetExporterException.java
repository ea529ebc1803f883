/*
 * Checked exception from the exporters whose message is a translation key, also kept in a field
 * that getI18nMsg returns.
 */
package cl.cgs.mrbd.sheetloader.main.exporter;

public class SheetExporterException extends Exception {

    private String i18nMsg;

    public SheetExporterException(String i18nMsg) {
        super(i18nMsg);
        this.i18nMsg = i18nMsg;
    }

    public SheetExporterException(String i18nMsg, Throwable t) {
        super(i18nMsg, t);
        this.i18nMsg = i18nMsg;
    }

    public String getI18nMsg() {
        return i18nMsg;
    }
}
