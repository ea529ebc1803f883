/*
 * A modal Swing wizard that collects what is needed to create a repository, either from a list of
 * CSV files or from a database connection. initComponents builds four pages inside the CardLayout
 * panel panelMain (source selection, database settings, CSV files, end message) and a south bar
 * with a one-line message area and Back, Next and Close buttons. initValues then leaves only the
 * source-selection page visible and creates the state manager, passing it this dialog and the
 * chain. The Back and Next handlers delegate to that manager. The public show/hide methods switch
 * pages by toggling panel visibility rather than calling CardLayout.show, and the getters expose
 * the live input components. The constructor must run initComponents before initI18NResources and
 * initValues, because both of those dereference the component fields it creates.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.ListModelFile;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager.RepositoryWizardStateManagerFactory;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager.RepositoryWizardStateManagerI;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.main.ExtensionFilter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asistente para crear repositorios desde archivos CSV o bases de datos.
 */
public class RepositoryWizardDialog extends JDialog {

	/**
	 * File extension handed to ExtensionFilter in openFile, together with csvDescription, to build
	 * the chooser's CSV filter.
	 */
	private static final String csvExtension = "csv";
	/**
	 * Resolved once, when the class loads, through Utilities.getString, so it does not follow
	 * later changes to the lookup.
	 */
	private static final String csvDescription = Utilities
			.getString("Archivos_separados_por_comas");

	/**
	 * Handed to the state manager factory in initValues and to
	 * RepositoryUtilities.getDefaultRepName each time the CSV page is shown.
	 */
	private Chain chain;
	/**
	 * Stays null until initValues runs, so the Back and Next handlers depend on the constructor
	 * having finished.
	 */
	private RepositoryWizardStateManagerI stateManager;

	private JButton buttonBack;
	private JButton buttonCSVAddFile;
	private JButton buttonCSVRemoveFile;
	private JButton buttonClose;
	private ButtonGroup buttonGroupDBSource;
	private ButtonGroup buttonGroupSource;
	private JButton buttonNext;
	private JCheckBox checkFilterCharacters;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel labelDBName;
	private JLabel labelDBPassword;
	private JLabel labelDBUserName;
	private JLabel labelEndMSG;
	private JLabel lablBDPort;
	private JLabel lablBDServerName;
	/**
	 * initValues replaces its model with a ListModelFile, and both openFile and the remove handler
	 * cast the model to that type, so any other model would make them throw ClassCastException.
	 */
	private JList listCSVFiles;
	private JPanel panelButtons;
	private JPanel panelButtonsAddRemoveRepository;
	private JPanel panelCSVAddRemoveData;
	private JPanel panelCSVFile;
	private JPanel panelDBConfiguration;
	private JPanel panelDBConfigurationData;
	private JPanel panelDBFile;
	private JPanel panelDBName;
	private JPanel panelDBPassword;
	private JPanel panelDBPort;
	private JPanel panelDBSelection;
	private JPanel panelDBServerName;
	private JPanel panelDBUserName;
	private JPanel panelMain;
	private JPanel panelMainCSVSource;
	private JPanel panelMainDBSource;
	private JPanel panelMainEnd;
	private JPanel panelMainSelectSource;
	private JPanel panelMsg;
	private JPanel panelSouth;
	private JPanel panelSpaceBottom;
	private JPanel panelSpaceTop;
	private JPasswordField passwordFieldDBPassword;
	private JRadioButton radioMysqlDB;
	private JRadioButton radioPostgresDB;
	private JRadioButton radioSourceCSVFile;
	private JRadioButton radioSourceDB;
	private JRadioButton radioSqlServerDB;

	private JScrollPane scrollPaneMsg;

	private JScrollPane scrollPanelCSVFiles;
	private JTextArea textAreaMsg;
	private JTextField textFieldDBName;
	private JTextField textFieldDBPort;
	private JTextField textFieldDBServerName;
	private JTextField textFieldDBUserName;

	private JTextField textFieldRepositoryCSVName;

	/**
	 * APPLICATION_MODAL makes showMe block its caller until the dialog is closed. The call order
	 * below matters: components first, then localized texts, then initial values and the state
	 * manager.
	 */
	public RepositoryWizardDialog(Window parent, Chain chain) {
		super(parent, "", Dialog.ModalityType.APPLICATION_MODAL);
		this.chain = chain;
		initComponents();
		initI18NResources();
		this.initValues();
	}

	/**
	 * Overrides the empty title passed to super, and replaces both texts that initComponents gave
	 * the Close button with Keys.Cerrar.
	 */
	private void initI18NResources() {
		this.setTitle(Utilities
				.getString("Asistente_de_Creacion_de_Repositorios"));
		this.buttonClose.setText(Keys.Cerrar);
	}

	/**
	 * Runs after initComponents, so every field it touches already exists and the factory receives
	 * a fully built dialog.
	 */
	private void initValues() {
		// Must happen before any file is added, because openFile and the remove handler cast the
		// model to ListModelFile.
		this.listCSVFiles.setModel(new ListModelFile());

		this.stateManager = RepositoryWizardStateManagerFactory.create(this,
				chain);
		// Only the source-selection page starts visible. Back is hidden because there is no
		// earlier page to return to.
		this.panelMainSelectSource.setVisible(true);
		this.panelMainCSVSource.setVisible(false);
		this.panelMainDBSource.setVisible(false);
		this.panelMainEnd.setVisible(false);
		this.buttonBack.setVisible(false);

		// These replace the literal label texts set in initComponents with localized strings. The
		// label's accessible name is localized separately just below.
		this.labelDBName.setText(Utilities.getString("Base_de_Datos_dos_puntos"));
		this.jLabel1.setText(Utilities.getString("Nombre") + ":");

		this.labelDBName.getAccessibleContext().setAccessibleName(
				Utilities.getString("base_de_datos") + ":");

		// Every method in this class that touches this checkbox hides it. Its selection, which is
		// off by default, is still passed to stateManager.filterCharacters on each Next click.
		this.checkFilterCharacters.setVisible(false);
	}

	/**
	 * pack lays out the components, then setSize replaces the packed size with a fixed 413 by 400.
	 * A null argument to setLocationRelativeTo centers the dialog on the screen. Because the
	 * dialog is modal, setVisible(true) blocks until dispose is called.
	 */
	public void showMe() {
		super.pack();
		// Standar heigth and width
		this.setSize(413, 400);
		this.setLocationRelativeTo(null);
		super.setVisible(true);
	}

	/**
	 * Only hides the CSV page. Buttons and the other pages are left as they are, so the caller
	 * pairs this with a show method.
	 */
	public void hideMainCVSSource() {
		this.panelMainCSVSource.setVisible(false);
	}

	public void hidePanelMainDBSource() {
		this.panelMainDBSource.setVisible(false);
	}

	/**
	 * Resets Next from "Crear" back to the localized "Siguiente>" and hides Back. Page visibility
	 * is not changed here.
	 */
	public void configureStartState() {
		this.buttonNext.setText(Utilities.getString("Siguiente>"));
		this.buttonBack.setVisible(false);
	}

	/**
	 * Leaving the first page, so Back becomes available for returning to it.
	 */
	public void hideMainSource() {
		this.panelMainSelectSource.setVisible(false);
		this.buttonBack.setVisible(true);
	}

	/**
	 * Fills the name field with a default derived from the chain on every entry to the page,
	 * overwriting anything typed earlier. Next is relabeled "Crear" because this page is the last
	 * input step on the CSV path.
	 */
	public void showMainCSVSource() {
		String name = RepositoryUtilities.getDefaultRepName(chain);
		textFieldRepositoryCSVName.setText(name);
		this.panelMainCSVSource.setVisible(true);
		this.buttonNext.setText(Utilities.getString("Crear"));

		this.checkFilterCharacters.setVisible(false);
	}

	/**
	 * The database page is also a last input step, so Next is relabeled "Crear" here too. No
	 * fields are prefilled.
	 */
	public void showMainDBSource() {
		this.panelMainDBSource.setVisible(true);
		this.buttonNext.setText(Utilities.getString("Crear"));
	}

	/**
	 * Leaves Close as the only visible button, for use once the wizard has nothing further to do.
	 */
	public void hideButtons() {
		this.buttonNext.setVisible(false);
		this.buttonBack.setVisible(false);
	}

	/**
	 * Swaps the CSV page for the end page and keeps the filter checkbox hidden.
	 */
	public void showCSVEnd() {
		this.panelMainCSVSource.setVisible(false);
		this.panelMainEnd.setVisible(true);
		this.checkFilterCharacters.setVisible(false);
	}

	/**
	 * Database-path counterpart of showCSVEnd. It swaps the database page for the end page.
	 */
	public void showDBEnd() {
		this.panelMainDBSource.setVisible(false);
		this.panelMainEnd.setVisible(true);
	}

	/**
	 * Lets the user pick one or more files and appends them to the CSV list. The chosen location
	 * is saved to Configuration so the next chooser opens there. Cancelling or closing the chooser
	 * leaves the list and the configuration untouched.
	 */
	private void openFile() {

		JFileChooser fc = new JFileChooser();

		// addChoosableFileFilter adds the CSV filter to the chooser's filter list. The default
		// accept-all filter remains available.
		fc.addChoosableFileFilter(new ExtensionFilter(csvExtension,
				csvDescription));
		fc.setMultiSelectionEnabled(true);

		// A null value means nothing has been stored yet, and the chooser then opens in its
		// default directory.
		String lastFolder = Configuration.getInstance().getLastFolder();
		if (lastFolder != null) {
			File file = new File(lastFolder);
			fc.setCurrentDirectory(file);
		}

		int returnVal = fc.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			ListModelFile model = (ListModelFile) this.listCSVFiles.getModel();
			// Files are appended in the order the chooser returns them. This handler does not
			// check whether a file is already in the list.
			File files[] = fc.getSelectedFiles();
			for (File f : files)
				model.addElement(f);
			// Stores the absolute path of a selected file rather than its folder. On the next
			// call, setCurrentDirectory receives that file and falls back to its parent directory,
			// which is the folder the user browsed.
			Configuration.getInstance().setLastFolder(
					fc.getSelectedFile().getAbsolutePath());
			Configuration.getInstance().storeProperties();
			// Selecting the last entry fires listCSVFilesValueChanged, which enables Remove. For
			// example, 2 existing entries plus 3 added give a size of 5, so index 4 is selected.
			this.listCSVFiles
					.setSelectedIndex(this.listCSVFiles.getModel().getSize() - 1);
		}
	}

	/**
	 * The getters below return the dialog's own Swing components, so callers read and change the
	 * live widgets directly.
	 */
	public JRadioButton getRadioMysqlDB() {
		return this.radioMysqlDB;
	}

	public JRadioButton getRadioPostgresDB() {
		return this.radioPostgresDB;
	}

	public JRadioButton getRadioSourceCSVFile() {
		return this.radioSourceCSVFile;
	}

	public JRadioButton getRadioSourceDB() {
		return this.radioSourceDB;
	}

	public JRadioButton getRadioSqlServerDB() {
		return this.radioSqlServerDB;
	}

	public JPasswordField getPasswordFieldDBPassword() {
		return this.passwordFieldDBPassword;
	}

	public JLabel getLabelDBName() {
		return this.labelDBName;
	}

	public JLabel getLabelDBPassword() {
		return this.labelDBPassword;
	}

	public JLabel getLabelDBUserName() {
		return this.labelDBUserName;
	}

	public JLabel getLabelEndMSG() {
		return this.labelEndMSG;
	}

	public JLabel getLablBDServerName() {
		return this.lablBDServerName;
	}

	public JTextArea getTextAreaMsg() {
		return this.textAreaMsg;
	}

	public JTextField getTextFieldDBName() {
		return this.textFieldDBName;
	}

	public JTextField getTextFieldDBServerName() {
		return this.textFieldDBServerName;
	}

	public JTextField getTextFieldDBUserName() {
		return this.textFieldDBUserName;
	}

	public JTextField getTextFieldDBPort() {
		return this.textFieldDBPort;
	}

	public JTextField getTextFieldRepositoryCSVName() {
		return this.textFieldRepositoryCSVName;
	}

	public JList getListCSVFiles() {
		return this.listCSVFiles;
	}

	public JPanel getPanelMain() {
		return this.panelMain;
	}

	public ButtonGroup getButtonGroupSource() {
		return this.buttonGroupSource;
	}

	public JButton getButtonNext() {
		return buttonNext;
	}

	public JPanel getPanelMainSelectSource() {
		return panelMainSelectSource;
	}

	/**
	 * Builds the whole component tree. The four pages are added to panelMain in this order:
	 * selection, database, CSV, end. CardLayout initially shows the first card added, before
	 * initValues adjusts visibility.
	 */
	private void initComponents() {

		buttonGroupSource = new javax.swing.ButtonGroup();
		buttonGroupDBSource = new javax.swing.ButtonGroup();
		panelMain = new javax.swing.JPanel();
		panelMainSelectSource = new javax.swing.JPanel();
		panelSpaceTop = new javax.swing.JPanel();
		panelCSVFile = new javax.swing.JPanel();
		radioSourceCSVFile = new javax.swing.JRadioButton();
		panelDBFile = new javax.swing.JPanel();
		radioSourceDB = new javax.swing.JRadioButton();
		panelSpaceBottom = new javax.swing.JPanel();
		panelMainDBSource = new javax.swing.JPanel();
		panelDBSelection = new javax.swing.JPanel();
		radioMysqlDB = new javax.swing.JRadioButton();
		radioSqlServerDB = new javax.swing.JRadioButton();
		radioPostgresDB = new javax.swing.JRadioButton();
		panelDBConfiguration = new javax.swing.JPanel();
		panelDBConfigurationData = new javax.swing.JPanel();
		panelDBServerName = new javax.swing.JPanel();
		lablBDServerName = new javax.swing.JLabel();
		textFieldDBServerName = new javax.swing.JTextField();
		panelDBPort = new javax.swing.JPanel();
		lablBDPort = new javax.swing.JLabel();
		textFieldDBPort = new javax.swing.JTextField();
		panelDBName = new javax.swing.JPanel();
		labelDBName = new javax.swing.JLabel();
		textFieldDBName = new javax.swing.JTextField();
		panelDBUserName = new javax.swing.JPanel();
		labelDBUserName = new javax.swing.JLabel();
		textFieldDBUserName = new javax.swing.JTextField();
		panelDBPassword = new javax.swing.JPanel();
		labelDBPassword = new javax.swing.JLabel();
		passwordFieldDBPassword = new javax.swing.JPasswordField();
		panelMainCSVSource = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		panelCSVAddRemoveData = new javax.swing.JPanel();
		jLabel1 = new javax.swing.JLabel();
		textFieldRepositoryCSVName = new javax.swing.JTextField();
		jPanel2 = new javax.swing.JPanel();
		panelButtonsAddRemoveRepository = new javax.swing.JPanel();
		buttonCSVAddFile = new javax.swing.JButton();
		buttonCSVRemoveFile = new javax.swing.JButton();
		scrollPanelCSVFiles = new javax.swing.JScrollPane();
		listCSVFiles = new javax.swing.JList();
		panelMainEnd = new javax.swing.JPanel();
		labelEndMSG = new javax.swing.JLabel();
		panelSouth = new javax.swing.JPanel();
		panelMsg = new javax.swing.JPanel();
		scrollPaneMsg = new javax.swing.JScrollPane();
		textAreaMsg = new javax.swing.JTextArea();
		panelButtons = new javax.swing.JPanel();
		checkFilterCharacters = new javax.swing.JCheckBox();
		buttonBack = new javax.swing.JButton();
		buttonNext = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("repositoryWizardDialog");

		// Card names "card5", "card3", "card2" and "card4" are only constraints for this layout.
		// This class never shows a card by name.
		panelMain.setLayout(new java.awt.CardLayout());

		panelMainSelectSource
				.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Seleccion_de_Fuente")));
		panelMainSelectSource.setLayout(new javax.swing.BoxLayout(
				panelMainSelectSource, javax.swing.BoxLayout.Y_AXIS));

		panelSpaceTop.setPreferredSize(new java.awt.Dimension(100, 50));
		panelSpaceTop.setLayout(new javax.swing.BoxLayout(panelSpaceTop,
				javax.swing.BoxLayout.LINE_AXIS));

		panelMainSelectSource.add(panelSpaceTop);

		// The large maximum size lets the vertical BoxLayout stretch these wrapper rows into the
		// space between the top and bottom spacers.
		panelCSVFile.setMaximumSize(new java.awt.Dimension(10000, 10000));

		// The group makes the two source options mutually exclusive, and CSV is preselected so a
		// choice always exists.
		buttonGroupSource.add(radioSourceCSVFile);
		radioSourceCSVFile.setSelected(true);
		radioSourceCSVFile.setText(Utilities
				.getString("Agregar_desde_archivo_CSV"));
		radioSourceCSVFile.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));
		radioSourceCSVFile
				.setMaximumSize(new java.awt.Dimension(220, 25));
		radioSourceCSVFile.setMinimumSize(new java.awt.Dimension(110, 25));
		radioSourceCSVFile
				.setPreferredSize(new java.awt.Dimension(220, 25));
		panelCSVFile.add(radioSourceCSVFile);

		panelMainSelectSource.add(panelCSVFile);

		panelDBFile.setMaximumSize(new java.awt.Dimension(10000, 10000));

		buttonGroupSource.add(radioSourceDB);
		radioSourceDB.setText(Utilities.getString("Agregar_desde_base_de_datos"));
		radioSourceDB.setBorder(javax.swing.BorderFactory.createEmptyBorder(
				0, 0, 0, 0));
		radioSourceDB.setMaximumSize(new java.awt.Dimension(220, 25));
		radioSourceDB.setMinimumSize(new java.awt.Dimension(110, 25));
		radioSourceDB.setPreferredSize(new java.awt.Dimension(220, 25));
		panelDBFile.add(radioSourceDB);

		panelMainSelectSource.add(panelDBFile);

		panelSpaceBottom.setPreferredSize(new java.awt.Dimension(100, 50));
		panelSpaceBottom.setLayout(new javax.swing.BoxLayout(panelSpaceBottom,
				javax.swing.BoxLayout.LINE_AXIS));
		panelMainSelectSource.add(panelSpaceBottom);

		// The spacer panels above and below, each with a preferred height of 50, push the two
		// options toward the vertical middle.
		panelMain.add(panelMainSelectSource, "card5");

		panelMainDBSource
				.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities
						.getString("repositorio_desde_base_de_datos")));
		panelMainDBSource.setLayout(new java.awt.BorderLayout());

		panelDBSelection
				.setBorder(javax.swing.BorderFactory.createTitledBorder(
						Utilities.getString("bases_de_datos_disponibles")));
		panelDBSelection.setMinimumSize(new java.awt.Dimension(100, 100));
		panelDBSelection.setPreferredSize(new java.awt.Dimension(400, 100));
		panelDBSelection.setLayout(new javax.swing.BoxLayout(panelDBSelection,
				javax.swing.BoxLayout.Y_AXIS));

		// A separate group keeps the three database radios independent of the source radios. MySql
		// is selected by default.
		buttonGroupDBSource.add(radioMysqlDB);
		radioMysqlDB.setSelected(true);
		radioMysqlDB.setText("MySql");
		radioMysqlDB.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		radioMysqlDB.setMaximumSize(new java.awt.Dimension(100, 25));
		radioMysqlDB.setMinimumSize(new java.awt.Dimension(100, 25));
		radioMysqlDB.setPreferredSize(new java.awt.Dimension(100, 25));
		panelDBSelection.add(radioMysqlDB);

		buttonGroupDBSource.add(radioSqlServerDB);
		radioSqlServerDB.setText("Sql Server");
		radioSqlServerDB.setBorder(javax.swing.BorderFactory.createEmptyBorder(
				0, 0, 0, 0));
		radioSqlServerDB.setMaximumSize(new java.awt.Dimension(100, 25));
		radioSqlServerDB.setMinimumSize(new java.awt.Dimension(100, 25));
		radioSqlServerDB.setPreferredSize(new java.awt.Dimension(100, 25));
		panelDBSelection.add(radioSqlServerDB);

		buttonGroupDBSource.add(radioPostgresDB);
		radioPostgresDB.setText("Postgres");
		radioPostgresDB.setBorder(javax.swing.BorderFactory.createEmptyBorder(
				0, 0, 0, 0));
		radioPostgresDB.setMaximumSize(new java.awt.Dimension(100, 25));
		radioPostgresDB.setMinimumSize(new java.awt.Dimension(100, 25));
		radioPostgresDB.setPreferredSize(new java.awt.Dimension(100, 25));
		panelDBSelection.add(radioPostgresDB);

		panelMainDBSource.add(panelDBSelection, java.awt.BorderLayout.NORTH);
		panelDBSelection.getAccessibleContext().setAccessibleName(
				Utilities.getString("bases_de_datos_disponibles"));

		panelDBConfiguration
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(Utilities.getString("Configuracion")));
		panelDBConfiguration.setLayout(new javax.swing.BoxLayout(
				panelDBConfiguration, javax.swing.BoxLayout.Y_AXIS));

		panelDBConfigurationData
				.setLayout(new javax.swing.BoxLayout(panelDBConfigurationData,
						javax.swing.BoxLayout.Y_AXIS));

		// Each database row is a horizontal box holding a 100-pixel label and a field whose
		// maximum width is huge, so the field takes the remaining width. The row's maximum height
		// of 20 keeps rows from growing vertically.
		panelDBServerName.setMaximumSize(new java.awt.Dimension(32767, 20));
		panelDBServerName.setMinimumSize(new java.awt.Dimension(73, 20));
		panelDBServerName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBServerName.setLayout(new javax.swing.BoxLayout(panelDBServerName,
				javax.swing.BoxLayout.X_AXIS));

		lablBDServerName.setText("servidor:");
		lablBDServerName.setMaximumSize(new java.awt.Dimension(100, 20));
		lablBDServerName.setMinimumSize(new java.awt.Dimension(48, 20));
		lablBDServerName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBServerName.add(lablBDServerName);

		textFieldDBServerName.setMaximumSize(new java.awt.Dimension(
				2147483647, 20));
		textFieldDBServerName.setMinimumSize(new java.awt.Dimension(4, 20));
		textFieldDBServerName.setPreferredSize(new java.awt.Dimension(100, 20));
		// Pressing Enter in the server field calls a handler with an empty body, so the action has
		// no effect.
		textFieldDBServerName
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						textFieldDBServerNameActionPerformed(evt);
					}
				});
		panelDBServerName.add(textFieldDBServerName);

		panelDBConfigurationData.add(panelDBServerName);

		panelDBPort.setMaximumSize(new java.awt.Dimension(32767, 20));
		panelDBPort.setMinimumSize(new java.awt.Dimension(73, 20));
		panelDBPort.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPort.setLayout(new javax.swing.BoxLayout(panelDBPort,
				javax.swing.BoxLayout.X_AXIS));

		lablBDPort.setText("puerto:");
		lablBDPort.setMaximumSize(new java.awt.Dimension(100, 20));
		lablBDPort.setMinimumSize(new java.awt.Dimension(48, 20));
		lablBDPort.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPort.add(lablBDPort);

		textFieldDBPort.setMaximumSize(new java.awt.Dimension(2147483647, 20));
		textFieldDBPort.setMinimumSize(new java.awt.Dimension(4, 20));
		textFieldDBPort.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPort.add(textFieldDBPort);

		panelDBConfigurationData.add(panelDBPort);

		panelDBName.setMaximumSize(new java.awt.Dimension(32767, 20));
		panelDBName.setMinimumSize(new java.awt.Dimension(111, 25));
		panelDBName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBName.setLayout(new javax.swing.BoxLayout(panelDBName,
				javax.swing.BoxLayout.X_AXIS));

		// initValues replaces this literal with a localized string.
		labelDBName.setText("Base de datos:");
		labelDBName.setMaximumSize(new java.awt.Dimension(100, 20));
		labelDBName.setMinimumSize(new java.awt.Dimension(100, 20));
		labelDBName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBName.add(labelDBName);

		textFieldDBName.setMaximumSize(new java.awt.Dimension(2147483647, 20));
		textFieldDBName.setMinimumSize(new java.awt.Dimension(4, 20));
		textFieldDBName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBName.add(textFieldDBName);

		panelDBConfigurationData.add(panelDBName);

		panelDBUserName.setMaximumSize(new java.awt.Dimension(32767, 20));
		panelDBUserName.setMinimumSize(new java.awt.Dimension(70, 25));
		panelDBUserName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBUserName.setLayout(new javax.swing.BoxLayout(panelDBUserName,
				javax.swing.BoxLayout.LINE_AXIS));

		labelDBUserName.setText("usuario:");
		labelDBUserName.setMaximumSize(new java.awt.Dimension(100, 20));
		labelDBUserName.setMinimumSize(new java.awt.Dimension(100, 20));
		labelDBUserName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBUserName.add(labelDBUserName);
		// The accessible name stays a literal, unlike the visible label texts that initValues
		// localizes.
		labelDBUserName.getAccessibleContext().setAccessibleName("Usuario:");

		textFieldDBUserName.setMaximumSize(new java.awt.Dimension(2147483647,
				20));
		textFieldDBUserName.setMinimumSize(new java.awt.Dimension(4, 20));
		textFieldDBUserName.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBUserName.add(textFieldDBUserName);

		panelDBConfigurationData.add(panelDBUserName);

		panelDBPassword.setMaximumSize(new java.awt.Dimension(32767, 20));
		panelDBPassword.setMinimumSize(new java.awt.Dimension(82, 25));
		panelDBPassword.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPassword.setLayout(new javax.swing.BoxLayout(panelDBPassword,
				javax.swing.BoxLayout.X_AXIS));

		labelDBPassword.setText("Password:");
		labelDBPassword.setMaximumSize(new java.awt.Dimension(100, 20));
		labelDBPassword.setMinimumSize(new java.awt.Dimension(100, 20));
		labelDBPassword.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPassword.add(labelDBPassword);

		passwordFieldDBPassword.setMaximumSize(new java.awt.Dimension(
				2147483647, 20));
		passwordFieldDBPassword.setMinimumSize(new java.awt.Dimension(4, 20));
		passwordFieldDBPassword.setPreferredSize(new java.awt.Dimension(100, 20));
		panelDBPassword.add(passwordFieldDBPassword);

		panelDBConfigurationData.add(panelDBPassword);

		panelDBConfiguration.add(panelDBConfigurationData);

		panelMainDBSource.add(panelDBConfiguration, java.awt.BorderLayout.CENTER);
		panelDBConfiguration.getAccessibleContext().setAccessibleName(
				Utilities.getString("Configuracion"));

		panelMain.add(panelMainDBSource, "card3");
		panelMainDBSource.getAccessibleContext().setAccessibleName(
				Utilities.getString("repositorio_desde_base_de_datos"));

		// CSV page layout: the name row sits at the top of jPanel1, and below it the file list
		// fills the center with the + and - buttons stacked on its right.
		panelMainCSVSource
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(Utilities.getString("repositorio_desde_archivos")));
		panelMainCSVSource.setLayout(new javax.swing.BoxLayout(
				panelMainCSVSource, javax.swing.BoxLayout.LINE_AXIS));

		jPanel1.setLayout(new java.awt.BorderLayout());

		// The 25-pixel right inset and the 200-pixel maximum width constrain the name row inside
		// the horizontal box.
		panelCSVAddRemoveData
				.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0,
						25));
		panelCSVAddRemoveData
				.setMaximumSize(new java.awt.Dimension(200, 10000));
		panelCSVAddRemoveData.setLayout(new java.awt.BorderLayout());

		// initValues replaces this text with the localized "Nombre" followed by a colon.
		jLabel1.setText("Nombre:");
		jLabel1.setMaximumSize(new java.awt.Dimension(80, 25));
		jLabel1.setMinimumSize(new java.awt.Dimension(80, 25));
		jLabel1.setPreferredSize(new java.awt.Dimension(80, 25));
		panelCSVAddRemoveData.add(jLabel1, java.awt.BorderLayout.WEST);
		jLabel1.getAccessibleContext().setAccessibleName("nombre:");

		textFieldRepositoryCSVName.setMaximumSize(new java.awt.Dimension(32000,
				23));
		textFieldRepositoryCSVName.setMinimumSize(new java.awt.Dimension(4, 23));
		textFieldRepositoryCSVName.setName("textFieldRepositoryCSVName");
		textFieldRepositoryCSVName.setPreferredSize(new java.awt.Dimension(4, 23));
		textFieldRepositoryCSVName
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						textFieldRepositoryCSVNameActionPerformed(evt);
					}
				});
		panelCSVAddRemoveData
				.add(textFieldRepositoryCSVName, java.awt.BorderLayout.CENTER);

		jPanel1.add(panelCSVAddRemoveData, java.awt.BorderLayout.NORTH);

		jPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 0, 0,
				0));
		jPanel2.setLayout(new java.awt.BorderLayout());

		panelButtonsAddRemoveRepository.setLayout(new javax.swing.BoxLayout(
				panelButtonsAddRemoveRepository, javax.swing.BoxLayout.Y_AXIS));

		buttonCSVAddFile.setText("+");
		buttonCSVAddFile.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonCSVAddFile.setMaximumSize(new java.awt.Dimension(25, 25));
		buttonCSVAddFile.setMinimumSize(new java.awt.Dimension(25, 25));
		buttonCSVAddFile.setName("buttonCSVAddFile");
		buttonCSVAddFile.setPreferredSize(new java.awt.Dimension(25, 25));
		// Hovering shows a help text in the south message area, and leaving clears it. The Remove
		// button does the same with its own text.
		buttonCSVAddFile.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				buttonCSVAddFileMouseEntered(evt);
			}
			public void mouseExited(java.awt.event.MouseEvent evt) {
				buttonCSVAddFileMouseExited(evt);
			}
		});
		buttonCSVAddFile.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCSVAddFileActionPerformed(evt);
			}
		});
		panelButtonsAddRemoveRepository.add(buttonCSVAddFile);

		buttonCSVRemoveFile.setText("-");
		// Remove starts disabled and is enabled only while the list has a selection (see
		// listCSVFilesValueChanged).
		buttonCSVRemoveFile.setEnabled(false);
		buttonCSVRemoveFile.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonCSVRemoveFile.setMaximumSize(new java.awt.Dimension(25, 25));
		buttonCSVRemoveFile.setMinimumSize(new java.awt.Dimension(25, 25));
		buttonCSVRemoveFile.setPreferredSize(new java.awt.Dimension(25, 25));
		buttonCSVRemoveFile.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				buttonCSVRemoveFileMouseEntered(evt);
			}
			public void mouseExited(java.awt.event.MouseEvent evt) {
				buttonCSVRemoveFileMouseExited(evt);
			}
		});
		buttonCSVRemoveFile
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						buttonCSVRemoveFileActionPerformed(evt);
					}
				});
		panelButtonsAddRemoveRepository.add(buttonCSVRemoveFile);

		jPanel2.add(panelButtonsAddRemoveRepository, java.awt.BorderLayout.EAST);

		scrollPanelCSVFiles.setMinimumSize(new java.awt.Dimension(50, 22));
		scrollPanelCSVFiles.setPreferredSize(new java.awt.Dimension(150, 100));

		// This listener is what keeps the Remove button's enabled state in step with the list
		// selection.
		listCSVFiles.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
			public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
				listCSVFilesValueChanged(evt);
			}
		});
		scrollPanelCSVFiles.setViewportView(listCSVFiles);

		jPanel2.add(scrollPanelCSVFiles, java.awt.BorderLayout.CENTER);

		jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);

		panelMainCSVSource.add(jPanel1);

		panelMain.add(panelMainCSVSource, "card2");
		panelMainCSVSource.getAccessibleContext().setAccessibleName(
				Utilities.getString("repositorio_desde_archivos"));

		// The end page shows whatever text is put into labelEndMSG. This class never sets that
		// text; it is only exposed through getLabelEndMSG.
		panelMainEnd.setBorder(javax.swing.BorderFactory
				.createTitledBorder(Utilities.getString("Finalizacion_de_Importacion_de_Datos")));
		panelMainEnd.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.LEFT));
		panelMainEnd.add(labelEndMSG);

		panelMain.add(panelMainEnd, "card4");

		getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

		panelSouth.setPreferredSize(new java.awt.Dimension(100, 50));
		panelSouth.setLayout(new javax.swing.BoxLayout(panelSouth,
				javax.swing.BoxLayout.Y_AXIS));

		panelMsg.setMinimumSize(new java.awt.Dimension(0, 25));
		panelMsg.setLayout(new javax.swing.BoxLayout(panelMsg,
				javax.swing.BoxLayout.LINE_AXIS));

		scrollPaneMsg.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));

		// Read-only, with the dialog's background and a single row, so the area reads as a status
		// line rather than an input field.
		textAreaMsg.setEditable(false);
		textAreaMsg.setBackground(getBackground());
		textAreaMsg.setColumns(20);
		textAreaMsg.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 11));
		textAreaMsg.setRows(1);
		textAreaMsg.setMinimumSize(new java.awt.Dimension(0, 25));
		scrollPaneMsg.setViewportView(textAreaMsg);

		panelMsg.add(scrollPaneMsg);

		panelSouth.add(panelMsg);

		panelButtons.setMinimumSize(new java.awt.Dimension(320, 25));
		panelButtons.setPreferredSize(new java.awt.Dimension(100, 25));
		// Right-aligned with no gaps, so the checkbox and the three buttons sit flush against the
		// right edge in the order they are added.
		panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));

		checkFilterCharacters.setText("Filtrar Caracteres");
		panelButtons.add(checkFilterCharacters);

		// setLabel sets the same text property as setText, so the localized value replaces the
		// literal. configureStartState and showMainCSVSource later change Next's text the same
		// way.
		buttonBack.setText("<Anterior");
		buttonBack.setLabel(Utilities.getString("<anterior"));
		buttonBack.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonBack.setMaximumSize(new java.awt.Dimension(100, 25));
		buttonBack.setMinimumSize(new java.awt.Dimension(100, 25));
		buttonBack.setPreferredSize(new java.awt.Dimension(100, 25));
		buttonBack.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonBackActionPerformed(evt);
			}
		});
		panelButtons.add(buttonBack);

		buttonNext.setText("Siguiente>");
		buttonNext.setLabel(Utilities.getString("siguiente>"));
		buttonNext.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonNext.setMaximumSize(new java.awt.Dimension(100, 25));
		buttonNext.setMinimumSize(new java.awt.Dimension(100, 25));
		buttonNext.setName("buttonNext");
		buttonNext.setPreferredSize(new java.awt.Dimension(100, 25));
		buttonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonNextActionPerformed(evt);
			}
		});
		panelButtons.add(buttonNext);

		// initI18NResources overwrites this text again with Keys.Cerrar after construction.
		buttonClose.setText("<Cerrar>");
		buttonClose.setLabel(Utilities.getString("Cerrar"));
		buttonClose.setMargin(new java.awt.Insets(2, 2, 2, 2));
		buttonClose.setMaximumSize(new java.awt.Dimension(100, 25));
		buttonClose.setMinimumSize(new java.awt.Dimension(100, 25));
		buttonClose.setName("buttonClose");
		buttonClose.setPreferredSize(new java.awt.Dimension(100, 25));
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		panelSouth.add(panelButtons);

		getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

		// This first pack sizes the dialog. showMe packs again and then forces a fixed size.
		pack();
	}

	/**
	 * Pressing Enter in the repository name field does nothing. Validation of the name happens
	 * only in buttonNextActionPerformed.
	 */
	private void textFieldRepositoryCSVNameActionPerformed(
			java.awt.event.ActionEvent evt) {
	}

	/**
	 * Puts the add-button help text in the message area while the pointer is over the button.
	 * buttonCSVAddFileMouseExited clears it.
	 */
	private void buttonCSVAddFileMouseEntered(java.awt.event.MouseEvent evt) {
		this.textAreaMsg.setText(Keys.Agrega_un_nuevo_repositorio_al_sistema);
	}

	private void buttonCSVAddFileMouseExited(java.awt.event.MouseEvent evt) {
		this.textAreaMsg.setText("");
	}

	private void buttonCSVRemoveFileMouseEntered(java.awt.event.MouseEvent evt) {
		this.textAreaMsg.setText(Keys.Remueve_el_archivo_seleccionado_del_repositorio);
	}

	private void buttonCSVRemoveFileMouseExited(java.awt.event.MouseEvent evt) {
		this.textAreaMsg.setText("");
	}

	/**
	 * An index of -1 means no selection. Normally Remove is disabled then, but the guard still
	 * avoids calling removeElementAt with an invalid index.
	 */
	private void buttonCSVRemoveFileActionPerformed(
			java.awt.event.ActionEvent evt) {
		int index = this.listCSVFiles.getSelectedIndex();
		if (index == -1)
			return;
		ListModelFile model = (ListModelFile) this.listCSVFiles.getModel();
		model.removeElementAt(index);
	}

	private void textFieldDBServerNameActionPerformed(
			java.awt.event.ActionEvent evt) {
	}

	private void buttonCSVAddFileActionPerformed(java.awt.event.ActionEvent evt) {
		this.openFile();
	}

	/**
	 * Back has no page logic of its own; the state manager decides which page to return to.
	 */
	private void buttonBackActionPerformed(java.awt.event.ActionEvent evt) {
		this.stateManager.backButton();
	}

	/**
	 * Disposing ends the modal loop, so the setVisible call inside showMe returns to its caller.
	 */
	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		this.dispose();
	}

	/**
	 * Validates, then advances. Only when the current state's name equals "CSV" (ignoring case) is
	 * the repository name checked. A name such as "   " trims to empty, shows an error and returns
	 * without advancing. The filter flag is handed over before nextButton so the manager already
	 * has it when it acts.
	 */
	private void buttonNextActionPerformed(java.awt.event.ActionEvent evt) {
		if (stateManager.getState().getName().equalsIgnoreCase("CSV")) {
			if (this.textFieldRepositoryCSVName.getText().trim().isEmpty()) {
				String msg = Utilities
						.getString("Debe_ingresar_un_nombre_para_el_repositorio");
				Utilities.showError(this, msg);
				return;
			}
		}

		stateManager.filterCharacters(checkFilterCharacters.isSelected());
		stateManager.nextButton();
	}

	/**
	 * Runs on every selection change, including ones caused programmatically by openFile. Remove
	 * is enabled only while some row is selected.
	 */
	private void listCSVFilesValueChanged(javax.swing.event.ListSelectionEvent evt) {
		if (this.listCSVFiles.getSelectedIndex() != -1)
			this.buttonCSVRemoveFile.setEnabled(true);
		else
			this.buttonCSVRemoveFile.setEnabled(false);
	}
}
