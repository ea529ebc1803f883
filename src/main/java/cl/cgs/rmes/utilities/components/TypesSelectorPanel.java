/*
 * Shows a checkable table of time types taken from a set of possible types, with each row starting
 * checked when its type is in the given selected set. The constructor builds the Swing components
 * and then initValues turns the possible types into RowBean rows and installs the model, renderer,
 * editor and a popup menu. The inner classes and the popup actions all read the shared beans list
 * by table row number. Checks change only the beans; getSelectedTypes collects the checked types
 * on demand, and getEquation builds a LaTeX ratio from them that the popup can display.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.UtilitiesTypes;
import cl.cgs.rmes.utilities.components.critical.CriticalOptionsBaseTypesDialog;
import cl.cgs.rmes.utilities.components.critical.TypeComparator;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel de selección de tipos operativos de un ciclo temporal.
 * 
 */
@SuppressWarnings("serial")
public class TypesSelectorPanel extends JPanel
{
	private Set<String> possibleTimeTypes;	// Tipos previamente definidos (conceptualmente del programa)
	private Set<String> selectedTypes;		// Tipos seleccionados (conceptualmente los operativos)
	private Window window;
	/**
	 * One entry per table row, indexed directly with the table's row numbers by the model,
	 * renderer, editor and popup actions, so its order is the displayed order.
	 */
	private List<RowBean> beans;
	/**
	 * Saved in initValues before the scroll pane gets an empty border, and put back only by
	 * setScrollOriginalBorder.
	 */
	private Border originalBorder;
	/**
	 * When true, the corrective-maintenance failure types are folded into one "MC" row; when
	 * false, each of them that is a possible type gets its own row.
	 */
	private boolean truncateMcs = true;
	
	/* Swing */
	private JScrollPane scroll;
	private JTable table;
	
    public TypesSelectorPanel(FCOptions options)    {
    	this(options.getBaseTypes(), options.getOperativeTypes());
    }
    
    public TypesSelectorPanel(Set<String> possibleTimeTypes, Set<String> selectedTypes) {
    	this(possibleTimeTypes, selectedTypes, true);
    }

    public TypesSelectorPanel(Set<String> possibleTimeTypes, Set<String> selectedTypes, boolean truncateMCs) {
    	this.truncateMcs = truncateMCs;
    	this.possibleTimeTypes = possibleTimeTypes;
    	// Copied, so later changes to the caller's set do not alter the initial check states;
    	// afterwards it is only read while building rows.
    	this.selectedTypes = new HashSet<String>(selectedTypes);
    	
    	// Looked up once here; the result is the owner passed to the base-types dialog opened from
    	// the popup.
    	this.window = UtilitiesGUI.findWindow(this);
    	
    	// initComponents must come first because initValues uses the table and scroll pane it
    	// creates.
    	this.initComponents();
    	this.initI18NResources();
    	this.initValues();
    }
    
    private void initI18NResources() {

    	/* TODO Texts Internalization */
    }
    
    private void initValues() {
    	
    	/* Bean construction */
    	this.beans = new ArrayList<RowBean>();
		
    	// MC: No por defecto. Pregunta de diseño de modelo...	
    	if(this.truncateMcs && (this.possibleTimeTypes.contains("MC") || this.possibleTimeTypes.containsAll(UtilitiesTypes.getMcTypes()))) {
    		// The combined row is added when the possible types hold "MC" itself or every type
    		// from UtilitiesTypes.getMcTypes(), and it starts checked only if the selected set
    		// holds the literal "MC".
    		RowBean bean = new RowBean(this.selectedTypes.contains("MC"), "MC", Keys.get("Mantencion_Correctiva"));
    		this.beans.add(bean);
    	}
    	
    	// Rows follow FailureType.values() order, after the optional MC row, not the iteration
    	// order of possibleTimeTypes.
    	FailureType[] fts = FailureType.values();
    	for(FailureType ft : fts) {
    		
    		if(this.truncateMcs) {
    			
        		// With truncation, MC failure types are skipped because the combined row stands
        		// for them; a possible type matching no FailureType name gets no row.
        		if(!ft.isMc() && this.possibleTimeTypes.contains(ft.name())) {
    	    		RowBean bean = new RowBean(this.selectedTypes.contains(ft.name()), ft.name(), Keys.get(ft.getMesTupleType().getShortName()));
    	    		this.beans.add(bean);
        		}
    		}
    		
    		else {
    			
        		// Without truncation, MC failure types are listed one by one, and a literal "MC"
        		// entry gets no row.
        		if(this.possibleTimeTypes.contains(ft.name())) {
    	    		RowBean bean = new RowBean(this.selectedTypes.contains(ft.name()), ft.name(), Keys.get(ft.getMesTupleType().getShortName()));
    	    		this.beans.add(bean);
        		}
    		}
    	}
    	
    	/* Table */
		this.table.setModel(new TableModel());
		this.table.setDefaultRenderer(Object.class, new TableRenderer());
		this.table.setDefaultEditor(Object.class, new TableEditor());
		// Widths for the check, type and name columns, one value per column of TableModel.
		TableUtilities.configure(this.table, new int[] {40, 60, 280});
		
		/* Scroll & Popup */
		this.originalBorder = this.scroll.getBorder();
		// Empty border until a caller restores the saved one with setScrollOriginalBorder.
		this.scroll.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JPopupMenu popup = new JPopupMenu();
		// Checks every selected row. fireTableDataChanged is needed because the beans are changed
		// directly instead of through setValueAt; with no row selected it only refreshes.
		popup.add(new SimpleAction(Keys.get("Marcar")) {public void actionPerformed(ActionEvent e) {
				int[] rows = TypesSelectorPanel.this.table.getSelectedRows();
    			if(rows.length > 0) {
    				for(int i=0; i<rows.length; i++) {
    					int vindex = rows[i];
    					RowBean bean = beans.get(vindex);
    					bean.setChecked(true);
    				}
    			}
    			
    			((AbstractTableModel)TypesSelectorPanel.this.table.getModel()).fireTableDataChanged();
			}});
		
		// Mirror of the action above: unchecks every selected row and then refreshes the whole
		// table.
		popup.add(new SimpleAction(Keys.get("Desmarcar")) {public void actionPerformed(ActionEvent e) {
			int[] rows = TypesSelectorPanel.this.table.getSelectedRows();
			if(rows.length > 0) {
				for(int i=0; i<rows.length; i++) {
					int vindex = rows[i];
					RowBean bean = beans.get(vindex);
					bean.setChecked(false);
				}
			}
			
			((AbstractTableModel)TypesSelectorPanel.this.table.getModel()).fireTableDataChanged();
		}});
		
		// Lists all possible types, checked or not, in a separate modal dialog.
		popup.add(new SimpleAction(Keys.get("Ver_Tipos_Base")) {public void actionPerformed(ActionEvent e) {
			CriticalOptionsBaseTypesDialog btDialog = new CriticalOptionsBaseTypesDialog(TypesSelectorPanel.this.window, TypesSelectorPanel.this.possibleTimeTypes);
			btDialog.showMe();
		}});
		
		popup.add(new JSeparator());
		// Renders getEquation() as a LaTeX icon and shows it in a plain message dialog.
		popup.add(new SimpleAction(Keys.get("Ver_ecuacion")) {public void actionPerformed(ActionEvent e) {
			Icon icon = LatexIconCreator.create(TypesSelectorPanel.this.getEquation());
			JOptionPane.showMessageDialog(null, new JLabel(icon), Keys.get("Ecuacion"), JOptionPane.PLAIN_MESSAGE);
		}});
		
		this.table.setComponentPopupMenu(popup);
    }
    
    /**
     * Sets every row to the same state, true checks all and false clears all, then refreshes the
     * table.
     */
    public void selectAll(boolean all) {
    	for(RowBean bean : this.beans) {
    		bean.setChecked(all);
    	}
    	
		((AbstractTableModel)this.table.getModel()).fireTableDataChanged();
    }
    
    public void setScrollOriginalBorder() {
    	this.scroll.setBorder(this.originalBorder);
    }
    
    /** Ecuacion de inoperatividad en formato LaTeX
     */
    private String getEquation() {
    	
    	/* Num */
    	List<String> stypes = new ArrayList<String>(this.getSelectedTypes());
    	// Sorted with TypeComparator so the terms come in a fixed order regardless of HashSet
    	// iteration order.
    	Collections.sort(stypes, new TypeComparator());
    	
    	StringBuilder sbNum = new StringBuilder();
    	int i=0;
    	// Joins the terms with " + " except after the last; for checked types A and B this gives
    	// "T_{A} + T_{B}", and with nothing checked the numerator is empty.
    	for(String type : stypes) {
    		sbNum.append("T_{").append(type).append("}");
    		if(i<stypes.size()-1) {
    			sbNum.append(" + ");
    		}
    		i++;
    	}
    	
    	/* Denom */
    	List<String> ptypes = new ArrayList<String>(this.possibleTimeTypes);
    	Collections.sort(ptypes, new TypeComparator());
    	
    	StringBuilder sbDen = new StringBuilder();
    	sbDen.append("T_{calendario} - (");
    	i=0;
    	for(String type : ptypes) {
    		sbDen.append("T_{").append(type).append("}");
    		if(i<ptypes.size()-1) {
    			sbDen.append(" + ");
    		}
    		i++;
    	}
    	sbDen.append(")");
    	    	    	
    	// Produces "label = \frac {numerator} {T_{calendario} - (denominator)}", where the label
    	// comes from Keys.
    	return String.format("%s = \\frac {%s} {%s}", Keys.get("Inoperatividad"), sbNum.toString(), sbDen.toString());
    }
    
    /**
     * Builds a new set on each call from the current check states, so the caller may change it
     * freely; it is empty when nothing is checked.
     */
    public Set<String> getSelectedTypes() {
    	Set<String> types = new HashSet<String>();
    	for(RowBean bean : this.beans) {
    		if(bean.isChecked()) {
    			types.add(bean.getType());
    		}
    	}
    	
    	return types;
    }
	
	/**
	 * Holds one row's check state; type is the string compared against the possible and selected
	 * sets.
	 */
	private class RowBean 
	{
		private boolean checked;
		private final String type;
		private final String name;
		
		public RowBean(boolean checked, String type, String name) {
			this.checked = checked;
			this.type = type;
			this.name = name;
		}		

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public String getType() {
			return type;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Only column 0, the check box, is editable; it writes through to the bean, and the type and
	 * name columns are read-only.
	 */
	private class TableModel extends EditableTableModel
	{
		private final String[] colNames = new String[] {"", Keys.get("Tipo"), Keys.get("Nombre")};

		public String getColumnName(int column) {
			return colNames[column];
		}

		public int getColumnCount() {
			return colNames.length;
		}

		public int getRowCount() {
			return beans.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			RowBean bean = beans.get(rowIndex);
			switch(columnIndex) {
				case 0: return bean.isChecked();
				case 1: return bean.getType();
				case 2: return bean.getName();
			}
			// Reached only for a column index outside the three defined columns.
			throw new RuntimeException("Columna no soportada: " + columnIndex);
		}
		
		public boolean isCellEditable(int row, int column) {
			return column == 0;
		}

		public void setValueAt(Object value, int row, int column) {
			switch(column) {
				case 0:
					RowBean bean = beans.get(row);
					// The value is cast to Boolean, as supplied by TableEditor.getValue for column
					// 0.
					bean.setChecked((Boolean)value);
					break;
			}
		}
	}

	/**
	 * Columns 1 and 2 ignore the model value and show Keys.getTypeCode and Keys.getTypeDesc of the
	 * row's type, so the bean's name is not what appears on screen.
	 */
	private class TableRenderer implements TableCellRenderer 
	{
		private final TableRendererFactory factory = new TableRendererFactory();

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			RowBean bean = beans.get(row);
			if(column == 0) {
				return this.factory.getCheck(SwingConstants.CENTER).getComponent(((Boolean) value).booleanValue(), isSelected);
			}
			else if(column == 1) {
				return this.factory.getLabel(SwingConstants.LEFT).getComponent(Keys.getTypeCode(bean.getType()), isSelected);
			}
			
			return this.factory.getLabel(SwingConstants.LEFT).getComponent(Keys.getTypeDesc(bean.getType()), isSelected);
		}
	}
	
	/**
	 * Supplies a check-box editor for column 0 only; getValue reads the factory's check state
	 * back, and other columns yield null because the model never lets them be edited.
	 */
	private class TableEditor extends EditableTableCellEditor
	{
		private final TableEditorFactory factory = new TableEditorFactory();

		public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			if(column == 0) {
				CheckCellEditor cce = this.factory.getCheck(SwingConstants.CENTER);
				cce.setImmediate(this);
				return cce.getComponent((Boolean) value);
			}
			
			return null;
		}

		public Object getValue(Component component, int row, int column) {
			if(column == 0) {
				return this.factory.getCheck(SwingConstants.CENTER).isSelected();
			}
			
			return null;
		}
	}
	
	/*
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
        scroll = new JScrollPane();
        table = new JTable();
     
        setLayout(new BorderLayout());
        
        // Placeholder model, replaced by TableModel in initValues.
        table.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}
		));
        
        scroll.setViewportView(table);
        
        add(scroll, BorderLayout.CENTER);
    }
}
