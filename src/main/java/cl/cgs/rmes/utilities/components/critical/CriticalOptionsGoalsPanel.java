/*
 * Edits per-subsystem operativity goals in a tree table built over the chain's subsystem tree. All
 * edits go to options.duplicate() rather than to the passed options, and callers read them back
 * through getOperativeGoals. Goals are stored as fractions but shown and entered as percentages.
 * While the recursive box is checked, an edit is copied to the edited subsystem's descendants. The
 * default button reloads the default goals into the same buffer.
 */
package cl.cgs.rmes.utilities.components.critical;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Meta de operatividad de un subsistema
 * 
 */
@SuppressWarnings("serial")
public class CriticalOptionsGoalsPanel extends JPanel 
{    
    private Chain chain;
    private FCOptions optionsBuffer;
    private TreeTableModel ttModel;
    
    public CriticalOptionsGoalsPanel(Chain chain, FCOptions options) {
        this.chain = chain;
        // Edits accumulate here; the options object passed in is not written to by this panel.
        this.optionsBuffer = options.duplicate();
    	
        this.initComponents();
        this.initI18NResources();
        this.initValues();
	}
    
    private void initI18NResources() {
    	
        this.buttonDefault.setText(Keys.get("Defecto"));
        this.buttonDefault.setToolTipText(Keys.get("Restaurar_valores_por_defecto_de_las_metas"));
    	this.checkRecursive.setText(Keys.get("Recursivo"));
        this.checkRecursive.setToolTipText(Keys.get("Asignar_las_metas_automaticamente_a_los_descendientes"));
    }

    private void initValues() {
    
    	// The tree is rooted at the chain's root subsystem, so every subsystem below it gets a
    	// goal row.
    	this.ttModel = new TreeTableModel(this.chain.getRootSubsystem());
    	MesNodeTTPanel ttPanel = new MesNodeTTPanel(this, this.ttModel);
        TTObject ttObject = ttPanel.getTreeTable();
        // Widths for the subsystem column and the goal column.
        TableUtilities.configure(ttObject, new int[] {300, 150});

        this.panelTreeTable.add(ttPanel);        
        // Recursive assignment starts switched on.
        this.checkRecursive.setSelected(true);
	}

    /**
     * Returns the buffer's goal map, which reflects every edit and default reload made so far.
     */
    public Map<Subsystem, Double> getOperativeGoals() {
    	return this.optionsBuffer.getOperativeGoals();
    }
    
	private class TreeTableModel extends ATTModel<Subsystem>
	{
		private final StringCellManager strManager;
		private final DoubleCellManager dblManager;
		
		TreeTableModel(Subsystem ssRoot) {
			super(ssRoot, Keys.get("Subsistema"), 300);
			this.strManager = new StringCellManager();
			this.dblManager = new DoubleCellManager(2, false);
		}
		
		public Object getModelValueAt(Subsystem ss, int shiftedColumn) {
			// Converts the stored fraction to a percentage for display; for example, 0.95 shows as
			// 95.0.
			return CriticalOptionsGoalsPanel.this.optionsBuffer.getOperativeGoal(ss)*100.d;
		}
		
		public void setModelValueAt(Object value, final Subsystem ss, int shiftedColumn) {
			// Null input is ignored, and values outside 0..100 are dropped silently; for example,
			// 87.5 is stored as 0.875.
			if(value != null) {
				double dblValue = (Double)value;
				if(dblValue >= 0 && dblValue <= 100) {
					final double goal = dblValue/100.d;
					CriticalOptionsGoalsPanel.this.optionsBuffer.setOperativeGoal(ss, goal);
					
					if(CriticalOptionsGoalsPanel.this.checkRecursive.isSelected()) {
						// Assigns the same fraction to each subsystem the pre-order walk visits
						// below ss.
						ss.preOrden(new ISubsystemVisitor() {
							public void visit(Subsystem child) {
								CriticalOptionsGoalsPanel.this.optionsBuffer.setOperativeGoal(child, goal);
							}
						});
						
						// A full refresh is fired only in this branch, where rows other than the
						// edited one change.
						this.fireTableDataChanged();
					}
				}
			}			
		}
		
	    /**
	     * The single goal column uses the double manager for every node, and its header uses the
	     * string manager.
	     */
	    public ICellManager getModelCellManagerAt(Subsystem node, int shiftedColumn) {
	    	return this.dblManager;
	    }
	    
	    public ICellManager getModelHeaderManagerAt(int shiftedColumn) {
	    	return this.strManager;
	    }
	    
	    /**
	     * Every node's goal is editable, the root included.
	     */
	    public boolean isModelCellEditable(Subsystem node, int shiftedColumn) {
	    	return true;
	    }

	    public String getModelColumnName(int shiftedColumn) {
			return Keys.get("Meta_de_Operatividad");
		}

	    public int getModelColumnWidth(int shiftedColumn) {
			return 100;
		}
	    
	    /**
	     * Has only one goal column, so shiftedColumn is ignored by the methods above.
	     */
	    public int getModelColumnCount() {
			return 1;
		}
	}
	
	private void initComponents() {
        this.panelTreeTable = new javax.swing.JPanel();
        this.panelTreeButtons = new javax.swing.JPanel();
        this.jPanel1 = new javax.swing.JPanel();
        this.buttonDefault = new javax.swing.JButton();
        this.jPanel2 = new javax.swing.JPanel();
        this.checkRecursive = new javax.swing.JCheckBox();

        this.setLayout(new java.awt.BorderLayout());

        this.panelTreeTable.setLayout(new BoxLayout(this.panelTreeTable, BoxLayout.LINE_AXIS));
        this.add(this.panelTreeTable, BorderLayout.CENTER);

        this.panelTreeButtons.setLayout(new java.awt.BorderLayout());

        this.buttonDefault.setText("<Defecto>");
        this.buttonDefault.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(java.awt.event.ActionEvent evt) {
        	buttonDefaultActionPerformed(evt);
        }});
        this.jPanel1.add(this.buttonDefault);
        this.panelTreeButtons.add(this.jPanel1, BorderLayout.WEST);

        this.checkRecursive.setText("<Recursivo>");
        this.jPanel2.add(this.checkRecursive);
        this.panelTreeButtons.add(this.jPanel2, BorderLayout.EAST);
        this.add(this.panelTreeButtons, BorderLayout.SOUTH);
    }

    private void buttonDefaultActionPerformed(java.awt.event.ActionEvent evt) {
    	// Resets only the buffer to default goals, then refreshes the whole tree table.
    	this.optionsBuffer.loadDefaultOpertivityGoals();
    	this.ttModel.fireTableDataChanged();
    }

    // Variables declaration
    private javax.swing.JButton buttonDefault;
    private javax.swing.JCheckBox checkRecursive;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelTreeButtons;
    private javax.swing.JPanel panelTreeTable;
}
