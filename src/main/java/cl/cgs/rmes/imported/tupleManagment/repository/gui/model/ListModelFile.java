package cl.cgs.rmes.imported.tupleManagment.repository.gui.model;

import java.io.File;

import javax.swing.DefaultListModel;

/**
 * Modelo de la lista de archivos CSV del asistente de repositorios. Los dialogos agregan los
 * archivos elegidos con addElement, los quitan con removeElementAt y el administrador de estado
 * los recorre con elements().
 */
public class ListModelFile extends DefaultListModel<File> {

    /**
     * Fixed value because DefaultListModel is Serializable and this subclass adds no fields.
     */
    private static final long serialVersionUID = 1L;
}
