package cl.cgs.rmes.imported.tupleManagment.repository.gui.panels;

import cl.cgs.rmes.resources.Utilities;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Opcion "SAP" que se agrega a la seleccion de fuente del asistente de repositorios.
 */
public class SapImportRadioOptionPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JRadioButton radioSourceSAP;

    public SapImportRadioOptionPanel() {
        // Left-aligned with no gaps; the SAP manager, not this panel, adds the radio button to the
        // source button group.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        radioSourceSAP = new JRadioButton(Utilities.getString("Historial_SAP"));
        add(radioSourceSAP);
    }

    public JRadioButton getRadioSourceSAP() {
        return radioSourceSAP;
    }
}
