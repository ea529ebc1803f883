/*
 * Shows the nodes that getChildrenAll returns for the root subsystem in a table inside an
 * OK/Cancel dialog, and writes the edited investment figures back only when OK is chosen.
 * InvestmentTableModel copies five values per node into its own arrays when it is built, so edits
 * touch only those copies until apply sets them on the subsystems. After OK the workspace is
 * marked modified and its info view is updated. Cancel, or closing the dialog, returns something
 * other than OK_OPTION and drops the copies.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Edits the investment data of every node of the system in one table: CAPEX, fixed and variable
 * OPEX, escalation index and productive capacity. The values are written back only on OK.
 */
public class InvestmentAction extends ControlledAction
{
	private static final Icon iconSmall = new ImageIcon(InvestmentAction.class.getResource("/icons/16x16/sis_inversion.png"));
	private static final Icon iconLarge = new ImageIcon(InvestmentAction.class.getResource("/icons/26x26/sis_inversion.png"));

	private final WorkspaceFormConnector connector;

	public InvestmentAction(WorkspaceFormConnector connector)
	{
		super(Utilities.getString("Inversion"), null);
		putValue(SMALL_ICON, iconSmall);
		putValue(LARGE_ICON_KEY, iconLarge);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Inversion"));
		this.connector = connector;
	}

	@Override
	public String getName()
	{
		return "investment";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		Workspace ws = wsf != null ? wsf.getWorkspace() : null;
		if (ws == null)
		{
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}

		List<Subsystem> nodes = ws.getChain().getRootSubsystem().getChildrenAll();
		InvestmentTableModel model = new InvestmentTableModel(nodes);
		JTable table = new JTable(model);
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(800, 400));

		int opt = JOptionPane.showConfirmDialog(connector.getWindow(), scroll, Utilities.getString("Inversion"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// The editor is stopped after the dialog returns, so a value still being typed is
		// committed to the copies before apply; without this step that last edit would be lost on
		// OK.
		if (table.isEditing())
		{
			table.getCellEditor().stopCellEditing();
		}
		if (opt == JOptionPane.OK_OPTION)
		{
			model.apply();
			ws.raiseModifiedFlag();
			wsf.updateInfo();
		}
	}

	/**
	 * Columns 0 and 1 are read-only text taken from the subsystem; columns 2 to 6 map onto slots 0
	 * to 4 of each row's array, so column 4, variable OPEX, is v[2].
	 */
	private static class InvestmentTableModel extends AbstractTableModel
	{
		private final String[] columns = { Keys.get("Nombre"), Keys.get("Nick"), "CAPEX", "OPEX " + Keys.get("Fijo"),
				"OPEX " + Keys.get("Variable"), Keys.get("Indice_de_escalamiento"), Keys.get("Capacidad_productiva") };
		private final List<Subsystem> nodes;
		private final List<double[]> values;

		InvestmentTableModel(List<Subsystem> nodes)
		{
			this.nodes = nodes;
			// Row i of values belongs to nodes.get(i); apply and getValueAt rely on this pairing
			// by index.
			this.values = new ArrayList<double[]>(nodes.size());
			for (Subsystem ss : nodes)
			{
				values.add(new double[] { ss.getUserCapex(), ss.getUserOpexFixed(), ss.getUserOpexVariable(),
						ss.getUserIndiceEscalamiento(), ss.getUserCapacidadProductiva() });
			}
		}

		void apply()
		{
			for (int i = 0; i < nodes.size(); i++)
			{
				Subsystem ss = nodes.get(i);
				double[] v = values.get(i);
				ss.setUserCapex(v[0]);
				ss.setUserOpexFixed(v[1]);
				ss.setUserOpexVariable(v[2]);
				ss.setUserIndiceEscalamiento(v[3]);
				ss.setUserCapacidadProductiva(v[4]);
			}
		}

		@Override
		public int getRowCount()
		{
			return nodes.size();
		}

		@Override
		public int getColumnCount()
		{
			return columns.length;
		}

		@Override
		public String getColumnName(int column)
		{
			return columns[column];
		}

		@Override
		public Class<?> getColumnClass(int column)
		{
			// Declaring Double lets JTable choose its number editor for the value columns, so
			// setValueAt receives a Number for them.
			return column < 2 ? String.class : Double.class;
		}

		@Override
		public boolean isCellEditable(int row, int column)
		{
			return column >= 2;
		}

		@Override
		public Object getValueAt(int row, int column)
		{
			Subsystem ss = nodes.get(row);
			if (column == 0)
			{
				return ss.getName();
			}
			if (column == 1)
			{
				return ss.getNickname();
			}
			// Subtracting 2 maps columns 2 to 6 onto the five array slots.
			return values.get(row)[column - 2];
		}

		@Override
		public void setValueAt(Object value, int row, int column)
		{
			// Negative amounts are refused; the cell keeps its value.
			if (value instanceof Number && ((Number) value).doubleValue() >= 0)
			{
				// Zero is accepted, since the test is >= 0; for example, typing 1500 in the CAPEX
				// column stores 1500.0 in slot 0 of that row.
				values.get(row)[column - 2] = ((Number) value).doubleValue();
				fireTableCellUpdated(row, column);
			}
		}
	}
}
