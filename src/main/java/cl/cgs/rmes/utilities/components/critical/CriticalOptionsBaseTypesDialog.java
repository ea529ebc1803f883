/*
 * Displays a read-only table of base types, showing each type's code and description, inside a
 * modal dialog. The constructor builds the components, swaps in localized texts and then makes one
 * RowBean per recognized type for the inner model to read. "MC" always gets a row, and any other
 * string gets one only when FailureType.parse returns non-null. showMe sizes, centers and shows
 * the dialog, and the close button disposes it.
 */
package cl.cgs.rmes.utilities.components.critical;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Cuadro de dialogo que muestra los tipos base configurados.
 * 
 */
@SuppressWarnings("serial")
public class CriticalOptionsBaseTypesDialog extends JDialog
{
	/**
	 * The caller's set, read once in initValues; rows follow its iteration order and no sort is
	 * applied.
	 */
	private Set<String> baseTypes;
	private List<RowBean> beans;
    
    	
	public CriticalOptionsBaseTypesDialog(Window window, Set<String> baseTypes) {
        // Application-modal, so setVisible(true) in showMe blocks until the dialog closes.
        super(window, Keys.get("Tipos_Base_Configurados"), Dialog.ModalityType.APPLICATION_MODAL);
        this.baseTypes = baseTypes;
        // initComponents must run first because the later steps use the button, panels and table
        // it creates.
        this.initComponents();
        this.initI18NResources();
        this.initValues();
	}
	
    private void initI18NResources() 
    {
        // Replaces the placeholder texts set in initComponents with localized ones.
        this.buttonClose.setText(Keys.Cerrar);
        Utilities.setTitledBorderText(this.panelTypes, Keys.get("Tipos_Base"));
    }

    private void initValues() 
	{
		/* Bean Construction */
		this.beans = new ArrayList<RowBean>();
		for(String bt : this.baseTypes) {
			
			// "MC" is checked before parsing because it stands for the combined
			// corrective-maintenance entry.
			if(bt.equals("MC")) {
				this.beans.add(new RowBean("MC", Keys.get("Mantencion_Correctiva")));
				continue;
			}
			
			// Strings for which parse returns null are dropped without a row.
			FailureType ft = FailureType.parse(bt);			
			if(ft != null) {
				// The name is stored, but the table model shows Keys lookups on the type instead.
				this.beans.add(new RowBean(bt, Keys.get(ft.getMesTupleType().getShortName())));
			}
		}
		
		this.table.setModel(new TableModel());
		this.table.setDefaultRenderer(Object.class, new TableRenderer());
		TableUtilities.configure(this.table, new int[] {60, 280});
	}
	
	/**
	 * Muestra si mismo en su totalidad
	 */
	public void showMe()
    {
        // The fixed size overrides the size computed by pack() in initComponents.
        this.setSize(400, 250);
        // A null reference centers the dialog on the screen.
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
	
	private class RowBean 
	{
		private final String type;
		private final String name;
		
		public RowBean(String type, String name) {
			this.type = type;
			this.name = name;
		}		

		public String getType() {
			return type;
		}

		public String getName() {
			return name;
		}
	}
	
	/**
	 * Has two read-only columns: code and description, both derived from the row's type through
	 * Keys.
	 */
	private class TableModel extends SimpleTableModel
	{
		private final String[] colNames = new String[] {Keys.get("Tipo"), Keys.get("Nombre")};

		public String getColumnName(int column) {
			return colNames[column];
		}

		public int getColumnCount() {
			return colNames.length;
		}

		public int getRowCount() {
			return CriticalOptionsBaseTypesDialog.this.beans.size();
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			RowBean bean = CriticalOptionsBaseTypesDialog.this.beans.get(rowIndex);
			switch(columnIndex) {
				case 0: return Keys.getTypeCode(bean.getType());
				case 1: return Keys.getTypeDesc(bean.getType());
			}
			
			throw new RuntimeException("Columna no soportada: " + columnIndex);
		}
	}

	private class TableRenderer implements TableCellRenderer 
	{
		private final TableRendererFactory factory = new TableRendererFactory();

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Each cell is drawn as a left-aligned label of the value, cast to String.
			return this.factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
		}
	}
	
    private void initComponents() {
    	
    	this.panelContent = new JPanel();
        this.panelTypes = new JPanel();
        this.scroll = new JScrollPane();
        this.table = new JTable();
        this.panelButtonsArea = new JPanel();
        this.buttonClose = new JButton();
        
        // Closing from the window frame disposes the dialog, the same as the close button does.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.Y_AXIS));
        
        this.panelTypes.setBorder(BorderFactory.createTitledBorder("<Tipos_Base>"));
        this.panelTypes.setLayout(new BorderLayout());

        this.table.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null}, {null, null, null, null}, 
                {null, null, null, null}, {null, null, null, null}}, new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}
        ));
       
        this.scroll.setViewportView(table);
       
        this.panelTypes.add(this.scroll, BorderLayout.CENTER);

        this.panelContent.add(this.panelTypes);

        this.getContentPane().add(this.panelContent, BorderLayout.CENTER);

        this.panelButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.buttonClose.setText("<Cerrar>");
        this.buttonClose.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent evt) {
        	buttonCloseActionPerformed(evt);
        }});
        
        this.panelButtonsArea.add(this.buttonClose);
        this.getContentPane().add(this.panelButtonsArea, BorderLayout.SOUTH);
        this.pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt)
    {
        this.dispose();
    }
	
    private JButton buttonClose;
    private JPanel panelButtonsArea;
    private JPanel panelContent;
    private JPanel panelTypes;
    private JScrollPane scroll;
    private JTable table;
}
