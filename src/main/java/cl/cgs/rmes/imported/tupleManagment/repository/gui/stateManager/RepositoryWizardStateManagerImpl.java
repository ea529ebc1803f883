/*
 * Drives a repository-creation wizard with a small state machine: it starts in START, and the next
 * button moves it to CSV or DB depending on the source radio button chosen. A second next then
 * creates the repository from the chosen source. The back button returns to START from either
 * branch. All panel switching is delegated to the dialog. The chain supplies the existing
 * repositories and is handed to the CSV processor. The CSV path reports its outcome in the
 * dialog's end label, while database errors are also shown in a modal dialog.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.RmesCharset;
import cl.cgs.rmes.imported.tupleIO.CsvExporterException;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.DBTupleReader;
import cl.cgs.rmes.imported.tupleManagment.TupleParseException;
import cl.cgs.rmes.imported.tupleManagment.repository.DBRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryWizardDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.ListModelFile;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.RepositoryWizardState;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.task.RepositoryPreUpdateTask;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUpdateCsvProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.RepositoryUtilities;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.io.File;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class RepositoryWizardStateManagerImpl implements RepositoryWizardStateManagerI {

	protected static RepositoryWizardState START = new RepositoryWizardState("START");
	protected static RepositoryWizardState CSV = new RepositoryWizardState("CSV");
	protected static RepositoryWizardState DB = new RepositoryWizardState("DB");
	protected static RepositoryWizardState END = new RepositoryWizardState("END");
	/**
	 * Current wizard step; the static instances above are compared by reference, so only these
	 * objects are valid values.
	 */
	protected RepositoryWizardState state;
	protected RepositoryWizardDialog dialog;
	protected Chain chain;
	/**
	 * Set through filterCharacters and read only when the next CSV processor is built, so it must
	 * be set before the CSV next step runs.
	 */
	private boolean filterCharacters = false;
	/**
	 * Set true by createCVSRepository only once validation passes, so nextWhenCSV can tell a real
	 * start from an early return.
	 */
	private boolean csvCreationStarted = false;

	public RepositoryWizardStateManagerImpl(RepositoryWizardDialog dialog, Chain chain) {
		this.state = START;
		this.dialog = dialog;
		this.chain = chain;
	}

	
	public void backButton() {
		if(this.state == CSV) {
			this.dialog.hideMainCVSSource();
		}else if(this.state == DB) {
			this.dialog.hidePanelMainDBSource();
		}
		// Both branches go back to START, and the start panel is reconfigured whichever source
		// panel was open.
		this.state = START;
 		this.dialog.configureStartState();
	}

	
	public void nextButton() {
		if(this.state == START) {
			this.nextWhenStart();
			return;
		}
		if(this.state == CSV) {
			this.nextWhenCSV();
			return;
		}
		if(this.state == DB) {
			this.nextWhenDB();
			return;
		}
	}

	
	public RepositoryWizardState getState() {
		return this.state;
	}

	protected void nextWhenStart() {
		this.dialog.hideMainSource();
		// If neither radio button is selected, the source panel is still hidden but the state
		// stays START.
		if(this.dialog.getRadioSourceCSVFile().isSelected()) {
			this.dialog.showMainCSVSource();
			this.state = CSV;
		}
		else if(this.dialog.getRadioSourceDB().isSelected()) {
			this.dialog.showMainDBSource();
			this.state = DB;
		}
	}
	
	protected void nextWhenCSV() {
		// Reset before each attempt; if the name is a duplicate or the charset prompt is
		// cancelled, the wizard stays on the CSV page with its buttons visible.
		this.csvCreationStarted = false;
		this.createCVSRepository();
		if (!this.csvCreationStarted) {
			return;
		}
		this.dialog.hideButtons();
		this.dialog.showCSVEnd();
	}
	
	protected void nextWhenDB() {
		// The buttons are hidden before the blocking creation runs, so the user cannot start it
		// twice from this page.
		this.dialog.hideButtons();
		this.dialog.showDBEnd();
		this.createDBRepository();
	}
	
	protected void createCVSRepository() {
		ListModelFile model = (ListModelFile) this.dialog.getListCSVFiles().getModel();
		Enumeration<File> elements = model.elements();
		List<File> files = Collections.list(elements);
		
		String name = this.dialog.getTextFieldRepositoryCSVName().getText();
		List<IRepository> repos = this.chain.getRepositoryManager().getRepositories();
		boolean found = false;
		for (IRepository repo : repos) {
			// Aliases are compared with exact, case-sensitive equality against every registered
			// repository.
			if (repo.getAlias().equals(name)) {
				found = true;
				break;
			}
		}
		if (found) {
			Utilities.showInfo(this.dialog, Utilities.getString("El_Nombre_del_repositorio_ya_existe,_ingrese_uno_distinto"));
			return;
		}

		// Windows-1252 is used unless the configuration asks to prompt; cancelling the prompt
		// yields null and aborts.
		RmesCharset charset = RmesCharset.WINDOWS_1252;
		
		if (Configuration.getInstance().getConfigurationPreferences().getRepositoryShowCharsetOnImport()) {
			charset = (RmesCharset) JOptionPane.showInputDialog(this.dialog, "", "Seleccione charset", JOptionPane.PLAIN_MESSAGE, null, RmesCharset.values(), RmesCharset.values()[0]);
			if (charset == null)
				return;
		}
		
		this.csvCreationStarted = true;
		this.createCSVRepositoryCore(files, name, charset.getCode());
	}
	
	protected void readCVSFile(Enumeration<File> files, String path, Chain chain, String repositoryName) throws TupleReaderException {
		List<File> fileList = Collections.list(files);
		// Always uses Windows-1252, with no duplicate-name check or charset prompt.
		this.createCSVRepositoryCore(fileList, repositoryName, RmesCharset.WINDOWS_1252.getCode());
	}
	
	protected void createCSVRepositoryCore(List<File> files, String name, String charset) {
		RepositoryUpdateCsvProcessor processor = new RepositoryUpdateCsvProcessor(files, this.chain, name, this.filterCharacters);
		processor.setCharset(charset);
		RepositoryPreUpdateTask task = new RepositoryPreUpdateTask(processor);
		// Runs the pre-update task behind an indeterminate progress display; the result is then
		// handled by RepositoryUtilities, which returns null when no repository was created.
		Utilities.runIndeterminateTask(this.dialog, task);
		BasicRepositoryData brData = RepositoryUtilities.handle(dialog, task, this.chain);
		if(brData != null){
			String msg = Keys.Tuplas_importadas_correctamente;
			dialog.getLabelEndMSG().setText(msg);
		}else{
			String msg = Keys.Creacion_de_repositorio_no_realizada;
			dialog.getLabelEndMSG().setText(msg);	
		}
	}
	
	protected void createDBRepository() {
		// The wait cursor is set on both the main form and the dialog, and the finally block
		// restores them even if creation throws.
		try {
			MainSystem.getInstance().getMainForm().setCursor( MainSystem.cursorWait );
			dialog.setCursor( MainSystem.cursorWait );
			
			this.createDBase();
		}
		finally {
			dialog.setCursor( MainSystem.cursorDefault );
			MainSystem.getInstance().getMainForm().setCursor( MainSystem.cursorDefault );
		}
	}
	
	protected void createDBase(){
		String user = this.dialog.getTextFieldDBUserName().getText();

		String pass = "";
		// Builds the password string by appending each character of the field's char array.
		for (int i = 0; i < this.dialog.getPasswordFieldDBPassword().getPassword().length; i++) {
			pass += this.dialog.getPasswordFieldDBPassword().getPassword()[i];
		}

		String host = this.dialog.getTextFieldDBServerName().getText();
		String dbName = this.dialog.getTextFieldDBName().getText();
		String port = this.dialog.getTextFieldDBPort().getText();
		
		if(this.dialog.getRadioMysqlDB().isSelected()){
			// building the MYSQL data type
			DBTupleReader.DataBaseType dataType = DBTupleReader.DataBaseType.MYSQL;
			dataType.setHost(host);
			dataType.setPort(port);
			dataType.setDatabase(dbName);
			dataType.setLogin(user);
			dataType.setPassword(pass);
	
			DBRepository dbRepository = new DBRepository(dataType, dbName);
			String mensajeError = null;
			try {
				// A false return shows the generic failure message; either caught exception shows
				// a specific message followed by the exception text.
				if( dbRepository.createRepository()){
					dialog.getLabelEndMSG().setText(Utilities.getString("Tuplas_importadas_correctamente"));
					return;
				}
				mensajeError = Keys.Creacion_de_repositorio_no_realizada;
			} catch (CsvExporterException e) {
				mensajeError = Keys.get("No_es_posible_convertir_las_detenciones_en_formato_rmes") + " " + e.getMessage();
				// Only the CSV export failure is logged, under the DBRepository logger name.
				Logger.getLogger(DBRepository.class.getName()).log(Level.SEVERE, null, e);
			} catch (TupleParseException e) {
				mensajeError = Keys.get("Error_al_guardar_las_detenciones_en_el_repositorio") + " " + e.getMessage();
			}
			JOptionPane.showMessageDialog(null, mensajeError, Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
	
		}else if(this.dialog.getRadioPostgresDB().isSelected()){
		}else if(this.dialog.getRadioSqlServerDB().isSelected()){
			// building the SQL SERVER data type
			DBTupleReader.DataBaseType dataType = DBTupleReader.DataBaseType.SQL_SERVER;
			dataType.setHost(host);
			dataType.setPort(port);
			dataType.setDatabase(dbName);
			dataType.setLogin(user);
			dataType.setPassword(pass);
			
			DBRepository aedb = new DBRepository(dataType, dbName);
			String mensajeError = null;
			try {
				if(aedb.createRepository()){
					dialog.getLabelEndMSG().setText(Utilities.getString("Tuplas_importadas_correctamente"));
					return;
				}
				mensajeError = Keys.Creacion_de_repositorio_no_realizada;
			} catch (CsvExporterException e) {
				mensajeError = Keys.get("No_es_posible_convertir_las_detenciones_en_formato_rmes") + " " + e.getMessage();
				Logger.getLogger(DBRepository.class.getName()).log(Level.SEVERE, null, e);
			} catch (TupleParseException e) {
				mensajeError = Keys.get("Error_al_guardar_las_detenciones_en_el_repositorio") + " " + e.getMessage();
			}
			JOptionPane.showMessageDialog(null, mensajeError, Keys.get("Error"), JOptionPane.ERROR_MESSAGE);
		}
	}


	@Override
	public void filterCharacters(boolean filter) {
		// Takes effect on the next CSV repository creation, where the flag is passed to the
		// processor.
		this.filterCharacters = filter;
	}


}
