package cl.cgs.rmes.calculators.statisticshist;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Help shown by the information action of the trend chart: how each kind of series is drawn and
 * what the labels of the value points mean.
 */
public class MTHPanelPlotInfoActionPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final String TEXT =
            "Valores: linea con circulos. Cada punto muestra el valor del periodo y, entre corchetes,"
            + " la cantidad de eventos: [0] ninguno, [1] uno, [+1] mas de uno.\n"
            + "Meta: linea con puntos pequenos, sin etiquetas.\n"
            + "Tendencia: linea segmentada del color de la serie de valores, sin etiquetas.\n"
            + "Los tiempos medios entre eventos se leen en el eje izquierdo y los tiempos medios"
            + " para reparar en el eje derecho; un eje sin series se oculta.";

    public MTHPanelPlotInfoActionPanel() {
        super(new BorderLayout());
        // The text never changes and cannot be edited; line breaks in TEXT start a new paragraph
        // for each kind of series.
        JTextArea area = new JTextArea(TEXT);
        area.setEditable(false);
        // With line wrap on inside a scroll pane, lines wrap at word boundaries to the viewport
        // width, so only vertical scrolling can appear.
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        // Not opaque, so the panel background shows through.
        area.setOpaque(false);
        area.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        add(new JScrollPane(area), BorderLayout.CENTER);
    }
}
