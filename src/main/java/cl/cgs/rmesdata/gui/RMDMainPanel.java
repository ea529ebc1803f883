/*
 * Shows the chain's subsystem tree beside a read-only table of stops, both fed from mapStops,
 * which is keyed by subsystem nickname. Importing, from the button or the menu, reads the
 * warehouse source through the extractor that StopExtractorFactory builds, replaces mapStops and
 * records where the read ended. saveFechas then turns that end into the start of the next import.
 * Selecting a node fills the table, and autoCompleteDataInUpdateWareHouse copies data from the
 * current node's stops onto the overlapping stops of its descendants.
 */
package cl.cgs.rmesdata.gui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeCellRenderer;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.extract.stops.IStopExtractor;
import cl.cgs.rmesdata.extract.stops.RMDAutocompleteManager;
import cl.cgs.rmesdata.extract.stops.StopExtractorFactory;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.cgs.rmesdata.transform.preferences.base.RMDConfiguration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;

/**
 * Panel principal del modulo de datos: el arbol de la cadena y las detenciones del subsistema
 * elegido, leidas del almacen desde la fecha de la ultima carga guardada; su boton de fuentes de
 * datos abre RMDSourcesDialog. Al cerrarse avisa con la propiedad "EXIT".
 */
public class RMDMainPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final Window parent;
	private final Chain chain;
	/**
	 * The same map object is shared by the table, the import and the autocomplete. An import
	 * clears and refills it rather than replacing it.
	 */
	private final Map<String, List<IRMDStop>> mapStops = new HashMap<>();
	private final JTree tree;
	private final DefaultTableModel stopsModel;
	private final JButton buttonImport;
	private final JMenuItem menuImport;
	private final JLabel labelDates = new JLabel();
	private final JMenuBar menubar = new JMenuBar();
	/**
	 * Stays null until a node is selected. While it is null, an import does not refresh the table
	 * and autocomplete does nothing.
	 */
	private Subsystem currentNode;
	private Date lastImportEnd;
	/**
	 * Set only by a successful import, and promoted to lastImportEnd only by saveFechas. For
	 * example, an import at 10:00 followed by saveFechas makes the next import at 12:00 read from
	 * 10:00 to 12:00.
	 */
	private Date extractedEnd;
	private int ttNullWarnings = 0;

	public RMDMainPanel(Window parent, Chain chain) {
		super(new BorderLayout());
		this.parent = parent;
		this.chain = chain;

		tree = new JTree(new DefaultTreeModel(chain.getRootSubsystem()));
		tree.setCellRenderer(new SubsystemTreeCellRenderer());
		// Only path components that are Subsystem instances update the table; any other tree node
		// is ignored.
		tree.addTreeSelectionListener(e -> {
			Object node = e.getPath().getLastPathComponent();
			if (node instanceof Subsystem) {
				updateForNode((Subsystem) node);
			}
		});
		// The seven headers match, in order, the row array built in updateForNode.
		stopsModel = new DefaultTableModel(new Object[] { Keys.get("Equipo"), Keys.get("Inicio"), Keys.get("Fin"),
				Keys.get("Tipo"), Keys.get("Modo"), Keys.get("Causa"), Keys.get("Sintoma") }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree),
				new JScrollPane(new JTable(stopsModel)));
		split.setDividerLocation(300);

		buttonImport = new JButton(Keys.get("Importar_detenciones"));
		buttonImport.addActionListener(e -> importStops());
		JButton buttonSources = new JButton(Keys.get("Fuentes_de_datos"));
		buttonSources.addActionListener(e -> new RMDSourcesDialog(parent).setVisible(true));
		JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelButtons.add(buttonSources);
		panelButtons.add(buttonImport);
		panelButtons.add(labelDates);

		add(split, BorderLayout.CENTER);
		add(panelButtons, BorderLayout.SOUTH);

		JMenu menuFile = new JMenu(Keys.get("Archivo"));
		menuImport = new JMenuItem(Keys.get("Importar_detenciones"));
		menuImport.addActionListener(e -> importStops());
		JMenuItem menuExit = new JMenuItem(Keys.get("Salir"));
		// firePropertyChange notifies only when the old and new values differ, so passing false
		// then true makes every click reach the listeners.
		menuExit.addActionListener(e -> firePropertyChange("EXIT", false, true));
		menuFile.add(menuImport);
		menuFile.add(menuExit);
		menubar.add(menuFile);
	}

	public String getTitle() {
		return Keys.get("RMES_Data") + " - " + chain.getRootSubsystem().getName();
	}

	public JMenuBar getMenubar() {
		return menubar;
	}

	/**
	 * Guarda el termino de la ultima carga: la siguiente importacion parte desde ahi.
	 */
	public void saveFechas() {
		// If no import has succeeded yet, the current time is used, so the next import starts from
		// now.
		lastImportEnd = extractedEnd != null ? extractedEnd : new Date();
		labelDates.setText(Keys.get("Ultima_carga") + ": " + lastImportEnd);
	}

	public void setEnabledImportStopsComponents(boolean enabled) {
		buttonImport.setEnabled(enabled);
		menuImport.setEnabled(enabled);
	}

	/**
	 * Muestra las detenciones de los equipos bajo el subsistema.
	 */
	public void updateForNode(Subsystem ss) {
		currentNode = ss;
		stopsModel.setRowCount(0);
		// The copy lets the node itself go first, with its own stops heading the table, without
		// inserting into the list that getChildrenAll returned.
		List<Subsystem> nodes = new ArrayList<>(ss.getChildrenAll());
		nodes.add(0, ss);
		for (Subsystem node : nodes) {
			List<IRMDStop> stops = mapStops.get(node.getNickname());
			if (stops == null) {
				continue;
			}
			for (IRMDStop stop : stops) {
				stopsModel.addRow(new Object[] { node.getNickname(), stop.getFechaInicioDetencion(),
						stop.getFechaTerminoDetencion(), stop.getTipoDetencion(), stop.getModoFalla(), stop.getCausaFalla(),
						stop.getSintomaFalla() });
			}
		}
	}

	/**
	 * Traspasa los datos de cada detencion del subsistema actual a las que se le traslapan bajo el;
	 * las detenciones sin inicio o termino no se pueden traspasar y se cuentan como avisos, sumados
	 * a los ya contados.
	 */
	public void autoCompleteDataInUpdateWareHouse(int ttNullWarnings) {
		// The count is replaced by the caller's value before the early returns, so it is reset
		// even when nothing is processed.
		this.ttNullWarnings = ttNullWarnings;
		if (currentNode == null) {
			return;
		}
		List<IRMDStop> stops = mapStops.get(currentNode.getNickname());
		if (stops == null) {
			return;
		}
		// Every descendant nickname gets at least an empty list in mapStops before the visitor
		// walks the tree.
		for (Subsystem node : currentNode.getChildrenAll()) {
			mapStops.computeIfAbsent(node.getNickname(), k -> new ArrayList<>());
		}
		List<Boolean> minFields = RMDDataManager.getInstance().getData().getStopMinFields();
		for (IRMDStop stop : stops) {
			// A stop with a missing start or end is skipped and adds one warning. For example, an
			// input of 2 with three such stops leaves 5.
			if (stop.getFechaInicioDetencion() == null || stop.getFechaTerminoDetencion() == null) {
				this.ttNullWarnings++;
				continue;
			}
			// false means the comment is not copied. The returned counts are not used here.
			new RMDAutocompleteManager(stop, false).autoComplete(currentNode, mapStops, minFields);
		}
	}

	public int getTtNullWarnings() {
		return ttNullWarnings;
	}

	/**
	 * Lee del almacen las detenciones desde la ultima carga (sin carga previa, los ultimos 30 dias).
	 */
	private void importStops() {
		RMDPersistent data = RMDDataManager.getInstance().getData();
		// The warehouse is looked up among the configured data sources by the key that
		// getDbmsWarehouse returns.
		ISource warehouse = data.getMapDataSource().get(data.getDbmsWarehouse());
		if (warehouse == null) {
			Utilities.showWarn(parent, Keys.get("Conexion_no_establecida"));
			return;
		}
		Date end = new Date();
		Date start = lastImportEnd;
		if (start == null) {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DAY_OF_MONTH, -30);
			start = cal.getTime();
		}
		try {
			// The connection is opened only if it is not already up, so repeated imports reuse it.
			if (!warehouse.isSuccessfullyConnected()) {
				warehouse.initConnection();
			}
			RMDConfiguration configuration = data.getConfigurations().get(RMDConfiguration.STOP_CONFIG);
			IStopExtractor extractor = StopExtractorFactory.create(warehouse, configuration);
			extractor.extractData(start, end);
			// mapStops is cleared only after extractData returns. A failed extraction therefore
			// leaves the previous stops and extractedEnd untouched.
			mapStops.clear();
			mapStops.putAll(extractor.getData());
			extractedEnd = end;
		} catch (Exception ex) {
			// After an error the method returns before the refresh, so the table keeps its earlier
			// rows.
			Utilities.showException(parent, ex);
			return;
		}
		if (currentNode != null) {
			updateForNode(currentNode);
		}
	}
}
