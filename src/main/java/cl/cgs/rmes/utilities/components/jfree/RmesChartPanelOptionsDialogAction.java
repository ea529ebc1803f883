package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;

import java.awt.Window;
import java.awt.event.ActionEvent;

import org.jfree.chart.JFreeChart;

/**
 * Abre el dialogo de opciones del grafico (angulo y lineas de las etiquetas, tamano de letra).
 * El dialogo se crea una vez, asi quien crea la accion puede escuchar su panel de opciones.
 */
public class RmesChartPanelOptionsDialogAction extends SimpleAction {

    private static final long serialVersionUID = 1L;

    /**
     * One dialog serves every opening, so the getters below read back whatever its options panel
     * holds at the time.
     */
    private final RmesChartPanelOptionsDialog dialog;

    public RmesChartPanelOptionsDialogAction(Window window, JFreeChart chart) {
        // With this constructor all three options are shown.
        this(window, chart, true, true, true);
    }

    /**
     * @param showAngle muestra la opcion de angulo de las etiquetas
     * @param showLines muestra la opcion de lineas de las etiquetas
     * @param showLetter muestra la opcion de tamano de letra
     */
    public RmesChartPanelOptionsDialogAction(Window window, JFreeChart chart, boolean showAngle,
            boolean showLines, boolean showLetter) {
        super(Keys.get("Opciones"));
        // The dialog must exist before the hide calls below, since each one acts on it.
        dialog = new RmesChartPanelOptionsDialog(window, chart);
        if (!showAngle) {
            dialog.hideShowAngle();
        }
        if (!showLines) {
            dialog.hideShowLines();
        }
        if (!showLetter) {
            dialog.hideshowLetter();
        }
    }

    public RmesChartPanelOptionsDialog getDialog() {
        return dialog;
    }

    public void setUpdateLineNumbersValidation(boolean validation) {
        dialog.getPanelOptions().setUpdateLineNumbersValidation(validation);
    }

    public void setUpdateLineNumbersFunction(UpdateLineNumbersFunction function) {
        dialog.getPanelOptions().setUpdateLineNumbersFunction(function);
    }

    public void setLineNumbers(int lines) {
        dialog.getPanelOptions().setLineNumbers(lines);
    }

    public int getInclination() {
        return dialog.getPanelOptions().getInclination();
    }

    public int getLines() {
        return dialog.getPanelOptions().getLines();
    }

    /**
     * Tamano de la letra de las etiquetas.
     */
    public int getSize() {
        return dialog.getPanelOptions().getTextSize();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The same dialog built in the constructor is shown each time.
        dialog.showMe();
    }
}
