/*
 * Runs a modal dialog that creates or edits a Goal: its name, its type (numeric or percentual) and
 * a table of goal rows, each holding a start time, an end time and a goal value. The constructor
 * builds the widgets, sets the localized texts, and fills editableRowList with the goal's rows
 * taken through GoalRow.duplicate; the inner table model reads that list on every call. The add,
 * edit, delete, clear, periods and assign-value handlers all change that working list and then
 * fire table events. The Goal's setters are called only when the OK button runs okAction and every
 * check passes. Callers call showMe, which blocks until the dialog is disposed, and then read isOk
 * and getGoal.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.RmesOkCancelException;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.converter.DateConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableRowConsumer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class RmesGoalManagerPanelGoalsEditorDialog extends JDialog {

	/**
	 * Each key is looked up once, when the class loads; the templates with %s are filled in
	 * okAction with 1-based row positions.
	 */
	private static final String ADD_GOAL = Keys.get("Agregar_Meta");
	private static final String EDIT_GOAL = Keys.get("Editar_Meta");
	private static final String ADD_GOAL_TOOLTIP = Keys.get("Agregar_un_elemento_nuevo");
	private static final String EDIT_GOAL_TOOLTIP = Keys.get("Editar_elemento_seleccionado");
	private static final String DELETE_GOAL_TOOLTIP = Keys.get("Eliminar_elementos_seleccionados");
	private static final String GOAL_VALUE_TOOLTIP = Keys.get("Asignar_valor_de_meta_a_filas_seleccionadas._Valores_porcentuales_deben_estar_dentro_del_rango_[0,1]");
	private static final String PERIODS_TOOLTIP = Keys.get("Configurar_o_cargar_una_lista_de_periodos");
	private static final String CLEAR_TOOLTIP = Keys.get("Eliminar_todos_los_elementos_de_la_tabla");
	private static final String WRONG_INTERVAL = Keys.get("Intervalo_%s_incorrecto");
	private static final String OVERLAP_INTERVAL = Keys.get("Intervalo_%s_presenta_traslape_con_intervalo_%s");
	private static final String WRONG_PERCENTUAL_GOAL = Keys.get("Meta_porcentual_no_valida_para_intervalo_%s._Debe_estar_entre_[0,1]");
	
	private static final String NEW_INTERVAL = Keys.get("Nuevo_intervalo");
	private static final String EDIT_INTERVAL = Keys.get("Editar_intervalo");
	
	private static final String GOAL_MUST_BE_NUMERIC = Keys.get("La_meta_debe_ser_numerica");
	
	private static final String PERCENTUAL_GOAL_MUST_BE_CORRECT = Keys.get("Valores_porcentuales_deben_estar_dentro_del_rango_[0,1]");
	
	/**
	 * The parent window and chain are used only to open the periods list dialog.
	 */
	private final Window window;
	private final Chain chain;
	private final Goal goal;
	private final RmesGoalManager manager;
	/**
	 * True when a new goal is being created; it picks the title and makes the name-uniqueness
	 * check unconditional.
	 */
	private final boolean create;
	/**
	 * Working rows behind the table; the model reads this field on each call, so a replacement
	 * list (as Clear makes) shows up after the next fire event.
	 */
	private List<GoalRow> editableRowList;
	private IntervalsTableModel tableModel;
	private JRadioButton[] radioArray;
	/**
	 * Stays null until okAction completes, then refers to the same object as goal.
	 */
	private Goal egoal;
	/**
	 * Set true only after okAction returns without throwing.
	 */
	private boolean ok = false;
	
	/**
     * Creates new form RmesGoalManagerPanelGoalsEditorDialog
     */
    public RmesGoalManagerPanelGoalsEditorDialog(Window window, Chain chain, Goal goal, RmesGoalManager manager, boolean create) {
        // APPLICATION_MODAL makes setVisible in showMe block until dispose is called.
        super(window, "", Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.chain = chain;
        this.goal = goal;
        this.manager = manager;
        this.create = create;
        
        // The order matters: initComponents creates every widget that the next two calls
        // configure, and initValues builds the table model that the radio listeners fire on.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the angle-bracket placeholder texts that initComponents sets.
     */
    private void initI18NResources() {
    	buttonOk.setText(Keys.Aceptar);
    	buttonClose.setText(Keys.Cerrar);
    	buttonGoalValue.setText(Keys.Asignar);
    	buttonPeriods.setText(Keys.Periodos);
    	buttonClear.setText(Keys.Limpiar);
    	labelName.setText(Keys.Nombre);
    	labelType.setText(Keys.Tipo);
    	radioPer.setText(Keys.Porcentual);
    	radioNum.setText(Keys.Numerico);
    	labelGoalValue.setText(Keys.Meta);
    	panelGoals.setBorder(new TitledBorder(new EmptyBorder(10,1,10,1), Keys.Metas));
    	
    	// The create flag alone chooses between the add and edit titles.
    	setTitle(create ? ADD_GOAL : EDIT_GOAL);

    	buttonAdd.setToolTipText(ADD_GOAL_TOOLTIP);
    	buttonEdit.setToolTipText(EDIT_GOAL_TOOLTIP);
    	buttonDelete.setToolTipText(DELETE_GOAL_TOOLTIP);
    	buttonGoalValue.setToolTipText(GOAL_VALUE_TOOLTIP);
    	buttonPeriods.setToolTipText(PERIODS_TOOLTIP);
    	buttonClear.setToolTipText(CLEAR_TOOLTIP);
    	
    }
    
	/**
	 * Loads the goal into the widgets, then wires the type radios, the table model, the renderers,
	 * the double-click and popup editing, and a row sorter.
	 */
	private void initValues() {    	
		//BUSINESS
		//SET VALUES
		textName.setText(goal.getName());
		//RADIO GOAL TYPE
		ButtonGroup group = new ButtonGroup(); 
		// Grouping the two radios keeps exactly one selected, so elsewhere radioPer.isSelected
		// alone decides the type.
		group.add(radioPer);
		group.add(radioNum);
		radioArray = new JRadioButton[]{ radioNum, radioPer };
		// This relies on the GoalType ordinal order matching the array: ordinal 0 (Numerical)
		// selects the numeric radio and ordinal 1 (Percentual) the percentual one.
		radioArray[goal.getGoalType().ordinal()].setSelected(true);

		// A type switch changes which goal values are out of range, so firing a data change makes
		// paintRow recolour every row.
		for (JRadioButton radio : radioArray) {
			radio.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					tableModel.fireTableDataChanged();
				}
			});
		}
		
		//BUTTONS
		buttonAdd.setIcon(IconLoader.load("/icons/add.png"));
		// The icons replace the "+", "e" and "-" text that initComponents puts on these buttons.
		buttonAdd.setText("");
		buttonEdit.setIcon(IconLoader.load("/icons/edit.png"));
		buttonEdit.setText("");
		buttonDelete.setIcon(IconLoader.load("/icons/delete.png"));
		buttonDelete.setText("");
		
		//MODEL
        List<GoalRow> goals = goal.getGoalRowList();
        // The editor works on the rows returned by duplicate, in a separate list; the goal
        // receives this list only in okAction.
        editableRowList = new ArrayList<GoalRow>();
        for (GoalRow goal : goals) {
        	editableRowList.add(goal.duplicate());
        }
        tableModel = new IntervalsTableModel();
        table.setModel(tableModel);
        // Both Date columns and the Double column render through paintRow so the whole row shows
        // the out-of-range highlight; column 0 (Integer) keeps the default renderer.
        table.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateConverter(RmesGoalManagerUtils.DATE_FORMAT)){
			public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean focus, int rowIndex, int columnIndex) {
				JLabel label = (JLabel) super.getTableCellRendererComponent(table, val, isSelected, focus, rowIndex, columnIndex);
				paintRow(label, isSelected, rowIndex);
    			return label;
    		}
		});
        // Goal values are right-aligned and formatted through DoubleRmesConverter.
        table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(2), SwingConstants.RIGHT){
			public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean focus, int rowIndex, int columnIndex) {
				JLabel label = (JLabel) super.getTableCellRendererComponent(table, val, isSelected, focus, rowIndex, columnIndex);
				paintRow(label, isSelected, rowIndex);
    			return label;
    		}
		});
        // Column indexes follow IntervalsTableModel: position, start, end, goal.
        table.getColumnModel().getColumn(0).setPreferredWidth(40);
        table.getColumnModel().getColumn(1).setPreferredWidth(300);
        table.getColumnModel().getColumn(2).setPreferredWidth(300);
        table.getColumnModel().getColumn(3).setPreferredWidth(100);
        
        table.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseReleased(MouseEvent e) {
        		// A left double-click edits the selected row, the same as the edit button.
        		if(Utilities.isLeftMouseButtonDoubleClick(e)) {        				
        			editAction();    
        		}
        	};
        });
        // The context menu offers the same edit and delete as the side buttons.
        JPopupMenu popup = new JPopupMenu();
        popup.add(new EditAction());
        popup.add(new DeleteAction());
        table.setComponentPopupMenu(popup);
        
        // Once the sorter is set, view and model indexes can differ, which is why every handler
        // converts with convertRowIndexToModel before touching editableRowList.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(tableModel);        
        table.setRowSorter(sorter);        
        
	}

	/**
	 * Fixed 800x600 size, centred on the screen by the null argument; because the dialog is modal,
	 * this returns only after dispose.
	 */
	public void showMe(){
    	setSize(800, 600);
    	setLocationRelativeTo(null);
    	setVisible(true);
    }
    
	/**
	 * True only when OK passed validation; closing by the window frame also leaves it false.
	 */
	public boolean isOk() {
		return ok;
	}
	
	/**
	 * Null unless OK was accepted; otherwise it is the goal passed to the constructor, changed in
	 * place.
	 */
	public Goal getGoal() {
		return egoal;
	}
	
	/**
	 * Clears any previous tooltip first, because renderer labels are reused from cell to cell.
	 */
	private void paintRow(JLabel label, boolean isSelected, int rowIndex) {
		label.setToolTipText(null);
		label.setBackground(isSelected ? table.getSelectionBackground() : Color.WHITE);
		// rowIndex is a view index, so it is converted before indexing the list.
		double meta = editableRowList.get(table.convertRowIndexToModel(rowIndex)).getMeta();
		// For example, with Percentual chosen, goals of 1.5 or -0.2 turn the row pink and add the
		// tooltip, while 0 and 1 pass; a selected row keeps the selection colour but still gets
		// the tooltip.
		if(radioPer.isSelected() && (meta < 0 || meta > 1)) {
			label.setBackground(isSelected ? table.getSelectionBackground() : Color.PINK);
			label.setToolTipText(PERCENTUAL_GOAL_MUST_BE_CORRECT);
		}
	}
	
	/**
	 * Checks in this order: a name is present, the name is unique, each interval is ordered, no
	 * two intervals overlap, and for percentual goals every value lies in [0,1]. The first failure
	 * throws RmesOkCancelException, and the OK handler shows its message.
	 */
	public void okAction() throws RmesOkCancelException {
		//Ordenar según fecha de inicio
        Collections.sort(editableRowList, new Comparator<GoalRow>() {
			@Override
			public int compare(GoalRow o1, GoalRow o2) {
				// Sorts by start time ascending, so positions in error messages match the order
				// the table shows after the fire below; the sort stays even when a later check
				// fails.
				return Long.compare(o1.getFechaInicio(), o2.getFechaInicio());
			}});
        tableModel.fireTableDataChanged();

        String name = textName.getText();
        if (name == null || name.isEmpty()) {
        	throw new RmesOkCancelException(Keys.Ingrese_un_nombre);
        }

        // When editing, an unchanged name may match the goal's own entry; only a renamed goal is
        // checked against the manager's names.
        if(create) {
        	if(manager.existsName(name)) {
        		throw new RmesOkCancelException(Keys.El_nombre_ya_existe);
        	}
        }else if(! name.equals(goal.getName())){
        	if(manager.existsName(name)) {
        		throw new RmesOkCancelException(Keys.El_nombre_ya_existe);
        	}
        }
        // lineNumber is the 1-based position of row in the sorted list.
        int lineNumber = 1;
        // A row whose end equals its start passes; only an end before the start is rejected.
        for (GoalRow row : editableRowList) {
        	//Control de intervalos
        	if(row.getFechaTermino() < row.getFechaInicio()) {
        		throw new RmesOkCancelException(String.format(WRONG_INTERVAL, lineNumber));
        	}
        	// traslape is the 1-based position of aux, and it also advances on the row itself so
        	// it stays aligned. For rows A, B, C, when checking B: A is 1, skipping B moves it to
        	// 3, and C is 3, so an overlap between B and C reports positions 2 and 3.
        	int traslape = 1;
        	for (GoalRow aux : editableRowList) {
				if(aux == row) {
					traslape++;
					continue;
				}
				// Any non-null result from IntervalUtilities.cut counts as an overlap and stops
				// validation.
				IInterval cut = IntervalUtilities.cut(row.getFechaInicio(), row.getFechaTermino(), aux.getFechaInicio(), aux.getFechaTermino());
				if(cut != null) {
					throw new RmesOkCancelException(String.format(OVERLAP_INTERVAL, lineNumber, traslape));
				}
				traslape++;
			}
        	lineNumber++;
        }
        // The type is read from the radios at OK time, not from the goal.
        GoalType type = radioPer.isSelected() ? GoalType.Percentual : GoalType.Numerical;
        if(type == GoalType.Percentual) {
        	lineNumber = 1;
            for (GoalRow row : editableRowList) {
            	double meta = row.getMeta();
            	if(meta < 0 || meta > 1) {
            		throw new RmesOkCancelException(String.format(WRONG_PERCENTUAL_GOAL, lineNumber));
            	}
            	lineNumber++;
            }	
        }
        
        // The goal is written only after every check passed, so a rejected OK leaves its name,
        // type and row list as they were.
        goal.setName(name);
        goal.setGoalType(type);
        goal.setGoalRowList(editableRowList);
        egoal = goal;
	}

	public void cancelAction() {
	}
	
    /**
     * Read-only table model over editableRowList; AbstractTableModel reports no cell as editable,
     * so every change goes through the dialogs and buttons.
     */
    private class IntervalsTableModel extends AbstractTableModel {
    	public int getRowCount() {
    	    return editableRowList.size();
    	}
    	public int getColumnCount() {
    	    return 4;
    	}
    	/**
    	 * These classes select the Date and Double renderers installed in initValues.
    	 */
    	public Class<?> getColumnClass(int column) {
    		if( column == 0) return Integer.class;
    		if( column == 1) return Date.class;
    		if( column == 2) return Date.class;
    		return Double.class;
    	}
    	public String getColumnName(int column) {
    		// Each i++ moves the comparison on to the next column index.
    		int i = 0;
    		if (column == i++) return "";
    		if (column == i++) return Keys.Inicio;
    		if (column == i++) return Keys.Termino;
    		return Keys.Meta;
    	}
    	public Object getValueAt(int row, int column) {
    		//Obtenemos la fila de meta
    		GoalRow goalrow = editableRowList.get(row);
    		int i = 0;
    		
    		// row is a model index here, so the number is the list position plus one, whatever
    		// order the view sorts to.
    		if (column == i++) return row + 1;
    		
    		if (column == i++) {
    			// Turns the stored epoch milliseconds into a Date for the date renderer.
    			Calendar c = Calendar.getInstance();
    			c.setTimeInMillis(goalrow.getFechaInicio());
    			return c.getTime();
    		}
    		if (column == i++) {
    			Calendar c = Calendar.getInstance();
    			c.setTimeInMillis(goalrow.getFechaTermino());
    			return c.getTime();
    		}
    		return goalrow.getMeta();
    	}
    }
	
	/**
	 * Opens the row dialog with the default interval from Utilities and a goal of 0; the row is
	 * appended only if the dialog is confirmed, and it stays at the end until okAction sorts.
	 */
	private void addAction() {
		
		final RmesGoalManagerPanelGoalRowDialog dialog = new RmesGoalManagerPanelGoalRowDialog(this);
		dialog.setTitle(NEW_INTERVAL);
		IInterval dinterval = Utilities.getDefaultInterval();
		// The GoalRow constructor takes start millis, end millis and the goal value.
		dialog.setGoalRow(new GoalRow(dinterval.getFromAsDate().getTime(), dinterval.getToAsDate().getTime(), 0));
	    dialog.showMe();
	    if (dialog.isOk()) {
	    	GoalRow row = dialog.getGoalRow();
	    	editableRowList.add(row);
		    tableModel.fireTableDataChanged();
	    }
	
	}

	/**
	 * Does nothing when no row is selected and uses only the first selected row. The dialog
	 * receives the list's own row object, and start, end and goal are copied back only on
	 * confirmation, before just that model row is refreshed.
	 */
	private void editAction() {
		int vrow = table.getSelectedRow();
	    if (vrow >= 0) {
	    	int mrow = table.convertRowIndexToModel(vrow);
			final GoalRow row = editableRowList.get(mrow);
			final RmesGoalManagerPanelGoalRowDialog dialog = new RmesGoalManagerPanelGoalRowDialog(this);
			dialog.setTitle(EDIT_INTERVAL);
			dialog.setGoalRow(row);
		    dialog.showMe();
		    if (dialog.isOk()) {
		    	//SET VALUES
		    	GoalRow rrow = dialog.getGoalRow();
		    	row.setFechaInicio(rrow.getFechaInicio());
		    	row.setFechaTermino(rrow.getFechaTermino());
		    	row.setMeta(rrow.getMeta());
			    tableModel.fireTableRowsUpdated(mrow, mrow);
		    }
	    }
	}

	/**
	 * Collects the selected rows first and removes them afterwards, because removing inside the
	 * callback would shift the model indexes of the later selected rows.
	 */
	private void deleteAction() {
		final List<GoalRow> toRemove = new ArrayList<GoalRow>(); 
		TableUtilities.forEachRowSelected(table, new TableRowConsumer() {
			@Override
			public void consume(JTable table, int vrow, int mrow) {
				GoalRow row = editableRowList.get(mrow);
				toRemove.add(row);
			}
		});
		// With an empty selection, the list and the table stay unchanged.
		if (!toRemove.isEmpty()) {
			editableRowList.removeAll(toRemove);
			tableModel.fireTableDataChanged();
		}
	}

    /**
     * Popup entry that calls the same editAction as the button and the double-click.
     */
    private class EditAction extends AbstractAction{
      	
		public EditAction() {
    		putValue(Action.NAME, Keys.Editar);
		}
    	
		@Override
		public void actionPerformed(ActionEvent e) {
			editAction();
		}
    }
    
    private class DeleteAction extends AbstractAction{
      	
		public DeleteAction() {
    		putValue(Action.NAME, Keys.Eliminar);
		}
    	
		@Override
		public void actionPerformed(ActionEvent e) {
			deleteAction();
		}
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    //GEN-BEGIN:initComponents
    private void initComponents() {

        // Lays out the name and type grid at the top, the table in the centre with the assign,
        // clear and periods bar below it and the add, edit and delete column beside it, and OK and
        // Close at the bottom.
        panelCenter = new JPanel();
        labelName = new JLabel();
        textName = new JTextField();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 32767));
        filler6 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 32767));
        labelType = new JLabel();
        radioPer = new JRadioButton();
        radioNum = new JRadioButton();
        filler3 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 32767));
        panelGoals = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        labelGoalValue = new JLabel();
        textGoalValue = new JTextField();
        buttonGoalValue = new JButton();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        buttonClear = new JButton();
        buttonPeriods = new JButton();
        jPanel2 = new JPanel();
        buttonAdd = new JButton();
        buttonEdit = new JButton();
        buttonDelete = new JButton();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing from the window frame disposes without setting ok, so callers see the same
        // result as Close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Two rows of four cells; the fillers take the cells that hold no widget.
        panelCenter.setLayout(new GridLayout(2, 4, 5, 5));

        labelName.setText("<Nombre>");
        panelCenter.add(labelName);
        panelCenter.add(textName);
        panelCenter.add(filler2);
        panelCenter.add(filler6);

        labelType.setText("<Tipo>");
        panelCenter.add(labelType);

        radioPer.setText("<Porcentual>");
        radioPer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioPerActionPerformed(evt);
            }
        });
        panelCenter.add(radioPer);

        radioNum.setText("<Numerico>");
        panelCenter.add(radioNum);
        panelCenter.add(filler3);

        getContentPane().add(panelCenter, BorderLayout.NORTH);

        panelGoals.setLayout(new BorderLayout());

        // Placeholder model that initValues replaces with IntervalsTableModel.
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
        scroll.setViewportView(table);

        panelGoals.add(scroll, BorderLayout.CENTER);

        jPanel1.setLayout(new BorderLayout());

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelGoalValue.setText("<Meta>");
        jPanel3.add(labelGoalValue);

        textGoalValue.setColumns(10);
        textGoalValue.setHorizontalAlignment(JTextField.RIGHT);
        jPanel3.add(textGoalValue);

        buttonGoalValue.setText("<Asignar>");
        buttonGoalValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGoalValueActionPerformed(evt);
            }
        });
        jPanel3.add(buttonGoalValue);

        jPanel1.add(jPanel3, BorderLayout.WEST);
        jPanel1.add(jPanel4, BorderLayout.CENTER);

        jPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonClear.setText("<Limpiar>");
        buttonClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });
        jPanel5.add(buttonClear);

        buttonPeriods.setText("<Periodos>");
        buttonPeriods.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPeriodsActionPerformed(evt);
            }
        });
        jPanel5.add(buttonPeriods);

        jPanel1.add(jPanel5, BorderLayout.EAST);

        panelGoals.add(jPanel1, BorderLayout.SOUTH);

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

        buttonAdd.setText("+");
        buttonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAdd);

        buttonEdit.setText("e");
        buttonEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonEditActionPerformed(evt);
            }
        });
        jPanel2.add(buttonEdit);

        buttonDelete.setText("-");
        buttonDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        jPanel2.add(buttonDelete);

        panelGoals.add(jPanel2, BorderLayout.EAST);

        getContentPane().add(panelGoals, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }//GEN-END:initComponents

    /**
     * The dialog closes only on success; on a validation failure it shows a warning and stays open
     * with the edits kept.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        try {
        	okAction();
    		ok = true;
			dispose();
		} catch (RmesOkCancelException ex) {
			Utilities.showWarn(this, ex.getMessage());
		}
    }//GEN-LAST:event_buttonOkActionPerformed

    /**
     * Drops the working list; the goal keeps its previous values.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        ok = false;
        cancelAction();
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        addAction();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEditActionPerformed
        editAction();
    }//GEN-LAST:event_buttonEditActionPerformed

    private void buttonDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonDeleteActionPerformed
        deleteAction();
    }//GEN-LAST:event_buttonDeleteActionPerformed

    /**
     * Each interval the list dialog returns becomes a new row with goal 0, appended at the end; if
     * the dialog is cancelled nothing is added.
     */
    private void buttonPeriodsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPeriodsActionPerformed
        SimpleIntervalListDialog dialog = new SimpleIntervalListDialog(window, chain);
        dialog.showMe();
        if(dialog.isOk()) {
        	List<IInterval> intervalList = dialog.getIntervalList();
        	for (IInterval intv : intervalList) {
        		GoalRow row = new GoalRow(intv.getFromAsDate().getTime(), intv.getToAsDate().getTime(), 0);
        		editableRowList.add(row);
			    tableModel.fireTableDataChanged();
			}
        }
    }//GEN-LAST:event_buttonPeriodsActionPerformed

    /**
     * Sets the same parsed value on every selected row. With an empty selection or unparsable
     * text, it shows a warning and changes nothing.
     */
    private void buttonGoalValueActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonGoalValueActionPerformed
        int[] vrows = table.getSelectedRows();
        int n = vrows.length;
        if (n == 0) {
        	Utilities.showWarn(this, Keys.Seleccione_al_menos_un_elemento_de_la_tabla);
        } else {
        	String strGoal = textGoalValue.getText();
        	double goalValue = 0;
        	try {
        		goalValue =  RmesNumberFormat.parse(strGoal);
			} catch (ParseException ex) {
				Utilities.showWarn(this, GOAL_MUST_BE_NUMERIC);
				return;
			}
        	// No range check happens here; paintRow highlights out-of-range percentual values and
        	// okAction rejects them.
        	for (int i = 0; i < n; i++) {
				int mrow = table.convertRowIndexToModel(vrows[i]);
				GoalRow row = editableRowList.get(mrow);
				//Set meta
				row.setMeta(goalValue);
			}
        	tableModel.fireTableDataChanged();
        }
    }//GEN-LAST:event_buttonGoalValueActionPerformed

    private void buttonClearActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonClearActionPerformed
    	//Limpiar lista de filas
    	editableRowList = new ArrayList<GoalRow>();
        // The model reads the new empty list on this refresh; the goal's own list is a different
        // object and stays as it was.
        tableModel.fireTableDataChanged();
    }//GEN-LAST:event_buttonClearActionPerformed

    private void radioPerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioPerActionPerformed
    	
    }//GEN-LAST:event_radioPerActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
       // The look and feel is set before any Swing component is created.
       Utilities.loadLookAndFeel();

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
					// Standalone launcher: opens a stored project, loads its goal manager and
					// shows the dialog for a new goal; a StorageManagerException is only printed.
					Chain chain = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace().getChain();
					
					RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
					RmesGoalManager manager = loader.loadGoals(chain);
					
					RmesGoalManagerPanelGoalsEditorDialog dialog = new RmesGoalManagerPanelGoalsEditorDialog(new JFrame(),chain, new Goal("oliwi"), manager, true);
	                dialog.addWindowListener(new WindowAdapter() {
	                    @Override
						public void windowClosing(WindowEvent e) {
	                        // Closing the window ends the JVM, since this launcher has no other
	                        // window.
	                        System.exit(0);
	                    }
	                });
	                dialog.showMe();
				} catch (StorageManagerException ex) {
					ex.printStackTrace();
				}
            	}
        });
    }

    // Variables declaration//GEN-BEGIN:variables
    private JButton buttonAdd;
    private JButton buttonClear;
    private JButton buttonClose;
    private JButton buttonDelete;
    private JButton buttonEdit;
    private JButton buttonGoalValue;
    private JButton buttonOk;
    private JButton buttonPeriods;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JLabel labelGoalValue;
    private JLabel labelName;
    private JLabel labelType;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelGoals;
    private JRadioButton radioNum;
    private JRadioButton radioPer;
    private JScrollPane scroll;
    private JTable table;
    private JTextField textGoalValue;
    private JTextField textName;
    // End of variables declaration//GEN-END:variables
}
