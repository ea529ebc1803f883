/*
 * Table action that reruns the microevent calculation over the span of the selected rows. The
 * interval runs from the start of the first selected row to the end of the last one, in view
 * order, and goes to a new MicroeventosCalculateAction that shares this context and report panel.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

public class MicroeventosRecalculateAction extends AbstractAction {

	private Window window;
	private MicroeventosContext context;
	private MicroeventosReportPanelContainer container;
	private MicroeventosReportPanel parentPanel;
	private JTable table;

	public MicroeventosRecalculateAction(Window window, MicroeventosContext context, MicroeventosReportPanelContainer container,
			MicroeventosReportPanel parentPanel, JTable table) {
		this.window = window;
		this.context = context;
		this.container = container;
		this.parentPanel = parentPanel;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Subsystem ss = container.getSelectedSubsystem();
		if (ss == null) return;
		IPropagator propagator = container.getContext().getPropagator();
		if (propagator == null) return;

		int[] vrows = table.getSelectedRows();
		if (vrows.length == 0) return;
		// getSelectedRows returns view indices in ascending order, so its first and last entries
		// are the top and bottom selected rows as displayed; each is converted to a model index
		// before lookup.
		int mrow0 = table.convertRowIndexToModel(vrows[0]);
		int mrow1 = table.convertRowIndexToModel(vrows[vrows.length - 1]);
		MicroeventosRowTableModelInterface model = (MicroeventosRowTableModelInterface) table.getModel();
		MicroeventosRow row1 = model.getRows().get(mrow0);
		MicroeventosRow row2 = model.getRows().get(mrow1);

		Date from = row1.getFromAsDate();
		Date to = row2.getToAsDate();

		IInterval intv = IntervalFactory.create(from, to);
		// calculateAction replaces the context's selected interval and, on success, its propagator
		// before refreshing parentPanel; on failure it shows a warning and the old result stays.
		new MicroeventosCalculateAction(window, context, parentPanel).calculateAction(intv);

	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) return Keys.get("Recalcular");
		if (key.equals(Action.LONG_DESCRIPTION)) return "Reasd";
		return super.getValue(key);
	}

}
