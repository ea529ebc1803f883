/*
 * Shows the chain's subsystem hierarchy as a checkable tree table and keeps the context's set of
 * checked subsystems matched to the user's checks. Each batch of check changes is applied to the
 * context and then announced as a NODES_CHECKED property change, so listeners can read the updated
 * set from the context. setSubsystemChecked and setSubsystemCheckedList set checks from code and
 * refresh the affected rows.
 */
package cl.cgs.mrbm.gui.reports.ca;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;

import java.awt.Color;
import java.util.List;

public class RBMReportAConditionsTreePanel extends javax.swing.JPanel
{
	private final RBMReportContext context;
	private SimpleSubsystemTTModel treeModel;
	private MesNodeTTPanel treePanel;
	public static final String NODES_CHECKED = "NODES_CHECKED";

	/**
	 * Creates the panel with the subsystem tree.
	 */
	public RBMReportAConditionsTreePanel(RBMReportContext context)
	{
		this.context = context;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources()
	{

	}

	/**
	 * Requires initComponents to have run, because the tree panel is added into tabHierarchy.
	 */
	private void initValues()
	{
		treeModel = new SimpleSubsystemTTModel(context.getChain().getRootSubsystem());
		treePanel = new MesNodeTTPanel(this, treeModel, true);
		treePanel.showList(context.getChain());
		treePanel.getTreeTable().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
		tabHierarchy.add(treePanel);
		TTObject treeTable = treePanel.getTreeTable();
		treeTable.setGridColor(Color.white);
		treeTable.setSelectionBackground(Color.white);
		// Evita que el usuario arrastre las columnas
		treeTable.setTableHeader(null);

		treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener()
		{

			@Override
			public void actionCheck(int n, IMesNode[] nodesArray, boolean[] checksArray)
			{
				// Reads only the first n entries of the two parallel arrays and casts each node to
				// Subsystem.
				for (int i = 0; i < n; i++)
				{
					Subsystem ss = (Subsystem) nodesArray[i];
					boolean checked = Boolean.valueOf(checksArray[i]);
					if (checked)
					{
						context.addCheckedSubsystemOnTree(ss);
					}
					else
					{
						context.removeCheckedSubsystemOnTree(ss);
					}
				}
				// Fired once per batch, after the context is updated; the old value is null, so
				// the change is always delivered.
				firePropertyChange(NODES_CHECKED, null, new NodesCheckedEvent());
			}

		});

	}

	public MesNodeTTPanel getTreePanel()
	{
		return treePanel;
	}

	public TTObject getTreeTable()
	{
		return treePanel.getTreeTable();
	}

	public SimpleSubsystemTTModel getTreeModel()
	{
		return treeModel;
	}

	public void setSubsystemChecked(Subsystem subsystem, boolean checked)
	{
		treeModel.check(subsystem, checked);
		List<Subsystem> showList = treeModel.getShowList();
		// The index is the subsystem's row in the currently shown list, so only that row is
		// refreshed; indexOf gives -1 when the subsystem is not shown.
		int ssIndex = showList.indexOf(subsystem);
		treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
	}

	public void setSubsystemCheckedList(List<Subsystem> checkList, boolean checked)
	{
		for (Subsystem ss : checkList)
		{
			treeModel.check(ss, checked);
			int ssIndex = treeModel.getShowList().indexOf(ss);
			treeModel.fireTableRowsUpdated(ssIndex, ssIndex);
		}
	}

	/**
	 * Empty marker object carried as the new value of NODES_CHECKED.
	 */
	static class NodesCheckedEvent
	{
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents()
	{

		tabHierarchy = new javax.swing.JPanel();

		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

		tabHierarchy.setLayout(new javax.swing.BoxLayout(tabHierarchy, javax.swing.BoxLayout.LINE_AXIS));
		add(tabHierarchy);
	}

	private javax.swing.JPanel tabHierarchy;
}
