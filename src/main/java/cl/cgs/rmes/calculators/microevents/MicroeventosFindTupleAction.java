/*
 * Table action that looks up the source tuple behind the selected microevent row and shows it in a
 * dialog. It does nothing without a selected subsystem, a computed propagator or a selected row;
 * otherwise the row's subsystem and time span are passed to MicroeventosUtils.findTuple.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

public class MicroeventosFindTupleAction extends AbstractAction {

	private static int W = 1000;
	private static int H = 200;

	private MicroeventosReportPanelContainer container;
	private JTable table;
	private MicroeventosTupleDialog dialog;

	public MicroeventosFindTupleAction(MicroeventosReportPanelContainer container, JTable table) {
		this.container = container;
		this.table = table;

		// One dialog is created with the action and reused for every lookup.
		dialog = new MicroeventosTupleDialog(container.getContext());
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		Subsystem ss = container.getSelectedSubsystem();
		if (ss == null) return;
		IPropagator propagator = container.getContext().getPropagator();
		if (propagator == null) return;

		int vrow = table.getSelectedRow();
		if (vrow < 0) return;
		// The selected index is in view order, so it is converted to a model index to stay correct
		// when the table is sorted or filtered; the model must implement
		// MicroeventosRowTableModelInterface.
		int mrow = table.convertRowIndexToModel(vrow);
		MicroeventosRowTableModelInterface model = (MicroeventosRowTableModelInterface) table.getModel();
		MicroeventosRow row = model.getRows().get(mrow);

		Tuple tuple = MicroeventosUtils.findTuple(row.getSubsystem(), row.getFrom(), row.getTo());
		if (tuple != null) {
			dialog.setTuple(tuple);
			dialog.setVisible(true);
		} else {
			// When no tuple matches, a RuntimeException leaves the event handler instead of a
			// message being shown.
			throw new RuntimeException("Error inesperado, no se encontro detencion");
		}

	}

	@Override
	public Object getValue(String key) {
		if (key.equals(Action.NAME)) return Keys.get("Buscar_Detencion");
		return super.getValue(key);
	}

}
