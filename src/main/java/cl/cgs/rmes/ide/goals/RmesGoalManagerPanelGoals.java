/*
 * Shows a goal manager's goals in a filterable, sortable table on the left of a split pane. On the
 * right it shows the name, type and dated rows of the goal last picked. Releasing the mouse on the
 * goal table, adding a goal and editing one all go through updateGoalsRowsView, which sets the
 * shared currentGoal field; the right-hand table model reads that field on every call. Add, edit
 * and delete work through editor dialogs and the RmesGoalManager, then fire a full data change on
 * the goal table model and reselect the goal by converting its model index to a view row. Export
 * writes every goal to a CSV file the user picks, and import is handed to a separate action.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.exportFileChooser.CsvFileFilter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DateConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableRowConsumer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class RmesGoalManagerPanelGoals extends javax.swing.JPanel {

	/**
	 * Localized texts are looked up once, when the class loads, and are shared by every panel
	 * instance.
	 */
	private static final String ADD_TOOLTIP = Keys.get("Agregar_Meta");
	private static final String EDIT_TOOLTIP = Keys.get("Editar_Meta_seleccionada");
	private static final String DELETE_TOOLTIP = Keys.get("Eliminar_metas_seleccionadas");
	private static final String EXPORT_TOOLTIP = Keys.get("Exportar_todas_las_Metas_ingresadas");
	private static final String IMPORT_TOOLTIP = Keys.get("Importar_Metas_desde_fichero");
	private static final String SELECT_GOAL = Keys.get("Seleccione_una_meta");
	private static final String CONFIRM_DELETE = Keys.get("Desea_eliminar_las_metas_seleccionadas?");
	private static final String SELECT_AT_LEAST_A_GOAL = Keys.get("Seleccione_al_menos_una_meta");
	private static final String NO_GOALS = Keys.get("Sin_metas_a_exportar");
	private static final String DELETE_GOAL = Keys.get("Eliminar_Meta");

	/**
	 * Parent for the editor dialogs and most warnings and questions; it is also passed to the
	 * import action.
	 */
	private final Window window;
	/**
	 * Passed unchanged to every editor dialog.
	 */
	private final Chain chain;

	private final RmesGoalManager manager;
	private RmesGoalManagerPanelGoalsTableModel tableModelGoals;
	private GoalsRowsTableModel tableModelGoalsRows;
	/**
	 * Only stored here for callers through the setter and getter; nothing in this class reads it.
	 */
	private javax.swing.JComboBox comboCodificacion;
	/**
	 * Goal shown in the right-hand panel, or null when none is shown; GoalsRowsTableModel and both
	 * actions read it directly rather than the table selection.
	 */
	private Goal currentGoal;
	/**
	 * Built over tableModelGoals, so the model must be set on the table before the sorter is
	 * attached.
	 */
	private TableRowSorter sorterTable;

	/**
	 * The order of calls matters: initComponents creates the fields that initI18NResources and
	 * initValues then fill in.
	 */
	public RmesGoalManagerPanelGoals(Window window, Chain chain, RmesGoalManager manager) {
		this.window = window;
		this.chain = chain;
		this.manager = manager;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		labelGoalKey.setText(Keys.Meta);
		labelTypeKey.setText(Keys.Tipo);
	}

	/**
	 * Replaces the generated placeholder models and texts with real ones and wires up the mouse,
	 * popup, filter and button behaviour.
	 */
	private void initValues() {
		labelGoalValue.setText("");
		labelTypeValue.setText("");

		//creo el modelo de la tabla
		tableModelGoals = new RmesGoalManagerPanelGoalsTableModel(manager);
		//agrego el modelo a la tabla
		tableGoals.setModel(tableModelGoals);
		// Set after setModel, because installing a new model rebuilds the table's columns and
		// would discard an earlier width.
		tableGoals.getColumnModel().getColumn(0).setPreferredWidth(200);

		// On a double-click, Swing delivers mouseReleased before mouseClicked, so currentGoal
		// already holds the clicked goal when the editor opens.
		tableGoals.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (Utilities.isLeftMouseButtonDoubleClick(e)) {
					new EditGoalAction().actionPerformed(null);
				}
			}

			/**
			 * Al soltar el mouse se muestran las filas de la meta
			 * seleccionada en la tabla.
			 *
			 * @param e
			 */
			@Override
			public void mouseReleased(MouseEvent e) {
				// getSelectedRow returns the lowest selected view row, so with several rows
				// selected the top one is the goal shown on the right.
				int vrow = tableGoals.getSelectedRow();
				if (vrow >= 0) {
					// The view index must be converted because sorting and filtering reorder view
					// rows; the model index is the goal's position in manager.getGoals().
					int mrow = tableGoals.convertRowIndexToModel(vrow);
					Goal goal = manager.getGoals().get(mrow);
					updateGoalsRowsView(goal);
				}
			}
		});


		sorterTable = new TableRowSorter<>(tableModelGoals);
		tableGoals.setRowSorter(sorterTable);

		// Typing in the filter field then re-filters this sorter on every insertion or removal.
		tableSearchAction(textFilter, sorterTable);

		JPopupMenu popupTableGoals = new JPopupMenu();
		popupTableGoals.add(new EditGoalAction());
		popupTableGoals.add(new DeleteGoalAction());
		tableGoals.setComponentPopupMenu(popupTableGoals);

		// setAction copies the action's NAME into the button text, so the text is overwritten
		// afterwards; the same applies to the edit and import buttons below.
		buttonDeleteGoal.setAction(new DeleteGoalAction());
		buttonDeleteGoal.setText("-");


		tableModelGoalsRows = new GoalsRowsTableModel();
		tableGoalsRows.setModel(tableModelGoalsRows);

		// Renderers are picked by the column class that GoalsRowsTableModel reports: Date for the
		// two date columns, Double for the goal value, which is right-aligned.
		tableGoalsRows.setDefaultRenderer(Date.class, new LabelCellRenderer(new DateConverter(RmesGoalManagerUtils.DATE_FORMAT)));
		tableGoalsRows.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));



		panelGoals.setBorder(new TitledBorder(new EmptyBorder(1, 1, 1, 1), Keys.get("Metas")));

		// A double-click on any row of the right-hand table edits the whole goal shown there, not
		// the single row.
		tableGoalsRows.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				//sin meta seleccionada no hay nada que editar
				if (currentGoal == null) {
					return;
				}
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
					new EditGoalAction().actionPerformed(null);
				}
			}
		});


		//Set botones
		Insets insets = new Insets(2, 4, 2, 4);
		// One Insets object is shared by all five buttons, which keeps the margins identical.
		buttonAddGoal.setIcon(IconLoader.load("/icons/add.png"));
		buttonAddGoal.setText("");
		buttonAddGoal.setToolTipText(ADD_TOOLTIP);
		buttonAddGoal.setMargin(insets);

		// This button's click runs EditGoalAction, and it also runs the generated listener added
		// in initComponents.
		buttonEditGoal.setAction(new EditGoalAction());
		buttonEditGoal.setIcon(IconLoader.load("/icons/edit.png"));
		buttonEditGoal.setText("");
		buttonEditGoal.setToolTipText(EDIT_TOOLTIP);
		buttonEditGoal.setMargin(insets);

		buttonDeleteGoal.setIcon(IconLoader.load("/icons/delete.png"));
		buttonDeleteGoal.setText("");
		buttonDeleteGoal.setToolTipText(DELETE_TOOLTIP);
		buttonDeleteGoal.setMargin(insets);

		buttonExport.setIcon(IconLoader.load("/icons/export.png"));
		buttonExport.setText("");
		buttonExport.setToolTipText(EXPORT_TOOLTIP);
		buttonExport.setMargin(insets);

		buttonImport.setAction(new RmesGoalManagerPanelGoalsImportAction(window, this));
		buttonImport.setIcon(IconLoader.load("/icons/import.png"));
		buttonImport.setText("");
		buttonImport.setToolTipText(IMPORT_TOOLTIP);
		buttonImport.setMargin(insets);


	}

	/**
	 * Public entry point for selecting a goal from outside the panel; a goal hidden by the current
	 * filter or not in the manager stays unselected.
	 */
	public void selectGoalOnTable(Goal goal) {
		selectGoalIfVisible(goal);
	}

	private void selectGoalIfVisible(Goal goal) {
		// The model index is the goal's position in manager.getGoals(). It is converted because
		// the view may be sorted or filtered; a goal the filter hides is not selected.
		int mrow = manager.getGoals().indexOf(goal);
		// convertRowIndexToView returns -1 when the filter hides that row. For example, goal at
		// model index 3 with the filter "abc" that it does not match gives vrow -1 and the
		// selection is left unchanged.
		int vrow = mrow >= 0 ? tableGoals.convertRowIndexToView(mrow) : -1;
		if (vrow >= 0) {
			tableGoals.setRowSelectionInterval(vrow, vrow);
		}
	}

	/**
	 * With null, both labels become empty and getRowCount reports 0, so the rows table is cleared;
	 * fireTableDataChanged makes the table re-read every row from the new goal.
	 */
	public void updateGoalsRowsView(Goal goal) {
		currentGoal = goal;
		labelGoalValue.setText(goal != null ? goal.getName() : "");
		labelTypeValue.setText(goal != null ? goal.getGoalType().getName() : "");
		tableModelGoalsRows.fireTableDataChanged();
	}

	public javax.swing.JSplitPane getSplit() {
		return splitGoals;
	}

	public RmesGoalManager getManager() {
		return manager;
	}

	public RmesGoalManagerPanelGoalsTableModel getTableModelGoals() {
		return tableModelGoals;
	}

	public void setComboCodificacion(javax.swing.JComboBox comboCodificacion) {
		this.comboCodificacion = comboCodificacion;
	}

	public javax.swing.JComboBox getComboCodificacion() {
		return comboCodificacion;
	}

	/**
	 * Reads currentGoal's row list live on each call instead of holding a copy, so every change of
	 * goal must be followed by fireTableDataChanged.
	 */
	private class GoalsRowsTableModel extends AbstractTableModel {

		/**
		 * One Calendar is reused to turn the stored millisecond values into dates; getTime builds
		 * a new Date each time, so values already handed out are not altered by later calls.
		 */
		private Calendar c = Calendar.getInstance();

		@Override
		public int getRowCount() {
			// Zero rows when no goal is shown, so getValueAt is never called while currentGoal is
			// null.
			return currentGoal != null ? currentGoal.getGoalRowList().size() : 0;
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public Class<?> getColumnClass(int column) {
			if (column == 0) {
				return Date.class;
			} else if (column == 1) {
				return Date.class;
			} else {
				return Double.class;
			}
		}

		@Override
		public String getColumnName(int column) {
			if (column == 0) {
				return Keys.Inicio;
			} else if (column == 1) {
				return Keys.Termino;
			} else {
				return Keys.Meta;
			}
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			// Columns 0 and 1 hold the start and end times as epoch milliseconds, and column 2
			// holds the goal value.
			GoalRow goalrow = currentGoal.getGoalRowList().get(rowIndex);
			if (columnIndex == 0) {
				c.setTimeInMillis(goalrow.getFechaInicio());
				return c.getTime();
			} else if (columnIndex == 1) {
				c.setTimeInMillis(goalrow.getFechaTermino());
				return c.getTime();
			} else {
				return goalrow.getMeta();
			}
		}
	}

	/**
	 * The dialog opens on a fresh goal named by the manager; nothing is added unless the user
	 * confirms it.
	 */
	public void addGoalAction() {
		//obtengo un nombre por defecto
		String dname = manager.createDefaultName();
		Goal goal = new Goal(dname);
		RmesGoalManagerPanelGoalsEditorDialog dialog = new RmesGoalManagerPanelGoalsEditorDialog(window, chain, goal, manager, true);
		dialog.showMe();
		if (dialog.isOk()) {
			Goal egoal = dialog.getGoal();
			try {
				// The goal returned by the manager becomes current. If addGoal throws, the
				// assignment never happens, so the view keeps its previous goal and only a warning
				// is shown.
				currentGoal = manager.addGoal(egoal);
				tableModelGoals.fireTableDataChanged();
				// This selects the view row of the new goal, if the current filter shows it.
				selectGoalIfVisible(currentGoal);
				updateGoalsRowsView(currentGoal);
			} catch (RmesGoalManagerException ex) {
				Utilities.showWarn(window, ex.getMessage());
			}
		}
	}

	/**
	 * Edits currentGoal, the goal last shown on the right, which may differ from the current table
	 * selection once the filter has changed.
	 */
	private class EditGoalAction extends AbstractAction {

		public EditGoalAction() {
			putValue(Action.NAME, Keys.Editar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// With no goal shown, such as right after start-up or after deleting the shown goal,
			// the user is asked to pick one first.
			if (currentGoal != null) {
				// fireTableDataChanged clears the table selection, so the goal's row is looked up
				// again after the dialog and reselected if it is visible.
				// Passing false opens the editor on the existing goal rather than on a new one.
				RmesGoalManagerPanelGoalsEditorDialog dialog = new RmesGoalManagerPanelGoalsEditorDialog(window, chain, currentGoal, manager, false);

				dialog.showMe();
				if (dialog.isOk()) {
					tableModelGoals.fireTableDataChanged();
					selectGoalIfVisible(currentGoal);
					updateGoalsRowsView(currentGoal);
				}
			} else {
				Utilities.showWarn(window, SELECT_GOAL);
			}
		}
	}

	/**
	 * Deletes every selected row of the goal table after one yes/no confirmation.
	 */
	private class DeleteGoalAction extends AbstractAction {

		public DeleteGoalAction() {
			putValue(Action.NAME, Keys.Eliminar);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Goals are gathered as objects before any is removed, so each removal is keyed by the
			// goal and not by a row index that an earlier removal could shift.
			List<Goal> toRemove = new ArrayList<>();
			TableUtilities.forEachRowSelected(tableGoals, new TableRowConsumer() {
				@Override
				public void consume(JTable table, int vrow, int mrow) {
					Goal goal = manager.getGoals().get(mrow);
					toRemove.add(goal);
				}
			});
			if (!toRemove.isEmpty()) {
				int option = Utilities.showYesNoQuestion(window, CONFIRM_DELETE, DELETE_GOAL);
				if (option == JOptionPane.YES_OPTION) {
					boolean currentRemoved = false;
					for (Goal goal : toRemove) {
						manager.removeGoal(goal);
						// Identity comparison: the right-hand panel is cleared only if the very
						// goal object it shows was among those removed.
						if (currentGoal == goal) {
							currentRemoved = true;
						}
					}
					// Refreshed after all removals, so the table is rebuilt once and not once per
					// goal.
					tableModelGoals.fireTableDataChanged();
					if (currentRemoved) {
						currentGoal = null;
						updateGoalsRowsView(null);
					}
				}
			} else {
				// Reached when no row is selected, including when a filter hides every row.
				Utilities.showWarn(window, SELECT_AT_LEAST_A_GOAL);
			}
		}
	}

	/**
	 * The filter matches the typed text literally and ignoring case, as a substring of any column.
	 * For example, "a.b" matches "XA.BY" but not "axb". Text made only of spaces removes the
	 * filter; other text is used untrimmed, so leading spaces take part in the match.
	 */
	private void tableSearchAction(JTextField jtextFilter, TableRowSorter tableRowSorter) {
		jtextFilter.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				String text = jtextFilter.getText();
				if (text.trim().length() == 0) {
					tableRowSorter.setRowFilter(null);
				} else {
					// Pattern.quote stops regex characters the user types, such as "(", from being
					// parsed as a pattern or failing to compile.
					tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
				}
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				String text = jtextFilter.getText();
				if (text.trim().length() == 0) {
					tableRowSorter.setRowFilter(null);
				} else {
					tableRowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
				}
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				throw new UnsupportedOperationException("Not supported yet.");
			}
		});
	}

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: a split pane with the goal table and its buttons and filter on the
        // left, and the goal labels and rows table on the right.
        splitGoals = new javax.swing.JSplitPane();
        panelGoals = new javax.swing.JPanel();
        scrollGoals = new javax.swing.JScrollPane();
        tableGoals = new javax.swing.JTable();
        panelGoalsButtons = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonImport = new javax.swing.JButton();
        jPanel29 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        textFilter = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        buttonAddGoal = new javax.swing.JButton();
        buttonEditGoal = new javax.swing.JButton();
        buttonDeleteGoal = new javax.swing.JButton();
        panelGoalsRows = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        panelGoalsRowsTop1 = new javax.swing.JPanel();
        labelGoalKey = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        labelGoalValue = new javax.swing.JLabel();
        panelGoalsRowsTop = new javax.swing.JPanel();
        labelTypeKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelTypeValue = new javax.swing.JLabel();
        panelGoalsRosTable = new javax.swing.JPanel();
        scrolGoalsRows = new javax.swing.JScrollPane();
        tableGoalsRows = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The left part starts 450 pixels wide.
        splitGoals.setDividerLocation(450);

        panelGoals.setLayout(new java.awt.BorderLayout());

        // Placeholder four-column model; initValues replaces it with the goal table model.
        tableGoals.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollGoals.setViewportView(tableGoals);

        panelGoals.add(scrollGoals, java.awt.BorderLayout.CENTER);

        panelGoalsButtons.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonExport.setText("<ex>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        jPanel1.add(buttonExport);

        buttonImport.setText("<im>");
        buttonImport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonImportActionPerformed(evt);
            }
        });
        jPanel1.add(buttonImport);

        jPanel29.setBackground(new java.awt.Color(255, 255, 255));

        // The search icon is loaded from the classpath next to the filter field.
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/rmes/common/simocarf/gui/icons/search.png"))); // NOI18N
        jPanel29.add(jLabel4);

        textFilter.setColumns(10);
        textFilter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textFilterActionPerformed(evt);
            }
        });
        jPanel29.add(textFilter);

        jPanel1.add(jPanel29);

        panelGoalsButtons.add(jPanel1, java.awt.BorderLayout.WEST);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAddGoal.setText("+");
        buttonAddGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddGoalActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAddGoal);

        buttonEditGoal.setText("e");
        buttonEditGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEditGoalActionPerformed(evt);
            }
        });
        jPanel2.add(buttonEditGoal);

        buttonDeleteGoal.setText("-");
        buttonDeleteGoal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDeleteGoalActionPerformed(evt);
            }
        });
        jPanel2.add(buttonDeleteGoal);

        panelGoalsButtons.add(jPanel2, java.awt.BorderLayout.EAST);

        panelGoals.add(panelGoalsButtons, java.awt.BorderLayout.SOUTH);

        splitGoals.setLeftComponent(panelGoals);

        panelGoalsRows.setLayout(new java.awt.BorderLayout());

        jPanel4.setLayout(new java.awt.BorderLayout());

        panelGoalsRowsTop1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelGoalKey.setText("<Meta>");
        panelGoalsRowsTop1.add(labelGoalKey);

        jLabel3.setText(":");
        panelGoalsRowsTop1.add(jLabel3);

        labelGoalValue.setText("<goal>");
        panelGoalsRowsTop1.add(labelGoalValue);

        jPanel4.add(panelGoalsRowsTop1, java.awt.BorderLayout.PAGE_START);

        panelGoalsRowsTop.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelTypeKey.setText("<Tipo>");
        panelGoalsRowsTop.add(labelTypeKey);

        jLabel2.setText(":");
        panelGoalsRowsTop.add(jLabel2);

        labelTypeValue.setText("<type>");
        panelGoalsRowsTop.add(labelTypeValue);

        jPanel4.add(panelGoalsRowsTop, java.awt.BorderLayout.PAGE_END);

        panelGoalsRows.add(jPanel4, java.awt.BorderLayout.NORTH);

        panelGoalsRosTable.setLayout(new java.awt.BorderLayout());

        // Placeholder model, replaced in initValues by GoalsRowsTableModel.
        tableGoalsRows.setModel(new javax.swing.table.DefaultTableModel(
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
        scrolGoalsRows.setViewportView(tableGoalsRows);

        panelGoalsRosTable.add(scrolGoalsRows, java.awt.BorderLayout.CENTER);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelGoalsRosTable.add(jPanel3, java.awt.BorderLayout.SOUTH);

        panelGoalsRows.add(panelGoalsRosTable, java.awt.BorderLayout.CENTER);

        splitGoals.setRightComponent(panelGoalsRows);

        add(splitGoals, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAddGoalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddGoalActionPerformed
		addGoalAction();
    }//GEN-LAST:event_buttonAddGoalActionPerformed

    private void buttonDeleteGoalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDeleteGoalActionPerformed
    }//GEN-LAST:event_buttonDeleteGoalActionPerformed

    private void buttonEditGoalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEditGoalActionPerformed
    }//GEN-LAST:event_buttonEditGoalActionPerformed

	private void buttonImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonImportActionPerformed
    }//GEN-LAST:event_buttonImportActionPerformed

	/**
	 * Stops early with a warning when there are no goals, before any file dialog opens.
	 */
	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
		if (manager.getGoals().isEmpty()) {
			Utilities.showWarn(this, NO_GOALS);
			return;
		}
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(CsvFileFilter.getInstance());
		// The CSV filter only limits what the chooser lists; any file the user names is accepted.
		int retrival = fc.showDialog(this, Keys.Exportar);
		if (retrival != JFileChooser.APPROVE_OPTION) {
			return;
		}
		boolean go = true;
		// The existence check and overwrite question use the file as chosen; getExportableFile
		// builds the file actually written from it and "csv".
		File file = fc.getSelectedFile();
		// An existing file is overwritten only after the user answers yes.
		if (file.exists()) {
			int r = Utilities.showYesNoQuestion(window, Keys.El_archivo_ya_existe_Desea_reemplazarlo);
			go = r == JOptionPane.YES_OPTION;
		}
		if (!go) {
			return;
		}
		try {
			File efile = Utilities.getExportableFile(file, "csv");
			// A failure raised by the loader is reported with its own message, and the panel state
			// is left unchanged.
			GoalsDataLoaderV2 loader = new GoalsDataLoaderV2();
			loader.exportGoals(efile, manager);
			Utilities.showInfo(this, Keys.Exportacion_exitosa);
		} catch (GoalsDataLoaderException ex) {
			Utilities.showInfo(this, ex.getMessage());
		}
    }//GEN-LAST:event_buttonExportActionPerformed

    private void textFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textFilterActionPerformed
    }//GEN-LAST:event_textFilterActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAddGoal;
    private javax.swing.JButton buttonDeleteGoal;
    private javax.swing.JButton buttonEditGoal;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonImport;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel29;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JLabel labelGoalKey;
    private javax.swing.JLabel labelGoalValue;
    private javax.swing.JLabel labelTypeKey;
    private javax.swing.JLabel labelTypeValue;
    private javax.swing.JPanel panelGoals;
    private javax.swing.JPanel panelGoalsButtons;
    private javax.swing.JPanel panelGoalsRosTable;
    private javax.swing.JPanel panelGoalsRows;
    private javax.swing.JPanel panelGoalsRowsTop;
    private javax.swing.JPanel panelGoalsRowsTop1;
    private javax.swing.JScrollPane scrolGoalsRows;
    private javax.swing.JScrollPane scrollGoals;
    private javax.swing.JSplitPane splitGoals;
    private javax.swing.JTable tableGoals;
    private javax.swing.JTable tableGoalsRows;
    private javax.swing.JTextField textFilter;
    // End of variables declaration//GEN-END:variables

}
