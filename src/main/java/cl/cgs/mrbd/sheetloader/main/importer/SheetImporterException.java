package cl.cgs.mrbd.sheetloader.main.importer;

/**
 * Excepción que se lanza en caso de que ocurra un error al momento de 
 * importar los datos.
 * 
 */
public class SheetImporterException extends Exception {
    /**
     * Holds the message key as given, also passed to Exception as the plain message.
     */
    private String i18nMsg;

    public SheetImporterException(String i18nMsg) {
        super(i18nMsg);
        this.i18nMsg = i18nMsg;
    }

    public SheetImporterException(String i18nMsg, Throwable t) {
        super(i18nMsg, t);
        this.i18nMsg = i18nMsg;
    }

    public String getI18nMsg() {
        return i18nMsg;
    }
}
