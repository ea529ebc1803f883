package cl.cgs.production.ui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Busca dentro de un panel (en profundidad, en el orden de sus componentes) el primer grafico y la
 * primera tabla, para exportarlos.
 */
public class ExportUtils {

	private final ChartPanel chartPanel;
	private final JTable table;

	/**
	 * Both searches run once here. Charts or tables added to the container later are not picked
	 * up.
	 */
	public ExportUtils(Container container) {
		this.chartPanel = find(container, ChartPanel.class);
		this.table = find(container, JTable.class);
	}

	/**
	 * Checks the component itself before its children, so the first match in depth-first order
	 * wins. Returns null when nothing in the tree matches.
	 */
	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component)) {
			return type.cast(component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Primer grafico del panel; null si no tiene */
	public ChartPanel getChartPanel() {
		return chartPanel;
	}

	/** Primera tabla del panel; null si no tiene */
	public JTable getTable() {
		return table;
	}
}
