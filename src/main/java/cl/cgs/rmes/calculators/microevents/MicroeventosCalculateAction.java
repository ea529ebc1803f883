/*
 * Runs the microevent calculation for an interval and refreshes the report panel with the result.
 * actionPerformed asks for the interval in a modal dialog, while calculateAction receives one
 * directly. Both put the interval in the shared context, propagate with a new calculator and store
 * its propagator in the context before updating the panel, showing a wait cursor meanwhile.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MicroeventosCalculateAction extends AbstractAction {

	private Window window;
	private MicroeventosContext context;
	private MicroeventosReportPanel panel;

	public MicroeventosCalculateAction(Window window, MicroeventosContext context, MicroeventosReportPanel panel) {
		this.window = window;
		this.context = context;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Obtener el intervalo de la calculadora
		MicroeventosCalculateDialog dialog = new MicroeventosCalculateDialog(window, context);
		dialog.showMe();
		// showMe blocks until the application-modal dialog is disposed; isOk stays false when the
		// user closes it without accepting.
		if (!dialog.isOk()) {
			return;
		}
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// The interval must be in the context before calculating, since the calculator reads
			// it from there; if propagation throws, the context keeps its previous propagator and
			// the panel is not updated.
			context.setSelectedInterval(dialog.getInterval());
			MicroeventosCalculator c = new MicroeventosCalculator(context);
			c.calculate();
			context.setPropagator(c.getPropagator());
			panel.updateReport();
		} catch (PropagationException ex) {
			Utilities.showException(window, ex);
		} finally {
			// The finally block restores the default cursor whether the calculation succeeded or
			// failed.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	public void calculateAction(IInterval interval) {

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			context.setSelectedInterval(interval);
			MicroeventosCalculator c = new MicroeventosCalculator(context);
			c.calculate();
			context.setPropagator(c.getPropagator());
			panel.updateReport();
		} catch (PropagationException ex) {
			// Here a failed propagation shows a fixed warning text rather than the exception
			// itself.
			Utilities.showWarn(window, Keys.Error_de_propagacion);
		} finally {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	@Override
	public Object getValue(String key) {
		if (key == Action.NAME) return Keys.Calcular;
		return super.getValue(key);
	}

}
