package cl.cgs.rmesdata.datasource.warehouse;

import cl.cgs.rmesdata.datasource.base.source.AJDBCSource;
import cl.cgs.rmesdata.datasource.base.source.IPersistenceDialog;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Almacen de detenciones de RMES: base de datos donde se guardan las detenciones validadas y de
 * donde se leen para armar los repositorios. Cada motor (MySQL, SQL Server) fija su driver y URL.
 */
public abstract class WarehouseSource extends AJDBCSource {

	/**
	 * Toma la conexion del dialogo de datos de la seccion almacen, si esta marcada y es este motor.
	 */
	@Override
	public boolean setParametersFromDialog(RMDSourcesDialog dialog) {
		// Values are taken only when the warehouse box is ticked and the engine chosen in the
		// dialog matches this descriptor. Otherwise the current values stay.
		if (dialog.getCheckBoxWarehouse().isSelected() && getDescriptorName().equals(dialog.getDbmsWarehouse())) {
			setHost(dialog.getTextFieldWarehouseHost().getText());
			setPort(dialog.getTextFieldWarehousePort().getText());
			setUserName(dialog.getTextFieldWarehouseUser().getText());
			setPassword(dialog.getTextFieldWarehousePassword().getText());
			// The URL holds only prefix, host and port, for example the prefix followed by
			// "db1:3306". No database name is appended.
			setUrl(getUrlPrefix() + getHost() + ":" + getPort());
		}
		// This reports the box state even when the engine does not match, so a non-matching engine
		// returns true without taking any value.
		return dialog.getCheckBoxWarehouse().isSelected();
	}

	@Override
	public void setParametersToDialog(RMDSourcesDialog dialog) {
		dialog.getTextFieldWarehouseHost().setText(getHost());
		dialog.getTextFieldWarehousePort().setText(getPort());
		dialog.getTextFieldWarehouseUser().setText(getUserName());
		dialog.getTextFieldWarehousePassword().setText(getPassword());
	}

	/**
	 * Toma la conexion del dialogo de importacion desde el almacen y la abre; si no se puede abrir
	 * queda sin conexion (getConnection() null).
	 *
	 * @return siempre verdadero: el dialogo no tiene una casilla que desactive el almacen
	 */
	public boolean setParametersFromDialog(IPersistenceDialog dialog) {
		setHost(dialog.getTextFieldMySQLHost().getText());
		setPort(dialog.getTextFieldMySQLPort().getText());
		setUserName(dialog.getTextFieldMySQLUser().getText());
		setPassword(new String(dialog.getTextFieldMySQLPassword().getPassword()));
		setUrl(getUrlPrefix() + getHost() + ":" + getPort());
		try {
			initConnection();
		} catch (Exception ex) {
			log.error("No se pudo conectar a [" + getDescriptorName() + "]: " + ex.getMessage());
			// A failed connection keeps the parameters just set but leaves the connection null.
			// The method still returns true.
			setConnection(null);
		}
		return true;
	}

	public void setParametersToDialog(IPersistenceDialog dialog) {
		dialog.getTextFieldMySQLHost().setText(getHost());
		// An unset port shows defaultPort in the field.
		dialog.getTextFieldMySQLPort().setText(getPort() != null ? getPort() : defaultPort);
		dialog.getTextFieldMySQLUser().setText(getUserName());
		dialog.getTextFieldMySQLPassword().setText(getPassword());
	}

	@Override
	public ODBElement persist(ODBContext odbc) throws ODBException {
		// The element is named after the descriptor, so each engine persists under its own
		// element.
		ODBElement e = odbc.createElement(getDescriptorName());
		e.setAttribute("host", host);
		e.setAttribute("port", port);
		e.setAttribute("url", url);
		e.setAttribute("userName", userName);
		e.setAttribute("password", password);
		return e;
	}

	@Override
	public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
		// Missing attributes restore as empty strings, not null.
		host = odbe.getAttribute("host", "");
		port = odbe.getAttribute("port", "");
		url = odbe.getAttribute("url", "");
		userName = odbe.getAttribute("userName", "");
		password = odbe.getAttribute("password", "");
	}
}
