/*
 * A wizard step that edits which metric types count toward each performance time. Its table has
 * one row per time and one column per selectable type, plus a label column. Each checkbox reads
 * and writes the set from TypesWizardUtils.getTypesForFormula on the shared
 * ConfigurationMetricTypes buffer, so edits go straight into the buffer. Selecting a row or
 * toggling a cell redraws the dialog's shared styled document with that row's title and a
 * LaTeX-rendered formula. check then tests whether the chosen sets can give KPI ratios outside
 * [0,1].
 */
package cl.cgs.rmes.ide.main.settings.metric;

import cl.cgs.rmes.ide.main.settings.SettingsException;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.latex.LatexIconCreator;
import cl.cgs.rmes.utilities.table.CheckCellEditor;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableEditorFactory;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class TypesWizardBasicTimesPanel extends JPanel implements TypesWizardNotifier, ConfigurationConstants, TypesWizardBasicTimesConstants{
	
	private final TypesWizardDialog dialog;
	private final ConfigurationMetricTypes bufferBuffer;
	/**
	 * Column order of the table. The four fixed types MC, MP, DONP and DO come first, followed by
	 * the optional types sorted by TypesWizardSorter.
	 */
	private List<String> selectableTypes;
	
	private JButton buttonCheck;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel labelDesc;
	private JLabel labelStep;
	private JPanel panelButtons;
	private JPanel panelCenter;
	private JPanel panelSectionDesc;
	private JPanel panelTable;
	private JScrollPane scrollTable;
	private JTable table;
	
	public TypesWizardBasicTimesPanel(TypesWizardDialog dialog , ConfigurationMetricTypes bufferBuffer) {
		this.dialog = dialog;
		this.bufferBuffer = bufferBuffer;
		// Order matters: initComponents creates the widgets that initI18NResources and initValues
		// dereference.
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources(){
		labelStep.setText(Keys.get("Paso"));
		labelDesc.setText(Keys.get("Configure_los_tiempos_para_el_calculo_de_Indicadores_de_Performance"));
		
		buttonCheck.setText(Keys.get("Probar"));
		buttonCheck.setToolTipText(Keys.get("Verificar_la_configuracion"));
	}
	
	private void initValues(){
		// Must run before the model is installed, because the model's column count and names read
		// selectableTypes.
		reconfigure();
		
		// Replaces the placeholder four-column model that initComponents set.
		table.setModel(new TimesTableModel());
		table.setDefaultRenderer(Object.class, new TimesTableRenderer());
		table.setDefaultEditor(Object.class, new TimesTableEditor());
		table.getSelectionModel().addListSelectionListener(new TimesTableSelectionListener());
		TableUtilities.configure(table, new int[]{160,39});
		table.setRowSelectionAllowed(true);
		table.setColumnSelectionAllowed(true);
		
		try{
			// Resets the dialog's shared document to the intro text. With one message, inserting
			// the message at 0 and then "\n" at 0 gives "\nmsg", so the newline ends up before the
			// text.
			StyledDocument document = dialog.getDocument();
			document.remove(0, document.getLength());
			
			String msgs[] = new String[]{
					Keys.get("Configure_los_tiempos_para_el_calculo_de_Indicadores_de_Performance"),
			};
			int pos = 0;
			for(String msg : msgs){
				document.insertString(pos, msg, null);
				document.insertString(pos, "\n", null);
				pos = document.getLength();
			}
			
		}catch(BadLocationException e){
			
		}
		
	}
	
	private void reconfigure(){
		// Copies the optional values into a new list, so adding the fixed types below does not
		// touch the buffer's set.
		selectableTypes = new ArrayList<String>(bufferBuffer.getOptionalAll().getValues());
		Collections.sort(selectableTypes, TypesWizardSorter.getInstance());
		
		// The fixed types are inserted at indices 0 to 3 after sorting, so they always lead in
		// this exact order.
		selectableTypes.add(0, "MC");
		selectableTypes.add(1, "MP");
		selectableTypes.add(2, "DONP");
		selectableTypes.add(3, "DO");
		
		// Drop configured types that are no longer selectable
		int n = TYPES_ARRAY.length;
		for(int i=0; i<n; i++){
			// Removal goes through the iterator, which allows deleting entries while walking the
			// set.
			Set<String> types = bufferBuffer.getTypes(TYPES_ARRAY[i]).getValues();
			Iterator<String> iterator = types.iterator();
			while (iterator.hasNext()) {
				String typeInConf = iterator.next();
				if(!selectableTypes.contains(typeInConf)){
					iterator.remove();
				}
			}
		}
	}
	
	@Override
	public void stopAndSave(){
		// Commits a checkbox edit still in progress into the model, and through it into the
		// buffer, before the caller reads the configuration.
		table.getDefaultEditor(Object.class).stopCellEditing();
	}
	
	@Override
	public void check() throws SettingsException{
		// Simulates a 24-hour calendar for each type. A time loses 23 hours when the type is in
		// that time's set, otherwise none, so every time is 24 or 1 and no ratio divides by zero.
		// Example: a type in effcalendar but not in possible gives ect=1 and pt=24, so fake=24 and
		// check throws. The first failing ratio ends the check.
		double tc = 24.0D;
		for (String type : selectableTypes) {
			double ect = tc - getHours(bufferBuffer.getTypes("metric.types.effcalendar").getValues(), type);
			double pt = tc - getHours(bufferBuffer.getTypes("metric.types.possible").getValues(), type);
			double at = tc - getHours(bufferBuffer.getTypes("metric.types.avail").getValues(), type);
			double ut = tc - getHours(bufferBuffer.getTypes("metric.types.usage").getValues(), type);
			double fake = pt/ect;
			double avail = at/pt;
			double usage = ut/pt;
			double effusage = ut/at;
			checkKpi(fake, Keys.get("Tiempo_Posible_siempre_debe_ser_menor_o_igual_al_Tiempo_Calendario_Efectivo"));
			checkKpi(avail, Keys.Disponibilidad + " : " +Keys.get("el_indicador_puede_generar_valores_invalidos"));
			checkKpi(usage, Keys.Utilizacion + " : " +Keys.get("el_indicador_puede_generar_valores_invalidos"));
			checkKpi(effusage, Keys.Utilizacion_Efectiva + " : " +Keys.get("el_indicador_puede_generar_valores_invalidos"));
		}
	}
	
	private double getHours(Set<String> timeTypes, String typeToTest){
		// Using 23 rather than 24 keeps every derived time at least 1.
		return timeTypes.contains(typeToTest)? 23.0D : 0.0D;
	}

	private void checkKpi(double kpi, String msg) throws SettingsException{
		if(kpi<0.0D || kpi>1.0D)
			throw new SettingsException(msg);
	}
	
	/**
	 * Rows index rowNames, and through updateDescription also timesFullNames and timesShortNames,
	 * all taken from the implemented constants interfaces. Column c>0 maps to
	 * selectableTypes[c-1].
	 */
	private class TimesTableModel extends EditableTableModel{

        @Override
		public int getRowCount() {
            return rowNames.length;
        }

        @Override
		public int getColumnCount() {
            return selectableTypes.size()+1;
        }

        @Override
		public String getColumnName(int column) {
        	if(column==0)
        		return Keys.get("Tiempo");
        	// Example: column 3 returns selectableTypes.get(2), which is "DONP".
        	return selectableTypes.get(column-1);
        }

        @Override
		public Object getValueAt(int rowIndex, int columnIndex) {
        	if(columnIndex==0)
        		return rowNames[rowIndex];
        	Set<String> types = TypesWizardUtils.getTypesForFormula(bufferBuffer, rowIndex);
        	String colType = selectableTypes.get(columnIndex-1);
            // Returns an autoboxed Boolean, which the renderer and editor draw as a checkbox.
            return types.contains(colType);
        }

        @Override
		public boolean isCellEditable(int row, int column) {
            return column>0;
        }

        @Override
		public void setValueAt(Object value, int row, int column) {
        	if(column>0){
        		Set<String> types = TypesWizardUtils.getTypesForFormula(bufferBuffer, row);
				String typeStr = selectableTypes.get(column-1);
				// value comes from TimesTableEditor.getValue as a Boolean. The set is changed in
				// place, so the buffer updates immediately.
				if ((Boolean) value)
					types.add(typeStr);
				else
					types.remove(typeStr);
				// Refreshes the formula of the selected row, not necessarily the edited one.
				updateDescription();
        	}
        }
	}

	private class TimesTableRenderer implements TableCellRenderer{
    	
    	private final TableRendererFactory factory;
    	
    	public TimesTableRenderer() {
    		factory = new TableRendererFactory();
		}
		
        @Override
		public Component getTableCellRendererComponent(
        		JTable table,
        		Object value,
        		boolean isSelected,
        		boolean hasFocus,
        		int row,
        		int column){
        	
        	// Column 0 is a bold, left-aligned label and the other columns are centered
        	// checkboxes. Alignment is reapplied on each call because the factory objects are
        	// reused.
        	if(column==0){
        		LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
        		lcr.activeFontBold(true);
        		return lcr.getComponent((String)value, isSelected);
        	}else{
        		CheckCellRenderer ccr = factory.getCheck();
        		ccr.setAlign(SwingConstants.CENTER);
        		return ccr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        	}
        	
        }
    }
	
    private class TimesTableEditor extends EditableTableCellEditor{

    	private final TableEditorFactory factory;
    	
    	public TimesTableEditor() {
    		factory = new TableEditorFactory();
		}

		@Override
		public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			if(column==0){
				// Never reached in practice, because isCellEditable rejects column 0.
				return null;
			}else{
				CheckCellEditor cce = factory.getCheck();
				cce.setColor(new Color(51,153,255));
				cce.setAlign(SwingConstants.CENTER);
				return cce.getComponent((Boolean)value);
			}
		}

		@Override
		public Object getValue(Component component, int row, int column) {
			if(column==0){
				return null;
			}else{
				// The component is the checkbox that getComponent returned for this cell.
				JCheckBox check = (JCheckBox)component;
				return check.isSelected();
			}
		}
    }
    
    private class TimesTableSelectionListener implements ListSelectionListener{
		@Override
        public void valueChanged(ListSelectionEvent e) {
			// Waits until the selection settles, so dragging across rows does not redraw the
			// formula repeatedly.
			if(!e.getValueIsAdjusting()){
				updateDescription();
			}
        }
    }
    
    private void updateDescription(){
		int rowIndex = table.getSelectedRow();
		// With no row selected, the document keeps its previous content.
		if(rowIndex<0){
			return;
		}
		String title = timesFullNames[rowIndex];
		String timeShort = timesShortNames[rowIndex];
		Set<String> typesForFormula = TypesWizardUtils.getTypesForFormula(bufferBuffer, rowIndex);
		// The formula is built from the row's short time name and its checked types. It is
		// rendered as an icon at 16 points.
		String formula = TypesWizardUtils.getPerformanceTimeFormula(timeShort, typesForFormula);
		Icon icon = LatexIconCreator.create(formula, 16.0F);
		
		StyleContext context = dialog.getContext();
		Style labelStyle = context.getStyle(StyleContext.DEFAULT_STYLE);
		JLabel label = new JLabel(icon);
		// The label is stored as the component attribute of the dialog context's default style, so
		// that style changes for every later user of it.
		StyleConstants.setComponent(labelStyle, label);
        try{
        	SimpleAttributeSet sas = new SimpleAttributeSet();
        	StyleConstants.setBold(sas, true);
        	StyledDocument document = dialog.getDocument();
			// The title is written in bold, followed by one line holding the formula.
			document.remove(0, document.getLength());
        	document.insertString(0,title,sas);
        	document.insertString(document.getLength(), "\n", null);
        	// The inserted text only carries labelStyle. The document shows the label component in
        	// its place rather than the word.
        	document.insertString(document.getLength(), "Ignored", labelStyle);
        }catch(BadLocationException ex){
        	ex.printStackTrace();
        }
	}
    
    private void initComponents() {
        panelSectionDesc = new JPanel();
        labelStep = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        labelDesc = new JLabel();
        panelCenter = new JPanel();
        panelTable = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        buttonCheck = new JButton();

        setLayout(new BorderLayout());

        panelSectionDesc.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelStep.setText("<Paso>");
        panelSectionDesc.add(labelStep);

        // Fixed step number shown between the step label and the colon.
        jLabel2.setText("2");
        panelSectionDesc.add(jLabel2);

        jLabel3.setText(":");
        panelSectionDesc.add(jLabel3);

        labelDesc.setText("<msg>");
        panelSectionDesc.add(labelDesc);

        add(panelSectionDesc, BorderLayout.NORTH);

        panelCenter.setLayout(new BorderLayout());

        panelTable.setLayout(new BorderLayout());

        // Placeholder model that initValues replaces with TimesTableModel.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scrollTable.setViewportView(table);

        panelTable.add(scrollTable, BorderLayout.CENTER);

        panelCenter.add(panelTable, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCheck.setText("<Probar>");
        buttonCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCheckActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCheck);

        panelCenter.add(panelButtons, BorderLayout.SOUTH);

        add(panelCenter, BorderLayout.CENTER);
    }

    private void buttonCheckActionPerformed(ActionEvent evt) {
        try{
        	// Commits any pending cell edit first so the check sees it. A valid configuration
        	// shows an info dialog, and a SettingsException shows its user message as a warning.
        	stopAndSave();
            check();
            Utilities.showInfo(this, Keys.get("Configuracion_de_tiempos_correcta"));
        }catch(SettingsException ex){
            Utilities.showWarn(this, ex.getUserMsg());
        }
    }
    
}
