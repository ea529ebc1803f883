package cl.cgs.rmes.imported.tupleManagment.repository.gui.model.sapFileEntry;

/**
 * Archivo de historial disponible en el servidor de SAP; en la lista se muestra por su nombre.
 */
public class SapFileEntry {

    private final String fileName;

    public SapFileEntry(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        // The list shows this text, and the SAP import builds the repository name from it.
        return fileName;
    }
}
