/*
 * Opens a calculation dialog for microevents and, if the user confirms, stores the chosen interval
 * in the shared context, runs a MicroeventosCalculator over that context, saves its propagator
 * back into the context and refreshes the report panel. A PropagationException is shown to the
 * user instead of being rethrown.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MicroeventosCalculateAction extends AbstractAction {
	private Window window;
	private MicroeventosContext context;
	private MicroeventosReportPanel panel;

	public MicroeventosCalculateAction(Window window, MicroeventosContext context, MicroeventosReportPanel panel) {
		this.window = window;
		this.context = context;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		MicroeventosCalculateDialog dialog = new MicroeventosCalculateDialog(window, context);
		dialog.showMe();
		if (dialog.isOk()) {
			// The wait cursor is reset in the finally block, so it is restored whether the
			// calculation succeeds or fails.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			try {
				// The interval goes into the context before the calculator is built from that same
				// context.
				context.setSelectedInterval(dialog.getInterval());
				MicroeventosCalculator calculator = new MicroeventosCalculator(context);
				calculator.calculate();
				context.setPropagator(calculator.getPropagator());
				panel.updateReport();
			} catch (PropagationException ex) {
				Utilities.showException(window, ex);
			} finally {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

	@Override
	public Object getValue(final String key) {
		// Only the "Name" key is replaced, so the button label comes from Keys.Calcular; every
		// other key falls back to the values stored in the action.
		if (key == "Name") {
			return Keys.Calcular;
		}
		return super.getValue(key);
	}
}
