/*
 * Warehouse variant for SQL Server: it opens a JDBC connection from the URL built out of the
 * dialog's warehouse fields, and reads those fields only when the dialog's chosen warehouse DBMS
 * is this one. Success is silent, while a failed or null connection is logged.
 */
package cl.cgs.rmesdata.datasource.warehouse;

import cl.cgs.rmesdata.datasource.base.source.ISource;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

public class WarehouseSourceSQLServer extends WarehouseSource {
	public WarehouseSourceSQLServer(){
		driverName = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
		urlPrefix = "jdbc:sqlserver://";
		defaultPort = "1433";
	}
	
	@Override
	public final void initConnection() throws Exception{
		// Registers a driver instance with DriverManager directly instead of loading the class by
		// name.
		DriverManager.registerDriver(new SQLServerDriver());
		
		Properties plist = new Properties();
		plist.put("LogConsole","True");
		plist.put("LogLevel","5");
		
		String urlString = getUrl()+";user="+getUserName()+";password="+getPassword();
		// URL sin clave para los mensajes
		String logUrl = getUrl()+";user="+getUserName();
		Connection conn = DriverManager.getConnection(urlString, plist);
		if(conn != null){
			setConnection(conn);
		} else {
			log.error("La conexi\u00f3n a ["+this.getDescriptorName()+"] ["+logUrl+"] ... Es Nula");
		}

		if(!isSuccessfullyConnected()){
			log.info("\tNo se pudo realizar la conexion: ["+logUrl+"]");
		}
	}

	@Override
	public String getDescriptorName() {
		return ISource.LABEL_WAREHOUSE_SQLSERVER;
	}

	
	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		String labelWarehouse = dialog.getDbmsWarehouse();
		// The warehouse fields are read only when the dialog's selected DBMS label equals this
		// source's descriptor; the return value reflects only the checkbox.
		if(dialog.getCheckBoxWarehouse().isSelected() && getDescriptorName().equals(labelWarehouse)){
			setHost(dialog.getTextFieldWarehouseHost().getText());
			setPort(dialog.getTextFieldWarehousePort().getText());
			setUserName(dialog.getTextFieldWarehouseUser().getText());
			setPassword(dialog.getTextFieldWarehousePassword().getText());
			String sqlserverUrl = getUrlPrefix() + getHost() + ":" + getPort();
			setUrl(sqlserverUrl);
		}
		return dialog.getCheckBoxWarehouse().isSelected();
	}
}
