/*
 * Table action that scrolls the report's tree panel to the subsystem from which the selected
 * microevent row originated. It does nothing without a selected subsystem, a computed propagator
 * or a selected row.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

public class MicroeventosGotoAction extends AbstractAction {

	private MicroeventosReportPanelContainer container;
	private MicroeventosReportPanel parentPanel;
	private JTable table;

	public MicroeventosGotoAction(MicroeventosReportPanelContainer container, MicroeventosReportPanel parentPanel, JTable table) {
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

		int vrow = table.getSelectedRow();
		if (vrow == -1) return;
		// Converting from view to model index keeps the lookup correct when the table is sorted or
		// filtered; the model must implement MicroeventosRowTableModelInterface.
		int mrow = table.convertRowIndexToModel(vrow);
		MicroeventosRowTableModelInterface model = (MicroeventosRowTableModelInterface) table.getModel();
		MicroeventosRow row = model.getRows().get(mrow);
		Subsystem origin = row.getSubsystem();
		// The row's subsystem is the origin of the failure element it was built from, not the
		// subsystem selected in the container.
		parentPanel.getTreePanel().scroll(origin);

	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) return Keys.get("Ir_al_subsistema_culpable");
		return super.getValue(key);
	}

}
