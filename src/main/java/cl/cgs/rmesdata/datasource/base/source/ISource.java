/*
 * Contract shared by every data source: open and test a connection, close or reset it, move its
 * parameters to and from the sources dialog, expose host, port and credentials, and persist
 * through ODBPersistent.
 */
package cl.cgs.rmesdata.datasource.base.source;

import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBPersistent;

public interface ISource extends ODBPersistent {

	String LABEL_SQLSERVER = "SQLServer";
	String LABEL_WAREHOUSE_SQLSERVER = "WarehouseSQLServer";

	void initConnection() throws Exception;

	boolean isSuccessfullyConnected();

	void closeConnection();

	boolean setParametersFromDialog(RMDSourcesDialog dialog);

	void setParametersToDialog(RMDSourcesDialog dialog);

	String getHost();

	void setHost(String host);

	String getPort();

	void setPort(String port);

	String getUserName();

	void setUserName(String userName);

	String getPassword();

	void setPassword(String password);

	void resetDataSource();

	void clearDataParameters();
}
