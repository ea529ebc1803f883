package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * Aviso que se muestra mientras el grafico aun no se ha generado.
 */
public class RmesLabelNotPlotYet extends JLabel {

    private static final long serialVersionUID = 1L;

    public RmesLabelNotPlotYet() {
        // The html wrapper lets the label wrap the message onto several lines when it is narrow.
        this("<html>" + Keys.get("Presione") + " " + Keys.get("Graficar") + " " + Keys.get("para_generar_el_grafico") + "</html>");
    }

    public RmesLabelNotPlotYet(String text) {
        super(text);
        // Custom text passed in is shown in red too.
        setForeground(Color.RED);
    }
}
