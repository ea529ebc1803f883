/*
 * Describes a CSV file that stands for SAP as a data source. Its file name is the only setting: it
 * is exposed as the host, edited through the dialog and saved as the attribute file.
 * initConnection sets available only when the path is a readable regular file. Since nothing
 * remains open, closeConnection and resetDataSource just reset the flag. Port, user name and
 * password are not held: they read as null and setting them has no effect.
 */
package cl.cgs.rmesdata.datasource.sim_sap;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.io.File;

/**
 * Archivo CSV que simula SAP: datos de avisos u ordenes por su identificador (primera columna), para completar detenciones.
 */
public class SimSAPSource implements ISource {

	/**
	 * Kept non-null by setHost and restore.
	 */
	private String fileName = "";
	private boolean available = false;

	public File getFile() {
		// The File is rebuilt from fileName on each call, so it always reflects the current name.
		return new File(fileName);
	}

	/**
	 * La fuente esta disponible si el archivo existe y se puede leer.
	 */
	@Override
	public void initConnection() {
		File file = getFile();
		// A missing path, a directory or a file without read permission gives false.
		available = file.isFile() && file.canRead();
	}

	@Override
	public boolean isSuccessfullyConnected() {
		return available;
	}

	@Override
	public void closeConnection() {
		available = false;
	}

	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		if (dialog.getCheckBoxSimSAP().isSelected()) {
			fileName = dialog.getTextFieldSimSAPFile().getText();
		}
		// When the box is unchecked the stored name stays as it was and false is returned.
		return dialog.getCheckBoxSimSAP().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldSimSAPFile().setText(fileName);
	}

	/**
	 * La ruta del archivo hace las veces de host.
	 */
	@Override
	public String getHost() {
		return fileName;
	}

	@Override
	public void setHost(String host) {
		this.fileName = host != null ? host : "";
	}

	@Override
	public String getPort() {
		return null;
	}

	@Override
	public void setPort(String port) {
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public void setUserName(String userName) {
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public void setPassword(String password) {
	}

	@Override
	public void resetDataSource() {
		closeConnection();
	}

	@Override
	public void clearDataParameters() {
		// Clears both the name and the flag, whereas closeConnection keeps the name.
		fileName = "";
		available = false;
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("file", fileName);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "SimSAP";
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// An absent attribute leaves an empty name.
		fileName = odbe.getAttribute("file", "");
	}
}
