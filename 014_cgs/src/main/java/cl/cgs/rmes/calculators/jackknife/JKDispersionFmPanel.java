/*
 * Shows the subsystems selected in the shared JackKnifeContext in a searchable table on the left,
 * and a jack-knife failure-mode dispersion chart on the right. The constructor builds the widgets,
 * then initValues wires the table model, the remove popup, the goto mouse handler, the search
 * sorter and the refresh button. Refresh runs updatePlot: it asks the panel model to calculate a
 * dispersion map, warns about discarded failure modes, lets the user choose entries in a pre-plot
 * dialog and pushes the chosen map into the chart model. The table re-reads the context list
 * whenever the panel model fires UPDATE or REMOVE events.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.calculators.criticalanalysis.RmesPanelSubsystemSelection;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesMouseAdapterGoto;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableRemoveAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class JKDispersionFmPanel extends javax.swing.JPanel  {

	private java.awt.Window window;
	private JKDispersionFmPanelModel panelModel;
	private JKDispersionTableModel tableModel;
	private JackKnifeChartPanelModel modelDispersion;
	private JackKnifeChartPanel panelDipersion;
	private RmesLabelNotPlotYet labelNpy;
	private final JKMainPanel panelJk;
	/**
	 * Entries the user chose in the last accepted pre-plot dialog; null until the first accept,
	 * and passed back to the dialog so it can restore that choice.
	 */
	private Map<JackKnifeComparable, DispData> lastSelection = null;
	private JButton buttonUpdate;
	private JPanel jPanel1;
	private JPanel panelButtons;
	private JPanel panelButtonsRight;
	private JPanel panelPlot;
	private JPanel panelSearch;
	private JPanel panelSubsystem;
	private JPanel panelTable;
	private JScrollPane scroll;
	private JSplitPane split;
	private JTable table;

	/**
	 * Creates new form JKDispersionFmPanel
	 */
	public JKDispersionFmPanel(java.awt.Window window, JKDispersionFmPanelModel model, JKMainPanel panelJk) {
		this.window = window;
		this.panelModel = model;
		this.panelJk = panelJk;
		// initComponents must run first, because initValues adds children to the panels it
		// creates.
		initComponents();
		initValues();
		// The subsystem chooser stays hidden unless setTotalAssetsSettings is called later.
		this.panelSubsystem.setVisible(false);
	}

	/**
	 * Switches to a chart-only layout: the subsystem table is hidden and the chooser above the
	 * chart is shown.
	 */
	public void setTotalAssetsSettings() {
		panelTable.setVisible(false);
		split.setOneTouchExpandable(false);
		panelSubsystem.setVisible(true);
	}

	private void initValues() {
		// Hint shown until a chart is generated; updatePlot hides it on an accepted selection and
		// shows it again when there is no data.
		labelNpy = new RmesLabelNotPlotYet("<html>"+Keys.get("Presione")+" <img src=\"" + IconLoader.class.getResource("/icons/refreshSuite.png") + "\"> " + Keys.get("para_generar_el_grafico"));
		panelButtonsRight.add(labelNpy, 0);
		// Both listeners only call updateForm, so the table follows any change the panel model
		// announces.
		panelModel.addUpdateListener(new UpdateListener());
		panelModel.addRemoveListener(new RemoveListener());

		modelDispersion = new JackKnifeChartPanelModel(Keys.Grafico_Jack_Knife_Modos_de_Falla, Keys.Modo_de_Falla);
		panelDipersion = new JackKnifeChartPanel(window, modelDispersion);
		// The chart's own controls are hidden; this panel's refresh button drives the chart
		// instead.
		panelDipersion.getPanelControls().setVisible(false);
		panelPlot.add(panelDipersion);

		tableModel = new JKDispersionTableModel();

		table.setModel(tableModel);
		table.setDefaultRenderer(String.class, new LabelCellRenderer());
		TableUtilities.widths(table, new int[]{200});

		JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
		popupTable.add(new JSeparator());
		// Removal edits the selected lists and then fires REMOVE, whose RemoveListener refreshes
		// this table.
		popupTable.add(new TableRemoveAction(table, new TableRemoveAction.ListenerSubystem() {
			@Override
			public Subsystem getObjectToRemove(int mrow) {
				panelModel.getContext().getSelectedSsList().get(mrow);
				return panelModel.getSelectedSsList().get(mrow);
			}
			@Override
			public void removeObjects(List<Subsystem> list) {
				panelModel.getContext().getSelectedSsList().removeAll(list);
				panelModel.getSelectedSsList().removeAll(list);
				panelModel.fireRemove(list);
			}
		}));
		table.setComponentPopupMenu(popupTable);
		// Selecting a row through the goto adapter fires a GOTO event carrying that row's
		// subsystem to the panel model's listeners.
		table.addMouseListener(new RmesMouseAdapterGoto(new RmesMouseAdapterGoto.Listener() {

			@Override
			public void fire(int mrow) {
				Subsystem ss = panelModel.getSelectedSsList().get(mrow);
				panelModel.fireGoto(ss);
			}
		}));

		// The same sorter is handed to RmesPanelSearch below, so the search box filters this
		// table's view.
		TableRowSorter<javax.swing.table.TableModel> sorter = new TableRowSorter<javax.swing.table.TableModel>(tableModel);
		table.setRowSorter(sorter);

		// Replaces the text set in initComponents so the button shows only its icon.
		buttonUpdate.setText("");
		buttonUpdate.setMargin(new java.awt.Insets(1, 1, 1, 1));
		buttonUpdate.setToolTipText(Keys.get("Actualizar_reporte_de_dispersion_modos_de_falla"));
		buttonUpdate.setIcon(IconLoader.load("/icons/refresh.png"));
		buttonUpdate.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updatePlot();
			}
		});

		split.setOneTouchExpandable(true);

		panelSearch.add(new RmesPanelSearch(sorter, 15));

		RmesPanelSubsystemSelection panel = new RmesPanelSubsystemSelection(window, panelModel.getContext().getChain(), panelModel.getContext().getSelectedConfig());
		// When the user picks another subsystem, it becomes the context's selected config, which
		// later calculations read.
		panel.addPropertyChangeListener("FIRE_SUBSYSTEM_CHANGED", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				//change selected subsystem
				Subsystem ss = (Subsystem) evt.getNewValue();
				panelModel.getContext().setSelectedConfig(ss);
			}
		});
		panelSubsystem.add(panel);

	}

	/**
	 * Rebuilds the chart from the current context. calculate returns null when there is no
	 * calculate data or no selected subsystem; null and empty maps both take the else branch,
	 * which clears the chart, shows the hint and reports no data.
	 */
	public void updatePlot() {

		JackKnifeContext context = panelModel.getContext();
		IInterval intv = context.getInterval();
		Map<JackKnifeComparable, DispData> dispMap = panelModel.calculate();

		if (dispMap != null && !dispMap.isEmpty()) {
			// Lists each discarded failure mode as "name (code)" on its own line, e.g. a mode
			// named Pump with code P1 gives "Pump (P1)".
			if(!panelModel.getListFmDiscarded().isEmpty()){
				String list = "";
				for (cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf fm : panelModel.getListFmDiscarded()) {
					list += fm.getName() + " (" + fm.getCode() + ")" + System.getProperty("line.separator");
				}
				JPanel fmPane = new JPanel();
				fmPane.setLayout(new BoxLayout(fmPane, BoxLayout.PAGE_AXIS));
				JLabel warnLab = new JLabel(Keys.get("Los_siguientes_Modos_de_Falla_fueron_omitidos_debido_a_que_no_pertenecen_al_Catalogo_del_equipo")+ ":" + System.getProperty("line.separator"));
				fmPane.add(warnLab);
				// Fixed 5-pixel vertical gap between the warning label and the list.
				Box.Filler filler = new javax.swing.Box.Filler(new java.awt.Dimension(0, 5), new java.awt.Dimension(0, 5), new java.awt.Dimension(32767, 5));
				fmPane.add(filler);
				JTextArea txtAreaFM = new JTextArea(list);
				JScrollPane scrollPaneFM = new JScrollPane(txtAreaFM);
				fmPane.add(scrollPaneFM);
				fmPane.setPreferredSize(new java.awt.Dimension(500, 300));
				JOptionPane.showMessageDialog(window, fmPane, Keys.Aviso, JOptionPane.PLAIN_MESSAGE);
			}

			final String title = "Lista de Modos de Falla encontrados";
			// If the user cancels the dialog, both the chart and lastSelection keep their previous
			// values.
			JKDispersionPrePlotSelectionDialog dialog = new JKDispersionPrePlotSelectionDialog(window, title, dispMap);
			dialog.updateForLastSelection(lastSelection);
			dialog.showMe();

			if (dialog.isOk()) {
				lastSelection = dialog.getSelection();
				// The chart data pairs the context interval's dates with the chosen map and the
				// context's include-empty-nodes flag.
				JackKnifeDispData data = new JackKnifeDispData(intv.getFromAsDate(), intv.getToAsDate(), lastSelection, false, context.isIncludeEmptyNodes());
				modelDispersion.setJkDispData(data);
				modelDispersion.fireUpdate();
				labelNpy.setVisible(false);
			}
		} else {
			modelDispersion.setJkDispData(new JackKnifeDispData(intv.getFromAsDate(), intv.getToAsDate(), Collections.EMPTY_MAP, false, context.isIncludeEmptyNodes()));
			modelDispersion.fireUpdate();
			labelNpy.setVisible(true);
			Utilities.showInfo(null, Keys.Sin_datos);
		}
	}

	/**
	 * Swaps only the displayed chart panel; updatePlot still writes to modelDispersion.
	 */
	public void setPanelDipersion(JackKnifeChartPanel panel) {
		this.panelDipersion = panel;
		panelDipersion.getPanelControls().setVisible(false);
		panelPlot.removeAll();
		panelPlot.add(panelDipersion);
		Utilities.updateComponent(panelPlot);
	}

	/**
	 * Row count and values are read live from the selected list, so this call is what makes the
	 * table show list changes.
	 */
	public void updateForm() {
		tableModel.fireTableDataChanged();
	}

	public JackKnifeChartPanel getDispersionPanel() {
		return panelDipersion;
	}

	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	/**
	 * Single-column table that keeps no copy of the data; each row is the subsystem at that index
	 * in the panel model's selected list.
	 */
	private class JKDispersionTableModel extends AbstractTableModel {


		private String colNames[] = {Keys.Subsistemas};

		@Override
		public int getRowCount() {
			return panelModel.getSelectedSsList().size();
		}

		@Override
		public int getColumnCount() {
			return colNames.length;
		}

		@Override
		public String getColumnName(int column) {
			return colNames[column];
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {

			switch (columnIndex) {
				case 0:
					return String.class;
				default:
					// Only column 0 exists; any other index throws.
					throw new RmesColumnNotSupportedRuntimeException(columnIndex);
			}

		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {

			Subsystem ss = panelModel.getSelectedSsList().get(rowIndex);

			switch (columnIndex) {
				case 0:
					return ss.getName();
				default:
					throw new RmesColumnNotSupportedRuntimeException(columnIndex);
			}

		}
	}

	/**
	 * Refreshes the table when the panel model fires UPDATE.
	 */
	private class UpdateListener extends RmesListenerUpdate {
		@Override
		public void actionUpdate() {
			updateForm();
		}
	}

	/**
	 * Refreshes the table after subsystems are removed; the removed list itself is not needed.
	 */
	private class RemoveListener extends RmesListenerRemove {
		@Override
		public void actionRemove(List<Subsystem> list) {
			updateForm();
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		split = new javax.swing.JSplitPane();
		panelTable = new javax.swing.JPanel();
		scroll = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelButtons = new javax.swing.JPanel();
		panelSearch = new javax.swing.JPanel();
		panelButtonsRight = new javax.swing.JPanel();
		buttonUpdate = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		panelSubsystem = new javax.swing.JPanel();
		panelPlot = new javax.swing.JPanel();

		// The split pane fills this panel, with the table on the left and the chart area on the
		// right.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

		// Initial width of the table side, in pixels.
		split.setDividerLocation(280);

		panelTable.setLayout(new java.awt.BorderLayout());

		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));

		scroll.setViewportView(table);

		panelTable.add(scroll, java.awt.BorderLayout.CENTER);

		panelButtons.setLayout(new java.awt.BorderLayout());

		panelSearch.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
		panelButtons.add(panelSearch, java.awt.BorderLayout.WEST);

		buttonUpdate.setText("<>");
		buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonUpdateActionPerformed(evt);
			}
		});
		panelButtonsRight.add(buttonUpdate);

		panelButtons.add(panelButtonsRight, java.awt.BorderLayout.EAST);

		panelTable.add(panelButtons, java.awt.BorderLayout.SOUTH);

		split.setLeftComponent(panelTable);

		jPanel1.setLayout(new java.awt.BorderLayout());

		panelSubsystem.setLayout(new javax.swing.BoxLayout(panelSubsystem, javax.swing.BoxLayout.LINE_AXIS));

		// The subsystem chooser sits above the chart, which takes the remaining space.
		jPanel1.add(panelSubsystem, java.awt.BorderLayout.NORTH);

		panelPlot.setLayout(new java.awt.BorderLayout());
		jPanel1.add(panelPlot, java.awt.BorderLayout.CENTER);

		split.setRightComponent(jPanel1);

		add(split);
	}

	private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {
	}
}
