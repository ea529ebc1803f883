/*
 * Edits the cells of a grid whose rows are Tuple objects, choosing a Swing editor per column from
 * the TupleField found at that column index. Date, duration, cost, order, nick and impact columns
 * get a new specialised editor on each edit. Type, detention, failure mode, symptom and cause
 * columns reuse combo boxes built once in the constructor. Before a failure mode, symptom or cause
 * edit, the matching combo is refilled from the simoca manager using the row's tuple type or
 * failure mode id. The chosen editor is kept in a field for getCellEditorValue to delegate to, so
 * editing must start through getTableCellEditorComponent.
 */
package cl.cgs.rmes.imported.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;
import cl.cgs.rmes.utilities.table.cellEditor.CostTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.DateTupleTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.DurationTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.ImpactTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.NickTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.OrderTableCellEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.TableCellEditor;

public class DataGridTableEditor extends AbstractCellEditor implements TableCellEditor {	
	private final Subsystem ss;
	/** Nombre del Simoca**/
	private String simocaName;
	/** Lista de campos que forman las columnas de las tuplas **/
	private List<TupleField> fields;
	/**
	 * Editor picked by the last getTableCellEditorComponent call; it is null until that first
	 * call, and getCellEditorValue reads from it.
	 */
	private TableCellEditor cellEditor; 
	/** Combobox de Tipos **/
	private JComboBox comboTupleType;
	/** Combo Box de Detención **/
	private final JComboBox comboDetention;
	/** combo Box de Síntomas **/
	private final JComboBox comboSymptom;
	/** Combo Box de Modos de Falla **/
	private final JComboBox comboFailureMode;
	/** Combo Box de Causas **/
	private final JComboBox comboCause;

	/** Cadena de trabajo **/
	private final Chain chain; 
	/** 
	 * Administrador del simoca 
	 */
	private  SimocaManagerNew simocaManager;

	/**
	 * Builds all five combos, loads the three simoca combos once and then attaches their
	 * listeners; listeners are added only here, so the model swaps done per edit never stack extra
	 * listeners.
	 */
	public DataGridTableEditor(List<TupleField> fields, String simocaName, Chain chain, Subsystem ss){
		this.chain = chain;
		this.ss = ss;
		this.simocaManager = chain.getSimocaManager();
		this.simocaName = simocaName;
		this.fields = fields;

		comboTupleType = new JComboBox();
		TupleType[] ftValues = TupleType.values();
		for (TupleType ft : ftValues) {
			comboTupleType.addItem(ft);
		}
		// Shows each TupleType by its display name instead of its enum text, reusing a single
		// label for every row of the list.
		comboTupleType.setRenderer(new ListCellRenderer(){
			private final JLabel label = new JLabel();
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				TupleType tt = (TupleType) value;
				label.setText(TupleTypeUtilities.getDisplayName(tt, true));
				return label;
			}
		});		
		// The row count equals the number of types, so the list opens without a scroll bar.
		comboTupleType.setMaximumRowCount(TupleType.values().length);

		comboDetention = new JComboBox();
		YesNoOption[] ynValues = YesNoOption.values();
		for (YesNoOption yn : ynValues) {
			comboDetention.addItem(yn);
		}
		comboDetention.setMaximumRowCount(20);

		comboFailureMode = new JComboBox();		comboSymptom = new JComboBox();		comboCause = new JComboBox();

		// The type combo selected its first added item, so tupleType is the first TupleType
		// constant; the failure mode combo is still empty, so failureModeId is null here.
		TupleType tupleType = (TupleType) comboTupleType.getSelectedItem();
		String failureModeId =  (String) comboFailureMode.getSelectedItem();


		// With a null id the symptom loader falls back to "-1"; the failure mode combo is filled
		// after it, from the first tuple type.
		setComboBoxModelSymptom(simocaName, failureModeId);
		setComboBoxModelFailureMode(simocaName, tupleType);
		setComboBoxModelCause(simocaName, failureModeId);
		setSimocaComboActions();
	}

	/**
	 * Se setea eventos de acciones ante cambio del valor en los respectivos combos box Actions, cuando detienen la edicion.
	 */
	private void setSimocaComboActions() {
		// Picking an entry in any of the three simoca combos calls stopCellEditing on this editor,
		// so the table takes the chosen code at once.
		comboFailureMode.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
		comboSymptom.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
		comboCause.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
			}
		});
	}

	/**
	 * Cargo el combo box de síntomas con los valores del simoca
	 * @param simocaName
	 * @param failureModeId
	 */
	private void setComboBoxModelSymptom(String simocaName, String failureModeId) {
		// A null or empty failure mode id becomes "-1" before the query, so symptoms are always
		// looked up with a non-empty id.
		if (failureModeId == null || failureModeId.isEmpty()){
			failureModeId = "-1";
		}

		DefaultComboBoxModel comboModelSymptom = new DefaultComboBoxModel();
		// The combo holds symptom codes, not names; a null list from the manager leaves the combo
		// empty.
		List<String> symptomsIdList = simocaManager.getSymptomsCodes(ss.getNickname(), failureModeId);
		if (symptomsIdList != null){
			for (Iterator<String> iterator = symptomsIdList.iterator(); iterator.hasNext();) {
				comboModelSymptom.addElement(iterator.next());
			}
		}
		comboSymptom.setModel(comboModelSymptom);
		comboSymptom.setMaximumRowCount(20);
		// Renders each code as the symptom name from the manager; an unknown code or a blank name
		// shows "-1".
		comboSymptom.setRenderer(new BasicComboBoxRenderer(){
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				JLabel label;
				label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String symptomId = label.getText();
				SymptomRf symptom = simocaManager.getSymptom(symptomId);
				String symptomName = symptom != null ? symptom.getName() : "";
				symptomName = symptomName != null && !symptomName.isEmpty() ? symptomName : "-1";
				label.setText(symptomName);
				return label;
			}
		});
	}

	/**
	 * Cargo el combo box de modos de falla con los valores del simoca
	 * @param simocaName
	 * @param tupleType
	 */
	private void setComboBoxModelFailureMode(String simocaName, TupleType tupleType) {
		DefaultComboBoxModel comboModelFailureMode = new DefaultComboBoxModel();
		// Failure modes are listed by code for the given tuple type and simoca; a null or empty
		// result leaves a single "-1" entry, so this combo is never empty.
		List<FailureModeRf> failureModeList = simocaManager.getListFm(tupleType, simocaName);
		if (failureModeList != null && !failureModeList.isEmpty()){
			for (Iterator<FailureModeRf> it = failureModeList.iterator(); it.hasNext();) {
				comboModelFailureMode.addElement(it.next().getCode());
			}
		}else{
			comboModelFailureMode.addElement("-1");
		}
		
		comboFailureMode.setModel(comboModelFailureMode);
		comboFailureMode.setMaximumRowCount(20);
		// Shows the failure mode name for each code, or "-1" when the manager finds no failure
		// mode for that code.
		comboFailureMode.setRenderer(new BasicComboBoxRenderer(){
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				JLabel label;
				label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String fmCode = label.getText();
				FailureModeRf fm = simocaManager.getFailureMode(fmCode);
				String fmName = fm != null ? fm.getName() : "-1";
				label.setText(fmName);
				return label;
			}
		});				
	}

	/**
	 * Cargo el combo box de causas con los valores del simoca
	 * @param simocaName
	 * @param failureModeId
	 */
	private void setComboBoxModelCause(String simocaName, String failureModeId) {
		DefaultComboBoxModel comboModelCause = new DefaultComboBoxModel();
		// Unlike the symptom loader, the id is passed to the manager as given, even when null or
		// empty.
		List<String> causesIdList = simocaManager.getCausesCodes(ss.getNickname(), failureModeId);		
		if (causesIdList != null){
			for (Iterator<String> it = causesIdList.iterator(); it.hasNext();) {
				comboModelCause.addElement(it.next());
			}
		}
		comboCause.setModel(comboModelCause);
		comboCause.setMaximumRowCount(20);
		// Same lookup as for symptoms: a cause code is shown as its name, and an unknown code or a
		// blank name shows "-1".
		comboCause.setRenderer(new BasicComboBoxRenderer(){
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				JLabel label;
				label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String causeId = label.getText();
				CauseRf cause = simocaManager.getCause(causeId);
				String causeName = cause != null ? cause.getName() : "";
				causeName = causeName != null && !causeName.isEmpty() ? causeName : "-1";
				label.setText(causeName);
				return label;
			}
		});		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.CellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue() {
		// Valid only after getTableCellEditorComponent has set cellEditor; it returns what the
		// delegate holds, such as the combo's selected code or enum value.
		return cellEditor.getCellEditorValue();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(
	 *      javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// Fails fast on non-Tuple values; the combo cases below cast value to Tuple and hand their
		// combo the row's field value instead, so it selects the row's current choice.
		Utilities.throwsRunEx(
				!(value instanceof Tuple),
				"El objeto no es 'Tuple'");
		// Cleared first, so a column that throws below leaves no editor from a previous cell.
		cellEditor = null;
		// The column index picks the field from the list given to the constructor, so that list's
		// order must match the table's columns.
		TupleField field = fields.get(column);
		switch (field) {
		// Date, duration, cost, order, nick and impact editors are created anew for each edit and
		// receive the whole Tuple as their value.
		case DATE:
			cellEditor = new DateTupleTableCellEditor();
			break;
		case DURATION:
			cellEditor = new DurationTableCellEditor();
			break;
		case COST:
			cellEditor = new CostTableCellEditor();
			break;
		case TYPE:
			value = ((Tuple) value).getTupleType();
			cellEditor = new DefaultCellEditor(comboTupleType);
			break;
		case DETENTION:
			// Maps the tuple's detention value to the YesNoOption that the combo lists.
			value = YesNoOption.get(((Tuple) value).getSystemDetention());
			cellEditor = new DefaultCellEditor(comboDetention);
			break;
		case FAILURE_MODE:
			Tuple tuple = (Tuple)value;
			TupleType tupleType = tuple.getTupleType();
			// Rebuilt for each edit because the failure modes offered depend on this row's tuple
			// type.
			setComboBoxModelFailureMode(simocaName, tupleType);
			value = tuple.getFailureModeId();
			cellEditor = new DefaultCellEditor(comboFailureMode);
			break;
		case SYMPTOM:
			tuple = (Tuple)value;
			String failureModeId = tuple.getFailureModeId();
			// Symptoms and causes depend on the row's current failure mode, so changing the
			// failure mode changes what these lists offer on the next edit.
			setComboBoxModelSymptom(simocaName, failureModeId);
			value = tuple.getSymptomId();
			cellEditor = new DefaultCellEditor(comboSymptom);
			break;
		case CAUSE:
			tuple = (Tuple)value;
			failureModeId = tuple.getFailureModeId();
			setComboBoxModelCause(simocaName, failureModeId);
			value = tuple.getCauseId();
			cellEditor = new DefaultCellEditor(comboCause);
			break;
		case ORDER:
			cellEditor = new OrderTableCellEditor();
			break;
		case NICK:
			cellEditor = new NickTableCellEditor();
			break;
		case IMPACT:
			cellEditor = new ImpactTableCellEditor();
			break;
		default:
			// A TupleField with no case above fails the edit, and the message names the column
			// index.
			throw new RuntimeException("Columna desconocida: " + column);
		}
		// Delegates creation of the component, so the value chosen above is loaded into the
		// selected editor.
		return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	/**
	 * A mouse needs a double click to start editing, so a single click only selects the cell; key
	 * presses and non-mouse or null events always allow editing.
	 */
	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			return ((MouseEvent) anEvent).getClickCount() >= 2;
		}
		return true;
	}
}
