/*
 * Adds a SAP file source to the repository creation wizard, next to the CSV and database sources.
 * The constructor inserts a SAP radio option into the source selection panel and registers a SAP
 * import panel in the main panel. Next and Back route on the inherited state field: choosing SAP
 * shows the panel and lists available files. The following Next downloads the selected file over
 * FTP into a temporary file and hands it to the inherited CSV reading path. The dialog is disposed
 * only when that import succeeded.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.stateManager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.actions.CreateSapRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryWizardDialog;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.ftp.FTPConnection;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.RepositoryWizardState;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.model.sapFileEntry.SapFileEntry;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.panels.SAPImportPanel;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.panels.SapImportRadioOptionPanel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.apache.log4j.Logger;

public class SAPRepositoryWizardStateManagerImpl extends RepositoryWizardStateManagerImpl {

	private static Logger LOG = Logger.getLogger(SAPRepositoryWizardStateManagerImpl.class);
	
	/**
	 * Shared state marker, compared by identity against the inherited state field.
	 */
	protected static RepositoryWizardState SAP = new RepositoryWizardState("SAP");

	private final SapImportRadioOptionPanel sapImportRadioOptinoPanel;

	private final SAPImportPanel sapImportPanel;
	
	private CreateSapRepository action;

	/**
	 * Set by nextWhenSAPFileSelection; it is reset to false first, so no selection or any failure
	 * leaves the wizard open.
	 */
	private boolean sapImportDone;
		
	
	public SAPRepositoryWizardStateManagerImpl(RepositoryWizardDialog dialog, Chain chain) {
		super(dialog, chain);
		
		// Keeps the component at index 3 so that, after the SAP option takes that slot, re-adding
		// it moves it to the end of the same container.
		Component component = dialog.getPanelMainSelectSource().getComponent(3);
		this.sapImportRadioOptinoPanel = new SapImportRadioOptionPanel();
		dialog.getPanelMainSelectSource().add(sapImportRadioOptinoPanel, 3);
		dialog.getPanelMainSelectSource().add(component);
		// Joining the existing button group makes the SAP radio mutually exclusive with the CSV
		// and database choices.
		dialog.getButtonGroupSource().add(this.sapImportRadioOptinoPanel.getRadioSourceSAP());
		
		this.sapImportPanel = new SAPImportPanel();		
		dialog.getPanelMain().add(this.sapImportPanel, "sapImportPanel");
		
		this.action = new CreateSapRepository();
		
		this.chain = chain;		
	}

	@Override
	public void nextButton() {
		if (state == START) {
			nextWhenStart();
		} else if (state == CSV) {
			nextWhenCSV();
		} else if (state == DB) {
			nextWhenDB();
		} else if(state == SAP){
			nextWhenSAPFileSelection();
			// Disposed only after a successful import; otherwise the user can pick another file
			// and retry.
			if (sapImportDone) {
				dialog.dispose();
			}
		}		
	}

	@Override
	protected void nextWhenStart() {
		dialog.hideMainSource();
		// If the state is already SAP, Next acts as the import step instead of re-reading the
		// radio buttons.
		if (state == SAP) {			
			nextWhenSAPFileSelection();
			return;
		}
		
		if (dialog.getRadioSourceCSVFile().isSelected()) {
			dialog.showMainCSVSource();
			state = CSV;
		} else if (dialog.getRadioSourceDB().isSelected()) {
			dialog.showMainDBSource();
			state = DB;
		} else if (this.sapImportRadioOptinoPanel.getRadioSourceSAP().isSelected()) {
			// The panel is shown before its list is filled, and the state changes last, so the
			// next click runs the import.
			this.showSapDialog();
			this.searchAvailableFiles();
			state = SAP;
		}
	}

	private void showSapDialog() {
		this.sapImportPanel.setVisible(true);
		// The Next button is relabelled because the next click creates the repository.
		this.dialog.getButtonNext().setText(Utilities.getString("Crear"));		
	}

	@Override
	public void backButton() {
		if (state == CSV) {
			dialog.hideMainCVSSource();
			state = START;
			dialog.configureStartState();
		} else if (state == DB) {
			dialog.hidePanelMainDBSource();
			state = START;
			dialog.configureStartState();
		}else if (state == SAP) {
			// Leaving the SAP step hides its panel, and the start configuration is restored like
			// for the other sources.
			this.sapImportPanel.setVisible(false);

			state = START;
			dialog.configureStartState();
		}
	}
	
	private void searchAvailableFiles() {
		List<SapFileEntry> names = this.action.getListAvailableFiles();
		// A null or empty list shows a message and hides the list so that nothing can be selected.
		if (names == null || names.isEmpty()) {
			this.sapImportPanel.getjLabel1().setText(Utilities.getString("No_hay_archivos_disponibles_para_el_sistema_en_que_esta_trabajando_y_asdf_asdf"));
			this.sapImportPanel.getjScrollPane1().setVisible(false);
		} else {
			this.sapImportPanel.getjScrollPane1().setVisible(true);
			this.sapImportPanel.getjLabel1().setVisible(true);
			JList list = this.sapImportPanel.getjList1();
			DefaultListModel listModel = new DefaultListModel<SapFileEntry>();
			for (SapFileEntry name : names) {
				listModel.addElement(name);
			}
			list.setModel(listModel);
		}
	}
	
	private void nextWhenSAPFileSelection() {
		sapImportDone = false;
		try {
			JList list = this.sapImportPanel.getjList1();
			int index = list.getSelectedIndex();
			// With no selection the method returns early, so sapImportDone stays false.
			if(index == -1) {return; }
			
			// download the file
			SapFileEntry fileEntry = (SapFileEntry) list.getModel().getElementAt(index);
			
			FTPConnection connection = new FTPConnection();
			// The download goes into a fresh temporary file that the JVM deletes on exit.
			File temp = File.createTempFile("mes", "null");
			temp.deleteOnExit();
			connection.download(fileEntry.getFileName(), temp.getAbsolutePath());
			
			LOG.debug(fileEntry.getFileName());
			LOG.debug(temp.getAbsolutePath());
			
			// read the file
			List<File> l = new ArrayList<File>();
			l.add(temp);
			// The inherited reader takes an Enumeration of files, so the single download is
			// wrapped in a one-element list.
			Enumeration e = Collections.enumeration(l);
			try {
				LOG.info(">>>>" + fileEntry.toString());
				this.readCVSFile(e, temp.getPath(), this.chain, "Historial SAP " + fileEntry.toString());
				sapImportDone = true;
			} catch (Exception ex) {
				LOG.error("Error", ex);
			}
		} catch (IOException ex) {
			LOG.error("Error", ex);			
		}	
		
	}

}
