/*
 * Builds the wizard step that lists the SAP history files: a label above a scrolled list that
 * allows one selection. Callers fill the list and read the choice through the getters.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.panels;

import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Paso del asistente de repositorios que lista los archivos de historial disponibles en SAP para
 * elegir uno.
 */
public class SAPImportPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JLabel jLabel1;
    private final JList jList1;
    private final JScrollPane jScrollPane1;

    public SAPImportPanel() {
        // Border layout with 5 pixel gaps between the label and the list.
        super(new BorderLayout(5, 5));
        setBorder(BorderFactory.createTitledBorder(Utilities.getString("Archivos_disponibles")));
        jLabel1 = new JLabel(Utilities.getString("Seleccione_un_archivo"));
        jList1 = new JList();
        // Single selection, so at most one file is chosen.
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1 = new JScrollPane(jList1);
        add(jLabel1, BorderLayout.NORTH);
        add(jScrollPane1, BorderLayout.CENTER);
    }

    public JLabel getjLabel1() {
        return jLabel1;
    }

    /**
     * Callers set the list contents and read the selected file through this list.
     */
    public JList getjList1() {
        return jList1;
    }

    public JScrollPane getjScrollPane1() {
        return jScrollPane1;
    }
}
