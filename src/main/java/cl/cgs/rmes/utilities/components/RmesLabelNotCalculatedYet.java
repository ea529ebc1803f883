package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Aviso que se muestra mientras el reporte aun no se ha calculado.
 */
public class RmesLabelNotCalculatedYet extends JLabel {

    private static final long serialVersionUID = 1L;

    public RmesLabelNotCalculatedYet() {
        // The html wrapper lets the label wrap the message onto several lines when it is narrow.
        this("<html>" + Keys.get("Presione") + " " + Keys.get("Calcular") + " " + Keys.get("para_generar_el_reporte") + "</html>");
    }

    public RmesLabelNotCalculatedYet(String text) {
        super(text);
        // Both constructors end here, so custom text is also shown in red.
        setForeground(Color.RED);
    }
}
