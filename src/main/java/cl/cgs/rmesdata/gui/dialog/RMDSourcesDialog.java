/*
 * Lets the user switch each data source on or off and edit its connection fields, then test them
 * or store them. The constructor builds one tab per source, with a checkbox on top and label/field
 * rows below it. It then wires the three buttons and fills the fields from the manager's stored
 * data. Sources and dialog exchange values through the public getters: on load each stored source
 * writes its parameters into the fields, and on accept or test each source reads them back. Accept
 * writes into the stored data and saves it, while the connection test works on copies of the
 * sources, so the stored sources keep their values.
 */
package cl.cgs.rmesdata.gui.dialog;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.datasource.csv.CSVSource;
import cl.cgs.rmesdata.datasource.dispatch.DispatchSource;
import cl.cgs.rmesdata.datasource.jigsaw.JigsawSource;
import cl.cgs.rmesdata.datasource.oracle.OracleSource;
import cl.cgs.rmesdata.datasource.sqlserver.SQLServerSource;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceMySQL;
import cl.cgs.rmesdata.datasource.warehouse.WarehouseSourceSQLServer;
import cl.cgs.rmesdata.extract.stops.CheckConnectionsTask;
import cl.cgs.rmesdata.extract.stops.TestConnectionTask;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;
import cl.cgs.rmesdata.transform.persistence.RMDPersistent;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Dialogo de fuentes de datos de RMESdata: una pestana por fuente, con la casilla que la activa y
 * sus datos de conexion. Cada fuente lee de aqui sus datos (setParametersFromDialog) y los
 * escribe (setParametersToDialog). Aceptar guarda los datos en las fuentes y las casillas en las
 * preferencias, y estas en la cadena.
 */
public class RMDSourcesDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared logger, used by checkConnections for source copies that could not be built and for
	 * the list of sources that failed to connect.
	 */
	private static final PluginLogger log = PluginServices.getLogger(RMDSourcesDialog.class);

	/**
	 * Each tab's checkbox and connection fields. This class never sets or reads the text of the
	 * text and password fields itself. The sources fill and read them through the getters below.
	 */
	private final JCheckBox checkBoxWarehouse = new JCheckBox("Almacen");
	private final JTextField textFieldWarehouseHost = new JTextField(20);
	private final JTextField textFieldWarehousePort = new JTextField(20);
	private final JTextField textFieldWarehouseUser = new JTextField(20);
	private final JPasswordField textFieldWarehousePassword = new JPasswordField(20);
	private final JCheckBox checkBoxPI = new JCheckBox("PI System");
	private final JTextField textFieldPIServer = new JTextField(20);
	private final JTextField textFieldPISqlDAS = new JTextField(20);
	private final JTextField txtPIBUSServer = new JTextField(20);
	private final JTextField txtPIBUSPort = new JTextField(20);
	private final JTextField txtPIBUSService = new JTextField(20);
	private final JTextField txtPIBUSUser = new JTextField(20);
	private final JPasswordField txtPIBUSPassword = new JPasswordField(20);
	private final JCheckBox checkBoxMySQL = new JCheckBox("MySQL");
	private final JTextField textFieldMySQLHost = new JTextField(20);
	private final JTextField textFieldMySQLPort = new JTextField(20);
	private final JTextField textFieldMySQLUser = new JTextField(20);
	private final JPasswordField textFieldMySQLPassword = new JPasswordField(20);
	private final JCheckBox checkBoxSQLServer = new JCheckBox("SQL Server");
	private final JTextField textFieldSQLServerHost = new JTextField(20);
	private final JTextField textFieldSQLServerPort = new JTextField(20);
	private final JTextField textFieldSQLServerUser = new JTextField(20);
	private final JPasswordField textFieldSQLServerPassword = new JPasswordField(20);
	private final JCheckBox checkBoxDispatch = new JCheckBox("Dispatch");
	private final JTextField textFieldDispatchHost = new JTextField(20);
	private final JTextField textFieldDispatchPort = new JTextField(20);
	private final JTextField textFieldDispatchUser = new JTextField(20);
	private final JPasswordField textFieldDispatchPassword = new JPasswordField(20);
	private final JCheckBox checkBoxEllipse = new JCheckBox("Ellipse");
	private final JTextField textFieldEllipseHost = new JTextField(20);
	private final JTextField textFieldEllipsePort = new JTextField(20);
	private final JTextField textFieldEllipseService = new JTextField(20);
	private final JTextField textFieldEllipseUser = new JTextField(20);
	private final JPasswordField textFieldEllipsePassword = new JPasswordField(20);
	private final JCheckBox checkBoxEllipseWS = new JCheckBox("Ellipse WS");
	private final JTextField textFieldEllipseWSUrl = new JTextField(20);
	private final JTextField textFieldEllipseWSUser = new JTextField(20);
	private final JPasswordField textFieldEllipseWSPassword = new JPasswordField(20);
	private final JCheckBox checkBoxSAP = new JCheckBox("SAP");
	private final JTextField textFieldSAPHost = new JTextField(20);
	private final JTextField textFieldSAPPort = new JTextField(20);
	private final JTextField textFieldSAPUsuario = new JTextField(20);
	private final JPasswordField textFieldSAPPassword = new JPasswordField(20);
	private final JCheckBox checkBoxSAPWSDL = new JCheckBox("SAP WSDL");
	private final JTextField textFieldSAPWSDLUrl = new JTextField(20);
	private final JTextField textFieldSAPWSDLUser = new JTextField(20);
	private final JPasswordField textFieldSAPWSDLPassword = new JPasswordField(20);
	private final JCheckBox checkBoxCSV = new JCheckBox("CSV");
	private final JTextField textFieldCSVFile = new JTextField(20);
	private final JCheckBox checkBoxSimPI = new JCheckBox("Simulador PI");
	private final JTextField textFieldSimPIFile = new JTextField(20);
	private final JCheckBox checkBoxSimSAP = new JCheckBox("Simulador SAP");
	private final JTextField textFieldSimSAPFile = new JTextField(20);
	private final JCheckBox checkBoxOracle = new JCheckBox("Oracle");
	private final JTextField textFieldOracleHost = new JTextField(20);
	private final JTextField textFieldOraclePort = new JTextField(20);
	private final JTextField textFieldOracleService = new JTextField(20);
	private final JTextField textFieldOracleUser = new JTextField(20);
	private final JPasswordField textFieldOraclePassword = new JPasswordField(20);
	private final JCheckBox checkBoxJigsaw = new JCheckBox("Jigsaw");
	private final JTextField textFieldJigsawUrl = new JTextField(20);
	/** Lectura de PI: 0 por tags, 1 por SQL DAS, 2 por bus */
	private final JComboBox<String> cboPIConnType = new JComboBox<>(new String[] { "Tags", "SQL DAS", "Bus" });
	/** Importacion de Dispatch: 0 detenciones, 1 bus */
	private final JComboBox<String> cboDispatchConnType = new JComboBox<>(new String[] { "Detenciones", "Bus" });
	/** Conexion SAP: 0 servicio web, 1 SQL */
	private final JComboBox<String> cboSapConnType = new JComboBox<>(new String[] { "Web service", "SQL" });
	/** Motor del almacen, por nombre de su fuente */
	private final JComboBox<String> cboDbmsWarehouse = new JComboBox<>(
			new String[] { ISource.LABEL_WAREHOUSE_SQLSERVER, "WarehouseMySQL" });

	/**
	 * Tab titles sit on the left, so the fourteen tabs stack vertically instead of wrapping across
	 * the top.
	 */
	private final JTabbedPane tabs = new JTabbedPane(JTabbedPane.LEFT);
	private final JButton buttonCheck = new JButton(Keys.get("Probar_conexion"));
	private final JButton buttonAccept = new JButton(Keys.get("Aceptar"));
	private final JButton buttonCancel = new JButton(Keys.get("Cancelar"));

	/**
	 * Set to true only by Accept, after the data were saved. Cancel or closing the window leaves
	 * it false.
	 */
	private boolean accepted = false;

	public RMDSourcesDialog(Window parent) {
		// Application-modal, so setVisible blocks the caller until dispose. The caller then reads
		// isAccepted.
		super(parent, Keys.get("Fuentes_de_datos"), ModalityType.APPLICATION_MODAL);
		JPanel panelWarehouse = newSection(checkBoxWarehouse);
		addRow(panelWarehouse, "Servidor", textFieldWarehouseHost);
		addRow(panelWarehouse, "Puerto", textFieldWarehousePort);
		addRow(panelWarehouse, "Usuario", textFieldWarehouseUser);
		addRow(panelWarehouse, "Clave", textFieldWarehousePassword);
		addRow(panelWarehouse, "Motor", cboDbmsWarehouse);
		tabs.addTab("Almacen", panelWarehouse);
		JPanel panelPI = newSection(checkBoxPI);
		addRow(panelPI, "Servidor", textFieldPIServer);
		addRow(panelPI, "SQL DAS", textFieldPISqlDAS);
		addRow(panelPI, "Servidor bus", txtPIBUSServer);
		addRow(panelPI, "Puerto bus", txtPIBUSPort);
		addRow(panelPI, "Servicio bus", txtPIBUSService);
		addRow(panelPI, "Usuario bus", txtPIBUSUser);
		addRow(panelPI, "Clave bus", txtPIBUSPassword);
		addRow(panelPI, "Tipo de conexion", cboPIConnType);
		tabs.addTab("PI System", panelPI);
		JPanel panelMySQL = newSection(checkBoxMySQL);
		addRow(panelMySQL, "Servidor", textFieldMySQLHost);
		addRow(panelMySQL, "Puerto", textFieldMySQLPort);
		addRow(panelMySQL, "Usuario", textFieldMySQLUser);
		addRow(panelMySQL, "Clave", textFieldMySQLPassword);
		tabs.addTab("MySQL", panelMySQL);
		JPanel panelSQLServer = newSection(checkBoxSQLServer);
		addRow(panelSQLServer, "Servidor", textFieldSQLServerHost);
		addRow(panelSQLServer, "Puerto", textFieldSQLServerPort);
		addRow(panelSQLServer, "Usuario", textFieldSQLServerUser);
		addRow(panelSQLServer, "Clave", textFieldSQLServerPassword);
		tabs.addTab("SQL Server", panelSQLServer);
		JPanel panelDispatch = newSection(checkBoxDispatch);
		addRow(panelDispatch, "Servidor", textFieldDispatchHost);
		addRow(panelDispatch, "Puerto", textFieldDispatchPort);
		addRow(panelDispatch, "Usuario", textFieldDispatchUser);
		addRow(panelDispatch, "Clave", textFieldDispatchPassword);
		addRow(panelDispatch, "Tipo de importacion", cboDispatchConnType);
		tabs.addTab("Dispatch", panelDispatch);
		JPanel panelEllipse = newSection(checkBoxEllipse);
		addRow(panelEllipse, "Servidor", textFieldEllipseHost);
		addRow(panelEllipse, "Puerto", textFieldEllipsePort);
		addRow(panelEllipse, "Servicio", textFieldEllipseService);
		addRow(panelEllipse, "Usuario", textFieldEllipseUser);
		addRow(panelEllipse, "Clave", textFieldEllipsePassword);
		tabs.addTab("Ellipse", panelEllipse);
		JPanel panelEllipseWS = newSection(checkBoxEllipseWS);
		addRow(panelEllipseWS, "URL", textFieldEllipseWSUrl);
		addRow(panelEllipseWS, "Usuario", textFieldEllipseWSUser);
		addRow(panelEllipseWS, "Clave", textFieldEllipseWSPassword);
		tabs.addTab("Ellipse WS", panelEllipseWS);
		JPanel panelSAP = newSection(checkBoxSAP);
		addRow(panelSAP, "Servidor", textFieldSAPHost);
		addRow(panelSAP, "Puerto", textFieldSAPPort);
		addRow(panelSAP, "Usuario", textFieldSAPUsuario);
		addRow(panelSAP, "Clave", textFieldSAPPassword);
		addRow(panelSAP, "Tipo de conexion", cboSapConnType);
		tabs.addTab("SAP", panelSAP);
		JPanel panelSAPWSDL = newSection(checkBoxSAPWSDL);
		addRow(panelSAPWSDL, "URL", textFieldSAPWSDLUrl);
		addRow(panelSAPWSDL, "Usuario", textFieldSAPWSDLUser);
		addRow(panelSAPWSDL, "Clave", textFieldSAPWSDLPassword);
		tabs.addTab("SAP WSDL", panelSAPWSDL);
		JPanel panelCSV = newSection(checkBoxCSV);
		addRow(panelCSV, "Archivo", textFieldCSVFile);
		tabs.addTab("CSV", panelCSV);
		JPanel panelSimPI = newSection(checkBoxSimPI);
		addRow(panelSimPI, "Archivo", textFieldSimPIFile);
		tabs.addTab("Simulador PI", panelSimPI);
		JPanel panelSimSAP = newSection(checkBoxSimSAP);
		addRow(panelSimSAP, "Archivo", textFieldSimSAPFile);
		tabs.addTab("Simulador SAP", panelSimSAP);
		JPanel panelOracle = newSection(checkBoxOracle);
		addRow(panelOracle, "Servidor", textFieldOracleHost);
		addRow(panelOracle, "Puerto", textFieldOraclePort);
		addRow(panelOracle, "Servicio", textFieldOracleService);
		addRow(panelOracle, "Usuario", textFieldOracleUser);
		addRow(panelOracle, "Clave", textFieldOraclePassword);
		tabs.addTab("Oracle", panelOracle);
		JPanel panelJigsaw = newSection(checkBoxJigsaw);
		addRow(panelJigsaw, "URL", textFieldJigsawUrl);
		tabs.addTab("Jigsaw", panelJigsaw);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(buttonCheck);
		buttons.add(buttonAccept);
		buttons.add(buttonCancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);

		// The task runs through run() on the event thread, not in the background, so the dialog
		// does not respond until it returns. The message then shows the task's overall result as
		// success or error.
		buttonCheck.addActionListener(e -> {
			CheckConnectionsTask task = new CheckConnectionsTask(this);
			task.run();
			boolean ok = task.isCheckConnections();
			JOptionPane.showMessageDialog(this, ok ? Keys.get("Conexion_exitosa") : Keys.get("Error_de_conexion"),
					getTitle(), ok ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
		});
		// The dialog values go into the stored data before savePluginData, so the save holds the
		// new values. accepted is set before dispose, so a caller unblocked by the modal dialog
		// closing already sees true.
		buttonAccept.addActionListener(e -> {
			applyToData(RMDDataManager.getInstance().getData());
			RMDDataManager.getInstance().savePluginData();
			accepted = true;
			dispose();
		});
		// Cancel closes without touching the stored data.
		buttonCancel.addActionListener(e -> dispose());

		// Loading runs last, after every component is created and placed, because each stored
		// source writes straight into the fields. pack then sizes the window to the tabs and the
		// button row.
		loadFromData(RMDDataManager.getInstance().getData());
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Starts a tab panel with its checkbox alone on row 0, spanning both the label column and the
	 * field column.
	 */
	private static JPanel newSection(JCheckBox checkBox) {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4, 4, 4, 4);
		panel.add(checkBox, c);
		return panel;
	}

	/**
	 * Places the label in column 0 and the field in column 1 on row getComponentCount(). After
	 * newSection the count is 1, so the first row lands on gridy 1, the second on gridy 3 (count
	 * 3), then 5. GridBagLayout gives the empty rows no height, so the rows still stack without
	 * gaps. The field fills horizontally with weightx 1, so extra width goes to the fields.
	 */
	private static void addRow(JPanel panel, String label, java.awt.Component field) {
		int row = panel.getComponentCount();
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = row;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(2, 4, 2, 4);
		panel.add(new JLabel(label), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		panel.add(field, c);
	}

	/**
	 * Llena el dialogo con las casillas de las preferencias y los datos de cada fuente.
	 */
	public void loadFromData(RMDPersistent data) {
		// With no stored data the dialog keeps its defaults: every box unchecked, empty fields and
		// the first entry of each combo.
		if (data == null) {
			return;
		}
		checkBoxWarehouse.setSelected(data.isCheckWarehouseDataSource());
		checkBoxPI.setSelected(data.isCheckPIDataSource());
		checkBoxMySQL.setSelected(data.isCheckMySQLDataSource());
		checkBoxSQLServer.setSelected(data.isCheckSQLServerDataSource());
		checkBoxDispatch.setSelected(data.isCheckDispatchDataSource());
		checkBoxEllipse.setSelected(data.isCheckEllipseDataSource());
		checkBoxEllipseWS.setSelected(data.isCheckEllipseSOAPDataSource());
		checkBoxSAP.setSelected(data.isCheckSAPDataSource());
		checkBoxCSV.setSelected(data.isCheckCSVDataSource());
		checkBoxSimPI.setSelected(data.isCheckSimPIDataSource());
		checkBoxSimSAP.setSelected(data.isCheckSimSAPDataSource());
		checkBoxOracle.setSelected(data.isCheckOracleDataSource());
		checkBoxJigsaw.setSelected(data.isCheckJigsawDataSource());
		// A null engine keeps the default SQL Server warehouse entry. A name that is not one of
		// the combo's two items is ignored by the non-editable combo and also leaves the current
		// selection.
		if (data.getDbmsWarehouse() != null) {
			cboDbmsWarehouse.setSelectedItem(data.getDbmsWarehouse());
		}
		// Each stored source writes its own parameters into the fields it uses.
		for (ISource source : data.getMapDataSource().values()) {
			source.setParametersToDialog(this);
		}
	}

	/**
	 * Pasa los datos del dialogo a las fuentes y las casillas a las preferencias.
	 */
	public void applyToData(RMDPersistent data) {
		// putWarehouse runs first, so the chosen engine's warehouse and the other default sources
		// exist in the stored map before the loop and also receive the dialog values. Switching
		// engine drops the stored warehouse of the other engine: choosing "WarehouseMySQL" removes
		// the SQL Server warehouse entry.
		putWarehouse(data.getMapDataSource());
		for (ISource source : data.getMapDataSource().values()) {
			source.setParametersFromDialog(this);
		}
		data.setCheckWarehouseDataSource(checkBoxWarehouse.isSelected());
		data.setCheckPIDataSource(checkBoxPI.isSelected());
		data.setCheckMySQLDataSource(checkBoxMySQL.isSelected());
		data.setCheckSQLServerDataSource(checkBoxSQLServer.isSelected());
		data.setCheckDispatchDataSource(checkBoxDispatch.isSelected());
		data.setCheckEllipseDataSource(checkBoxEllipse.isSelected());
		data.setCheckEllipseSOAPDataSource(checkBoxEllipseWS.isSelected());
		data.setCheckSAPDataSource(checkBoxSAP.isSelected());
		data.setCheckCSVDataSource(checkBoxCSV.isSelected());
		data.setCheckSimPIDataSource(checkBoxSimPI.isSelected());
		data.setCheckSimSAPDataSource(checkBoxSimSAP.isSelected());
		data.setCheckOracleDataSource(checkBoxOracle.isSelected());
		data.setCheckJigsawDataSource(checkBoxJigsaw.isSelected());
		// The engine name is stored last. It matches the map key that putWarehouse just used.
		data.setDbmsWarehouse(getDbmsWarehouse());
	}

	/**
	 * Prueba la conexion de cada fuente marcada (con los datos del dialogo).
	 *
	 * @return si todas las fuentes marcadas se conectaron; sin fuentes marcadas, falso
	 */
	public boolean checkConnections() {
		// Shallow copy of the stored map: putWarehouse below adds or removes entries only in the
		// copy. The source objects are still shared, which is why the loop builds a copy of each
		// source.
		Map<String, ISource> sources = new HashMap<>(RMDDataManager.getInstance().getData().getMapDataSource());
		putWarehouse(sources);
		List<String> failed = new ArrayList<>();
		int checked = 0;
		for (Map.Entry<String, ISource> entry : sources.entrySet()) {
			ISource source;
			try {
				ODBContext odbc = new ODBContext();
				// Builds a fresh instance of the same class through its no-arg constructor, then
				// copies the stored state into it by persisting into and restoring from a new
				// ODBContext. The dialog values applied next and the test connection therefore
				// touch only the copy. A class without a usable no-arg constructor, or a persist
				// or restore error, is logged and counted as failed.
				source = entry.getValue().getClass().getDeclaredConstructor().newInstance();
				source.restore(entry.getValue().persist(odbc), odbc);
			} catch (ReflectiveOperationException | ODBException e) {
				log.warn("No se pudo crear la fuente de prueba " + entry.getKey() + ": " + e);
				failed.add(entry.getKey());
				continue;
			}
			// A false return leaves the source out: it is neither counted as checked nor tested.
			if (!source.setParametersFromDialog(this)) {
				continue;
			}
			checked++;
			source.resetDataSource();
			new TestConnectionTask(entry.getKey(), source).run();
			if (!source.isSuccessfullyConnected()) {
				failed.add(entry.getKey());
			}
			// The copy's connection is closed after each test, whether or not it connected.
			source.closeConnection();
		}
		// Failed keys are logged once, all together, after the loop.
		if (!failed.isEmpty()) {
			log.warn("Fuentes sin conexion: " + failed);
		}
		// Example: with keys Dispatch, OM and CSV, suppose Dispatch returns false from
		// setParametersFromDialog, OM connects and CSV does not. Then checked is 2, failed is
		// [CSV], and the result is false. If CSV also connected, the result would be true. If all
		// three returned false, checked stays 0 and the result is false. A copy that could not be
		// built is failed without being counted, and that alone forces false.
		return checked > 0 && failed.isEmpty();
	}

	/**
	 * Deja entre las fuentes el almacen del motor elegido (uno nuevo si aun no esta) en lugar del
	 * almacen del otro motor, y las fuentes que la extraccion (RMDExtractorService) busca por su
	 * clave.
	 */
	private void putWarehouse(Map<String, ISource> sources) {
		// The combo holds two names. Any selection other than "WarehouseMySQL" is handled as the
		// SQL Server warehouse.
		boolean mySQL = "WarehouseMySQL".equals(getDbmsWarehouse());
		// The other engine's entry is removed before adding, so only the chosen engine's warehouse
		// key is left. Example: choosing MySQL removes ISource.LABEL_WAREHOUSE_SQLSERVER and adds
		// a WarehouseSourceMySQL under "WarehouseMySQL" unless one is already there.
		sources.remove(mySQL ? ISource.LABEL_WAREHOUSE_SQLSERVER : "WarehouseMySQL");
		sources.putIfAbsent(getDbmsWarehouse(), mySQL ? new WarehouseSourceMySQL() : new WarehouseSourceSQLServer());
		// putIfAbsent keeps an existing, already configured source. A new instance is added only
		// when the key is missing.
		sources.putIfAbsent("Dispatch", new DispatchSource());
		sources.putIfAbsent(ISource.LABEL_SQLSERVER, new SQLServerSource());
		sources.putIfAbsent("OM", new OracleSource());
		sources.putIfAbsent("JIGSAW", new JigsawSource());
		sources.putIfAbsent("CSV", new CSVSource());
	}

	/**
	 * Meant to be read after setVisible returns. It is true only when Accept stored and saved the
	 * data.
	 */
	public boolean isAccepted() {
		return accepted;
	}

	public JComboBox<String> getCboPIConnType() {
		return cboPIConnType;
	}

	/**
	 * Index of the selected entry, matching the order documented on the field. The combo starts on
	 * entry 0, so -1 appears only if the selection were cleared.
	 */
	public int getCboPIConnTypeIndex() {
		return cboPIConnType.getSelectedIndex();
	}

	public int getCboDispatchConnTypeIndex() {
		return cboDispatchConnType.getSelectedIndex();
	}

	public JComboBox<String> getCboDispatchConnType() {
		return cboDispatchConnType;
	}

	public int getCboSapConnTypeIndex() {
		return cboSapConnType.getSelectedIndex();
	}

	public JComboBox<String> getCboSapConnType() {
		return cboSapConnType;
	}

	/**
	 * Nombre de la fuente del motor de almacen elegido.
	 */
	public String getDbmsWarehouse() {
		// The cast holds because the combo contains only Strings. The result is null only when no
		// item is selected.
		return (String) cboDbmsWarehouse.getSelectedItem();
	}

	/**
	 * The getters return the components themselves. A source writing through them changes what the
	 * dialog shows, and a source reading through them gets the user's current input.
	 */
	public JCheckBox getCheckBoxWarehouse() {
		return checkBoxWarehouse;
	}

	public JTextField getTextFieldWarehouseHost() {
		return textFieldWarehouseHost;
	}

	public JTextField getTextFieldWarehousePort() {
		return textFieldWarehousePort;
	}

	public JTextField getTextFieldWarehouseUser() {
		return textFieldWarehouseUser;
	}

	public JPasswordField getTextFieldWarehousePassword() {
		return textFieldWarehousePassword;
	}

	public JCheckBox getCheckBoxPI() {
		return checkBoxPI;
	}

	public JTextField getTextFieldPIServer() {
		return textFieldPIServer;
	}

	public JTextField getTextFieldPISqlDAS() {
		return textFieldPISqlDAS;
	}

	public JTextField getTxtPIBUSServer() {
		return txtPIBUSServer;
	}

	public JTextField getTxtPIBUSPort() {
		return txtPIBUSPort;
	}

	public JTextField getTxtPIBUSService() {
		return txtPIBUSService;
	}

	public JTextField getTxtPIBUSUser() {
		return txtPIBUSUser;
	}

	public JPasswordField getTxtPIBUSPassword() {
		return txtPIBUSPassword;
	}

	public JCheckBox getCheckBoxMySQL() {
		return checkBoxMySQL;
	}

	public JTextField getTextFieldMySQLHost() {
		return textFieldMySQLHost;
	}

	public JTextField getTextFieldMySQLPort() {
		return textFieldMySQLPort;
	}

	public JTextField getTextFieldMySQLUser() {
		return textFieldMySQLUser;
	}

	public JPasswordField getTextFieldMySQLPassword() {
		return textFieldMySQLPassword;
	}

	public JCheckBox getCheckBoxSQLServer() {
		return checkBoxSQLServer;
	}

	public JTextField getTextFieldSQLServerHost() {
		return textFieldSQLServerHost;
	}

	public JTextField getTextFieldSQLServerPort() {
		return textFieldSQLServerPort;
	}

	public JTextField getTextFieldSQLServerUser() {
		return textFieldSQLServerUser;
	}

	public JPasswordField getTextFieldSQLServerPassword() {
		return textFieldSQLServerPassword;
	}

	public JCheckBox getCheckBoxDispatch() {
		return checkBoxDispatch;
	}

	public JTextField getTextFieldDispatchHost() {
		return textFieldDispatchHost;
	}

	public JTextField getTextFieldDispatchPort() {
		return textFieldDispatchPort;
	}

	public JTextField getTextFieldDispatchUser() {
		return textFieldDispatchUser;
	}

	public JPasswordField getTextFieldDispatchPassword() {
		return textFieldDispatchPassword;
	}

	public JCheckBox getCheckBoxEllipse() {
		return checkBoxEllipse;
	}

	public JTextField getTextFieldEllipseHost() {
		return textFieldEllipseHost;
	}

	public JTextField getTextFieldEllipsePort() {
		return textFieldEllipsePort;
	}

	public JTextField getTextFieldEllipseService() {
		return textFieldEllipseService;
	}

	public JTextField getTextFieldEllipseUser() {
		return textFieldEllipseUser;
	}

	public JPasswordField getTextFieldEllipsePassword() {
		return textFieldEllipsePassword;
	}

	public JCheckBox getCheckBoxEllipseWS() {
		return checkBoxEllipseWS;
	}

	public JTextField getTextFieldEllipseWSUrl() {
		return textFieldEllipseWSUrl;
	}

	public JTextField getTextFieldEllipseWSUser() {
		return textFieldEllipseWSUser;
	}

	public JPasswordField getTextFieldEllipseWSPassword() {
		return textFieldEllipseWSPassword;
	}

	public JCheckBox getCheckBoxSAP() {
		return checkBoxSAP;
	}

	public JTextField getTextFieldSAPHost() {
		return textFieldSAPHost;
	}

	public JTextField getTextFieldSAPPort() {
		return textFieldSAPPort;
	}

	public JTextField getTextFieldSAPUsuario() {
		return textFieldSAPUsuario;
	}

	public JPasswordField getTextFieldSAPPassword() {
		return textFieldSAPPassword;
	}

	public JCheckBox getCheckBoxSAPWSDL() {
		return checkBoxSAPWSDL;
	}

	public JTextField getTextFieldSAPWSDLUrl() {
		return textFieldSAPWSDLUrl;
	}

	public JTextField getTextFieldSAPWSDLUser() {
		return textFieldSAPWSDLUser;
	}

	public JPasswordField getTextFieldSAPWSDLPassword() {
		return textFieldSAPWSDLPassword;
	}

	public JCheckBox getCheckBoxCSV() {
		return checkBoxCSV;
	}

	public JTextField getTextFieldCSVFile() {
		return textFieldCSVFile;
	}

	public JCheckBox getCheckBoxSimPI() {
		return checkBoxSimPI;
	}

	public JTextField getTextFieldSimPIFile() {
		return textFieldSimPIFile;
	}

	public JCheckBox getCheckBoxSimSAP() {
		return checkBoxSimSAP;
	}

	public JTextField getTextFieldSimSAPFile() {
		return textFieldSimSAPFile;
	}

	public JCheckBox getCheckBoxOracle() {
		return checkBoxOracle;
	}

	public JTextField getTextFieldOracleHost() {
		return textFieldOracleHost;
	}

	public JTextField getTextFieldOraclePort() {
		return textFieldOraclePort;
	}

	public JTextField getTextFieldOracleService() {
		return textFieldOracleService;
	}

	public JTextField getTextFieldOracleUser() {
		return textFieldOracleUser;
	}

	public JPasswordField getTextFieldOraclePassword() {
		return textFieldOraclePassword;
	}

	public JCheckBox getCheckBoxJigsaw() {
		return checkBoxJigsaw;
	}

	public JTextField getTextFieldJigsawUrl() {
		return textFieldJigsawUrl;
	}
}
