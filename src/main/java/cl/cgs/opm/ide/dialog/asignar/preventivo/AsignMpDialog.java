/*
 * Provides a dialog where the user checks equipment in a categorized tree, picks a planning
 * criterion, a data source and a date interval, and then saves maintenance activities for the
 * checked equipment. Construction builds the widgets first, then adds the interval panel, the
 * tree, the radio groups and the activity checklist. The import button unlocks the checklist,
 * which is rebuilt from the checked tree nodes. On save, one criterion activity is created per
 * checked node and per checked failure mode, and stored in the OpmDataController rules map under
 * the node's nickname. The CSV file held statically by OPMCriteriosDataLoader is cleared on close
 * and after a successful save, so a later dialog starts without it.
 */
package cl.cgs.opm.ide.dialog.asignar.preventivo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioFactory;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioUtilities;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriteriosDataLoader;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.filter.CategorieRowFilter;
import cl.cgs.opm.ide.tables.renderer.TreeDoMpPlanCellRenderer;
import cl.cgs.opm.ide.tables.treetable.TreeCategorizeTable;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Also listens to the criterion radios through actionPerformed, which enables or disables the
 * source radios for the chosen criterion.
 */
public class AsignMpDialog extends Dialog implements ActionListener {

	private ButtonGroup criteriosGroup;
	private ButtonGroup fuentesGroup;
	private ButtonGroup detailsGroup;
	/**
	 * Passed with secundarios to CategorieRowFilter in initTable to decide which tree rows are
	 * shown, so both must be assigned before initTable runs.
	 */
	private final boolean principales;
	private final boolean secundarios;
	/**
	 * The interval editor that saveButtonActionPerformed reads; it starts with the range built in
	 * createIntervalPanel.
	 */
	private IntervalPanel panel;
	private TreeCategorizeTable treeTable;
	private TTPanel treePanel;
	/**
	 * The source radios in creation order, walked by actionPerformed to enable, disable or select
	 * them when the criterion changes.
	 */
	private ArrayList<JRadioButton> buttonsFuentes;
	private DefaultTableModel actionTableModel;
	/**
	 * Set only while the "all" checkbox rewrites every row, so the model listener skips its
	 * per-row check and does not flip that checkbox back.
	 */
	private boolean allSelectionCommand = false;
	/**
	 * Stays false until the import button succeeds; before that updateActionTable does nothing, so
	 * checking tree nodes leaves the activity list empty.
	 */
	private boolean actionUpdateAllowed = false;

	private JTable actionTable;
	private JPanel bottomPanel;
	private JButton closeButton;
	private JLabel criteriosLabel;
	private JPanel criteriosOptionsPanel;
	private JPanel criteriosPanel;
	private JLabel fuentesLabel;
	private JPanel fuentesOptionsPanel;
	private JButton importButton;
	private JPanel importButtonPanel;
	private JPanel importCriteriosPanel;
	private JPanel importMainPanel;
	private JPanel importPanel;
	private JPanel importSourcesPanel;
	private JPanel intervalPanel;
	private JCheckBox jChkBoxTodos;
	private JLabel jLabelAsignarActividad;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanelCheckBox;
	private JPanel jPanelFuentesOptionRadios;
	private JScrollPane jScrollPane1;
	private JPanel labelPanel;
	private JPanel leftPanel;
	private JPanel mainPanel;
	private JButton saveButton;
	private JLabel titleLabel;

	/**
	 * The order matters: initComponents creates the panels that the later init methods fill, and
	 * the row filter in initTable reads the two flags. Save stays disabled until an import enables
	 * it.
	 */
	public AsignMpDialog(java.awt.Frame parent, boolean modal, boolean principal, boolean secundario) {
		super(parent, OPMKeys.Asignar_Plan_Mantencion_Equipos, modal);
		initComponents();
		this.principales = principal;
		this.secundarios = secundario;
		createIntervalPanel();
		i18n();
		initTable();
		initRadios();
		initActionTable();
		saveButton.setEnabled(false);
	}

	/**
	 * Opens a modal dialog owned by a new, never-shown Frame.
	 */
	public AsignMpDialog(boolean principal, boolean secundario) {
		this(new java.awt.Frame(), true, principal, secundario);
	}

	/**
	 * Lays out the dialog: the tree goes west; the centre holds the title, the interval (north),
	 * the import button (east), the source and criterion radios, and the activity checklist
	 * (south); save and close sit at the bottom. The placeholder texts are replaced later by i18n.
	 */
	private void initComponents() {
		leftPanel = new JPanel();
		mainPanel = new JPanel();
		labelPanel = new JPanel();
		titleLabel = new JLabel();
		criteriosPanel = new JPanel();
		importPanel = new JPanel();
		intervalPanel = new JPanel();
		importButtonPanel = new JPanel();
		importButton = new JButton();
		importMainPanel = new JPanel();
		importSourcesPanel = new JPanel();
		jPanel3 = new JPanel();
		fuentesLabel = new JLabel();
		fuentesOptionsPanel = new JPanel();
		jPanelFuentesOptionRadios = new JPanel();
		importCriteriosPanel = new JPanel();
		jPanel4 = new JPanel();
		criteriosLabel = new JLabel();
		criteriosOptionsPanel = new JPanel();
		jPanelCheckBox = new JPanel();
		jLabelAsignarActividad = new JLabel();
		jChkBoxTodos = new JCheckBox();
		jScrollPane1 = new JScrollPane();
		actionTable = new JTable();
		bottomPanel = new JPanel();
		saveButton = new JButton();
		closeButton = new JButton();

		// Closing from the window frame goes through closeDialog, which clears the loader file
		// just as the close button does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});

		leftPanel.setLayout(new BorderLayout());
		add(leftPanel, BorderLayout.WEST);

		mainPanel.setLayout(new BorderLayout());

		titleLabel.setText("jLabel1");
		labelPanel.add(titleLabel);

		mainPanel.add(labelPanel, BorderLayout.NORTH);

		criteriosPanel.setLayout(new BoxLayout(criteriosPanel, BoxLayout.PAGE_AXIS));

		importPanel.setLayout(new BorderLayout());

		intervalPanel.setLayout(new BorderLayout());
		importPanel.add(intervalPanel, BorderLayout.NORTH);

		importButtonPanel.setLayout(new BorderLayout());

		importButton.setText("importar");
		importButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				importButtonActionPerformed(evt);
			}
		});
		importButtonPanel.add(importButton, BorderLayout.SOUTH);

		importPanel.add(importButtonPanel, BorderLayout.EAST);

		importMainPanel.setLayout(new BoxLayout(importMainPanel, BoxLayout.X_AXIS));

		importSourcesPanel.setLayout(new BorderLayout());

		fuentesLabel.setText("jLabel2");
		jPanel3.add(fuentesLabel);

		importSourcesPanel.add(jPanel3, BorderLayout.NORTH);

		fuentesOptionsPanel.setLayout(new BoxLayout(fuentesOptionsPanel, BoxLayout.PAGE_AXIS));

		jPanelFuentesOptionRadios.setLayout(new BoxLayout(jPanelFuentesOptionRadios, BoxLayout.PAGE_AXIS));
		fuentesOptionsPanel.add(jPanelFuentesOptionRadios);

		importSourcesPanel.add(fuentesOptionsPanel, BorderLayout.CENTER);

		importMainPanel.add(importSourcesPanel);

		importCriteriosPanel.setLayout(new BorderLayout());

		criteriosLabel.setText("jLabel1");
		jPanel4.add(criteriosLabel);

		importCriteriosPanel.add(jPanel4, BorderLayout.NORTH);

		criteriosOptionsPanel.setLayout(new BoxLayout(criteriosOptionsPanel, BoxLayout.PAGE_AXIS));
		importCriteriosPanel.add(criteriosOptionsPanel, BorderLayout.CENTER);

		importMainPanel.add(importCriteriosPanel);

		importPanel.add(importMainPanel, BorderLayout.CENTER);

		jPanelCheckBox.setLayout(new BoxLayout(jPanelCheckBox, BoxLayout.PAGE_AXIS));

		jLabelAsignarActividad.setText("jLabel1");
		jPanelCheckBox.add(jLabelAsignarActividad);

		jChkBoxTodos.setText("Todos");
		jChkBoxTodos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jChkBoxTodosActionPerformed(evt);
			}
		});
		jPanelCheckBox.add(jChkBoxTodos);

		jScrollPane1.setPreferredSize(new Dimension(452, 220));

		// This two-column placeholder model supplies the column that initActionTable resizes
		// before it installs the real model.
		actionTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] { "Add", "Name" }));
		jScrollPane1.setViewportView(actionTable);

		jPanelCheckBox.add(jScrollPane1);

		importPanel.add(jPanelCheckBox, BorderLayout.SOUTH);

		criteriosPanel.add(importPanel);

		mainPanel.add(criteriosPanel, BorderLayout.CENTER);

		add(mainPanel, BorderLayout.CENTER);

		bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		saveButton.setText("jButton1");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				saveButtonActionPerformed(evt);
			}
		});
		bottomPanel.add(saveButton);

		closeButton.setText("jButton1");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeButtonActionPerformed(evt);
			}
		});
		bottomPanel.add(closeButton);

		add(bottomPanel, BorderLayout.SOUTH);

		pack();
	}

	/**
	 * Clears the static CSV file before disposing, so the next dialog does not reuse a file chosen
	 * here.
	 */
	private void closeDialog(WindowEvent evt) {
		OPMCriteriosDataLoader.setFile(null);
		setVisible(false);
		dispose();
	}

	private void importButtonActionPerformed(ActionEvent evt) {
		// Assumes a source is selected; the repository radio is preselected in initRadios, so a
		// selection exists from the start.
		OPMSource source = OPMSource.valueOf(fuentesGroup.getSelection().getActionCommand());
		// For a CSV source, updates are unlocked only when a file is approved in the chooser. The
		// loader's warnings are shown whether or not a file was picked. Other sources unlock at
		// once.
		if (source.isCsv()) {
			JFileChooser fc = new JFileChooser();
			FileNameExtensionFilter ffilter = new FileNameExtensionFilter("Csv", "csv", "csv");
			fc.setFileFilter(ffilter);
			int fileIsSelected = fc.showDialog(this, OPMKeys.Aceptar);
			if (fileIsSelected == JFileChooser.APPROVE_OPTION) {
				OPMCriteriosDataLoader.setFile(fc.getSelectedFile());
				this.actionUpdateAllowed = true;
				this.saveButton.setEnabled(true);
				this.updateActionTable();
			}
			OPMCriteriosDataLoader.showWarn(this);
		} else {
			this.actionUpdateAllowed = true;
			this.updateActionTable();
			this.saveButton.setEnabled(true);
		}
	}

	private void closeButtonActionPerformed(ActionEvent evt) {
		OPMCriteriosDataLoader.setFile(null);
		setVisible(false);
		dispose();
	}

	/**
	 * Copies the checkbox state into column 0 of every row. The flag keeps the model listener from
	 * recomputing the "all" state after each single-row write.
	 */
	private void jChkBoxTodosActionPerformed(ActionEvent evt) {
		allSelectionCommand = true;
		for (int i = 0; i < actionTableModel.getRowCount(); i++) {
			actionTableModel.setValueAt(jChkBoxTodos.isSelected(), i, 0);
		}
		allSelectionCommand = false;
	}

	private void saveButtonActionPerformed(ActionEvent evt) {

		try {
			// Reads the criterion, then the interval. getInterval may throw CalendarException,
			// which is only logged at the end, and the dialog stays open.
			String name = criteriosGroup.getSelection().getActionCommand();
			OPMCriterio criterio = OPMCriterio.valueOf(name);
			IInterval interval = panel.getInterval();
			if (criterio.isRepeat()) {
				// Repeating criteria accept at most 8760 hours, which is 365 × 24. A one-year span
				// that contains 29 February lasts 8784 hours and is rejected with an error.
				if (!(interval.getDurInHours() <= 8760d)) {
					JOptionPane.showMessageDialog(this, OPMKeys.ElPeriodoDebeSerMenorUnAno, OPMKeys.Error,
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			OPMSource source = OPMSource.valueOf(fuentesGroup.getSelection().getActionCommand());
			List<FailureModeRf> selectedFailures = new ArrayList<FailureModeRf>();
			// Each checked row's text is split by failureSeparator, and parts 1 and 0 are passed,
			// in that order, to the FailureModeRf constructor.
			for (int i = 0; i < actionTableModel.getRowCount(); i++) {
				if ((boolean) actionTableModel.getValueAt(i, 0)) {
					// add failure
					final String[] faildata = OPMCriterioUtilities.failureSeparator((String) actionTableModel.getValueAt(i, 1));
					final FailureModeRf failmodeRf = new FailureModeRf(faildata[1], faildata[0]);
					selectedFailures.add(failmodeRf);
				}
			}
			// A nonempty node selection is required; otherwise an error is shown and the dialog
			// stays open for another try.
			final List<? extends IMesNode> selected = treeTable.getSelectedNodesChecked();
			if (!selected.isEmpty()) {
				for (IMesNode node : selected) {
					// Each checked node is cast to OPMSystem, so the tree must hold only OPMSystem
					// nodes. Each activity receives a list holding just one failure mode.
					OPMSystem system = (OPMSystem) node;
					for (FailureModeRf failmodeRf : selectedFailures) {
						List<FailureModeRf> activityFail = new ArrayList<FailureModeRf>();
						activityFail.add(failmodeRf);
						// Reuses the node's existing activity list if its nickname is already in
						// the rules map; otherwise it starts a new list, which the put below
						// stores.
						List<OPMCriterioActivity> criterios = OpmDataController.getRulesMp()
								.containsKey(system.getNickName())
										? OpmDataController.getRulesMp().get(system.getNickName())
										: new ArrayList<>();
						OPMCriterioActivity critAct = (OPMCriterioActivity) OPMCriterioFactory.getCriterioTT(TupleType.MP,
								criterio, source, interval, system, activityFail);
						// An activity whose duration or cost came back as -1 is dropped; only
						// accepted activities are stored and mark the system as having a
						// maintenance plan.
						if (!(critAct.getDuracion() == -1 || critAct.getCosto() == -1)) {
							criterios.add(critAct);
							OpmDataController.getRulesMp().put(system.getNickName(), criterios);
							system.setMpPlan(true);
						}
					}

				}
				// After a successful save: show the loader warnings and a success message, refresh
				// the tree so its renderer reflects the new plan flags, clear the CSV file, and
				// close.
				OPMCriteriosDataLoader.showWarn(this);
				JOptionPane.showMessageDialog(this, OPMKeys.Importacion_exitosa, Keys.Aviso,
						JOptionPane.INFORMATION_MESSAGE);
				treeTable.update();
				OPMCriteriosDataLoader.setFile(null);
				this.dispose();
			} else {
				JOptionPane.showMessageDialog(this, OPMKeys.Debe_seleccionar_al_menos_un_equipo, OPMKeys.Error,
						JOptionPane.ERROR_MESSAGE);
			}
		} catch (CalendarException ex) {
			Logger.getLogger(AsignMpDialog.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Replaces the placeholder texts set in initComponents with the localized OPMKeys strings.
	 */
	private void i18n() {
		importPanel.setBorder(new TitledBorder(OPMKeys.Fuente_De_Datos));
		titleLabel.setText(OPMKeys.DefinirCriterioAsignacion);
		closeButton.setText(OPMKeys.Cerrar);
		importButton.setText(OPMKeys.Importar);
		criteriosLabel.setText(OPMKeys.Criterio_Planificacion);
		fuentesLabel.setText(OPMKeys.Fuente_De_Datos);
		jChkBoxTodos.setText(OPMKeys.Todos);
		saveButton.setText(OPMKeys.Guardar);
		jLabelAsignarActividad.setText(OPMKeys.Seleccion_de_actividad);
	}

	/**
	 * The default range is one year ending one year before OpmDataController.START. If START falls
	 * on day D of year Y, the interval runs from D of Y-2 to D of Y-1.
	 */
	private void createIntervalPanel() {
		final GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(OpmDataController.START);
		calendar.add(Calendar.YEAR, -1);
		Date end = calendar.getTime();
		calendar.add(Calendar.YEAR, -1);
		Date start = calendar.getTime();
		IInterval interval = new Interval(start, end);
		panel = new IntervalPanel(interval);
		intervalPanel.add(panel);
	}

	/**
	 * Builds the checkable tree over a subsystem view of the original data. Each check change
	 * refreshes the activity list when the source is the repository or CSV, still gated by
	 * actionUpdateAllowed.
	 */
	private void initTable() {
		treeTable = new TreeCategorizeTable(
				new TTSsModel(OpmDataController.getOriginal().getAsSubsystem(), Keys.Arbol, 500), true);
		treeTable.getTreeTableModel().addCheckListener(new ATTModel.CheckListener() {

			public void actionCheck(int index, IMesNode[] nodes, boolean[] checks) {
				final OPMSource source = OPMSource.valueOf(fuentesGroup.getSelection().getActionCommand());
				if (source.isRepository() || source.isCsv()) {
					updateActionTable();
				}
			}
		});
		treePanel = new TTPanel(this, treeTable);
		treePanel.setAdjust(true);
		treePanel.setAdjustModeVisible(false);
		treePanel.setListsVisible(true);
		treePanel.updateColumnWidths();
		treePanel.setSize(treePanel.getPreferredSize());
		treeTable.setDefaultRenderer(IMesNode.class, new TreeDoMpPlanCellRenderer(true));
		leftPanel.add(treePanel);
		// The sorter carries the category filter built from the principales and secundarios flags
		// given to the constructor.
		TableRowSorter sorter = new TableRowSorter(((TTSsModel) treeTable.getTreeTableModel()));
		sorter.setRowFilter(new CategorieRowFilter(this.principales, this.secundarios, false));
		treeTable.setRowSorter(sorter);
	}

	/**
	 * create radios
	 */
	private void initRadios() {
		// Criterion radios are created only for criteria that are not associated, manual or new,
		// with the average criterion preselected. Source radios are created for every source
		// except undefined; the project and SAP radios are added but disabled.
		criteriosGroup = new ButtonGroup();
		fuentesGroup = new ButtonGroup();
		detailsGroup = new ButtonGroup();
		buttonsFuentes = new ArrayList<JRadioButton>();
		for (OPMCriterio c : OPMCriterio.values()) {
			if (!c.isAsociated() && !c.isManual() && !c.isNew()) {
				JRadioButton button = new JRadioButton(c.getKey());
				Font f = new Font(button.getFont().getName(), button.getFont().getStyle(),
						button.getFont().getSize() + 4);
				button.setFont(f);
				button.setActionCommand(c.name());
				button.addActionListener(this);
				if (c.isAverage()) {
					button.setSelected(true);
				}
				criteriosOptionsPanel.add(button);
				criteriosGroup.add(button);
			}
		}
		for (OPMSource c : OPMSource.values()) {
			if (!c.isUndefined()) {
				JRadioButton button = new JRadioButton(c.getKey());
				Font f = new Font(button.getFont().getName(), button.getFont().getStyle(),
						button.getFont().getSize() + 4);
				button.setFont(f);
				button.setActionCommand(c.name());
				if (c.isProject() || c.isSap()) {
					button.setEnabled(false);
				}
				// Selecting CSV leaves only the radio whose text equals OPMKeys.Repetir enabled
				// and selects it. setSelected fires no ActionEvent, so actionPerformed is not
				// called for this change.
				if (c.isCsv()) {
					button.addItemListener(new ItemListener() {

						public void itemStateChanged(ItemEvent e) {
							if (e.getStateChange() == ItemEvent.SELECTED) {
								Enumeration<AbstractButton> radios = criteriosGroup.getElements();
								while (radios.hasMoreElements()) {
									AbstractButton radio = radios.nextElement();
									if (radio.getText().equals(OPMKeys.Repetir)) {
										radio.setEnabled(true);
										radio.setSelected(true);
									} else {
										radio.setEnabled(false);
									}
								}
								updateActionTable();
							}
						}
					});
				}
				// The repository radio is selected before its listener is attached, so the initial
				// selection triggers no refresh. Selecting it later re-enables every criterion
				// radio and rebuilds the list.
				if (c.isRepository()) {
					button.setSelected(true);
					button.addItemListener(new ItemListener() {

						public void itemStateChanged(ItemEvent e) {
							if (e.getStateChange() == ItemEvent.SELECTED) {
								Enumeration<AbstractButton> radios = criteriosGroup.getElements();
								while (radios.hasMoreElements()) {
									AbstractButton radio = radios.nextElement();
									radio.setEnabled(true);
								}
								updateActionTable();
							} else if (e.getStateChange() == ItemEvent.DESELECTED) {

							}
						}
					});
				}
				jPanelFuentesOptionRadios.add(button);
				fuentesGroup.add(button);
				buttonsFuentes.add(button);
			}
		}
	}

	private void initActionTable() {
		// Declaring column 0 as Boolean makes the table draw and edit it as a checkbox.
		actionTableModel = new DefaultTableModel() {
			@Override
			public Class getColumnClass(int column) {
				switch (column) {
				case 0: // COLUMNA CHECK BOX
					return Boolean.class;
				case 1: // COLUMNA CON TEXTO
					return FailureModeRf.class;
				default:
					return Boolean.class;
				}
			}
		};
		actionTable.getColumnModel().getColumn(0).setPreferredWidth(30);
		actionTableModel.addTableModelListener(new TableModelListener() {
			@Override
			public void tableChanged(TableModelEvent e) {
				// Skipped when the model is empty, which covers setRowCount(0) in
				// updateActionTable. An unchecked row clears "all"; a checked row sets "all" only
				// if every row is checked. For example, with three rows where one is unchecked,
				// checking row 0 still leaves "all" off.
				if (actionTableModel.getRowCount() > 0) {
					if (!allSelectionCommand) {
						int row = e.getFirstRow();
						boolean isselected = (Boolean) actionTableModel.getValueAt(row, 0);
						if (isselected == false) {
							jChkBoxTodos.setSelected(false);
						} else {
							boolean allChecked = true;
							for (int i = 0; i < actionTableModel.getRowCount(); i++) {
								boolean isRowChecked = (Boolean) actionTableModel.getValueAt(i, 0);
								if (isRowChecked == false) {
									allChecked = false;
								}
							}
							jChkBoxTodos.setSelected(allChecked);
						}
					}
				}
			}
		});
		// Adds the two columns read by index elsewhere: column 0 holds the add flag and column 1
		// the failure-mode label.
		actionTableModel.addColumn(OPMKeys.Agregar);
		actionTableModel.addColumn(OPMKeys.Actividad);
		this.actionTable.setModel(this.actionTableModel);

	}

	/**
	 * Rebuilds the list from scratch: clears every row, then collects failure modes from the
	 * checked nodes, either from OpmDataController for the repository or from the loader's CSV
	 * file once one is set. A failure mode shared by several nodes appears once, because the
	 * contains check uses FailureModeRf equality. Any other source leaves the list empty.
	 */
	private void updateActionTable() {
		if (actionUpdateAllowed) {
			String name = fuentesGroup.getSelection().getActionCommand();
			OPMSource source = OPMSource.valueOf(name);
			actionTableModel.setRowCount(0);
			final List<? extends IMesNode> selected = treeTable.getSelectedNodesChecked();
			if (source.isRepository()) {
				List<FailureModeRf> failmodes = new ArrayList<FailureModeRf>();
				if (selected != null) {
					for (IMesNode node : selected) {
						OPMSystem sys = (OPMSystem) node;
						final List<FailureModeRf> failuresModes = OpmDataController.getFailureModes(sys);
						for (FailureModeRf failureMode : failuresModes) {
							if (!failmodes.contains(failureMode)) {
								failmodes.add(failureMode);
								String failString = OPMCriterioUtilities.failureNamer(failureMode);
								this.actionTableModel.addRow(new Object[] { true, failString });
								actionTableModel.fireTableDataChanged();
							}
						}
					}
				}

			} else if (source.isCsv()) {
				if (selected != null) {
					if (OPMCriteriosDataLoader.fileIsSet()) {
						List<FailureModeRf> failmodes = new ArrayList<FailureModeRf>();
						for (IMesNode node : selected) {
							OPMSystem sys = (OPMSystem) node;
							final List<FailureModeRf> failuresModes = OPMCriteriosDataLoader.loadFailmodes(sys,
									TupleType.MP);
							for (FailureModeRf failureMode : failuresModes) {
								if (!failmodes.contains(failureMode)) {
									failmodes.add(failureMode);
									String failString = OPMCriterioUtilities.failureNamer(failureMode);
									this.actionTableModel.addRow(new Object[] { true, failString });
									actionTableModel.fireTableDataChanged();
								}
							}
						}
					}
				}

			}
			// Every row is added already checked, so the "all" checkbox is turned on to match.
			jChkBoxTodos.setSelected(true);
			this.actionTable.setModel(actionTableModel);
		}
	}

	/**
	 * Triggered by criterion radio clicks. It re-enables import, then keeps project and SAP
	 * disabled, enables the other sources and selects the repository for the average, repeat and
	 * optimum criteria. Selecting the repository this way fires its item listener only if it was
	 * not already selected.
	 */
	public void actionPerformed(ActionEvent e) {
		String name = criteriosGroup.getSelection().getActionCommand();
		OPMCriterio selected = OPMCriterio.valueOf(name);
		this.importButton.setEnabled(true);
		if (selected.isNew()) {
			for (JRadioButton button : buttonsFuentes) {
				OPMSource.valueOf(button.getActionCommand());
				button.setEnabled(false);
				importButton.setEnabled(false);
			}
		} else if (selected.isAverage()) {
			for (JRadioButton button : buttonsFuentes) {
				OPMSource source = OPMSource.valueOf(button.getActionCommand());
				if (source.isProject() || source.isSap()) {
					button.setEnabled(false);
				} else {
					if (source.isRepository()) {
						button.setSelected(true);
					}
					button.setEnabled(true);
				}
			}
		} else if (selected.isRepeat()) {
			for (JRadioButton button : buttonsFuentes) {
				OPMSource source = OPMSource.valueOf(button.getActionCommand());
				if (source.isProject() || source.isSap()) {
					button.setEnabled(false);
				} else {
					if (source.isRepository()) {
						button.setSelected(true);
					}
					button.setEnabled(true);
				}
			}
		} else if (selected.isOptimo()) {
			for (JRadioButton button : buttonsFuentes) {
				OPMSource source = OPMSource.valueOf(button.getActionCommand());
				if (source.isProject() || source.isSap()) {
					button.setEnabled(false);
				} else {
					if (source.isRepository()) {
						button.setSelected(true);
					}
					button.setEnabled(true);
				}
			}
		}

	}

	/**
	 * Sizes the dialog through Utilities.adjustSize with a 1440×960 base and 0.8 factors, centres
	 * it on screen, and shows it. For a modal dialog, the call blocks until the dialog is
	 * disposed.
	 */
	public void showMe() {
		this.setSize(Utilities.adjustSize(1440, 960, 0.8d, 0.8d));
		this.setLocationRelativeTo(null);
		this.setVisible(true);

	}
}
